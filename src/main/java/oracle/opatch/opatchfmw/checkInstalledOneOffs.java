/*
 * Verifies that every given patch ID is installed in each listed Oracle Home and prints one
 * combined report. It rejects an empty ID list up front and releases the lock on the source home.
 * For each home it calls PrereqAPI.checkInstalledOneOffs with two new vectors for installed and
 * not-installed IDs, appends a pass or fail entry to a shared buffer, and then releases that
 * home's lock. Failures throw the full report when no middleware home is given; otherwise the
 * report is printed and a warning is logged.
 */
package oracle.opatch.opatchfmw;

import java.util.Vector;

import oracle.opatch.OLogger;
import oracle.opatch.OPatchACL;
import oracle.opatch.opatchprereq.PrereqAPI;
import oracle.opatch.opatchprereq.PrereqResult;

/**
 * checkInstalled Oneoff utility command.
 */
public class checkInstalledOneOffs
{
  public static void checkInstalledOneOffs(String srcHome, 
    String[] oracleHomes, String[] patchIDs, String mwHome, boolean isAll) 
    throws RuntimeException  
  {
    StringBuffer buff = 
      new StringBuffer("checkInstalledOneOffs::checkInstalledOneOffs()");
    OLogger.debug(buff);

    // A null or empty ID array fails before any lock is touched or any home is checked.
    if (patchIDs == null || patchIDs.length == 0)
    {
      buff = new 
        StringBuffer("Please supply Patch IDs using 'id' option " 
          + "separated by commas.");
      throw new RuntimeException(buff.toString());
    }

    boolean failFlag = false;
    buff = new StringBuffer();

    // Release the OUI lock on the source home before checking each home

    try
    {
      OPatchACL.releaseOUILock(new checkInstalledOneOffs(), srcHome );
    }
    catch(Throwable t)
    {
      RuntimeException e = new RuntimeException(t.getMessage());
      e.setStackTrace(t.getStackTrace());
      throw e;
    }

    for (int i = 0; i < oracleHomes.length; i++)
    {
      String homePath = oracleHomes[i];
      // New vectors for each home keep one home's installed and not-installed IDs from mixing with
      // another's.
      Vector installedPatchIDs = new Vector();
      Vector notInstalledPatchIDs = new Vector();

      StringBuffer debugBuff =
        new StringBuffer("Checking if given oneoffs are installed on Oracle" 
        + " Home \"" + homePath + "\"...");
      OLogger.debug(debugBuff);

      PrereqResult oneOffRes = 
        PrereqAPI.checkInstalledOneOffs(homePath, patchIDs, 
        installedPatchIDs, notInstalledPatchIDs);

      if (oneOffRes.getResult() == PrereqResult.ExecuteStatus.NOT_EXECUTED 
        || oneOffRes.getResult() == PrereqResult.ExecuteStatus.FAILED)
      {
        failFlag = true;
        buff.append("\n\"checkInstalledOneOffs\" failed for Oracle Home \"" 
          + homePath + "\".");
        // On failure, the report shows the not-installed IDs if any were collected, and the
        // general result text only when that list is empty. For example, with IDs 1 and 2 and only
        // 1 installed, the entry lists [2].
        if (notInstalledPatchIDs == null || notInstalledPatchIDs.size() == 0)
        {
          buff.append(oneOffRes.toString());
        }
        else
        {
          buff.append("\nNot Installed Patch IDs: " 
            + notInstalledPatchIDs.toString() + "\n");
        }
      }
      else
      {
        buff.append("\n\"checkInstalledOneOffs\" passed for Oracle Home \"" 
          + homePath + "\".");      
        buff.append(oneOffRes.toString());
      }  

      try
      {
        // A throw here ends the loop, so the report built so far is lost.
        OPatchACL.releaseOUILock(new checkInstalledOneOffs(), homePath );
      }
      catch(Throwable t)
      {
        RuntimeException e = new RuntimeException(t.getMessage());
        e.setStackTrace(t.getStackTrace());
        throw e;
      }
    }
    if (failFlag)
    {
      // A missing mwHome turns failure into an exception; with mwHome set, the report is printed
      // and the run continues with a warning.
      if (mwHome == null || mwHome.equals(""))
      {
        throw new RuntimeException(buff.toString());
      }
      else
      {
        OLogger.println(buff.toString());
        OLogger.warn("OUI-67124", 
          new Object[]{"Some of the Oracle Homes under the Middleware Home \"" 
            + mwHome + "\" have failed this check."});
      }
    }
    else
    {
      OLogger.println(buff.toString());
    }
  }
}
