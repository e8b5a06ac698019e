/*
 * Drives patch-time lifecycle work on a server domain by launching the WLST shell with
 * main_driver.py and acting on its exit code. initDriver must run first: it copies the
 * domain-access map into string fields and, once per instance, turns them into a shared list of
 * KEY=value properties and a newline-separated block of admin and node-manager credentials. Each
 * operation builds a fresh list that starts with FMW_COMMANDCODE and a colon-joined FMW_TARGETS,
 * appends the shared properties, and runs WLST in the domain directory, passing the credential
 * block as the input string to SystemCall.runtimeExec. Targets come from the set filled by
 * addTarget or from the array given to the Target[] overloads. fmwDriver_ReturnCodeHandler turns
 * non-positive codes and error-range codes into exceptions and returns the rest for the caller to
 * read; report mode skips execution and only prints the command.
 */
package oracle.opatch.opatchfmw;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.opatch.OLogger;
import oracle.opatch.OPatchFmwEnv;
import oracle.opatch.PrereqFailedException;
import oracle.opatch.ProductDriver;
import oracle.opatch.StringResource;
import oracle.opatch.SystemCall;
import oracle.opatch.Target;

/**
 * This class is used to perform all Platform Products Level Atomic ,
 * Deploy and Prereq operation for FMW products.
 */
public class ProductDriverFMW implements ProductDriver
{

    // Interview variables    
    private String    adminUrl         ;
    /**
     * Four lines joined by '\n': admin user, admin password, node-manager user, node-manager
     * password. setupWLSTenv builds it, and every WLST run is given this same array.
     */
    private char[]    sensitiveString  ;
    /**
     * May be replaced at run time by getActualRunDir when this directory is missing or unreadable;
     * DOMAIN_HOME in the shared properties keeps the value given here.
     */
    private String    domainHome       ;
    private String    appsDir          ;
    private String    domainName       ;
    /**
     * Like the other string fields, this is set by initDriver and then copied into the shared
     * property list, so changing it later does not reach WLST.
     */
    private String    commonHomeGuid   ;
    /**
     * Sent to the scripts as ROLLINGINSTALLATION=true or false.
     */
    private boolean   rollingRollout   ;

    /**
     * These four paths are passed to the scripts under the same key names they were read from.
     */
    private String    userConfigFile   ;
    private String    userKeyFile      ;
    private String    nmConfigFile     ;
    private String    nmKeyFile        ;
    
    /**
     * Targets collected through addTarget for the operations that take no target argument; the
     * HashSet drops a Target that is added again and iterates in no fixed order.
     */
    private HashSet   deployTargets    = new HashSet();
    
    // Driver Properties
    private ArrayList  m_prop = null;      // List of all properties
    
    // Static Properties
    private static final String     REQD_INTV_VARS[] = new String[]
         {"AdminUser", "AdminPassword", "AdminServerURL"}; 
    /**
     * initDriver reads entries by position (2, 3 and 4 for URL, domain home and applications dir),
     * and REQD_INTV_VARS[0] and [1] for user and password, so reordering either array changes
     * which map keys are read.
     */
    private static final String     KNOWN_INTV_VARS[] = new String[]    
         {"AdminUser", "AdminPassword", "AdminServerURL", "DomainHome",
          "ApplicationsDir"};

    /**
     * Joined under the jlib directory into the CLASSPATH property; jar names are appended as
     * listed.
     */
    private static final String   REQUIRED_OPATCH_JARS[] = new String[]
                     { "opatch.jar", "opatchfmw.jar" };

    /**
     * The only script WLST launches directly; every operation passes its command through
     * FMW_COMMANDCODE to this one entry point.
     */
    private static final String MAIN_DRIVER_SCRIPT = "main_driver.py";
    /**
     * preReq_Product requires every one of these files to exist and be readable in the fmw script
     * directory before any WLST run.
     */
    private static final String REQUIRED_FMW_SCRIPTS[] = new String[]
         {"prereq.py", "init_def.py", "node_manager.py", 
          "start_stop.py", "application.py", MAIN_DRIVER_SCRIPT};
    
    /**
     * Leaves all state unset; initDriver must be called before any operation, since each one
     * appends m_prop to its property list.
     */
    public ProductDriverFMW()
    {
    }

    /**
    * This method is called to initialize driver with admin server
    * information.
    */

    public void initDriver(String oracleHomePath, 
                           HashMap domainAccessInfo)
    {
        // Logged at debug level so each driver setup can be traced in the log.
        StringBuffer buff = new StringBuffer("ProductDriverFMW::initDriver()");
        OLogger.debug(buff);

        // Null arguments are refused at once; a null value for any key read below still fails
        // later with a NullPointerException from new String or from unboxing.
        if ( (oracleHomePath == null) 
           ||(domainAccessInfo == null) )
        {
            throw new RuntimeException("ProductDriverFMW::Input parameters cannot be null");
        }
        // Admin Server Authentication Info
        char[] adminUser = (char[])domainAccessInfo.get(REQD_INTV_VARS[0]);
        // Credentials stay as char arrays and never become fields; only sensitiveString keeps them
        // after setup.
        char[] adminPassword = (char[])domainAccessInfo.get(REQD_INTV_VARS[1]);

        // Each value must be a char[]; a missing key gives null, and new String(null char[])
        // throws a NullPointerException.
        domainName =
            new String((char[])domainAccessInfo.get("DomainName"));
        adminUrl =
            new String((char[])domainAccessInfo.get(KNOWN_INTV_VARS[2]));
        domainHome =
            new String((char[])domainAccessInfo.get(KNOWN_INTV_VARS[3]));
        appsDir =
            new String((char[])domainAccessInfo.get(KNOWN_INTV_VARS[4]));
        userConfigFile =
            new String((char[])domainAccessInfo.get("userConfigFile"));
        userKeyFile =
            new String((char[])domainAccessInfo.get("userKeyFile"));
        nmConfigFile =
            new String((char[])domainAccessInfo.get("NodeManagerConfigFile"));
        nmKeyFile =
            new String((char[])domainAccessInfo.get("NodeManagerKeyFile"));
        commonHomeGuid =
            new String((char[])domainAccessInfo.get("CommonHomeGuid"));
        // The map must hold a Boolean under RollingInstall; a missing entry fails when it is
        // unboxed.
        rollingRollout =
            ((Boolean)domainAccessInfo.get("RollingInstall")).booleanValue();

        // All fields above are assigned before setupWLSTenv runs, because it copies them into the
        // property list at that moment.
        char[] nmUsername = 
            (char[])domainAccessInfo.get("NodeManagerUsername");
        char[] nmPassword = 
            (char[])domainAccessInfo.get("NodeManagerPassword");
        
        // Setup WLST Environment to track Interview Info
        setupWLSTenv(adminUser, adminPassword, nmUsername, nmPassword);

    }

