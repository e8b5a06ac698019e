/*
 * Exposes the FMW-related settings held in OPatchEnv through static methods, most of them one-line
 * delegations. The few with their own logic pick a patch location from the user-supplied patch
 * IDs, and resolve the Oracle and Middleware homes. When resolving a home, the command-line value
 * takes precedence over the environment value.
 */
package oracle.opatch;

import java.util.HashSet;
import java.util.Properties;

public class OPatchFmwEnv
{
  public static HashSet getFmwTargetList()
  {
    return OPatchEnv.getFMWTargetList();
  }

  public static String getFmwDomainName()
  {
    return OPatchEnv.getFMWDomainName();
  }

  public static void setFmwDomainName(String dn)
  {
    OPatchEnv.setFMWDomainName(dn);
  }

  public static String getFmwDomainDir()
  {
    return OPatchEnv.getFMWDomainDir();
  }

  public static String getCmdOH()
  {
    return OPatchEnv.getCmdOracleHome();
  }

  public static String getEnvOH()
  {
    return OPatchEnv.getEnvOracleHome();
  }

  public static String getFmwPatchLoc() throws RuntimeException
  {
    String patchLoc="";
    String[] patchIDs = OPatchEnv.getUserSuppliedPatchIDs();
    String rPatchID="";
    try
    {
      // Only the first supplied patch ID decides the location. For IDs {"101","202"}, the filemap
      // info location of 101 under the Oracle home is returned; with a null or empty ID array, the
      // plain patch location is used instead.
      if ((patchIDs != null) && (patchIDs.length != 0))
        {
          rPatchID = patchIDs[0];
          patchLoc = OPatchEnv.getPatchFilemapInfoLoc(
          OPatchEnv.getOracleHome(), rPatchID);
        }
        else
        {
          patchLoc=OPatchEnv.getPatchloc();
        }
        return patchLoc;
    }
    catch(RuntimeException e)
    {
      throw e;
    }
  }

  public static String[] getPatchIDs()
  {
    return OPatchEnv.getUserSuppliedPatchIDs();
  }

  public static boolean isMwOptionGiven()
  {
    return OPatchEnv.isBeaHome();
  }

  public static String getEnvMwHome()
  {
    return OPatchEnv.getEnvMiddlewareHome();
  }

  public static String getCmdMwHome()
  {
    return OPatchEnv.getCmdMiddlewareHome();
  }

  public static String getMwHome()
  {
    return OPatchEnv.getMiddlewareHome();
  }

  public static String getWlHome()
  {
    return OPatchEnv.getWlsHome();
  }

  public static boolean isAll()
  {
    return OPatchEnv.isutil_all();
  }

  public static boolean isReport()
  {
    return OPatchEnv.isReport();
  }

  public static boolean isAuto()
  {
    return OPatchEnv.getisAuto();
  }


  public static String getOracleHome()
  {
    return OPatchEnv.getOracleHome();
  }

  public static boolean isWindows()
  {
    return OPatchEnv.isWindows();
  }

  public static String getLogFileNameAndLocation(String oraHome)
  {
    return OPatchEnv.getLogFileNameAndLocation(oraHome);
  }

  /**
   * Always false; no deploy failure is simulated here.
   */
  public static boolean simulateDeployFail()
  {
    return false;
  }

  public static Properties getEnvInfo()
  {
    return OPatchEnv.getEnvInfo();
  }

  public static String getCmdTargetType()
  {
    return OPatchEnv.getFMWCmdTargetType();
  }

  public static boolean isUserSpecifiedOH()
  {
    // An empty string counts as "not given". The command-line home is checked first, then the
    // environment home, so the result is true if either is non-empty.
    return ((!getCmdOH().equals("")) ? true : (!getEnvOH().equals("")) ? true : false);
  }

  public static String getUserSpecifiedOH()
  {
    // The command-line home wins when non-empty; otherwise the environment value is returned,
    // which may itself be empty. Example: cmd "" and env "/oh" gives "/oh".
    return ((!getCmdOH().equals("")) ? getCmdOH() : getEnvOH());
  }

  public static boolean isUserSpecifiedMWH()
  {
    // Same rule as isUserSpecifiedOH, applied to the Middleware home values.
    return ((!getCmdMwHome().equals("")) ? true : (!getEnvMwHome().equals("")) ? true : false);
  }

  public static String getUserSpecifiedMWH()
  {
    // Same precedence as getUserSpecifiedOH: a non-empty command-line Middleware home beats the
    // environment one.
    return ((!getCmdMwHome().equals("")) ? getCmdMwHome() : getEnvMwHome());
  }
}
