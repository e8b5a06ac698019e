package oracle.opatch;

import java.io.File;

class InstallOCMState extends OPatchState
{
    public InstallOCMState()
    {
        super(21,
              90,
              90,
              "Install OCM",
              OLogger.CONFIG,
              false);
    }

    public void setPresentForOCM(PatchObject po, GenericInventory gInv)
    {
        // Reset first so that SDK mode, which returns early, always leaves the state absent.
        present = false;
        String oracleHomePath = OPatchEnv.getOracleHome();
        
        // no OCM installation in sdk mode
        if (OPatchEnv.isOPatchSDKMode())
        {
            return;
        }
        
        // first check if ocm is required for oracleHome
        present = shouldDoOCMInstallation(oracleHomePath, false);

        // when the rules are enabled for Middleware OCM installation, and either the home
        // does not need configuring in the middleware or the previous check returned false,
        // check for OCM installation from the middleware perspective.
        if ( Rules.shouldDoMiddlewareHomeOCM() && 
            ( !SCM.needToConfigureOHInMiddleware(gInv) ||
            ( SCM.needToConfigureOHInMiddleware(gInv) && (false == present) ) ) ) 
        {
            // Reached when middleware OCM rules are on, unless the home needs configuring in the
            // middleware and the home check already returned true. The utils-folder result then
            // replaces the home result.
            String mwHome = OPatchFmwEnv.getMwHome();
            String parentCCR = new StringBuffer().append(mwHome).append(File.separator).append("utils").toString();

            // check from the utils folder of the Middleware Home
            present = shouldDoOCMInstallation(parentCCR, true);
        }
    }

    @Override
    protected String getStateAssociatedMessage(String oracleHome, PatchObject po)
    {
        StringBuffer buff = new StringBuffer("");
        buff.append("Install OCM from the perspective of a Middleware Home and Oracle Home.");

        return buff.toString();
    }
    
    /**
     * Returns true only for a platform-specific setup whose ocm/generic.zip file is absent.
     * Example: with OPatch.RUNNING_DIR unset and home /u01/oh, the file checked is
     * /u01/oh/OPatch/ocm/generic.zip.
     */
    private boolean shouldDoOCMInstallation(String oracleHomePath, boolean isMwInstall)
    {
        // EBS homes are skipped unless installing for a Middleware Home
        if (SCM.isEBSHome(oracleHomePath) && !isMwInstall)
        {
            return false;
        }

        String curWorkDir = System.getProperty("OPatch.RUNNING_DIR");
        if (curWorkDir == null || curWorkDir.equals(""))
        {
            curWorkDir         = oracleHomePath;
        }
        if (SCM.isPlatformSpecific(curWorkDir, oracleHomePath))
        {
            StringBuffer buff = new StringBuffer(curWorkDir);
            // The OPatch subfolder is added only when the working directory falls back to the home
            // itself.
            if (curWorkDir.equals(oracleHomePath))
            {
                buff.append(File.separator).append("OPatch");
            }

            buff.append(File.separator).append("ocm");
            buff.append(File.separator).append("generic.zip");
            File f = new File(buff.toString());
            if (f.exists() && !f.isDirectory())
            {
                return false;
            }
            return true;
        }

      return false;
   }
}