    /**
    * This method provides the ProductDriver type.
    */

    public int driverType()
    {
        return 2;
    }

    /**
     * Resolves a subdirectory of the running tool directory to a canonical path. Example: with
     * OPatch.RUNNING_DIR unset and Oracle home /u01/oh, "fmw" becomes /u01/oh/OPatch/fmw after
     * canonicalisation. Returns null when canonicalisation fails, after a debug log.
     */
    private String getOPatchDirPath(String OPatchSubDir)
    {
        String curWorkDir = System.getProperty("OPatch.RUNNING_DIR");
        // An empty property counts as unset, so the fallback under the Oracle home is used in both
        // cases.
        if ( (curWorkDir == null) || (curWorkDir.equals(""))  )
        {
            curWorkDir = 
                  new StringBuffer().append(OPatchFmwEnv.getOracleHome())
                  .append(File.separator)
                  .append("OPatch").toString();
        }
        String scriptsDir = 
            new StringBuffer().append(curWorkDir).append(File.separator)
            .append(OPatchSubDir).toString();

        String canonicalPath = null;
        try
        {
           // Canonicalisation resolves ".." and symbolic links, so the path written into
           // properties and commands is absolute.
           canonicalPath = new File(scriptsDir).getCanonicalPath();
        }
        catch (IOException ioe)
        {
               StringBuffer debugBuff =
                   new StringBuffer(
                      new StringBuffer()
                          .append("Exception while constructing canonical ")
                          .append("path for ")
                          .append(scriptsDir)
                          .toString());
                  OLogger.debug(debugBuff);
        }
        return canonicalPath;
    }
    
    /**
     * Picks the working directory for WLST: the configured domain home when it exists and is
     * readable, otherwise the path FmwHelper looks up from the domain name.
     */
    private String getActualRunDir()
    {
        File domainDir = new File(domainHome);        
        try
        {
           if (!domainDir.exists() || !domainDir.canRead())
           {
               // A missing or unreadable configured directory triggers a lookup by domain name
               // instead of an immediate failure.
               return FmwHelper.getDomainHome(domainName);
           } 
           else 
           {
               return domainHome;
           }
        } catch (Exception ex)
        {
               StringBuffer debugBuff =
                   new StringBuffer(
                      new StringBuffer()
                          .append("Exception while querying Domain Home path ")
                          .append(ex)
                          .toString());
                  OLogger.debug(debugBuff);
               // Any lookup exception is logged and turned into a null run directory, which is
               // then passed unchanged to SystemCall.runtimeExec.
               return null;
        }
    }

    /**
     * Builds the WLST launcher path by appending the platform-specific StringResource suffix to
     * the Oracle home; preReq_Product checks this same path for existence.
     */
    private String getWLSTCmd()
    {
        String cmd = null;

        // The Windows and Unix branches differ only in which suffix constant is used.
        if (OPatchFmwEnv.isWindows())
        {
             cmd = 
                new StringBuffer().append(OPatchFmwEnv.getOracleHome())
                                 .append(StringResource.WLST_CMD_WIN)
                                 .toString();
        }
        else
        {
             cmd = 
                new StringBuffer().append(OPatchFmwEnv.getOracleHome())
                                  .append(StringResource.WLST_CMD_UNIX)
                                  .toString();
        }
        return cmd;
    }

    private String[] getWLSTCmdToExec(String jythonFile)
    {
        // The command is one string, launcher path, a space, then the script path, held in a
        // one-element array.
        String wlstCmd[] = new String[1];
        wlstCmd[0] = 
            new StringBuffer()
                   .append(getWLSTCmd())
                   .append(" ")
                   .append(getOPatchDirPath("fmw"))
                   .append(File.separator)
                   .append(jythonFile).toString();
        return wlstCmd;
    }

    /**
     * Joins target names with ':'. Example: targets named appA and appB give "appA:appB" (order
     * follows HashSet iteration); an empty set gives "".
     */
    private String getTargetListforWLST(HashSet target_list)
    {
        int ntokens = 0;
        StringBuffer tbuff = new StringBuffer();

        Iterator it = target_list.iterator();
        while (it.hasNext()) 
        {
           Target t = (Target)it.next();
           // The separator goes before every name except the first, so there is no trailing colon.
           if (ntokens > 0)
           {
               tbuff.append(":");
           } 
           tbuff.append(t.getTargetName());
           ntokens++;
        }
        return (tbuff.toString());
    }

    /**
     * Used by every no-argument operation, so FMW_TARGETS always reflects what addTarget has
     * collected so far.
     */
    private String getApplicationListforWLST()
    {
        return (getTargetListforWLST(deployTargets));
    }

    /**
     * Builds a colon-joined list of needRedeploy() values in deployTargets iteration order. As the
     * set is not changed between the three list builds in deploy(), position n here matches the
     * nth name in FMW_TARGETS.
     */
    private String getDeployRequestListforWLST()
    {
        int ntokens = 0;
        StringBuffer tbuff = new StringBuffer();

        Iterator it = deployTargets.iterator();
        while (it.hasNext()) 
        {
           Target t = (Target)it.next();
           if (ntokens > 0)
           {
               tbuff.append(":");
           } 
           tbuff.append(t.needRedeploy());
           ntokens++;
        }
        return (tbuff.toString());
    }

