package oracle.opatch;

import java.io.File;

/**
 * Checks of a home for the configuration-manager states (InstallOCMState, ConfigureOCMState).
 */
public class SCM
{
    /** True when this run has a middleware home and the home lies inside it. */
    public static boolean needToConfigureOHInMiddleware(GenericInventory inventory)
    {
        String mwHome = OPatchFmwEnv.getMwHome();
        if (mwHome.equals(""))
            return false;
        try
        {
            // The trailing separator keeps a sibling such as /mw2 from matching /mw. A home equal
            // to the middleware home itself does not match.
            String mw = new File(mwHome).getCanonicalPath() + File.separator;
            return new File(OPatchEnv.getOracleHome()).getCanonicalPath().startsWith(mw);
        }
        catch (Exception e)
        {
            // A path that cannot be resolved counts as not inside.
            return false;
        }
    }

    /** An E-Business Suite home has the appsutil folder. */
    public static boolean isEBSHome(String oracleHome)
    {
        return new File(oracleHome, "appsutil").isDirectory();
    }

    /**
     * The tool is a platform-specific one when it carries the configuration manager's ocm
     * folder: in workDir, or in workDir/OPatch when workDir is the home itself.
     */
    public static boolean isPlatformSpecific(String workDir, String oracleHome)
    {
        // When run from the home, the tool lives in its OPatch subfolder.
        File tool = workDir.equals(oracleHome) ? new File(workDir, "OPatch") : new File(workDir);
        return new File(tool, "ocm").isDirectory();
    }
}
