/*
 * Installs an online patch. It copies a prebuilt patch file into the Oracle Home and may run
 * mkpatch on it against the oracle binary. It then installs and enables the patch in each running
 * local database instance through a generated oradebug SQL script; rollback disables and removes
 * it, and verify lists the enabled patches. The constructor reads the settings from parallel name
 * and value lists. apply, rollback, verify and restore all go through updateDBInstances, which
 * writes the script for a mode with createSQLFile and runs it once per local SID. Remote cluster
 * nodes are handled through getFilePathToPropagate, getRemoteCommand and runRemoteCommand, while
 * the object names feed conflict checks against patches already installed.
 */
package oracle.opatch.opatchactions;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import oracle.opatch.Applicable;
import oracle.opatch.ConflictDetectable;
import oracle.opatch.OLogger;
import oracle.opatch.OPatchEnv;
import oracle.opatch.OPatchProperty;
import oracle.opatch.OneOffEntry;
import oracle.opatch.PatchAction;
import oracle.opatch.PatchComponent;
import oracle.opatch.PatchObjectUtil;
import oracle.opatch.Rac;
import oracle.opatch.RemoteShellPropagate;
import oracle.opatch.RemoteShellRunCommand;
import oracle.opatch.Restorable;
import oracle.opatch.Rollbackable;
import oracle.opatch.Rules;
import oracle.opatch.SQLUtilities;
import oracle.opatch.SystemCall;
import oracle.opatch.Verifiable;
import oracle.opatch.opatchprereq.ConflictHandler;

/**
 * Each implemented interface covers one phase (restore, apply, rollback, propagation, remote run,
 * conflict check, verify), and the framework calls the matching methods below on this one action
 * object.
 */