    /**
     * Same walk as the redeploy list, using needRestart(), so its positions line up with
     * FMW_TARGETS and FMW_DEPLOYREQUEST.
     */
    private String getRestartRequestListforWLST()
    {
        int ntokens = 0;
        StringBuffer tbuff = new StringBuffer();

        Iterator it = deployTargets.iterator();
        while (it.hasNext()) 
        {
           Target t = (Target)it.next();
           if (ntokens > 0)
           {
               tbuff.append(":");
           } 
           tbuff.append(t.needRestart());
           ntokens++;
        }
        return (tbuff.toString());
    }


    /**
     * Builds the shared property list and the credential block once per instance from the fields
     * set by initDriver.
     */
    private void setupWLSTenv(char[] adminUser,
                              char[] adminPassword,
                              char[] nmUsername,
                              char[] nmPassword)
    {

        // Returns at once when properties already exist, so a later initDriver call updates the
        // fields but not what is sent to WLST.
        if (m_prop != null)
        {
            return;
        }

        // Populate properties with job environment
        Map envs = OPatchFmwEnv.getEnvInfo();

        // Fill List of properties
        m_prop = new ArrayList();
        // Every entry of the environment map is carried over as key=value, before the
        // driver-specific keys are added.
        Set envKeys = envs.keySet();
        Iterator it = envKeys.iterator();
        while (it.hasNext()) 
        {
            String key = (String)it.next();
            m_prop.add(
                new StringBuffer().append(key).append("=")
                    .append(envs.get(key)).toString());
        }
        // The log file location lets the scripts write to the same log as this process.
        m_prop.add(
            new StringBuffer().append("OPATCH_LOG_NAME=")
                .append(OPatchFmwEnv.getLogFileNameAndLocation(
                        OPatchFmwEnv.getOracleHome())).toString());
        // The scripts learn their own directory from this value; it is the same path used to
        // launch main_driver.py.
        m_prop.add(
            new StringBuffer().append("OPATCH_FMW_SCRIPTPATH=")
                .append(getOPatchDirPath("fmw")).toString());
        m_prop.add(
            new StringBuffer().append("ADMIN_URL=")
                .append(adminUrl).toString());
        m_prop.add(
            new StringBuffer().append("DOMAIN_NAME=")
                .append(domainName).toString());
        m_prop.add(
            new StringBuffer().append("DOMAIN_HOME=")
                .append(domainHome).toString());
        m_prop.add(
            new StringBuffer().append("APPLICATIONS_DIR=")
                .append(appsDir).toString());
        m_prop.add(
            new StringBuffer().append("FMW_MWHOME=")
                .append(OPatchFmwEnv.getMwHome()).toString());
        m_prop.add(
            new StringBuffer().append("FMW_WLHOME=")
                .append(OPatchFmwEnv.getWlHome()).toString());
        m_prop.add(
            new StringBuffer().append("userConfigFile=")
                .append(userConfigFile).toString());
        m_prop.add(
            new StringBuffer().append("userKeyFile=")
                .append(userKeyFile).toString());
        m_prop.add(
            new StringBuffer().append("NodeManagerConfigFile=")
                .append(nmConfigFile).toString());
        m_prop.add(
            new StringBuffer().append("NodeManagerKeyFile=")
                .append(nmKeyFile).toString());
        m_prop.add(
            new StringBuffer().append("COMMONHOME_GUID=")
                .append(commonHomeGuid).toString());
        m_prop.add(
            new StringBuffer().append("ROLLINGINSTALLATION=")
                .append(Boolean.toString(rollingRollout)).toString());

        // Example: jlib at /oh/OPatch/jlib on Unix gives
        // CLASSPATH=/oh/OPatch/jlib/opatch.jar:/oh/OPatch/jlib/opatchfmw.jar;
        // File.pathSeparatorChar makes it ';' on Windows.
        String jlibDir = getOPatchDirPath("jlib"); 
        StringBuffer classPath = new StringBuffer();
        for (int i = 0; i < REQUIRED_OPATCH_JARS.length; i++)
        {
           // The separator goes only between entries, never before the first jar.
           if (i > 0)
           {
               classPath.append(File.pathSeparatorChar);
           }
           classPath.append(jlibDir).append(File.separatorChar).
               append(REQUIRED_OPATCH_JARS[i]);
        }
        m_prop.add(
            new StringBuffer().append("CLASSPATH=")
                .append(classPath.toString()).toString());

        // Prepare Sensitive String to be passed to WLST
        sensitiveString = new char[adminUser.length + 2 + adminPassword.length    +
                                   nmUsername.length + 2 + nmPassword.length];

        // Layout example: user "ab", password "xyz", nm user "n", nm password "pq" gives length
        // 2+2+3+1+2+2 = 12; user at 0-1, '\n' at 2, password at 3-5, '\n' at 6, nm user at 7, '\n'
        // at 8, nm password at 9-10, final '\n' at 11.
        System.arraycopy(adminUser, 0, sensitiveString, 0, adminUser.length);
        
        sensitiveString[adminUser.length] = '\n';
        System.arraycopy(adminPassword, 0, sensitiveString,
        	                         (adminUser.length+1),
        	                         adminPassword.length);

        // This index equals adminUser.length + adminPassword.length + 1, the slot just after the
        // password copied above.
        sensitiveString[adminPassword.length+1+adminUser.length] = '\n';
        int current = adminUser.length + 2 + adminPassword.length;
        System.arraycopy(nmUsername, 0, sensitiveString,
        	                         current, nmUsername.length);

        sensitiveString[current + nmUsername.length] = '\n';
        // Moves past the node-manager user and its newline, so current now points at where the
        // node-manager password starts.
        current = current + nmUsername.length + 1;
        System.arraycopy(nmPassword, 0, sensitiveString,
        	                         current, nmPassword.length);

        // The final newline fills the last slot, which is why the array size adds 2 per
        // user/password pair.
        sensitiveString[current + nmPassword.length] = '\n';

    }

