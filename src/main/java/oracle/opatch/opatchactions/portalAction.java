package oracle.opatch.opatchactions;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.opatch.Applicable;
import oracle.opatch.OLogger;
import oracle.opatch.OPatchEnv;
import oracle.opatch.OPatchSessionHelper;
import oracle.opatch.OUIReplacer;
import oracle.opatch.PatchAction;
import oracle.opatch.PatchComponent;
import oracle.opatch.PatchObjectUtil;
import oracle.opatch.Rollbackable;
import oracle.opatch.Rules;
import oracle.opatch.SystemCall;

public class portalAction extends PatchAction implements Applicable,
                                                         Rollbackable {

    private String portalPatchRelativeLocation  = "";
    private String portalAbsLocation = "";
    private String nonApplicableDesc = "";
    private String nonRollbackableDesc = "";
    /**
     * Static and only ever set to true, here in the static block. setupErrorMessage gains one
     * newline-terminated message per failed step.
     */
    private static boolean isSetupError = false;
    private static StringBuffer setupErrorMessage = new StringBuffer();

    static {
      // Runs once when the class is loaded. Each failure is recorded in isSetupError and
      // setupErrorMessage and logged, not thrown, so loading the class does not fail and later
      // setup steps still run after an earlier one fails.
      try {
        OLogger.debug(new StringBuffer("Setting perl related environment variables for portal action..."));
        String oracleHome = "";
        oracleHome = OUIReplacer.getEnv("ORACLE_HOME");
        String msg = "";
        if ((oracleHome != null) && !(oracleHome.equals(""))) {
          /* Set the LD_LIBRARY_PATH environment variable */
          StringBuffer ldLibPath = new StringBuffer(oracleHome);
          // LD_LIBRARY_PATH points at ORACLE_HOME/oui/lib and is set only when that directory
          // exists.
          ldLibPath.append(File.separator).append("oui").append(File.separator).append("lib");
          File fld = new File(ldLibPath.toString());
          if (fld.exists() && fld.isDirectory()) {
            OUIReplacer.setEnv("LD_LIBRARY_PATH", ldLibPath.toString(),true);
          } else {
            isSetupError = true;
            msg = "Unable to set the environment variable \"LD_LIBRARY_PATH\" properly";
            setupErrorMessage.append(msg).append("\n");
            OLogger.debug(setupErrorMessage);
          }

          /* Find the PERL_BIN directory */
          final String APACHE = "Apache";
          final String BIN = "bin";
          final String PERL = "perl";
          final String LIB = "lib";
          boolean apache = false;
          StringBuffer testPerlFile = new StringBuffer(oracleHome);
          StringBuffer testApacheFile = new StringBuffer(oracleHome);
          StringBuffer remain = new StringBuffer();
          remain.append(File.separator).append(PERL).append(File.separator).
            append(BIN).append(File.separator).
            append(PERL);
          testApacheFile.append(File.separator).append(APACHE);
          testPerlFile.append(remain);
          testApacheFile.append(remain);
          File f1 = new File(testPerlFile.toString());
          File f2 = new File(testApacheFile.toString());
          // ORACLE_HOME/perl/bin/perl is preferred; ORACLE_HOME/Apache/perl/bin/perl is tried only
          // when that file is missing. With ORACLE_HOME=/u01/oh the first candidate is
          // /u01/oh/perl/bin/perl.
          if (f1.exists() && f1.isFile()) {
            OUIReplacer.setEnv("PERL_BIN", testPerlFile.toString());
          } else if (f2.exists() && f2.isFile()) {
            OUIReplacer.setEnv("PERL_BIN", testApacheFile.toString());
            apache = true;
          } else {
            isSetupError = true;
            msg = "Unable to set the environment variable \"PERL_BIN\" properly";
            setupErrorMessage.append(msg).append("\n");
            OLogger.debug(setupErrorMessage);
          }

          /* setup the PERL5LIB */
          StringBuffer common = new StringBuffer(oracleHome);
          // PERL5LIB must come from the same tree as the chosen PERL_BIN, so the Apache segment is
          // added only when the Apache perl was the one found.
          if (apache) {
            common.append(File.separator).append(APACHE);
          }
          common.append(File.separator).append(PERL).append(File.separator).
            append(LIB);
          /* get list of directory present under this common location*/
          File fLib = new File(common.toString());
          String[] fList = new String[0];
          if (fLib.isDirectory()) {
            FilenameFilter myFilter = new findPerlLibDir();
            try {
              fList = fLib.list(myFilter);
            } catch (Exception e) {
              isSetupError = true;
              msg = "Unable to get the recent library of perl";
              setupErrorMessage.append(msg).append("\n");
              setupErrorMessage.append(e.getMessage());
              OLogger.debug(setupErrorMessage);
            }
            // The chosen directory is read from the filter's static field after list() has visited
            // every entry.
            String libDirName = findPerlLibDir.getAcceptedString();
            if ((libDirName != null) && !libDirName.equals("")) {
              common.append(File.separator).append(libDirName);
              OUIReplacer.setEnv("PERL5LIB", common.toString());
            } else {
              isSetupError = true;
              msg = "Unable to get the recent library of perl";
              setupErrorMessage.append(msg).append("\n");
              OLogger.debug(setupErrorMessage);
            }
          } else {
            isSetupError = true;
            msg = "The library path of perl is not a directory";
            setupErrorMessage.append(msg).append("\n");
            OLogger.debug(setupErrorMessage);
          }

          /* Check for the environment variables */
          String ldOutput = OUIReplacer.getEnv("LD_LIBRARY_PATH");
          String binOutput = OUIReplacer.getEnv("PERL_BIN");
          String libOutput = OUIReplacer.getEnv("PERL5LIB");

          OLogger.debug(new StringBuffer(new StringBuffer().append("LD_LIBRARY_PATH = ").
                                         append(ldOutput).
                                         toString()));
          OLogger.debug(new StringBuffer(new StringBuffer().append("PERL_BIN = ").
                                         append(binOutput).
                                         toString()));
          OLogger.debug(new StringBuffer(new StringBuffer().append("PERL5LIB = ").
                                         append(libOutput).
                                         toString()));


        } else {
          isSetupError = true;
          msg = "Oracle Home environment value is not set";
          setupErrorMessage.append(msg).append("\n");
          OLogger.debug(setupErrorMessage);
        }
      } catch (Exception e) {
        String msg = "";
        isSetupError = true;
        msg = "Unable to setup perl envrionment variables for portal action";
        setupErrorMessage.append(msg).append("\n");
        setupErrorMessage.append(e.getMessage());
        OLogger.debug(setupErrorMessage);
      }
    }

    private portalAction() {

    }
    /**
     * Constructor to create the portal action.
     * @param pc Reference to owning PatchComponent.
     *
     * @param argNames ArrayList of arguments for the portal action.
     *
     * @param argValues ArrayList of values of arguments for the portal action.
     *
     * @param lineNumber line number in patch descriptor
     *
     * @throws RuntimeException runtime exception.
     * @throws NullPointerException If the values are null.
     */

    public portalAction(PatchComponent pc,
                          ArrayList argNames,
                          ArrayList argValues,
                          Integer lineNumber) throws RuntimeException, NullPointerException, Exception {

      super(pc,lineNumber.intValue());

      if( argNames == null || argValues == null ) {
          throw new RuntimeException("Argument inputs are NULL for portal action");
      }

      if( argNames.size() != argValues.size() ) {
          throw new RuntimeException("Argument names and their values don't match numerically for portal action.");
      }

      String patchFilesLocation = "";

      // Names and values are paired by index. If a name repeats, its last value wins; names other
      // than patch_name and PATCH_FILES_LOCATION_TAG are ignored.
      for( int i=0; i<argNames.size(); i++ ) {

         String argName = (String)argNames.get(i);
         String argValue = (String)argValues.get(i);

         if(argName.equals("patch_name") ) {
             portalPatchRelativeLocation = argValue;
         }

         if (argName.equals("PATCH_FILES_LOCATION_TAG")) {
             patchFilesLocation = argValue;
         }
      }

      // patch_name is required. PATCH_FILES_LOCATION_TAG is optional and stays the empty string
      // when absent.
      if( (portalPatchRelativeLocation == null) || (portalPatchRelativeLocation.equals("")) ) {
          StringBuffer errMsg = new StringBuffer("The portal action is null");
          errMsg.append("\n");
          errMsg.append("The portal patch name is null");
          NullPointerException ne = new NullPointerException(errMsg.toString());
          throw ne;
      }

      String portalFilePath = "";
      try {
          portalFilePath = PatchObjectUtil.getPlatformDependentPath(portalPatchRelativeLocation);
      } catch (Exception e) {
          throw e;
      }
      // The platform form replaces the descriptor value only when it is non-empty; otherwise the
      // value is kept as written.
      if (portalFilePath != null && !portalFilePath.equals("")) {
          portalPatchRelativeLocation = portalFilePath;
      }

      // E.g. "/stage/files" and "ptl/p1.zip" give "/stage/files/ptl/p1.zip". This path is used in
      // descriptions, while apply builds its own from the patch location.
      StringBuffer loc = new StringBuffer(patchFilesLocation);
      loc.append(File.separator).append(portalPatchRelativeLocation);
      portalAbsLocation = loc.toString();

    }

    /**
     * Method to return portal patch location
     *
     * @return portalPatchRelativeLocation relative location of portal patch
     *
     */
    protected String getPortalPatchLocation() {
      return portalPatchRelativeLocation;
    }

    /**
     * Method to return absolute location of portal patch
     *
     * @return portalAbsLocation absolute location of portal patch
     *
     */
    protected String getPortalAbsoluteLocation() {
      return portalAbsLocation;
    }
    /**
     * Method to return absolute portal patch location
     *
     * @parameter patchLocation Location of patch.
     *
     * @return absolute location of portal patch
     *
     */
    protected String getAbsolutePortalPatchLocation(String patchLocation) {
        // E.g. patch location "/tmp/123" and portal path "ptl/p1.zip" give
        // "/tmp/123/files/ptl/p1.zip", the zip passed to ptlpatch with -z.
        StringBuffer absPortalLoc = new StringBuffer(patchLocation);
        absPortalLoc.append(File.separator).append("files");
        absPortalLoc.append(File.separator).append(getPortalPatchLocation());
        return absPortalLoc.toString();
    }

    /**
     * Method to return patch file name
     *
     * @return patch name
     *
     */
    public String toString() {
         StringBuffer buff = new StringBuffer("   Patch the portal repository home with ");
         // Built from the session patch location, so the text matches the -z argument of apply
         // rather than portalAbsLocation.
         String patchLoc = OPatchEnv.getPatchloc();
         buff.append(new StringBuffer().append("\"").
                     append(getAbsolutePortalPatchLocation(patchLoc)).append("\"").
                     toString());
         return buff.toString();
    }

    /**
     * Function that is used to derive the directory within with the ptlpatch tool/script should be executed.
     */
    public static String getRunDirectory(String ptlPatchLoc) {
        /*
         * The ptlpatch command is stripped from the given path,
         * leaving the directory that contains it.
         */
        String ptlCmd = getPtlCommand();
        // Pattern.quote is needed because split takes a regular expression, and the Windows
        // separator "\" would otherwise be read as an escape.
        String[] parts = ptlPatchLoc.split(Pattern.quote(File.separator));
        StringBuffer buff = new StringBuffer("");
        // Every part equal to ptlpatch.csh is dropped, and no separator is added before it.
        // "/u01/ptl/ptlpatch.csh" splits into "", "u01", "ptl", "ptlpatch.csh" and rebuilds as
        // "/u01/ptl". A path without ptlpatch.csh comes back whole, less any trailing separator.
        for(int i=0 ; i<parts.length; i++) {
            if(parts[i].equals(ptlCmd)) {
                /* Do nothing */
            }
            else {
                buff.append(parts[i]);
                if(((i+1) < parts.length) && !(parts[i+1].equals(ptlCmd))) {
                    buff.append(File.separator);
                }
            }
        }
        return buff.toString();
    }

    private static String getPtlCommand() {
        // Gives "ptlpatch.csh", the name getRunDirectory strips from the tool path.
        StringBuffer buff = new StringBuffer("ptlpatch");
        buff.append(".csh");
        return buff.toString();
    }

    /*
    * Function returns the location of shell engine that should be used to run ptlpatch tool/script.
    * The shell engine is taken from the "#!" line of the script; csh is the default.
    * This method is called only on unix
    */
    public static String getCshLocation(String ptlLocation){
        String cshLoc = "csh";
        FileReader fRead = null;
        BufferedReader bRead = null;
        String inputLine = "";
        try {
            fRead = new FileReader(ptlLocation);
        }
        catch(FileNotFoundException e) {
            /* Fall back to the default */
            OLogger.printStackTrace(e);
            return  cshLoc;
        }

        try {
            bRead = new BufferedReader(fRead);
            /* Read up to the first "#!" line and break out */
            while( ((inputLine = bRead.readLine()) != null) ) {
                /* Ignore leading and ending spaces (though ideally they should be none */
                inputLine = inputLine.trim();
                if(inputLine.startsWith("#!")) {
                    break;
                }
            }
            // readLine returned null, so the file has no "#!" line and the default csh is used.
            // The finally block still closes the reader.
            if (inputLine == null) {
                return cshLoc;
            }
            /* The return line will contain shell line information */
            String[] parts = inputLine.split("\\s+");
            for(int i=0 ; i<parts.length; i++) {
                if(parts[i].startsWith("#!")) {
                    cshLoc = parts[i].replaceFirst("#!", "");
                    break;
                }
            }
    }
    catch(IOException e) {
        /* No biggie with defaults */
        OLogger.printStackTrace(e);
    }
    finally {
        // Closing the FileReader releases the file; the BufferedReader only wraps it.
        try { fRead.close(); } catch(IOException e) { /* No biggie */ }
    }
    return cshLoc;
    }

    /**
     * Method to check if portal upgrade is applicable or not.
     * Firstly, it checks if the patch zip for the portal action exists
     * or not.
     * Secondly, it checks if the tool to perform the portal patch exists or not.
     *
     * @param oracleHomePath Oracle Home Path.
     * @param patchLocation Patch Location.

     * @return true if the portal home exists, false otherwise.
     *
     */

    public boolean applicable(String oracleHomePath,
			      String patchLocation) {
        StringBuffer buff = new StringBuffer("portalAction::applicable()");
        OLogger.debug(buff);
        /* Ignore OS Write operations test, if SystemWriteContinue is TRUE */
        if(!Rules.SystemWrite_continue()) {
            /* This is a PASS condition when SystemWriteContinue is TRUE */
            return true;
        }
        // The patch bundle is checked before the tool, so a missing bundle is reported even when
        // the tool is also absent. nonApplicableDesc is written only on the false paths and is
        // read by getApplicableDesc.
        String absPortalLoc = getAbsolutePortalPatchLocation(patchLocation);
        File f = new File(absPortalLoc);
        if (!f.exists()) {
            buff = new StringBuffer(new StringBuffer().append("The patch bundle for portal repository patching \"").
                                    append(absPortalLoc).append("\"").
                                    toString());
            buff.append(" does not exist.");
            nonApplicableDesc = buff.toString();
            return false;
        }

        String ptlPatchToolLoc = "";
        try {
            /* We need to get the location of tool only if it is present, else throw exception */
            ptlPatchToolLoc = OPatchSessionHelper.getPtlToolLocation();
        }
        catch(Exception e) {
            buff = new StringBuffer("The ptlpatch tool to apply the patch could not be accessed.");
            buff.append("\n");
            buff.append(e.getMessage());
            OLogger.printStackTrace(e);
            nonApplicableDesc = buff.toString();
            return false;
        }
        /* we have the location of the tool and verify if it exists */
        f = new File(ptlPatchToolLoc);
        if(!f.exists()) {
            buff = new StringBuffer(new StringBuffer().append("The ptlpatch tool to apply the patch does not exist ").
                                    append("\"").
                                    append(ptlPatchToolLoc).
                                    append("\"").
                                    toString());
            nonApplicableDesc = buff.toString();
            return false;
        }
        return true;
    }

    /**
    * The method that is invoked if the portal patch is chosen for Application.
    * This method runs the ptlpatch tool to apply the patch.
    *
    * @param oracleHomePath Oracle Home Path.
    * @param patchLocation Patch Location.
    *
    * @throws RuntimeException runtime exception from platform specific execution.
    */
    public void apply(String oracleHomePath,
                      String patchLocation)
                             throws RuntimeException {
        StringBuffer buff = new StringBuffer("portalAction::apply()");
        OLogger.debug(buff);
        /* Ignore OS Write operations test, if SystemWriteContinue is TRUE */
        if(!Rules.SystemWrite_continue()) {
            /* This is a PASS condition when SystemWriteContinue is TRUE */
            return;
        }

        String errorMsg = getApplyFailureDescription();

        /* Prepare the command to be run */
        StringBuffer runCmd = new StringBuffer();
        SystemCall.ExecReturn ret = null;

        String ptlLocation = "";
        try {
            /* This will return the location back of ptlpatch.csh */
            ptlLocation = OPatchSessionHelper.getPtlToolLocation();
            /* Append it to run command, because this is the command that we need to execute */
            runCmd.append(ptlLocation);
        }
        catch(Exception e) {
            /* Need not do anything.This situation will not arise. At this point we have already checked applicable */
        }

        /* The command to be run should contain the patch zip location */
        runCmd.append(" -z ");
        runCmd.append(getAbsolutePortalPatchLocation(patchLocation));
        runCmd.append(" -s ").append(OPatchEnv.getPtlSchema());
        /* The password goes on the script's standard input, not on its command line */
        runCmd.append(" -c ").append(OPatchEnv.getPtlConnect());

        /*
         * This refers to the directory where the ptl tool should be executed:
         * the directory that contains the ptlpatch command.
         */
        String runDir = getRunDirectory(ptlLocation);

        /* This is the run command that should validate the returns */
        String[] cmd = new String[1];

        if(!OPatchEnv.isWindows()) {
            /* Find out what is the shell that is mentioned within the ptlpatch script */
            String cshLoc = getCshLocation(ptlLocation);
            // On Unix the shell named in the script's "#!" line is put in front of the script
            // path, e.g. "/bin/csh", then the ptlpatch path, then -z with the zip, -s with the
            // schema and -c with the connect string.
            cmd[0] = new StringBuffer().append(cshLoc).append(" ").append(runCmd.toString()).toString();
            // The password plus a newline is handed to the process as its input, so it never
            // appears in the command string; the newline ends that input line.
            ret = SystemCall.runtimeExec(cmd, null, runDir, OPatchEnv.getPtlPassword() + "\n", true);
        }
        else {
          /* On Windows run it using the cmd options of Windows */
          cmd[0] = new StringBuffer().append("cmd /C \"").append(runCmd.toString()).append("\"").toString();
          // On Windows the whole command is quoted for cmd /C, and the password is supplied the
          // same way as on Unix.
          ret = SystemCall.runtimeExec(cmd, null, runDir, OPatchEnv.getPtlPassword() + "\n", true);
        }
        // The tool's standard and error output go only to the log, at INFO. The thrown exception
        // carries just the localized OUI-67524 text for "apply".
        if (!ret.isOK()) {
            /* Create a potential error message */
            buff = new StringBuffer(errorMsg);
            buff.append("\n");
            buff.append("Failure in ptlpatch tool script execution (for APPLY), Message reported:");
            buff.append("\n");
            buff.append(ret.getNormalMessage());
            buff.append("\n");
            buff.append(ret.getErrorMessage());
            OLogger.printlnOnLog(OLogger.INFO, buff.toString());
            buff = new StringBuffer(OLogger.getString("OUI-67524", new Object[]{"apply"}));
            throw new RuntimeException(buff.toString());
      }
    }

    /**
     * Method to return the description for non-applicable case.
     *
     * @param oracleHomePath Oracle Home Path.
     * @param owningComponent Owning Component name.
     *
     * @return Description.
     *
     */
    public String getApplicableDesc(String oracleHomePath, String owningComponent) {
        // The message arguments, in order, are the reason set by applicable(), the owning
        // component and the absolute portal path. The reason stays empty unless applicable()
        // returned false on this instance.
        String desc = OLogger.getString("OUI-67522", new Object[]{nonApplicableDesc, owningComponent, getPortalAbsoluteLocation()});
        return desc;
    }

    /**
     * Method to return the description.
     *
     * @param oracleHomePath Oracle Home Path.
     *
     * @return Description.
     *
     */

    public String getApplyDescription(String oracleHomePath) {
        return new StringBuffer().append("Applying the portal repository patch ").append("\"").append(getPortalAbsoluteLocation()).append("\"").toString();
    }

    /**
    * Method to return the description of the failure in application.
    * @return The failure message
    */
    private String getApplyFailureDescription() {
        StringBuffer failureMsg = new StringBuffer("Apply of portal respository patch failed for");
        failureMsg.append(new StringBuffer().append(" \"").append(getPortalAbsoluteLocation()).append("\"").toString());
        return failureMsg.toString();
    }

    /**
     * Method to check if a portal patch or any file can be rolled back or not.
     * For portal, the check is done for the availability of ptlpatch script
     *
     * @param oracleHomePath Oracle Home path.
     * @param cookedPatchID Cooked Patch Identification.
     *
     * @return true The patch is rollbackable.
     * @return false The patch is not rollbackable.
     *
     */
    public boolean rollbackable(String oracleHomePath, String cookedPatchID) {
        StringBuffer buff = new StringBuffer("portalAction::rollbackable()");
        OLogger.debug(buff);
        /* Ignore OS Write operations test, if SystemWriteContinue is TRUE */
        if(!Rules.SystemWrite_continue()) {
            /* This is a PASS condition when SystemWriteContinue is TRUE */
            return true;
        }

        String ptlPatchToolLoc = "";
        try {
            /* We need to get the location of tool only if it is present, else throw exception */
            ptlPatchToolLoc = OPatchSessionHelper.getPtlToolLocation();
        }
        catch(Exception e) {
            buff = new StringBuffer("The ptlpatch tool to rollback the patch could not be accessed.");
            buff.append("\n");
            buff.append(e.getMessage());
            OLogger.printStackTrace(e);
            nonRollbackableDesc = buff.toString();
            return false;
        }
        /* we have the location of the tool and verify if it exists */
        File f = new File(ptlPatchToolLoc);
        if(!f.exists()) {
            buff = new StringBuffer(new StringBuffer().append("The ptlpatch tool to rollback the patch does not exist ").
                                    append("\"").
                                    append(ptlPatchToolLoc).
                                    append("\"").
                                    toString());
            nonRollbackableDesc = buff.toString();
            return false;
        }
        return true;
    }

    /**
    * The method that is invoked if the portal patch is chosen for Rollback.
    * This method runs the ptlpatch tool to rollback the patch.
    *
    * @param oracleHomePath Oracle Home Path.
    * @param cookedPatchID Cooked Patch Identification.
    *
    * @throws RuntimeException runtime exception from platform specific execution.
    */
    public void rollback(String oracleHomePath,
                         String cookedPatchID)
                             throws RuntimeException {
        StringBuffer buff = new StringBuffer("portalAction::rollback()");
        OLogger.debug(buff);
        /* Ignore OS Write operations test, if SystemWriteContinue is TRUE */
        if(!Rules.SystemWrite_continue()) {
            /* This is a PASS condition when SystemWriteContinue is TRUE */
            return;
        }

        /* Prepare the command to be run */
        StringBuffer runCmd = new StringBuffer();
        SystemCall.ExecReturn ret = null;

        String ptlLocation = "";
        try {
            /* This will return the location back of ptlpatch.csh */
            ptlLocation = OPatchSessionHelper.getPtlToolLocation();
            /* Append it to run command, because this is the command that we need to execute */
            runCmd.append(ptlLocation);
        }
        catch(Exception e) {
            /* Need not do anything. Rolback will be called only if isRollbackable is TRUE */
        }

        runCmd.append(" ");
        /* Run the deinstall option */
        runCmd.append("-deinstall");
        // Rollback names the patch by OPatchEnv.getPortalPatchID(), not by cookedPatchID or the
        // zip used at apply time. The command reads: ptlpatch path, -deinstall, -b with that ID,
        // -s with the schema, -c with the connect string.
        runCmd.append(" -b ").append(OPatchEnv.getPortalPatchID());
        runCmd.append(" -s ").append(OPatchEnv.getPtlSchema());
        /* The password goes on the script's standard input, not on its command line */
        runCmd.append(" -c ").append(OPatchEnv.getPtlConnect());

        /*
         * This refers to the directory where the ptl tool should be executed:
         * the directory that contains the ptlpatch command.
         */
        String runDir = getRunDirectory(ptlLocation);

        /* This is the run command that should validate the returns */
        String[] cmd = new String[1];

        if(!OPatchEnv.isWindows()) {
            /* Find out what is the shell that is mentioned within the ptlpatch script */
            String cshLoc = getCshLocation(ptlLocation);
            cmd[0] = new StringBuffer().append(cshLoc).append(" ").append(runCmd.toString()).toString();
            ret = SystemCall.runtimeExec(cmd, null, runDir, OPatchEnv.getPtlPassword() + "\n", true);
        }
        else {
          /* On Windows run it using the cmd options of Windows */
          cmd[0] = new StringBuffer().append("cmd /C \"").append(runCmd.toString()).append("\"").toString();
          ret = SystemCall.runtimeExec(cmd, null, runDir, OPatchEnv.getPtlPassword() + "\n", true);
        }

        // As in apply, the tool output is logged and only the localized OUI-67524 text for
        // "rollback" is thrown.
        if (!ret.isOK()) {
            /* Create a potential error message */
            buff = new StringBuffer("Failure in ptlpatch tool script execution (for ROLLBACK), Message reported:");
            buff.append("\n");
            buff.append(ret.getNormalMessage());
            buff.append("\n");
            buff.append(ret.getErrorMessage());
            OLogger.printlnOnLog(OLogger.INFO, buff.toString());
            buff = new StringBuffer(OLogger.getString("OUI-67524", new Object[]{"rollback"}));
            throw new RuntimeException(buff.toString());
      }
    }

    /**
     * Method to return the scripting commands for the patch roll back.
     *
     * @parameter oracleHomePath Oracle Home Path.
     * @parameter cookedPatchID Cooked Patch Identification
     *
     * @return script entry.
     *
     * @throws RuntimeException Runtime Exception that is thrown.
     */
    public String getRollbackScriptEntry(String oracleHomePath, 
					 String cookedPatchID)
        throws RuntimeException {
        // No rollback script entry is produced; rollback runs ptlpatch -deinstall directly.
        return "";
    }

    /**
     * Method to backup the patch if necessary.
     *
     * @param oracleHomePath Oracle Home Path.
     * @param cookedPatchID Cooked Patch Identification.
     *
     * @throws RuntimeException Runtime Exception that is thrown.
     *
     */
    public void backupForRollback(String oracleHomePath, 
				  String cookedPatchID)
        throws RuntimeException {
    }

    /**
     * Method to return the description for non-rollbackable Case.
     *
     * @param oracleHomePath Oracle Home Path.
     * @param owningComponent Owning Component name.
     *
     * @return Description.
     *
     */
    public String getRollbackableDesc(String oracleHomePath, String owningComponent) {
        // Filled like getApplicableDesc, with the reason set by rollbackable(), the owning
        // component and the portal patch ID from OPatchEnv.
        String desc = OLogger.getString("OUI-67523", new Object[]{nonRollbackableDesc, owningComponent, OPatchEnv.getPortalPatchID()});
        return desc;
    }

    public String getBackupForRollbackDesc(String oracleHomePath) {
        return "";
    }

    public String getRollbackDescription(String oracleHomePath) {
        return new StringBuffer().append("Rolling back the portal repository patch ").append("\"").append(OPatchEnv.getPortalPatchID()).append("\"").toString();
    }

    public int getBackupForRollbackFileNumber(String oracleHomePath,
					      String cookedPatchID)
        throws RuntimeException {
        // Zero files are backed up, matching backupForRollback, which does nothing.
        return 0;
    }
    public boolean isNewFile(String oracleHomePath, String cookedPatchID, boolean beforeApply) {
        return false;
    }


    /**
     * Method to get the Relative Child Path of the Patch.
     *
     * @return String Returns child path; empty for the portal action.
     */
    public String getChildPath() {
        return "";
    }

    /**
     * Method to get the parent path for the portal action.
     *
     * @param oracleHomePath OracleHome where the action
     *        exists.
     *
     * @return Parent path.
     *
     */
    public String getParentFilePath(String oracleHomePath) {
        return "";
    }


    /**
     * The getActionName() method needed internally to determine the action
     * does not need to be used externally.
     * @return actionName This is the action name; empty for the portal action.
     */
    public String getActionName() {
      return "";
    }

    /* (non-Javadoc)
     * @see oracle.opatch.PatchAction#getActionDesc()
     */
    public String getActionDesc() {
        return "";

    }
    static class findPerlLibDir implements FilenameFilter {

        /* While the directories are iterated, the latest numbered
         * version directory seen so far is remembered here.
         */
        private static String currentAccepted = "";
        /**
         * Both fields are static, so the choice builds up across every accept() call of the class,
         * not per filter instance. tokenInt holds the parts of currentAccepted as Integers.
         */
        private static ArrayList tokenInt = new ArrayList();

        
        protected static String getAcceptedString(){
            return currentAccepted;
        }
        

        /**
         * Accepts every subdirectory whose whole name matches the version pattern, e.g. "5.8.3"
         * but not "5.8.3-thread", and returns true for all of them. The chosen one is remembered
         * in currentAccepted; it is not decided by what list() returns.
         */
        public boolean accept(File dir, String name) {
            String path = "";

            try {
                path = dir.getCanonicalPath();
            }
            catch(Exception e) {
                OLogger.printStackTrace(e);
                return false;
            }

            /* Build the file location for a file here */
            StringBuffer fullPath = new StringBuffer(path);
            fullPath.append(File.separator).append(name);
            File f = new File(fullPath.toString());

            if(f.isDirectory()) {
                Pattern p1 = Pattern.compile("\\.");
                Pattern p2 = Pattern.compile("\\d+[\\.\\d+]*");
                Matcher m = null;
                boolean matched = false;
                m = p2.matcher(name);
                matched = m.matches();

                if(matched) {
                    String[] portions = p1.split(name);
                    // The first matching directory seeds the comparison. tokenInt is also empty
                    // after a failed setIntList, so the next match starts over.
                    if(tokenInt.size() == 0) {
                        setIntList(portions);
                        currentAccepted = name;
                        return true;
                    }
                    int x, y;
                    // Version parts are compared as numbers from the left, and the first part that
                    // differs decides. So "5.10" beats "5.9", and "5.8.3" beats "5.6.1" at the
                    // second part.
                    for(int i=0; i<portions.length; i++) {
                        x = Integer.parseInt(portions[i]);
                        y = -1;
                        Integer bY = null;
                        try {
                         // When the remembered version has fewer parts and every shared part is
                         // equal, the longer name wins: after "5.8", "5.8.3" is chosen.
                         bY = (Integer)tokenInt.get(i);
                        }
                        catch(IndexOutOfBoundsException e) {
                            /* If we cannot get an index, it is this directory that matches the pattern.
                             * and this directory will be used
                             */
                            setIntList(portions);
                            currentAccepted = name;
                            return true;
                        }
                        y = bY;
                        if(x > y) {
                            setIntList(portions);
                            currentAccepted = name;
                            return true;
                        }
                        if(x < y) {
                            /* Older than the current one; keep the current one */
                            return true;
                        }
                    }
                    // All parts are equal up to the new name's length, so the remembered one
                    // stays: "5.8" seen after "5.8.3" does not replace it.
                    return true;
                }
                return false;
            }
            return false;
        }

        /**
         * Replaces the remembered version parts. If a part is too large for an int, e.g.
         * "99999999999", the list is emptied rather than left half-filled.
         */
        private static void setIntList(String[] portion) {
            tokenInt = new ArrayList();
            int j = 0;
            try {
                for(j=0; j<portion.length; j++) {
                int p = Integer.parseInt(portion[j]);
                tokenInt.add(new Integer(p));
                }
            }
            catch(NumberFormatException e) {
                OLogger.printStackTrace(e);
                tokenInt = new ArrayList();
            }
        }
    }
}