public class hotpatchAction
    extends PatchAction
    implements Restorable, Applicable, Rollbackable, RemoteShellPropagate,
               RemoteShellRunCommand, ConflictDetectable, Verifiable
{

    // private member objects
    private String hotPatchName;
    /**
     * Directory, relative to the Oracle Home, that holds the copied patch file; passed through
     * PatchObjectUtil.filterString before it is stored.
     */
    private String path;
    /**
     * Raw mkpatch option string; apply and getRemoteCommand substitute "-fixup" when it is null or
     * empty.
     */
    private String mkpatchParams;
    /**
     * Relative path of the patch file, used both under the patch's "files" directory as source and
     * under the Oracle Home as destination.
     */
    private String fileName;
    /**
     * Oracle Home relative object paths such as "lib/libserver.a/kcb.o"; applicable, checkConflict
     * and filesTouched split each one at its last File.separator.
     */
    private String[] objectNames;
    /**
     * Only stored, returned by the getter and written to the log by toString; no patching step
     * here reads it.
     */
    private String[] modifiedFunctions;
    /**
     * Set by applicable to the reason of the first check that fails, and later combined into the
     * text returned by getApplicableDesc.
     */
    private String nonApplicableDesc;
    private String nonRollbackableDesc;
    private String backupForRollbackFailureDesc;

    // modes used to build and run the oradebug SQL scripts
    public int APPLY_MODE = 0;
    public int ROLLBACK_MODE = 1;
    public int VERIFY_MODE = 2;

    // the constructor
    public hotpatchAction(PatchComponent pc, ArrayList argNames,
                         ArrayList argValues, Integer lineNumber) throws
        NullPointerException, Exception
    {
        // The line number is unboxed here, so a null lineNumber throws NullPointerException before
        // any argument is read.
        super(pc, lineNumber.intValue());

        String hotPatchName = null;
        String path         = null;
        String mkpatchParams = null;
        String fileName = null;
        String[] objectNames = new String[0];
        String[] modifiedFunctions = new String[0];

        // Names and values are matched by index, so both lists must have the same length; a
        // mismatch stops construction at once.
        if (argNames.size() != argValues.size())
        {
            throw new RuntimeException("Unknown arguments passed for " +
                                       "onewaycopyAction");
        }

        // Each name is tested against every key, names that match no key are ignored, and a name
        // given twice keeps the value that comes last.
        for (int i = 0; i < argNames.size(); i++)
        {
            String arg = (String) argNames.get(i);
            String val = (String) argValues.get(i);

            if (arg.equals("name"))
            {
                hotPatchName = val;
            }

            if (arg.equals("path"))
            {
                path = val;
            }

            if (arg.equals("mkpatch_param"))
            {
                mkpatchParams = val;
            }

            if (arg.equals("object_name"))
            {
                // A comma-separated list; an empty value yields a single empty element. When the
                // argument is absent the list stays empty.
                objectNames = val.split(",");
            }

            if (arg.equals("modified_function"))
            {
                // Split like object_name, but these names are not converted to platform paths,
                // since they are never used to locate files.
                modifiedFunctions = val.split(",");
            }

            if (arg.equals("filename"))
            {
                fileName = val;
            }

        }

        // name, path and filename are required; the message grows by one clause for each missing
        // one before the NullPointerException is thrown.
        if (hotPatchName == null || path == null || fileName == null)
        {
            // an exception here
            String errMsg = "The hot patch action is null";

            if (hotPatchName == null)
            {
                errMsg += "The hot patch name is null";
            }

            if (path == null)
            {
                errMsg += "The hot patch destination dir is null";
            }

            if (fileName == null)
            {
                errMsg += "The hot patch destination dir is null";
            }

            NullPointerException ne = new NullPointerException(errMsg);
            throw ne;
        }

        try
        {

            this.hotPatchName = hotPatchName;
            // fileName and the object names are converted to platform-dependent paths because
            // later code splits them at File.separator, while path is only filtered.
            this.path = PatchObjectUtil.filterString(path);
            this.mkpatchParams =  mkpatchParams;
            this.fileName = PatchObjectUtil.getPlatformDependentPath(fileName);
            this.objectNames = PatchObjectUtil.getPlatformDependentPath(objectNames);
            this.modifiedFunctions = modifiedFunctions;
        }
        catch (Exception e)
        {
            // an exception here
            throw e;
        }

    }

    /**
     * Reports the patch file as never being a new file, whatever home or patch ID is passed.
     */
    public boolean isNewFile(String oracleHomePath, String cookedPatchID,
                             boolean beforeApply)
    {
        return false;
    }

    public String getHotPatchName()
    {
        return hotPatchName;
    }

    public String getPath()
    {
        return path;
    }

    /**
     * * The command mkpatch has its own default parameter
     * * If hotpatchAction has empty mkpatch_param, simple pass the empty
     * * string to let mkpatch choose its own parameter
     */
    public String getMKPatchParams()
    {
        return mkpatchParams;
    }

    // Get functions for online patching dynamic linkage information
    public String[] getModifiedFunctions()
    {
        return modifiedFunctions;
    }

    public String[] getObjectNames()
    {
        return objectNames;
    }

    /**
     * Example: home "/u01/oh" and path "lib" give "/u01/oh/lib"; a null home falls back to
     * File.separator, so the result starts with two separators.
     */
    public String getParentDirPath(String oracleHomePath)
    {
        if (oracleHomePath == null)
            oracleHomePath = File.separator;
        StringBuffer buff = new StringBuffer(oracleHomePath);
        buff.append(File.separator);
        buff.append(path);

        return buff.toString();
    }

    /**
     * Unlike getParentDirPath this has no null guard, so oracleHomePath must be non-null; home
     * "/u01/oh" and fileName "lib/bug1.pch" give "/u01/oh/lib/bug1.pch".
     */
    public String getParentFilePath(String oracleHomePath)
    {
        StringBuffer buff = new StringBuffer(oracleHomePath);

        buff.append(File.separator);
        buff.append(fileName);

        return buff.toString();
    }

    /**
     * The patch ships its payload under a "files" directory: location "/stage/123" and fileName
     * "lib/bug1.pch" give "/stage/123/files/lib/bug1.pch".
     */
    public String getSourceFile(String patchLocation)
    {
        if (patchLocation == null)
            patchLocation = File.separator;
        StringBuffer buff = new StringBuffer(patchLocation);

        buff.append(File.separator);
        buff.append("files");
        buff.append(File.separator);
        buff.append(fileName);

        return buff.toString();
    }

    /**
     * * get the file name where the hot patch action is based upon without
     * * directory information
     */
    public String getSourceFileName()
    {
        // Example: "lib/bug1.pch" gives "bug1.pch"; a name with no separator is returned
        // unchanged. This bare name is what the oradebug scripts, mkpatch and the verify output
        // check use.
        String ret = fileName;
        int    index = ret.lastIndexOf(File.separator);

        if (index != -1)
        {
            return ret.substring(index + 1);
        }

        return ret;
    }

    /**
     * Builds the full description only to write it to the log, then returns a short line for the
     * user, so every call to toString also writes a log entry.
     */
    public String toString()
    {
        StringBuffer buff = new StringBuffer();

        buff.append("[hotpatchAction: Name=\"");
        buff.append(hotPatchName);
        buff.append("\", path=\"");
        buff.append(path);
        buff.append("\", fileName= \"");
        buff.append(fileName);
        buff.append("\", mkpatch params=\"");
        buff.append(mkpatchParams);
        buff.append("\", lineNumer=\"");
        buff.append(String.valueOf(super.lineNumber));
        buff.append("\", parentPath=\"");
        // A literal placeholder stands in for the home path, because toString has no Oracle Home
        // to work with.
        buff.append(getParentFilePath("%ORACLE_HOME%"));
        buff.append("\", filesTouched=\"");

        // An absent object_name or modified_function lists nothing here.
        for (int i = 0; i < objectNames.length; i++)
        {
            buff.append(objectNames[i]+"\", \"");
        }

        buff.append("\", modifiedFunctions=\"");

        for (int j = 0; j < modifiedFunctions.length; j++)
        {
             buff.append(modifiedFunctions[j]+"\", \"");
        }

        buff.append("\" rawCopyAction=\" ");
        buff.append(getRawActionEntry());
        buff.append("\"]");
        OLogger.printlnOnLog(buff.toString());

        buff = new StringBuffer("   Patch the Database instances with Online Patch ");
        buff.append(fileName);

        return buff.toString();
    }

    /*
     * invoked from Restorable interface, if this hotpatchAction can be
     * rolled back for Restore. A hotpatchAction is always restorable.
     */
    public boolean restorable(String oracleHomePath, String cookedPatchID)
    {
        // Restore is always allowed: restore only reruns the database scripts and needs nothing
        // saved beforehand.
        StringBuffer buff = new StringBuffer("hotpatchAction::restorable()");
        OLogger.debug(buff);

        return true;
    } // end of restorable

    /**
     *    This is invoked from Restorable interface.
     *  Do nothing now. Since the files are just copied into Oracle Home
     *  so no backup is needed for copy actions.
     */
    public void backupForRestore(String oracleHomePath, String cookedPatchID) throws
        RuntimeException
    {
        StringBuffer buff = new StringBuffer(
                "hotpatchAction::backupForRestore()\n");

        buff.append("The files copied are new files, they won't be deleted. " +
                    "So nothing to do here.");

        OLogger.debug(buff);
    }

    /**
     * This is invoked from Restorable interface.
     *
     * After a failed apply the patch is removed from the database
     * instances; after a failed rollback it is installed again.
     * Errors are only logged.
     */
    public void restore(String oracleHomePath, String sessionID, boolean apply,
                        boolean rollback, String cookedPatchID) throws
        RuntimeException
    {
        StringBuffer buff = new StringBuffer(
                "hotpatchAction::restore()");

        OLogger.debug(buff);

        try
        {
            // apply true means an apply failed, so the instances are rolled back; rollback true
            // means a rollback failed, so the patch is applied again. If both are true only the
            // rollback runs, and if both are false nothing happens.
            if (apply)
            {
                updateDBInstances(oracleHomePath, ROLLBACK_MODE);
            }
            //reapply the patch
            else if (rollback)
            {
                updateDBInstances(oracleHomePath, APPLY_MODE);
            }

        }
        catch(Exception e)
        {
            OLogger.printlnOnLog(e.getMessage());
        }

    } // end of restore

    /**
     * Returns the same fixed text that backupForRestore logs, because no backup is taken.
     */
    public String getBackupForRestoreDesc(String oracleHomePath,
                                          String cookedPatchID)
    {
        StringBuffer buff = new StringBuffer();

        buff.append("The files copied are new files, they won't be deleted. " +
                    "So nothing to do here.");
        return buff.toString();
    }

    //--------- implements interface Rollbackable
    public boolean rollbackable(String oracleHomePath, String cookedPatchID)
    {
        StringBuffer buff = new StringBuffer("hotpatchAction::rollbackable()");

        OLogger.debug(buff);
        return true;
    } // end of rollback precondition

    /**
     * Here, there is nothing to backup for hotpatchAction, since the 
     * files to be copied and apply are new to Oracle Home.
     */
    public void backupForRollback(String oracleHomePath, String cookedPatchID)
        throws RuntimeException
    {
        StringBuffer buff = new StringBuffer("hotpatchAction::backupForRollback()\n");

        buff.append("The files are new, so nothing to back up for rollback.");
        OLogger.debug(buff);

        return;
    } // end of backupForRollback

    /**
     * No line is added to the rollback script; the database work happens only in rollback itself.
     */
    public String getRollbackScriptEntry(String oracleHomePath,
                                         String cookedPatchID) throws
        NullPointerException
    {
        StringBuffer buff = new StringBuffer(
                "hotpatchAction::getRollbackScriptEntry()\n");

        buff.append("For hot patch, nothing can be done from rollback script.");
        OLogger.debug(buff);

        return "";
    }


    /*
     * This is invoked from Rollbackable interface
     * This is invoked during Rollback time to disable and remove the patch
     * from the database instances.
     */
    public void rollback(String oracleHomePath, String cookedPatchID) throws
        RuntimeException
    {
        StringBuffer buff = new StringBuffer("hotpatchAction::rollback()");

        OLogger.debug(buff);

        buff = new StringBuffer("Connecting to DB and disable/remove the patch.");
        OLogger.debug(buff);

        // When system writes are turned off (Rules.SystemWrite_continue false), no SQL runs and
        // rollback returns normally.
        if (Rules.SystemWrite_continue())
        {
            try
            {

                if(!updateDBInstances(oracleHomePath, ROLLBACK_MODE))
                {
                    // On failure both the verify script and the rollback script are written into
                    // the patch storage directory, and their paths are logged (OUI-67509) so the
                    // steps can be rerun by hand before the exception stops the session.
                    String verifySqlFile = createSQLFile(oracleHomePath, VERIFY_MODE, getSourceFileName());
                    String rollbackSqlFile = createSQLFile(oracleHomePath, ROLLBACK_MODE, getSourceFileName());
                    OLogger.info("OUI-67509", new Object[]{rollbackSqlFile, verifySqlFile});
                    throw new RuntimeException("Rollback of Online Patch failed on some SIDs.");
                }
            }
            catch (RuntimeException re)
            {
                // Rethrown unchanged, so a failure from createSQLFile or updateDBInstances reaches
                // the caller as it is.
                throw re;
            }
        }
        else
        {
            buff = new StringBuffer("Skip invocation of SQL command... ");
            OLogger.println(buff.toString());
        }

        buff = new StringBuffer("hotpatchAction done");
        OLogger.verbose(this, buff);
    }

    //--------- implements interface Applicable
    public boolean applicable(String oracleHomePath, String patchLocation)
    {
        StringBuffer buff = new StringBuffer("hotpatchAction::applicable()");

        OLogger.debug(buff);

        // First, check write permissions on the destination directory
        File    destinationDir = new File(getParentDirPath(oracleHomePath));

        // The destination directory is checked only when it already exists, because apply creates
        // a missing one with mkdirs.
        if (destinationDir.exists())
        {
            if (destinationDir.canRead() && destinationDir.canWrite())
            {
                // ok
            }
            else
            {
                nonApplicableDesc = "Destination directory is not readable " +
                                    "or writable.";
                return false;
            }
        }

        // src file
        String srcFile = getSourceFile(patchLocation);
        File   sf = new File(srcFile);

        // The source is the file under the patch's "files" directory that apply later copies into
        // the home.
        if (!sf.exists() || !sf.canRead())
        {
            nonApplicableDesc = "The file \"" + srcFile +
                                "\" does not exist " + "or is not readable.";
            return false;
        }

        // dest file
        String dst = getParentFilePath(oracleHomePath);
        File   df = new File(dst);

        // A file that is already in the home is left in place by apply, so it must match the patch
        // copy in size; for example 4096 bytes against 4100 bytes makes the action non-applicable.
        if (df.exists())    // if dst exists, two files must have the same file size.
        {
            long patchFileSize = sf.length();
            long ohFileSize = df.length();
            if(ohFileSize != patchFileSize)
            {
                nonApplicableDesc = "The file by name \"" + dst + "\" "
                    + "already exists in the Oracle Home, but its size is different "
                    + "in the Patch. OPatch cannot overwrite the file as it may "
                    + "be in use.";
                return false;
            }
        }
        
        //check the library file which is declared by patch existing in the System
        for(int j=0; j< objectNames.length; j++)
        {
            // Only the part before the last separator is checked: "lib/libserver.a/kcb.o" requires
            // "<home>/lib/libserver.a" to exist. A name with no separator gives -1 here, and
            // substring(0, -1) throws StringIndexOutOfBoundsException.
            int endIndex = objectNames[j].lastIndexOf(File.separator);
            String libraryFile = objectNames[j].substring(0, endIndex);
            libraryFile = oracleHomePath + File.separator + libraryFile;
            
            File f = new File(libraryFile);
            if (!f.exists())
            {
                nonApplicableDesc = "The library file \"" + libraryFile + "\" does not exist.";
                return false;
            }
        }

        // everything is fine here
        return true;
    } // end of applicable

    
    //--------- implements interface Verifiable
    public boolean verify(String oracleHomePath, String patchLocation) throws IOException
    {
        StringBuffer buff = new StringBuffer("hotpatchAction::verify()");

        OLogger.debug(buff);

        buff = new StringBuffer("Connecting to DB to verify the patch.");
        OLogger.debug(buff);

        // When system writes are off, verification is skipped and reported as passed, so a session
        // that made no database changes does not fail here.
        if (Rules.SystemWrite_continue())
        {
            try
            {

                // updateDBInstances returns true only if every local SID listed the patch as
                // enabled.
                if(true == updateDBInstances(oracleHomePath, VERIFY_MODE))
                {
                    return true;
                }

                //there is at least one failure, dump the SQL files
                String applySqlFile = createSQLFile(oracleHomePath, APPLY_MODE, getSourceFileName());
                String verifySqlFile = createSQLFile(oracleHomePath, VERIFY_MODE, getSourceFileName());
                OLogger.info("OUI-67505", new Object[]{applySqlFile, verifySqlFile});
            }
            catch (RuntimeException re)
            {
                throw re;
            }
        }
        else
        {
            buff = new StringBuffer("Skipping verification... ");
            OLogger.println(buff.toString());
            return true; //return true if NoSysModificationOption/invservPresent
        }
        return false;                   //the verification failed on some SIDs

    } // end of verify

    //--------------------------------------------------------------------
    /* This methods creates the SQL file to execute on the DB instance
       based on the mode of operation. The mode can be Apply, Rollback
       or Verify
    */
    private String createSQLFile(String oracleHomePath, int mode, String patchFile)
        throws RuntimeException
    {
        StringBuffer buff = new StringBuffer("hotpatchAction::createSQLFile()");

        OLogger.debug(buff);

        // All three branches follow the same steps: build a fixed file name in the patch storage
        // directory, create the file if it is missing, then overwrite it with the commands for the
        // mode.
        if (mode == APPLY_MODE)
        {
            // Create the oradebug_apply.sql file
            buff = new StringBuffer(OPatchEnv.getPatchStorageDirectoryPath(oracleHomePath,
                                             OPatchEnv.getCookedPatchID()));
            buff.append(File.separator);
            buff.append("oradebug_apply.sql");
            StringBuffer oradebugCmds = new StringBuffer();
            oradebugCmds.append("oradebug patch install ");
            oradebugCmds.append(patchFile);
            oradebugCmds.append(";\noradebug patch enable ");
            oradebugCmds.append(patchFile);
            oradebugCmds.append(";\nexit;\n");

            try
            {
                File f = new File(buff.toString());
                if (!f.exists())
                {
                    // createNewFile returns false when it cannot create the file, so the exists
                    // check that follows is what detects the failure.
                    f.createNewFile();
                }
                // something must be wrong here
                if (!f.exists())
                {
                    throw new RuntimeException("Cannot create \""
                                               + buff.toString() + "\"");
                }
                //Now write the contents of the oradebug command to
                //oradebug_apply.sql
                try (FileWriter fw = new FileWriter(f))
                {
                    fw.write(oradebugCmds.toString());
                }
            }
            catch (IOException e)
            {
                RuntimeException re = new RuntimeException(e);
                throw re;
            }
        }
        else if (mode == ROLLBACK_MODE)
        {
            //Now create oradebug_rollback.sql file
            buff = new StringBuffer(OPatchEnv.getPatchStorageDirectoryPath(oracleHomePath,
                                             OPatchEnv.getCookedPatchID()));
            buff.append(File.separator);
            buff.append("oradebug_rollback.sql");
            StringBuffer oradebugCmds = new StringBuffer();
            // Reverse of apply: disable the patch, then remove it, then leave the session.
            oradebugCmds.append("oradebug patch disable ");
            oradebugCmds.append(patchFile);
            oradebugCmds.append("\noradebug patch remove ");
            oradebugCmds.append(patchFile);
            oradebugCmds.append(";\nexit;\n");

            try
            {
                File f = new File(buff.toString());
                if (!f.exists())
                {
                    f.createNewFile();
                }
                // something must be wrong here
                if (!f.exists())
                {
                    throw new RuntimeException("Cannot create \""
                                               + buff.toString() + "\"");
                }
                //Now write the contents of the oradebug command to
                //oradebug_rollback.sql
                try (FileWriter fw = new FileWriter(f))
                {
                    fw.write(oradebugCmds.toString());
                }
            }
            catch (IOException e)
            {
                RuntimeException re = new RuntimeException(e);
                throw re;
            }
        }
        else if (mode == VERIFY_MODE)
        {
            //Now create oradebug_verify.sql file
            buff = new StringBuffer(OPatchEnv.getPatchStorageDirectoryPath(oracleHomePath,
                                             OPatchEnv.getCookedPatchID()));
            buff.append(File.separator);
            buff.append("oradebug_verify.sql");
            StringBuffer oradebugCmds = new StringBuffer();
            // The verify script only lists the patched functions; updateDBInstances then looks for
            // the patch file name followed by ENABLED in the output.
            oradebugCmds.append("oradebug patch list functions;\n");
            oradebugCmds.append("exit;\n");

            try
            {
                File f = new File(buff.toString());
                if (!f.exists())
                {
                    f.createNewFile();
                }
                // something must be wrong here
                if (!f.exists())
                {
                    throw new RuntimeException("Cannot create \""
                                               + buff.toString() + "\"");
                }
                //Now write the contents of the oradebug command to
                //oradebug_verify.sql
                try (FileWriter fw = new FileWriter(f))
                {
                    fw.write(oradebugCmds.toString());
                }
            }
            catch (IOException e)
            {
                RuntimeException re = new RuntimeException(e);
                throw re;
            }
        }
        // Returns the script path; every shown caller passes getSourceFileName() as patchFile, so
        // the scripts name the patch by its bare file name.
        return buff.toString();
    } // end of createSQLFile

    //--------------------------------------------------------------------
    public void apply(String oracleHomePath, String patchLocation) throws
        RuntimeException
    {
        StringBuffer buff;
        StringBuffer ts;

        buff = new StringBuffer("hotpatchAction::apply()");
        OLogger.debug(buff);

        // The source lies under the patch location and the destination under the Oracle Home; both
        // are built from the same fileName.
        String src = getSourceFile(patchLocation);
        String dst = getParentFilePath(oracleHomePath);
        boolean cont = Rules.SystemWrite_continue();

        buff = new StringBuffer(" OnlinePatchAction: src=\"");
        buff.append(src);
        buff.append("\", dst=\"");
        buff.append(dst);
        buff.append("\"");
        OLogger.verbose(this, buff);

        File srcFile = new File(src);
        File dstFile = new File(dst);
        File parentFile = dstFile.getParentFile();
        boolean pchFileCopied = false;

        // A missing destination directory is created with all its parents. The exists check that
        // follows catches mkdirs failing, since mkdirs only reports failure through its return
        // value.
        if (!parentFile.exists())
        {
            parentFile.mkdirs();
        }

        // something must be wrong here
        if (!parentFile.exists())
        {
            buff = new StringBuffer("hotpatchAction::apply()");
            buff.append(": cannot mkdirs on parent directory ");

            try
            {
                buff.append(parentFile.getCanonicalPath());
            }
            catch (Exception e)
            {}

            OLogger.debug(buff);

            throw new RuntimeException(buff.toString());
        }

        // something must be happening
        if (!srcFile.exists())
        {
            buff = new StringBuffer("hotpatchAction::apply()");
            buff.append(": the src file is not there.  This should not happen because ");
            buff.append(
                "caller has certified that this hotpatchAction is applicable. src = ");
            buff.append(src);
            OLogger.debug(buff);

            throw new RuntimeException(buff.toString());
        }

        // copy the file if the destination file does not exist
        try
        {
            // The file is copied only when writes are allowed and no file is there yet; an
            // existing file, already size-checked by applicable, is never overwritten.
            if (cont && !dstFile.exists())
            {
                ts = new StringBuffer("Start hotpatch Action at ");
                OLogger.logTime(ts);

                SystemCall.copyFile(srcFile, dstFile);
                pchFileCopied = true;

                ts = new StringBuffer("Finish hotpatch Action at ");
                OLogger.logTime(ts);
            }
            else
            {
                buff = new StringBuffer("hotpatchAction::apply()");
                buff.append(" skips copying the file ");
                buff.append("from ");
                buff.append(srcFile);
                buff.append(" to ");
                buff.append(dstFile);
                OLogger.debug(buff);
            }
        }
        catch (RuntimeException e)
        {
            // something must be wrong here
            OLogger.printStackTrace(e);

            String warnMsg =
                OLogger.getString("OUI-67008", new Object[]{src, dst, ""});

            buff = new StringBuffer("hotpatchAction::apply()");
            buff.append(" failed: \"");
            buff.append(e.getMessage());
            buff.append("\"");
            OLogger.debug(buff);

            // The user-facing OUI-67008 message replaces the low-level one, but the original stack
            // trace is kept for the log.
            RuntimeException re = new RuntimeException(warnMsg);

            re.setStackTrace(e.getStackTrace());
            throw re;
        }

        /*
         * Whether mkpatch is invoked:
         *   1) if the destination file is just copied
         *          We should always call mkpatch, fail the
         *       whole action if the call failed
         *   2) if the destination file exists
         *          check whether the Oracle Home oracle binary has a
         *      newer timestamp than the file; if yes, mkpatch is run,
         *      otherwise nothing is done
         *
         * To summary up the above:
         *    if patch file was copied, mkpatch should be called
         *    otherwise call it iff Oracle Home library has newer
         *    timestamp
         */
        File ohOracleBinary = new File(oracleHomePath + File.separator + "bin" +
                                       File.separator + "oracle");
        // lastModified returns 0 for a missing file, so without a bin/oracle binary mkpatch runs
        // only after a fresh copy. For example, a binary at time 2000 and an existing patch file
        // at 1000 triggers mkpatch again.
        long ohOracleBinTS = ohOracleBinary.lastModified();
        long pchFileTS = dstFile.lastModified();

        // if the destination file was not copied and the Oracle Home
        // library is newer than the patch destination file.
        // or otherwise, we just copied the patch destination file

        if ((pchFileCopied == false
             && ohOracleBinTS > pchFileTS) || pchFileCopied)
        {
            buff = new StringBuffer("hotpatchAction::apply()");
            buff.append("Now running the mkpatch command on it.");
            OLogger.debug(buff);

            // mkpatch
            OPatchProperty opp = new OPatchProperty();
            StringBuffer mkpatchCommand = null;
            //catch the exception if the mkpatch command is not found

            try
            {
                mkpatchCommand = new StringBuffer(opp.getMkPatchCommand());
                String mkpatchParams = getMKPatchParams();

                // An empty or missing mkpatch_param falls back to "-fixup".
                if(mkpatchParams == null || mkpatchParams.equals(""))
                    mkpatchParams = "-fixup";

                mkpatchCommand.append(" ");
                mkpatchCommand.append(mkpatchParams);
                mkpatchCommand.append(" ");
                mkpatchCommand.append(getSourceFileName());
                mkpatchCommand.append(" ");
                // Gives "<mkpatch> -fixup bug1.pch <oracle binary>"; the bare file name is used
                // and the destination directory is passed to runtimeExec alongside the command.
                mkpatchCommand.append(opp.getOracleBinary());
            }
            catch (Exception e)
            {
                buff = new StringBuffer("hotpatchAction::apply()\n");
                buff.append("    " + e.getMessage());
                OLogger.debug(buff);

                RuntimeException re = new RuntimeException(
                        "Command 'mkpatch' not found.", e);
                throw re;
            }

            String cmd = mkpatchCommand.toString();

            // The command is built even when mkpatch is not required, so a missing mkpatch command
            // still fails the apply; only the logging and running depend on this rule.
            if (Rules.isMkPatchRequired())
            {
                buff = new StringBuffer("hotpatchAction::apply()" +
                                        ", set mkpatch command to \"");
                buff.append(cmd);
                buff.append("\"");
                OLogger.debug(buff);

                OLogger.log(OLogger.FINE, "Executing '" + cmd + "'");
            }
            else
            {
                buff = new StringBuffer(
                        "Skipping validation and execution of mkpatch command ...");
                OLogger.debug(buff);
            }

            // mkpatch runs only when system writes are allowed and the rules require it; otherwise
            // apply goes on to the database step without it.
            if (cont && Rules.isMkPatchRequired())
            {
                OLogger.info("OUI-67504", new Object[]{getSourceFileName()});
                String[] systemCommands = {cmd};

                SystemCall.ExecReturn ret = SystemCall.runtimeExec(
                        systemCommands, getParentDirPath(oracleHomePath));
                boolean ok = ret.isOK();
                buff = new StringBuffer(ret.toString());
                OLogger.debug(buff);

                if (!ok)
                {
                    buff = new StringBuffer("hotpatchAction::apply() failed: \"");

                    String errMsg = ret.getErrorMessage();

                    // Some failures print nothing on the error stream, so the normal output is
                    // used for the message instead.
                    if (errMsg == null || errMsg.equals(""))
                    {
                        errMsg = ret.getNormalMessage();
                    }

                    buff.append(errMsg);
                    buff.append("\"");

                    throw new RuntimeException(buff.toString());
                }
            }
        }
        else
        {
            buff = new StringBuffer("Skipping invoking \"");
            buff.append("mkpatch");
            buff.append("\".");
            OLogger.log(OLogger.FINE, buff.toString());
        }

        // The database step comes after the copy and mkpatch, so a failure in either of those
        // leaves every instance untouched.
        if (cont)
        {
            try
            {
                // Any SID that fails makes the whole apply throw, although the other local SIDs
                // have already been attempted.
                if(!updateDBInstances(oracleHomePath, APPLY_MODE))
                {
                    throw new RuntimeException("Apply of Online Patch failed" +
                    " on some SIDs.");
                }
            }
            catch (RuntimeException e)
            {
                throw e;
            }
        }
        else
        {
            buff = new StringBuffer(
                    "Skip invocation of SQL commands...");
            OLogger.println(buff.toString());
        }

        buff = new StringBuffer("hotpatchAction done");
        OLogger.verbose(this, buff);
    } // end of apply

    //--------------------------------------------------------------------
    public boolean updateDBInstances(String oracleHomePath, int mode)
        throws RuntimeException
    {
        StringBuffer buff = new StringBuffer("hotpatchAction::updateDBInstances()");
        buff.append("\nNow, lets connect to DB and enable/install the patch.");
        OLogger.debug(buff);

        // The script is written before the write check below, so it exists on disk even when no
        // SQL is run.
        String sqlFilePath = createSQLFile(oracleHomePath, mode, getSourceFileName());
        String localNode = OPatchEnv.getLocalNode(); //get the local node name
        // Starts true, so an empty run (writes off) reports success.
        boolean allSIDsPassed = true;                 //Tracks Successful Update

        // Now connect to each of the local DBs and run the SQL script.
        // DBs running on remote nodes are skipped here.
        if (Rules.SystemWrite_continue())
        {
            String[] dbSids    = OPatchEnv.getDBSIDs();
            String[] dbUsers   = OPatchEnv.getDBUsers();
            String[] dbPasswds = OPatchEnv.getDBPasswds();
            String[] dbNodes   = OPatchEnv.getDBNodes();

            // Having no SIDs at all is an error, but SIDs that all sit on remote nodes simply
            // leave the loop with nothing to do.
            if (dbSids == null || dbSids.length < 1)
            {
                RuntimeException re = new RuntimeException(
                        "Onlinepatch : Database SIDs are not provided.");
                throw re;
            }

            // The SID, user, password and node arrays are read in step by index, so each must be
            // at least as long as dbSids.
            for (int sidIter = 0; sidIter < dbSids.length; sidIter++)
            {
                // A SID with no node, or with the local node, counts as local; SIDs on other nodes
                // are left to runRemoteCommand.
                if (dbNodes[sidIter] == null || dbNodes[sidIter].equals("") ||
                     dbNodes[sidIter].equals(localNode))
                {
                    if (mode == APPLY_MODE)
                    {
                        OLogger.info("OUI-67502", new Object[]{getSourceFileName(), dbSids[sidIter]});
                    }
                    else if (mode == ROLLBACK_MODE)
                    {
                        OLogger.info("OUI-67503", new Object[]{getSourceFileName(), dbSids[sidIter]});
                    }
                    else if (mode == VERIFY_MODE)
                    {
                        OLogger.log(OLogger.FINE, OLogger.getString("OUI-67510", new Object[]{getSourceFileName(), dbSids[sidIter]}));
                    }

                    SystemCall.ExecReturn ret =
                        SQLUtilities.runSqlScript(oracleHomePath, sqlFilePath,
                            dbUsers[sidIter], dbPasswds[sidIter],
                            dbSids[sidIter]);


                    boolean ok = ret.isOK();

                    if (!ok)
                    {
                        if (mode == APPLY_MODE)
                        {
                            OLogger.warn("OUI-67506", new Object[]{getSourceFileName(), dbSids[sidIter], ret.getErrorMessage()});
                        }
                        else if (mode == ROLLBACK_MODE)
                        {
                            OLogger.warn("OUI-67507", new Object[]{getSourceFileName(), dbSids[sidIter], ret.getErrorMessage()});
                        }
                        else if (mode == VERIFY_MODE)
                        {
                            OLogger.warn("OUI-67508", new Object[]{getSourceFileName(), dbSids[sidIter], ret.getErrorMessage()});
                        }

                        // A failure is recorded and the loop continues, so every local SID is
                        // attempted before the result is returned.
                        allSIDsPassed = false;
                    }
                    else if (mode == APPLY_MODE || mode == ROLLBACK_MODE)
                    {
                        // The apply and rollback scripts each run two oradebug statements, so
                        // success needs "Statement processed" at least twice; output holding it
                        // only once counts as a failure for that SID.
                        String searchStr = "Statement processed";
                        String normalOutput = ret.getNormalMessage();
                        int ind = normalOutput.indexOf(searchStr);

                        if (ind != -1)
                        {
                             //If it occurs for more than once, then success
                             ind = normalOutput.indexOf(searchStr, ind + searchStr.length());

                             if (ind == -1)
                             {
                                  if (mode == APPLY_MODE)
                                  {
                                     OLogger.warn("OUI-67506", new Object[]{getSourceFileName(), dbSids[sidIter], normalOutput});
                                  }
                                  else if (mode == ROLLBACK_MODE)
                                  {
                                      OLogger.warn("OUI-67507", new Object[]{getSourceFileName(), dbSids[sidIter], normalOutput});
                                  }

                                  allSIDsPassed = false;
                             }
                        }
                        else
                        {
                            if (mode == APPLY_MODE)
                            {
                               OLogger.warn("OUI-67506", new Object[]{getSourceFileName(), dbSids[sidIter], normalOutput});
                            }
                            else if (mode == ROLLBACK_MODE)
                            {
                                OLogger.warn("OUI-67507", new Object[]{getSourceFileName(), dbSids[sidIter], normalOutput});
                            }

                            allSIDsPassed = false;
                        }
                    }
                    else if (mode == VERIFY_MODE)
                    {
                        //check for filename, ENABLED and only white space in between

                        String normalOutput = ret.getNormalMessage();
                        // The first occurrence of the file name must be followed by ENABLED with
                        // only whitespace in between: "bug1.pch   ENABLED" passes, "bug1.pch
                        // DISABLED ... ENABLED" fails, and so does "bug1.pchENABLED", because
                        // "\\s+" needs at least one whitespace character.
                        int fileIndex = normalOutput.indexOf(getSourceFileName());

                        if(fileIndex != -1)
                        {
                            int stateIndex = normalOutput.indexOf("ENABLED", fileIndex +
                                getSourceFileName().length());
                            if(stateIndex != -1)
                            {
                               String str = normalOutput.substring(fileIndex +
                                getSourceFileName().length(), stateIndex);
                               String regEx = "\\s+"; //white space only
                               if(str.matches(regEx))
                               {
                                   buff = new StringBuffer("Verification of hotpatch '");
                                   buff.append(getSourceFileName());
                                   buff.append("' on database instance with SID = ");
                                   buff.append(dbSids[sidIter]);
                                   buff.append(" passed.");
                                   OLogger.debug(buff);
                                   // Skips the warning and failure below; every other outcome of
                                   // the check falls through to them.
                                   continue;
                               }
                            }
                        }

                        OLogger.warn("OUI-67508", new Object[]{getSourceFileName(), dbSids[sidIter], normalOutput});
                        allSIDsPassed = false;
                    }
                }
            }
        }

        // true only if every local SID succeeded
        return allSIDsPassed;
    }

    /**
     * Combines the reason left by the last failed applicable call with the OUI-67513 message that
     * names the owning component and the patch file.
     */
    public String getApplicableDesc(String oracleHomePath,
                                    String owningComp)
    {
        String src = fileName;
        String desc = nonApplicableDesc
            + "\n" + OLogger.getString("OUI-67513", new Object[]{owningComp, src});

        return desc;
    }

    public String getRollbackableDesc(String oracleHomePath,
                                      String owningComp)
    {
        String src = fileName;
        String desc = nonRollbackableDesc
            + "\n" + OLogger.getString("OUI-67513", new Object[]{owningComp, src});

        return desc;
    }

    public String getBackupForRollbackDesc(String oracleHomePath)
    {
        return backupForRollbackFailureDesc;
    }

    //---------------------------------------------------------------------
    public String getFilePathToPropagate(String oracleHomePath)
    {
        // The copied patch file inside the home is what gets propagated to the other nodes.
        return getParentFilePath(oracleHomePath);
    }

    /**
     * Returns the remote shell command to execute during
     * the ApplySession: the mkpatch command when mkpatch is required and
     * the patch is applied, otherwise an empty string.
     */
    public String getRemoteCommand(String oracleHomePath, boolean patchApply)
        throws RuntimeException
    {


        StringBuffer buff = new StringBuffer("hotpatchAction::getRemoteCommand ");
        OLogger.debug(buff);

        // Unlike apply, the full destination path of the patch file goes into the command, because
        // nothing here passes a directory for it to run in.
        if (Rules.isMkPatchRequired())
        {
            // mkpatch
            OPatchProperty opp = new OPatchProperty();
            StringBuffer cmd = new StringBuffer();

            if (patchApply)
            {
                StringBuffer mkpatchCommand = null;
                //catch the exception if the mkpatch command is not found

                try
                {
                    mkpatchCommand = new StringBuffer(opp.getMkPatchCommand());
                    String mkpatchParams = getMKPatchParams();

                    if(mkpatchParams == null || mkpatchParams.equals(""))
                        mkpatchParams = "-fixup";

                    mkpatchCommand.append(" ");
                    mkpatchCommand.append(mkpatchParams);
                    mkpatchCommand.append(" ");
                    mkpatchCommand.append(getParentFilePath(oracleHomePath));
                    mkpatchCommand.append(" ");
                    mkpatchCommand.append(opp.getOracleBinary());
                }
                catch (Exception e)
                {
                    buff = new StringBuffer("hotpatchAction::getRemoteCommand()\n");
                    buff.append("    " + e.getMessage());
                    OLogger.debug(buff);

                    RuntimeException re = new RuntimeException(
                            "Command 'mkpatch' not found.", e);
                    throw re;
                }
                cmd.append(mkpatchCommand.toString());

                buff = new StringBuffer("hotpatchAction::getRemoteCommand() ");
                buff.append("remote mkpatch cmd is \"");
                buff.append(cmd.toString());
                buff.append("\"");
                OLogger.debug(buff);

            }
            else
            {
                buff = new StringBuffer("hotpatchAction::getRemoteCommand() ");
                buff.append("Mkpatch should be run for apply only.");
                OLogger.debug(buff);
            }

            // An empty result for rollback means no remote command is run.
            return cmd.toString();
        }
        else
        {
            buff = new StringBuffer("hotPatchAction::getRemoteCommand() - is a NoOp");
            OLogger.debug(buff);

            return "";
        }
    }


    /**
     * Runs "opatch util enableOnlinePatch" (or disableOnlinePatch) on every
     * remote node that has database instances, passing their connect
     * strings. Not supported on Windows.
     */
     public void runRemoteCommand(String oracleHomePath, boolean patchApply,
                                   String cookedPatchID, String[] remoteNodes,
                                   String localNode) throws RuntimeException
     {
        // Remote enable and disable are not done on Windows; only a warning (OUI-67624 or
        // OUI-67625) is logged.
        if (OPatchEnv.isWindows())
        {
            if(patchApply)
            {
                OLogger.warn("OUI-67624");
            }
            else
            {
                OLogger.warn("OUI-67625");
            }
            return;
        }

        StringBuffer buff = new StringBuffer("hotpatchAction::getRemoteCommand() ");
        buff.append("Building the opatch util command ...");
        OLogger.debug(buff);

        // Build the opatch utilService command
        StringBuffer opatchUtilCmd = new StringBuffer(oracleHomePath);
        opatchUtilCmd.append(File.separator);
        opatchUtilCmd.append("OPatch");
        opatchUtilCmd.append(File.separator);
        opatchUtilCmd.append("opatch");
        opatchUtilCmd.append(" util");
        if(patchApply)
            opatchUtilCmd.append(" enableOnlinePatch");
        else
            opatchUtilCmd.append(" disableOnlinePatch");
        opatchUtilCmd.append(" -local ");

        if (patchApply)
        {
            opatchUtilCmd.append(" -id ");
            opatchUtilCmd.append(cookedPatchID);
        }
        else
        {
            // Rollback points opatch at the patch backup directory with -ph, instead of passing a
            // patch ID.
            opatchUtilCmd.append(" -ph ");
            String originalPatchLoc = OPatchEnv.getPatchBackupDirectoryPath(oracleHomePath,
                                               cookedPatchID);
            opatchUtilCmd.append(originalPatchLoc);
        }

        opatchUtilCmd.append(" -oh ");
        opatchUtilCmd.append(oracleHomePath);

        // -invPtrLoc is added only when an inventory pointer location has been set.
        if(!OPatchEnv.isWindows() && !OPatchEnv.getInvPtrLoc().equals(""))
        {
            opatchUtilCmd.append(" -invPtrLoc ");
            opatchUtilCmd.append(OPatchEnv.getInvPtrLoc());
        }

        // The connect strings carry passwords: they go on the remote command's standard input.
        opatchUtilCmd.append(" -connectString -");

        //Now collect all the literals from the -connectString
        String[] dbNodes = OPatchEnv.getDBNodes();
        String[] dbSIDs = OPatchEnv.getDBSIDs();
        String[] dbUsers = OPatchEnv.getDBUsers();
        String[] dbPasswds = OPatchEnv.getDBPasswds();
        StringBuffer connStr;

        // Each remote node gets one call with the SIDs that run on it; the local node and empty
        // node names are skipped.
        for (int i = 0; i < remoteNodes.length; i++)
        {
            String     nodeName = remoteNodes[i];
            StringBuffer sids = new StringBuffer();//used only for information

            if (nodeName.equals(localNode) || nodeName.equals(""))
            {
                continue;    //Not a remote node
            }

            connStr = new StringBuffer(" ");
            boolean                      firstConnStr = true;

            for (int j = 0; j < dbSIDs.length; j++)
            {
                if (dbNodes[j].equals(nodeName))
                {
                    if (!firstConnStr)
                    {
                        connStr.append(",");
                        sids.append(" ,");
                    }
                    // Each entry has the form "sid:user:password::" with the last field left
                    // empty, so two SIDs on a node give "S1:U1:P1::,S2:U2:P2::".
                    connStr.append(dbSIDs[j]);
                    connStr.append(":");
                    connStr.append(dbUsers[j]);
                    connStr.append(":");
                    connStr.append(dbPasswds[j]);
                    connStr.append(":");

                    //Now there is no TNS Alias defined, just retain the format
                    connStr.append(":");
                    firstConnStr = false;
                    sids.append(dbSIDs[j]);
                }
            }

            // Nodes with no SIDs are skipped, so no remote opatch runs where there is nothing to
            // enable or disable.
            if (!firstConnStr) // implies there is a connectString
            {
                if(patchApply)
                  OLogger.info("OUI-67511", new Object[]{getSourceFileName(), sids.toString(), nodeName});
                else
                  OLogger.info("OUI-67512", new Object[]{getSourceFileName(), sids.toString(), nodeName});

                String cmd = opatchUtilCmd.toString();
                try
                {
                  // The connect strings, ending in a newline, go to the remote process's standard
                  // input to match "-connectString -". A failure on one node stops the loop, so
                  // later nodes get no call.
                  Rac.srvmRunRemoteCommand(nodeName, cmd, (connStr.toString().trim() + "\n").getBytes());
                }catch(RuntimeException e)
                {
                    throw e;
                }
            }
        }
    }

    // --------------- interface ConflictDetectable ------------------------

    public boolean conflictDetectable(String oracleHomePath)
    {
        StringBuffer buff = new StringBuffer("hotpatchAction::conflictDetectable()  ");
        // The constructor always sets an array, so this is true whenever object_name was given,
        // even with an empty value, which splits into one empty element.
        boolean tmpB = (objectNames != null) && (objectNames.length > 0);

        buff.append(tmpB);
        OLogger.debug(buff);

        return tmpB;
    }

    public String[] filesTouched(String oracleHomePath)
        throws RuntimeException
    {
        // Returns the raw Oracle Home relative object names; processObjectName turns them into
        // parent and child pairs for comparison.
        return objectNames;
    }

    /**
     * Returns "parent:child," for the first object file that conflicts
     * with a patch in the given list, or an empty string if none does.
     */
    public String checkConflict(String oracleHomePath, OneOffEntry[] oneoffs)
            throws RuntimeException {
        // The same two-element array is reused for each object name; the comparison is made before
        // it is overwritten for the next name.
        String[] fileTouched = new String[2];
        for (int i = 0; i < objectNames.length; i++){
            int endIndex = objectNames[i].lastIndexOf(File.separator);
            String parentFile = objectNames[i].substring(0, endIndex);
            parentFile = oracleHomePath + File.separator + parentFile;
            // The child part keeps its leading separator: "lib/libserver.a/kcb.o" gives
            // "<home>/lib/libserver.a" and "/kcb.o".
            String childFile = objectNames[i].substring(endIndex);
            fileTouched[0] = parentFile;
            fileTouched[1] = childFile;
            try{
                boolean isConflict = isFileConflict(oracleHomePath, oneoffs,
                        fileTouched);
                if(isConflict){
                    StringBuffer buff = new StringBuffer();
                    for(int fileIter = 0; fileIter < fileTouched.length;
                        fileIter++){
                        buff.append(fileTouched[fileIter]);
                        if((fileIter + 1) != fileTouched.length){
                            buff.append(":");
                        }
                    }
                    buff.append(",");
                    // Stops at the first conflicting object and returns, for example,
                    // "<home>/lib/libserver.a:/kcb.o,".
                    return buff.toString();
                }
            }catch(RuntimeException e){
                throw e;

            }
        }/* end of for loop: iterate all the files touched */
        return "";
    }

    /** Returns true if any of the given patches touches the given files */
    private static boolean isFileConflict(String oracleHomePath,
            OneOffEntry[] ohOneOffs, String[] filesPath){
        // Stays empty unless some installed patch has a matching action, so a null or empty patch
        // list gives false.
        OneOffEntry[] fileConflictList = new OneOffEntry[0];
        StringBuffer tmpS = new StringBuffer();
        StringBuffer buff = null;

        if (ohOneOffs != null && ohOneOffs.length > 0){
            ArrayList conflictList = new ArrayList();
            for (int i = 0; i < ohOneOffs.length; i++){
                buff = new StringBuffer();
                String f_patchID = ohOneOffs[i].getID();
                PatchAction[] piActions = ohOneOffs[i].getPatchActions();
                // A patch with no actions is an error rather than a patch without conflicts.
                if (piActions.length == 0){
                    RuntimeException e = new RuntimeException(
                            "No actions defined for patch: " + f_patchID);
                    throw e;
                }

                boolean flag = false;
                for (int j = 0; j < piActions.length; j++){
                    tmpS = new StringBuffer("hotpatchAction:isFileConflict: Action in inventory ");
                    tmpS.append(piActions[j].toString());
                    OLogger.debug(tmpS);
                    // This test must come first: hotpatchAction also implements
                    // ConflictDetectable, and its object names need processObjectName before they
                    // can be compared, while other actions return comparable paths as they are.
                    if (piActions[j] instanceof hotpatchAction){
                        try{
                            ConflictDetectable cdi = (ConflictDetectable)
                                    piActions[j];
                            String[] filesList = cdi.filesTouched(
                                    oracleHomePath);
                            String[][] filesjList = processObjectName(
                                    oracleHomePath, filesList);
                            //now check if the files to be touched by this patch conflict with the given set
                            for(int newj=0; newj < filesjList.length; newj++){
                                String[] filesj = filesjList[newj];
                                tmpS = new StringBuffer(
                                        "hotpatchAction:isFileConflict: Files to be compared ");
                                tmpS.append(" Files touched by hotpatch: (");
                                for (int s = 0; s < filesj.length; s++){
                                    tmpS.append(" ");
                                    tmpS.append(filesj[s]);
                                }
                                tmpS
                                        .append(") Files to be touched by the patch to be applied: (");
                                for (int s = 0; s < filesPath.length; s++){
                                    tmpS.append(" ");
                                    tmpS.append(filesPath[s]);
                                }
                                tmpS.append(")");
                                OLogger.debug(tmpS);
                                // flag only marks the current patch as conflicting; the loop keeps
                                // going so every action and every patch is checked and logged.
                                if (ConflictHandler.compareFilesForConflict(
                                        filesj, filesPath))
                                {
                                    tmpS = new StringBuffer(
                                            "hotpatchAction:isFileConflict: There is FILE CONFLICT");
                                    OLogger.debug(tmpS);
                                    flag = true;
                                    for(int fileIter = 0; fileIter <
                                        filesj.length; fileIter++){
                                        buff.append(filesj[fileIter]);
                                        if((fileIter + 1) != filesj.length){
                                            buff.append(":");
                                        }
                                    }
                                    buff.append(",");
                                } // end of compareFiles

                            }/* iterate objectName gather by inventory */

                        }catch(Throwable t){
                            // Any Throwable, errors included, is wrapped in a RuntimeException
                            // that keeps the original message and stack trace.
                            RuntimeException re = new RuntimeException(t
                                    .getMessage());

                            re.setStackTrace(t.getStackTrace());
                            throw re;
                        } // end of try
                    }else{
                        if (piActions[j] instanceof ConflictDetectable){
                            try{
                                ConflictDetectable cdi =
                                        (ConflictDetectable) piActions[j];
                                String[] filesj = cdi
                                        .filesTouched(oracleHomePath);
                                tmpS = new StringBuffer("hotpatchAction:isFileConflict: ");
                                tmpS.append("Files to be compared ");
                                tmpS.append(" Files touched in inventory: (");
                                for (int s = 0; s < filesj.length; s++){
                                    tmpS.append(" ");
                                    tmpS.append(filesj[s]);
                                }
                                tmpS
                                        .append(") Files to be touched by the patch to be applied: (");
                                for (int s = 0; s < filesPath.length; s++){
                                    tmpS.append(" ");
                                    tmpS.append(filesPath[s]);
                                }
                                tmpS.append(")");
                                OLogger.debug(tmpS);
                                if (ConflictHandler.compareFilesForConflict(
                                        filesj, filesPath)){
                                    tmpS = new StringBuffer(
                                            "hotpatchAction:isFileConflict: There is FILE CONFLICT");
                                    OLogger.debug(tmpS);
                                    flag = true;
                                    for(int fileIter = 0; fileIter <
                                        filesj.length; fileIter++){
                                        buff.append(filesj[fileIter]);
                                        if((fileIter + 1) != filesj.length){
                                            buff.append(":");
                                        }
                                    }
                                    buff.append(",");
                                }
                            }catch(Throwable t){
                                RuntimeException re = new RuntimeException(t
                                        .getMessage());
                                re.setStackTrace(t.getStackTrace());
                                throw re;
                            }// end of processing if generated from Inventory
                        }

                    } // end of if check for Actions of all classes

                } // end of action iteration for single oneoff

                // A patch is added once, however many of its actions conflict.
                if (flag){
                    // the patch itself has the conflict
                    conflictList.add(ohOneOffs[i]);
                }
            } // end of oneoff iteration
            if (conflictList.size() > 0){
                // something has a conflict
                fileConflictList = new OneOffEntry[conflictList.size()];
                conflictList.toArray(fileConflictList);
            }
        }// end of ohOneOffs != null
        // for debug messages only
        tmpS = new StringBuffer("hotpatchAction::isFileConflict: conflict list ");
        for (int i = 0; i < fileConflictList.length; i++){
            tmpS.append(" ");
            tmpS.append(fileConflictList[i].getID());
        }
        OLogger.debug(tmpS);

        if (fileConflictList.length > 0){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Turns each object name into a [parent, child] pair in the same way as checkConflict:
     * "lib/libserver.a/kcb.o" gives ["<home>/lib/libserver.a", "/kcb.o"]. Each entry must contain
     * File.separator, or substring throws StringIndexOutOfBoundsException.
     */
    public static String[][] processObjectName(String oracleHomePath, String[] files)
    {
        String[][] filesReturn = new String[files.length][];

        for (int i = 0; i < files.length; i++)
        {
            String[] fileTouched = new String[2];
            int endIndex = files[i].lastIndexOf(File.separator);
            String parentFile = files[i].substring(0, endIndex);
            parentFile = oracleHomePath + File.separator + parentFile;
            String childFile = files[i].substring(endIndex);

            fileTouched[0] = parentFile;
            fileTouched[1] = childFile;

            filesReturn[i] = fileTouched;
        }

        return filesReturn;
    }

    //---------------------------------------------------------------------
    public boolean equals(Object o)
    {
        if (o instanceof hotpatchAction)
        {
            String myHotName = getHotPatchName();
            String myPath = getPath();
            String myMKPatchParam = getMKPatchParams();
            hotpatchAction it = (hotpatchAction)o;
            String itHotName = it.getHotPatchName();
            String itPath = it.getPath();
            String itMKPatchParam = it.getMKPatchParams();
            // Two actions match on name, path and mkpatch parameters; the file name and object
            // lists are not compared, and a null mkpatch value matches only another null.
            if (myHotName.equals(itHotName)
                 && myPath.equals(itPath)
                 && (myMKPatchParam == null ? itMKPatchParam == null
                                            : myMKPatchParam.equals(itMKPatchParam)))
            {
                return true;
            }
        }

        return false;
    }

    //---------------------------------------------------------------------
    public int hashCode()
    {
        int result = 17;

        // Uses only string lengths, so actions that are equal always hash the same. Example: name
        // "a", path "lib" and null params give 17*37+1=630, then 630*37+3=23313, then
        // 23313*37+0=862581.
        result = 37 * result + hotPatchName.length();
        result = 37 * result + path.length();
        result = 37 * result + (mkpatchParams == null ? 0 : mkpatchParams.length());

        return result;
    }

    //---------------------------------------------------------------------
    public String getActionName()
    {
        return "hotpatchAction";
    }

    //---------------------------------------------------------------------
    public String getActionDesc()
    {
        return "Patch the bits in memory dynamically.";
    }

    public String getApplyDescription(String oracleHomePath)
    {

        // Fixed wording that does not depend on the Oracle Home passed in.
        String retString ="The patch will be installed on active database instances." ;

        return retString;
    }

    //---------------------------------------------------------------------
    public String getChildPath()
    {
        // The child path is the bare patch file name, the same name used in the scripts and in the
        // verify check.
        return getSourceFileName();
    }

    //---------------------------------------------------------------------
    public String getRollbackDescription(String oracleHomePath)
    {
        return "The patch will be removed from active database instances.";
    }

    //---------------------------------------------------------------------
    public int getBackupForRollbackFileNumber(String oracleHomePath,
                                              String cookedPatchID)
        throws RuntimeException
    {
        // Zero, because backupForRollback saves no files.
        return 0;
    }

    // hotpatchAction related actions END
}