    /**
    * This method is called to check the validity of product home
    * passed to opatch.
    */

    public void preReq_Product() throws PrereqFailedException
    {
        OLogger.printlnOnLog("ProductDriverFMW::preReq_Product()");

        // Checks the launcher path that every later operation will execute.
        File wlstFile = new File(getWLSTCmd());

        if ( !wlstFile.exists() || !wlstFile.canRead())
        {
            StringBuffer buff = new StringBuffer();
            try
            {
                // If getCanonicalPath throws, the buffer keeps only the text appended before it,
                // and that partial text becomes the exception message.
                buff.append("WLST shell script ")
                    .append(wlstFile.getCanonicalPath())
                    .append(" does not exist or is not readable");
                OLogger.printlnOnLog(buff.toString());
            }
            catch (IOException ioe)
            {
               StringBuffer debugBuff =
                   new StringBuffer(
                      new StringBuffer()
                          .append("Exception while constructing canonical ")
                          .append("path").append(ioe.getMessage())
                          .toString());
                  OLogger.debug(debugBuff);
            }
            throw new PrereqFailedException(buff.toString());
        } 

        String scriptsDir = getOPatchDirPath("fmw");
        File scriptsFile = new File(scriptsDir);
        // A missing script directory fails here with OUI-67707 before the per-file checks run.
        if ( !scriptsFile.exists() )
        {
            String errorMsg = OLogger.error("OUI-67707", new Object[]{scriptsDir});
            throw new PrereqFailedException(errorMsg);
        }
        StringBuffer missingScripts = new StringBuffer();
        int nScripts = 0;
        // Collects every missing or unreadable script instead of stopping at the first. Example:
        // if prereq.py and application.py are absent, the message holds
        // "<dir>/prereq.py,<dir>/application.py".
        for (int i = 0; i < REQUIRED_FMW_SCRIPTS.length; i++)
        {
             String scriptName = 
               new StringBuffer().append(scriptsDir)
                .append(File.separator).append(REQUIRED_FMW_SCRIPTS[i])
                .toString();

             scriptsFile = new File(scriptName);
             if ( !scriptsFile.exists() || !scriptsFile.canRead() ) 
             {
                 if (nScripts > 0) 
                 {
                     missingScripts.append(",");
                 }
                 missingScripts.append(scriptName);
                 nScripts++;
             }
        }
        // One PrereqFailedException (OUI-67708) reports all missing scripts at once.
        if (nScripts > 0) 
        {
            String errorMsg = OLogger.error("OUI-67708", new Object[]{missingScripts});
            throw new PrereqFailedException(errorMsg);
        }
        OLogger.println("   [FMW] ProductDriver::preReq_Product() succeeded");
    }

    // Driver specific method, used to invoke WLST command
    private SystemCall.ExecReturn  
        executeWLST(String[] cmd, String[] envp,
                        String rundir, char[] inpStr)
    {
        // Log output is turned on only for the length of this WLST run and turned off after it.
        SystemCall.setOPatchLogOutput(true);
        SystemCall.ExecReturn 
          ret = SystemCall.runtimeExec(cmd, envp, rundir, 
                                      (new String(inpStr)), true);
        SystemCall.setOPatchLogOutput(false);

        // Codes of 150 and above are driver success codes
        Integer retCodeObj  = new Integer(ret.getReturnCode());
        // A failed run is logged only when its code is below the driver success range; the result
        // is returned either way and callers decide what to do with it.
        if (!ret.isOK() && (retCodeObj.intValue() < FmwConstants.FMW_DRIVER_SUCCESSCODES))
        {
            String errStr = 
                        OLogger.getString("OUI-67021",
                                  new Object[] { ret.getErrorMessage(),
                                                 retCodeObj.toString()});
            OLogger.printlnOnLog(errStr);
       }
       return ret;
    }



    /**
     * Maps each known driver error code to its message text; only the admin-server start failure
     * fills in a value, the domain name, and any other code falls back to OUI-67829.
     */
    private String fmwDriver_ReturnErrMsg(int retcode)
    {
        String errStr = null;

        switch (retcode)
        {
           case FmwConstants.FMW_ADMINCONNECT_FAILED:
                errStr = OLogger.getString("OUI-67801");
                break;
           case FmwConstants.FMW_NOT_ADMINSERVER:
                errStr = OLogger.getString("OUI-67802");
                break;
           case FmwConstants.FMW_DOMAINNAME_MISMATCH:
                errStr = OLogger.getString("OUI-67803");
                break;
           case FmwConstants.FMW_APPS_NOTCONFIGURED:
                errStr = OLogger.getString("OUI-67804");
                break;
           case FmwConstants.FMW_NMCONNECT_FAILED:
                errStr = OLogger.getString("OUI-67805");
                break;
           case FmwConstants.FMW_STOPSERVERS_FAILED:
                errStr = OLogger.getString("OUI-67806");
                break;
           case FmwConstants.FMW_STARTSERVERS_FAILED:
                errStr = OLogger.getString("OUI-67807");
                break;
           case FmwConstants.FMW_STOPCONTAINERS_FAILED:
                errStr = OLogger.getString("OUI-67808");
                break;
           case FmwConstants.FMW_STARTCONTAINERS_FAILED:
                errStr = OLogger.getString("OUI-67809");
                break;
           case FmwConstants.FMW_STOPAPPLICATIONS_FAILED:
                errStr = OLogger.getString("OUI-67810");
                break;
           case FmwConstants.FMW_STARTAPPLICATIONS_FAILED:
                errStr = OLogger.getString("OUI-67811");
                break;
           case FmwConstants.FMW_STOPCLUSTERS_FAILED:
                errStr = OLogger.getString("OUI-67812");
                break;
           case FmwConstants.FMW_STARTCLUSTERS_FAILED:
                errStr = OLogger.getString("OUI-67813");
                break;
           case FmwConstants.FMW_BOUNCEAPPLICATION_FAILED:
                errStr = OLogger.getString("OUI-67814");
                break;
           case FmwConstants.FMW_BOUNCECONTAINERS_FAILED:
                errStr = OLogger.getString("OUI-67815");
                break;
           case FmwConstants.FMW_STAGEDAPPS_UNAVAILABLE:
                errStr = OLogger.getString("OUI-67816");
                break;
           case FmwConstants.FMW_APPS_REDEPLOY_FAILED:
                errStr = OLogger.getString("OUI-67817");
                break;
           case FmwConstants.FMW_DOMAINHOME_MISMATCH:
                errStr = OLogger.getString("OUI-67818");
                break;
           case FmwConstants.FMW_CONFIGERROR_NOMACHINES:
                errStr = OLogger.getString("OUI-67819");
                break;
           case FmwConstants.FMW_CONFIGERROR_NMHOSTPORT:
                errStr = OLogger.getString("OUI-67820");
                break;
           case FmwConstants.FMW_CONFIGERROR_WLSLISTENADDR:
                errStr = OLogger.getString("OUI-67821");
                break;
           case FmwConstants.FMW_ADMINSERVER_START_FAILED:
                errStr = OLogger.getString("OUI-67830", new Object[]{domainName});
                break;
           default:
                errStr = OLogger.getString("OUI-67829");
                break;
        }
        return errStr;
    }

    /**
     * Sorts an exit code into one of four outcomes. Codes between FMW_DRIVER_ERRORCODES and
     * FMW_DRIVER_SUCCESSCODES (both excluded) are driver errors; positive codes below
     * FMW_DRIVER_ERRORCODES are WLST errors; other positive codes are returned to the caller; zero
     * or negative means WLST could not be run at all.
     */
    private int fmwDriver_ReturnCodeHandler(
                                 SystemCall.ExecReturn ret,
                                 boolean isPrereq, String errorOperation)
    {
        int sysCode = ret.getReturnCode(); 
        if (sysCode > 0)
        {
            // Driver errors are logged with the operation name, the code and the mapped message,
            // and that same text becomes the exception message.
            if((sysCode > FmwConstants.FMW_DRIVER_ERRORCODES)
               && (sysCode < FmwConstants.FMW_DRIVER_SUCCESSCODES))
            {
                // Declare error operation
                StringBuffer buff = new StringBuffer(errorOperation);

                //return code might be error code
                buff.append(" (FMWD Error = ")
                    .append(sysCode).append(")");
                buff.append("\n[")
                    .append(fmwDriver_ReturnErrMsg(sysCode))
                    .append("]\n");
                OLogger.printlnOnLog(buff.toString());

                // A preReq command throws the preReq specific exception,
                // any other command a RuntimeException.
                if (isPrereq)
                {
                    PrereqFailedException pe =
                        new PrereqFailedException(buff.toString());
                    throw pe;
                }
                else
                {
                    RuntimeException re = new RuntimeException(buff.toString());
                    throw re;
                }
            }
            else if (sysCode < FmwConstants.FMW_DRIVER_ERRORCODES)
            {
                // Declare error operation
                StringBuffer buff = new StringBuffer(
                                          new StringBuffer()
                                             .append(errorOperation)
                                             .append(" to execute -")
                                             .toString());

                // WLST-level errors also go through the message table; codes not in it get the
                // default OUI-67829 text.
                buff.append(" (WLST Error = ")
                    .append(sysCode).append(")");
                buff.append("\n[")
                    .append(fmwDriver_ReturnErrMsg(sysCode))
                    .append("]\n");
                OLogger.printlnOnLog(buff.toString());
 
                // A preReq command throws the preReq specific exception,
                // any other command a RuntimeException.
                if (isPrereq)
                {
                  PrereqFailedException pe =
                    new PrereqFailedException(buff.toString());
                  throw pe;
                }
                else
                {
                   RuntimeException re = new RuntimeException(buff.toString());
                   throw re;
                }
            }
            //others are success codes
            else 
            {
                 // Reached for codes at or above FMW_DRIVER_SUCCESSCODES, and also for a code
                 // exactly equal to FMW_DRIVER_ERRORCODES, since neither range test includes it.
                 return sysCode;
            }
        }
        // Not relevant to status, erroneous failure to run WLST
        RuntimeException re = 
            new RuntimeException(
                new StringBuffer()
                    .append("OPatch failed to process WLST command: ")
                    .append(ret.getErrorMessage()).toString());
        // Thrown whatever isPrereq is, because a non-positive code carries no driver status.
        throw re;
      
    }

    /**
    * This method is called to check the deployment topology of an
    * already installed product.
    */

    public void preReq_LifeCycle() throws PrereqFailedException
    {

        OLogger.printlnOnLog("ProductDriverFMW::preReq_LifeCycle()");

        // Command-specific keys come first, followed by the shared m_prop entries appended after
        // them.
        ArrayList allProps = new ArrayList();

        allProps.add("FMW_COMMANDCODE=prereqLifecycle");
        allProps.add(new StringBuffer().append("FMW_TARGETS=").append(
                     getApplicationListforWLST()).toString());
        allProps.addAll(m_prop);

        String wlstCmd[] = getWLSTCmdToExec(MAIN_DRIVER_SCRIPT);

        // Runs WLST in the directory picked by getActualRunDir, with the credential block as
        // input.
        SystemCall.ExecReturn ret = 
           executeWLST(wlstCmd, (String[])allProps.toArray(new String[0]),
                        getActualRunDir(), sensitiveString);
        // A run reported as OK is the clean pass; any other result goes to the code handler, which
        // throws PrereqFailedException for error codes.
        if (ret.isOK()) 
        {
             OLogger.println(
                "   [FMW] ProductDriver::preReq_LifeCycle() succeeded");
        }
        else
        {
            // Handle the return code
            int retI = fmwDriver_ReturnCodeHandler(ret, true,
                 "[FMW] Prerequisite check \"preReq_LifeCycle\" failed");
 
            // Reached only for a success-range code on a run not reported as OK; it is logged, not
            // thrown.
            OLogger.printlnOnLog(
                new StringBuffer()
                   .append("   [FMW] ProductDriver::preReq_LifeCycle()")
                   .append(" problem (retCode = ").append(retI).append(")")
                   .toString());
        }

    }

    /**
    * This method is called to check the deployment targets for an
    * already installed product.
    */

    public boolean preReq_Deploy()
    {
        OLogger.printlnOnLog("ProductDriverFMW::preReq_Deploy()");

        ArrayList allProps = new ArrayList();

        // Asks the scripts to check the targets collected by addTarget.
        allProps.add("FMW_COMMANDCODE=prereqDeploy");
        allProps.add(new StringBuffer().append("FMW_TARGETS=").append(
                     getApplicationListforWLST()).toString());
        allProps.addAll(m_prop);

        String wlstCmd[] = getWLSTCmdToExec(MAIN_DRIVER_SCRIPT);

        SystemCall.ExecReturn ret =
            executeWLST(wlstCmd, (String[])allProps.toArray(new String[0]),
                        getActualRunDir(), sensitiveString);
        // Here an OK run counts as failure: the check expects the scripts to report through a
        // success-range exit code, so no code means the outcome is unknown.
        if (ret.isOK())
        {
            StringBuffer buff = new StringBuffer(
                                 "   [FMW] Prerequisite check \"preReq_Deploy\"")
                                 .append(" failed to execute -");
            buff.append(" FMW product driver didn't return any status code");
            OLogger.printlnOnLog(buff.toString());

            PrereqFailedException pe = new PrereqFailedException(buff.toString());
            throw pe;
        } else
        {
            // Handle the return code
            int retI = fmwDriver_ReturnCodeHandler(ret, true,
                 "[FMW] Prerequisite check \"preReq_Deploy\" failed");
            OLogger.println("   [FMW] ProductDriver::preReq_Deploy() succeeded");
            // Returns true only for FMW_ALL_NOSTAGE_APPS and FMW_ALLAPPS_ONCLASSPATH, each after a
            // warning; every other returned code leads to false.
            if (retI == FmwConstants.FMW_ALL_NOSTAGE_APPS)
            {
                OLogger.warn("OUI-67851");
                return true;
            } else if (retI == FmwConstants.FMW_SOMEAPPS_CONFIG)
            {
                OLogger.warn("OUI-67853");
            } else if (retI == FmwConstants.FMW_ALLAPPS_ONCLASSPATH)
            {
                OLogger.warn("OUI-67859");
                return true;
            } else
            {
                if (retI == FmwConstants.FMW_ALLAPPS_CONFIG)
                {
                    String succmsg = OLogger.getString("OUI-67852");
                    OLogger.printlnOnLog(succmsg);
                } else
                {
                    OLogger.printlnOnLog(
                        new StringBuffer()
                            .append("Unknown success code received from ")
                            .append("driver scripts (Code =")
                            .append(retI).append(")").toString());
                }
            }
        }
        // Reached for FMW_SOMEAPPS_CONFIG, FMW_ALLAPPS_CONFIG and any unrecognised success code.
        return false;
    }

    /**
    * This method is called to bounce ( stop followed by start)
    * the deployment level targets
    */

    public void bounce(int bounceType)
    {
        // bounceType is only logged; the command sent is always containerBounce for the collected
        // targets.
        OLogger.printlnOnLog(
           new StringBuffer()
                .append("ProductDriverFMW::bounce(")
                .append(bounceType).append(")").toString());

        ArrayList allProps = new ArrayList();

        allProps.add("FMW_COMMANDCODE=containerBounce");
        allProps.add(new StringBuffer().append("FMW_TARGETS=").append(
                     getApplicationListforWLST()).toString());
        allProps.addAll(m_prop);

        String wlstCmd[] = getWLSTCmdToExec(MAIN_DRIVER_SCRIPT);

        SystemCall.ExecReturn ret = null;

        // In report mode nothing is run; the launcher command is printed so the user can see what
        // would execute.
        if (!OPatchFmwEnv.isReport())
        {
            ret = executeWLST(wlstCmd, (String[])allProps.toArray(new String[0]),
                        getActualRunDir(), sensitiveString);
            if (ret.isOK())
            {
                OLogger.printlnOnLog(
                   "   [FMW] ProductDriver::bounce() succeeded");
            } else
            {
                // Handle the return code
                int retI = fmwDriver_ReturnCodeHandler(ret, false,
                       "[FMW] Product Driver \"bounce\" atomic failed");
                OLogger.printlnOnLog(
                          new StringBuffer()
                             .append("   [FMW] ProductDriver::bounce()")
                             .append(" problem (retCode = ")
                             .append(retI).append(")")
                             .toString());
            }
        } else
        {
            OLogger.println(
                     new StringBuffer()
                        .append("[Report: skip execution of bounce()")
                        .append(" using \"").append(wlstCmd[0]).append("\"]")
                        .toString());
       }
    }

    /**
      * This method is called to start
      * the deployment level targets
    */

    public void start(int startType)
    {
        // startType is only logged; the command is always containerStart over deployTargets.
        OLogger.printlnOnLog(new StringBuffer()
             .append("ProductDriverFMW::start(")
             .append(startType).append(")").toString());

        ArrayList allProps = new ArrayList();

        allProps.add("FMW_COMMANDCODE=containerStart");
        allProps.add(new StringBuffer().append("FMW_TARGETS=").append(
                     getApplicationListforWLST()).toString());
        allProps.addAll(m_prop);
        String wlstCmd[] = getWLSTCmdToExec(MAIN_DRIVER_SCRIPT);

        SystemCall.ExecReturn ret = null;
        // Error codes from the handler surface as RuntimeException, because isPrereq is false for
        // atomic operations.
        if (!OPatchFmwEnv.isReport())
        {
            ret = executeWLST(wlstCmd, (String[]) allProps.toArray(new String[0]),
                        getActualRunDir(), sensitiveString);
            if (ret.isOK())
            {
                OLogger.printlnOnLog(
                           "   [FMW] ProductDriver::start() succeeded");
            } 
            else
            {

                // Handle the return code
                int retI = fmwDriver_ReturnCodeHandler(ret, false,
                        "[FMW] Product Driver \"start\" atomic failed");

                OLogger.printlnOnLog(new StringBuffer()
                            .append("   [FMW] ProductDriver::start() problem ")
                            .append("(retCode = ")
                            .append(retI).append(")").toString());
            }
        } 
        else 
        {
            OLogger.println(
                    new StringBuffer().append("[Report: skip execution of ")
                        .append("start() using \"").append(wlstCmd[0])
                        .append("\"]")
                        .toString());
      }
    }

    /**
    * This method is called to stop
    * the deployment level targets
    */

    public void stop(int stopType)
    {
        // stopType is only logged; the command is always containerStop over deployTargets.
        OLogger.printlnOnLog(new StringBuffer()
             .append("ProductDriverFMW::stop(")
             .append(stopType).append(")").toString());

        ArrayList allProps = new ArrayList();

        allProps.add("FMW_COMMANDCODE=containerStop");
        allProps.add(new StringBuffer().append("FMW_TARGETS=").append(
                     getApplicationListforWLST()).toString());
        allProps.addAll(m_prop);

        String wlstCmd[] = getWLSTCmdToExec(MAIN_DRIVER_SCRIPT);

        SystemCall.ExecReturn ret = null;

        // Report mode prints the command instead of running it, as the other atomic operations do.
        if (!OPatchFmwEnv.isReport())
        {
            ret = executeWLST(wlstCmd, (String[])allProps.toArray(new String[0]),
                        getActualRunDir(), sensitiveString);
            if (ret.isOK())
            {
                OLogger.printlnOnLog(
                           "   [FMW] ProductDriver::stop() succeeded");
            } else
            {

                // Handle the return code
                 int retI = fmwDriver_ReturnCodeHandler(ret, false,
                        "[FMW] Product Driver \"stop\" atomic failed");

                OLogger.printlnOnLog(new StringBuffer()
                            .append("   [FMW] ProductDriver::stop() problem ")
                            .append("(retCode = ")
                            .append(retI).append(")").toString());
            }
      } else
      {
           OLogger.println(
                   new StringBuffer().append("[Report: skip execution of ")
                        .append("stop() using \"").append(wlstCmd[0])
                        .append("\"]")
                        .toString());
      }

    }

    /**
    * This method is called to stop the deployment level
    * targets specified.
    * @param target Array of Target to be stopped.
    */

    public void stop(Target[] target)
    {
        OLogger.printlnOnLog("ProductDriverFMW::stop(<Target List>)");

        String driverCmdCode = null;

        // The first element alone decides the command for the whole array; an empty array throws
        // ArrayIndexOutOfBoundsException here.
        int targetType = target[0].getTargetType();
   
        // Type 5 maps to serverStop, 6 to applicationStop, 7 to clusterStop; any other value
        // throws before WLST is called.
        switch (targetType)
        {
           case 5:
                driverCmdCode = "serverStop";
                break;
           case 6:
                driverCmdCode = "applicationStop";
                // When the first application target needs its container restarted, the whole
                // request becomes containerStop.
                if (target[0].needContainerRestart())
                {
                     driverCmdCode = "containerStop";
                }
                break;
            case 7:
                driverCmdCode = "clusterStop";
                break;
            default:
                RuntimeException re = 
                    new RuntimeException(
                         new StringBuffer()
                            .append("   [FMW] Unknown Target Type: ")
                            .append(targetType).toString());
                throw re;
        }

        // Convert array of target list into a hash list
        HashSet targetSet = new HashSet(Arrays.asList(target));

        // FMW_TARGETS lists the passed targets, not deployTargets; the same Target object given
        // twice is sent once, since the array passes through a HashSet first.
        ArrayList allProps = new ArrayList();

        allProps.add(new StringBuffer().append("FMW_COMMANDCODE=")
                          .append(driverCmdCode).toString());
        allProps.add(new StringBuffer().append("FMW_TARGETS=").append(
                          getTargetListforWLST(targetSet)).toString());
        allProps.addAll(m_prop);

        String wlstCmd[] = getWLSTCmdToExec(MAIN_DRIVER_SCRIPT);

        SystemCall.ExecReturn ret = null;

        if (!OPatchFmwEnv.isReport())
        {
            ret = executeWLST(wlstCmd, (String[])allProps.toArray(new String[0]),
                        getActualRunDir(), sensitiveString);
            if (ret.isOK())
            {
                OLogger.printlnOnLog(
                           "   [FMW] ProductDriver::stop() succeeded");
            } else
            {
                // Known return codes
                int retI = fmwDriver_ReturnCodeHandler(ret, false,
                        "[FMW] Product Driver \"stop\" atomic failed");
                OLogger.printlnOnLog(new StringBuffer()
                       .append("   [FMW] ProductDriver::stop() problem ")
                       .append("(retCode = ").append(retI).append(")").toString());

                // A success-range code on a run not reported as OK becomes a warning: OUI-67854
                // for FMW_SOMETARGETS_STOPPED, OUI-67855 for any other code.
                OLogger.warn((retI == FmwConstants.FMW_SOMETARGETS_STOPPED) ? 
                                       "OUI-67854" : "OUI-67855");
            }
        } else
        {
           OLogger.println(
                      new StringBuffer().append("[Report: skip execution of ")
                        .append("stop() using \"").append(wlstCmd[0])
                        .append("\"]")
                        .toString());
        }

    }

    /**
    * This method is called to start the deployment level
    * targets specified.
    * @param target Array of Target to be started.
    */

    public void start(Target[] target)
    {
        OLogger.printlnOnLog("ProductDriverFMW::start(<Target List>)");

        String driverCmdCode = null;

        // As in stop(Target[]), the first element's type picks the command for every target, and
        // an empty array fails here.
        int targetType = target[0].getTargetType();

        switch (targetType)
        {
           case 5:
                driverCmdCode = "serverStart";
                break;
           case 6:
                driverCmdCode = "applicationStart";
                // The first application target's needContainerRestart() turns the request into
                // containerStart.
                if (target[0].needContainerRestart())
                {
                     driverCmdCode = "containerStart";
                }
                break;
            case 7:
                driverCmdCode = "clusterStart";
                 break;
            default:
                 RuntimeException re = 
                 new RuntimeException(
                      new StringBuffer()
                         .append("   [FMW] Unknown Target Type: ")
                         .append(targetType).toString());
                 throw re;
        }

        // Convert array of target list into a hash list
        HashSet targetSet = new HashSet(Arrays.asList(target));

        // Built the same way as in stop(Target[]): command code, the passed targets joined by ':',
        // then the shared properties.
        ArrayList allProps = new ArrayList();

        allProps.add(new StringBuffer().append("FMW_COMMANDCODE=")
                          .append(driverCmdCode).toString());
        allProps.add(new StringBuffer().append("FMW_TARGETS=").append(
                          getTargetListforWLST(targetSet)).toString());
        allProps.addAll(m_prop);

        String wlstCmd[] = getWLSTCmdToExec(MAIN_DRIVER_SCRIPT);

        SystemCall.ExecReturn ret = null;
        if (!OPatchFmwEnv.isReport())
        {
            ret = executeWLST(wlstCmd, (String[]) allProps.toArray(new String[0]),
                        getActualRunDir(), sensitiveString);
            if (ret.isOK())
            {
                OLogger.printlnOnLog(
                           "   [FMW] ProductDriver::start() succeeded");
            } else
            {
                // Known return codes
                int retI = fmwDriver_ReturnCodeHandler(ret, false,
                        "[FMW] Product Driver \"start\" atomic failed");
                OLogger.printlnOnLog(new StringBuffer()
                      .append("   [FMW] ProductDriver::start() problem ")
                      .append("(retCode = ").append(retI).append(")").toString());

                // OUI-67856 is used for FMW_SOMETARGETS_STARTED and OUI-67857 for any other
                // returned success code.
                OLogger.warn((retI == FmwConstants.FMW_SOMETARGETS_STARTED) ? 
                                       "OUI-67856" : "OUI-67857");
            }
        }
        else 
        {
           OLogger.println(
                   new StringBuffer().append("[Report: skip execution of ")
                        .append("start() using \"").append(wlstCmd[0]).append("\"]")
                        .toString());
        }

    }

    /**
    * Starting a single target is not supported; does nothing.
    * @param target Target to be started.
    */

    public void start(Target target)
    {
    }

    /**
    * Stopping a single target is not supported; does nothing.
    * @param target Target to be stopped.
    */

    public void stop(Target target)
    {
    }

    /**
    * This method is called to re-deploy deployment level
    * targets
    */

    public void deploy()
    {
        OLogger.printlnOnLog("ProductDriverFMW::Deploy()");

        ArrayList allProps = new ArrayList();

        // deploy is the only command that also sends the redeploy and restart lists, each lined up
        // position by position with FMW_TARGETS.
        allProps.add("FMW_COMMANDCODE=realDeploy");
        allProps.add(new StringBuffer().append("FMW_TARGETS=").append(
                     getApplicationListforWLST()).toString());
        // Built from a separate walk over the same unchanged set, so its entries keep the same
        // order as the names.
        allProps.add(new StringBuffer().append("FMW_DEPLOYREQUEST=").append(
                     getDeployRequestListforWLST()).toString());
        allProps.add(new StringBuffer().append("FMW_RESTARTREQUEST=").append(
                     getRestartRequestListforWLST()).toString());
        allProps.addAll(m_prop);

        String wlstCmd[] = getWLSTCmdToExec(MAIN_DRIVER_SCRIPT);

        SystemCall.ExecReturn ret = null;
        if (!OPatchFmwEnv.isReport())
        {
            ret = executeWLST(wlstCmd, (String[])allProps.toArray(new String[0]),
                        getActualRunDir(), sensitiveString);
            if (ret.isOK())
            {
                OLogger.printlnOnLog(
                           "   [FMW] ProductDriver::deploy() succeeded");
            } else
            {

                // Handle the return code
                int retI = fmwDriver_ReturnCodeHandler(ret, false,
                        "[FMW] Product Driver \"deploy\" atomic failed");

                OLogger.printlnOnLog(new StringBuffer()
                             .append("   [FMW] ProductDriver::deploy() problem ")
                             .append("(retCode = ").append(retI).append(")")
                             .toString());
                // Any success-range code on a run not reported as OK gives the same OUI-67858
                // warning, whatever its value.
                OLogger.warn("OUI-67858");
            }
        } else
        {
            OLogger.println(
                    new StringBuffer().append("[Report: skip execution of ")
                        .append("deploy() using \"").append(wlstCmd[0]).append("\"]")
                        .toString());
        }
    }

    /**
    * This method adds a deployment level target handled by this driver.
    * @param t Target to be added.
    */

    public void addTarget(Target t)
    {
       // Targets stay in the set for the life of the driver; nothing here removes them.
       deployTargets.add(t);
    }

    /**
     * Discovery of applicable targets is not supported; returns null.
     */

    public Target[] getApplicableTargets(String productHome)
    {
        // Callers must handle null rather than an empty array.
        return null;
    }

    /**
    * This method returns the static list of required interview vars.
    */

    public static String[] getReqdInterviewVars()
    {
        // The same static array object is returned on every call; its three names are also the
        // first three of KNOWN_INTV_VARS.
        return REQD_INTV_VARS;
    }

    /**
    * This method returns the static list of known interview vars.
    */

    public static String[] getKnownInterviewVars()
    {
        // The same static array object is returned on every call; initDriver reads map keys by
        // index from it.
        return KNOWN_INTV_VARS;
    }

}
