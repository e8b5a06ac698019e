/*
 * Describes one SQL script shipped in a patch: the script's name and its relative directory come
 * from the action's parsed arguments, and flags mark it to run on apply, on rollback or both.
 * Paths are built from three roots: the patch location (under a files directory), the home path
 * (the installed copy) and the per-patch rollback directory. During apply, applicable() checks the
 * script first; apply then copies it into the home and, when allowed, runs it against each local
 * database SID through updateDBInstances. Rollback only runs that installed copy again. Running
 * also depends on OPatchEnv.isRunSql() and Rules.SystemWrite_continue().
 */
package oracle.opatch.opatchactions;

import java.io.File;
import java.util.ArrayList;

import oracle.opatch.Applicable;
import oracle.opatch.OLogger;
import oracle.opatch.OPatchEnv;
import oracle.opatch.OPatchProperty;
import oracle.opatch.PatchAction;
import oracle.opatch.PatchComponent;
import oracle.opatch.PatchObjectUtil;
import oracle.opatch.RemoteShellPropagate;
import oracle.opatch.Rollbackable;
import oracle.opatch.Rules;
import oracle.opatch.SQLUtilities;
import oracle.opatch.SystemCall;

public class sqlAction extends PatchAction implements Applicable, Rollbackable, RemoteShellPropagate
{
    /**
     * Script file name, joined last onto every path built below; it is never null once the
     * constructor returns.
     */
    private String sqlName;
    /**
     * Script directory relative to a root, stored after PatchObjectUtil.getPlatformDependentPath;
     * the same value is used under the patch's files directory, the home and the rollback
     * directory.
     */
    private String filePath;
    /**
     * Set from the apply argument; the constructor makes sure this or runForRollback is true. When
     * false, apply still copies the file but does not run it.
     */
    private boolean runForApply;
    private boolean runForRollback;
    /**
     * Reason text set only when applicable() returns false, and read by getApplicableDesc; it
     * keeps the text of the last failure across calls.
     */
    private String nonApplicableDesc;
    private String nonRollbackableDesc;
    /**
     * Mode codes passed to updateDBInstances; there they only choose which log message is printed
     * for each SID.
     */
    public int APPLY_MODE = 0;
    public int ROLLBACK_MODE = 1;

    /**
     * Arguments arrive as parallel lists of names and values, read pairwise by index; unknown
     * names are ignored and a repeated name keeps its last value. Unboxing lineNumber means a null
     * one throws.
     */
    public sqlAction(PatchComponent pc, ArrayList argNames, ArrayList argValues, Integer lineNumber)
        throws NullPointerException, Exception, RuntimeException
    {
        super(pc, lineNumber.intValue());
        String sqlName = null;
        String filePath = null;
        boolean apply = true;
        boolean rollback = true;

        // With lengths that differ, names and values cannot be paired by index, so the whole
        // action is rejected.
        if (argNames.size() != argValues.size())
        {
            throw new RuntimeException("Unknown arguments passed for sqlAction");
        }

        for (int i = 0; i < argNames.size(); i++)
        {
            String arg = (String)argNames.get(i);
            String val = (String)argValues.get(i);

            if (arg.equals("name"))
            {
                sqlName = val;
            }
            if (arg.equals("file_path"))
            {
                filePath = val;
            }
            // Only the exact text true sets a flag; for example apply=TRUE or apply=yes gives
            // false. A flag whose argument is absent keeps its default of true.
            if (arg.equals("apply"))
            {
                apply = val.equals("true");
            }
            if (arg.equals("rollback"))
            {
                rollback = val.equals("true");
            }
        }

        // Both name and file_path are required because every path method appends them; the message
        // gets one part for each value that is missing.
        if ((sqlName == null) || (filePath == null))
        {
            String errMsg = "The sql action is null";
            if (sqlName == null)
                errMsg += "The sql file name is null";
            if (filePath == null)
                errMsg += "The file path is null";
            NullPointerException ne = new NullPointerException(errMsg);

            throw ne;
        }
        else
        {

            // An action marked for neither phase would never run its script, so it is refused.
            if ((apply == false) && (rollback == false))
            {
                StringBuffer buff = new StringBuffer("sqlAction should have atleast");
                buff.append("\"apply\" or \"rollback\" set to \"true\"");
                RuntimeException re = new RuntimeException(buff.toString());
                throw re;
            }

            try
            {
                this.sqlName = sqlName;
                // Only filePath is converted for the platform; sqlName is stored as given. Any
                // exception from the conversion is rethrown unchanged.
                this.filePath = PatchObjectUtil.getPlatformDependentPath(filePath);
                this.runForApply = apply;
                this.runForRollback = rollback;
            }
            catch (Exception e)
            {
                throw e;
            }
        }

        // lets delay the execution of sql until the end.
        this.setDelayExecution(true);
    }

    /**
     * Example: with both flags set the text reads Run Sql file
     * "<patch>/files/<filePath>/<sqlName>" for 'apply','rollback', and the comma appears only when
     * both are set. The path uses the current patch location from OPatchEnv.
     */
    public String toString()
    {
        StringBuffer buff = new StringBuffer("   Run Sql file ");
        buff.append(new StringBuffer().append("\"").append(getSourceFile(OPatchEnv.getPatchloc())).append("\" for ").toString());
        if (isApply())  buff.append("'apply'");
        if (isRollback())
        {
            if (isApply())  buff.append(",");
            buff.append("'rollback'");
        }
        return buff.toString();
    }

    public boolean isApply()
    {
        return runForApply;
    }

    public boolean isRollback()
    {
        return runForRollback;
    }

    /**
     * Two actions are equal when both sqlName and filePath match as strings; the apply and
     * rollback flags are ignored. Neither field can be null because the constructor rejects that.
     * Any other type, null included, gives false after a debug log.
     */
    public boolean equals(Object o)
    {
        StringBuffer buff = new StringBuffer("sqlAction::equals()");
        OLogger.debug(buff);
        if ( o instanceof sqlAction)
        {
            String sqlName = this.sqlName;
            String filePath = this.filePath;

            sqlAction sqlObj = (sqlAction) o;
            String inputSqlName = sqlObj.sqlName;
            String inputFilePath = sqlObj.filePath;

            if(sqlName.equals(inputSqlName) && filePath.equals(inputFilePath) )
                return true;
            else
                return false;
        }
        else
        {
            buff = new StringBuffer("ERROR::Tried to find equality in sqlAction");
            buff.append(" with an object of different type.");
            buff.append(new StringBuffer().append("\nCurrent object's sql file name is : ").append(this.sqlName).toString());
            buff.append(new StringBuffer().append("\nCurrent object's sql file path is : ").append(this.filePath).toString());
            OLogger.debug(buff);
            return false;
        }
    }

    /**
     * Built only from the lengths of the two fields, so equal actions hash equally, as equals
     * requires, while different names of the same length share a hash. Example: sqlName a.sql
     * (length 5) and a stored filePath of length 3 give 37*(37*17+5)+3 = 23461.
     */
    public int hashCode()
    {
        int result = 17;
        result = 37 * result + sqlName.length();
        result = 37 * result + filePath.length();
        return result;
    }

    public String getChildPath()
    {
        return "";
    }

    /**
     * Joins the root and filePath with a separator. A null root becomes the separator alone, so
     * with / as the separator and filePath sql/upd the result is //sql/upd.
     */
    public String getParentDirPath(String path)
    {
        if (path == null)
            path = File.separator;
        StringBuffer buff = new StringBuffer(path);
        buff.append(File.separator);
        buff.append(filePath);
        return buff.toString();
    }

    /**
     * Full path of the installed script: root, then filePath, then sqlName. apply copies to this
     * path, and updateDBInstances runs the script from it.
     */
    public String getParentFilePath(String path)
    {
        StringBuffer buff = new StringBuffer(getParentDirPath(path));
        buff.append(File.separator);
        buff.append(sqlName);
        return buff.toString();
    }

    public String getSourceFileName()
    {
        return sqlName;
    }

    public String getActionName()
    {
        return "sqlAction";
    }

    public String getActionDesc()
    {
        return "Run the sql sripts and patch the database instance.";
    }

    /**
     * Before apply, the script counts as new when its installed copy under the home does not exist
     * yet. After apply the installed copy exists, so newness is read from a marker file in the
     * rollback directory instead, and there presence means new.
     */
    public boolean isNewFile(String oracleHomePath, String cookedPatchID, boolean beforeApply)
    {
        StringBuffer buff = null;
        if (beforeApply)
        {
            // the sql file at its destination in the Oracle Home
            File sqlFile = new File(getParentFilePath(oracleHomePath));

            if (sqlFile.exists())
            {
                buff = new StringBuffer("File \"");
                buff.append(sqlFile.toString());
                buff.append("\" is not a new file.\n");
                OLogger.debug(buff);
                return false;
            }

            buff = new StringBuffer("File \"");
            buff.append(sqlFile.toString());
            buff.append("\" is a new file.\n");
            OLogger.debug(buff);
            return true;
        }
        else
        {
            // marker file in the rollback directory: <rollback dir>/<filePath>/<sqlName>_opatch_<patch id>
            StringBuffer tmpFile = new StringBuffer(OPatchEnv.getRollbackDirectoryPath(oracleHomePath, cookedPatchID));
            tmpFile.append(File.separator);
            tmpFile.append(filePath);
            tmpFile.append(File.separator);
            tmpFile.append(sqlName);
            // Example: sqlName a.sql with patch ID 42 gives a marker named a.sql_opatch_42.
            tmpFile.append("_opatch_");
            tmpFile.append(cookedPatchID);
            File sqlFile = new File(tmpFile.toString());

            if (sqlFile.exists())
            {
                buff = new StringBuffer("File \"");
                buff.append(sqlFile.toString());
                buff.append("\" is present, so its a new file.\n");
                OLogger.debug(buff);
                return true;
            }

            buff = new StringBuffer("File \"");
            buff.append(sqlFile.toString());
            buff.append("\" is not present, so its not a new file.\n");
            OLogger.debug(buff);
            return false;
        }
    }

    /**
     * Location of the script inside the patch. Example: patchLocation /p/42, filePath sql/upd and
     * sqlName a.sql give /p/42/files/sql/upd/a.sql. A null location is replaced by the separator,
     * as in getParentDirPath.
     */
    public String getSourceFile(String patchLocation)
    {
        if (patchLocation == null)
            patchLocation = File.separator;
        StringBuffer buff = new StringBuffer(patchLocation);
        buff.append(File.separator);
        buff.append("files");
        buff.append(File.separator);
        buff.append(filePath);
        buff.append(File.separator);
        buff.append(sqlName);
        return buff.toString();
    }

    /**
     * Checks in order that the patch's copy exists and is readable, then that the destination can
     * be written. The first failure stores its reason in nonApplicableDesc and returns false.
     * Nothing is created or copied here.
     */
    public boolean applicable(String oracleHomePath, String patchLocation)
    {
        StringBuffer buff = new StringBuffer("sqlAction::applicable()");
        OLogger.debug(buff);

        String src = getSourceFile(patchLocation);
        String dst = getParentFilePath(oracleHomePath);

        buff = new StringBuffer("  Action details: src = \"");
        buff.append(src);
        buff.append("\", dst = \"");
        buff.append(dst);
        buff.append("\"");
        OLogger.debug(buff);

        File srcFile = new File(src);
        File dstFile = new File(dst);

        if (srcFile.exists() == false || srcFile.canRead() == false)
        {
            buff = new StringBuffer("Sql Action: Source File \"");
            buff.append(src);
            buff.append("\" does not exists or is not readable");
            nonApplicableDesc = buff.toString();
            return false;
        }

        // The destination has a parent because getParentFilePath ends with a separator and
        // sqlName. A parent that does not exist yet passes these checks, since apply creates it
        // with mkdirs.
        File parentFile = dstFile.getParentFile ();
        if (parentFile.exists () && parentFile.canRead () == false)
        {
            buff = new StringBuffer("Sql Action: Directory is not readable: \"");
            buff.append(parentFile.getPath());
            buff.append("\"");
            nonApplicableDesc = buff.toString();
            return false;
        }
        // - if dstFile exists and is not writeable, fail it.
        // - if dstFile doesn't exist and the parentFile exists and is not writeable, fail it.
        if (dstFile.exists () && dstFile.canWrite () == false)
        {
            buff = new StringBuffer("Sql Action: Desctination File \"");
            buff.append(dst);
            buff.append("\" is not writeable.");
            nonApplicableDesc = buff.toString();
            return false;
        }
        else if (dstFile.exists () == false && parentFile.exists () && parentFile.canWrite () == false)
        {
            buff = new StringBuffer("Sql Action: Directory is not writeable: \"");
            buff.append(parentFile.getPath());
            buff.append("\"");
            nonApplicableDesc = buff.toString();
            return false;
        }
        return true;
    }

    /**
     * The steps run in a fixed order: create the destination directory, confirm the source, copy,
     * then decide whether to run. The copy happens even when runForApply is false, so a
     * rollback-only script is in place under the home for rollback() to run later.
     */
    public void apply(String oracleHomePath, String patchLocation) throws RuntimeException
    {
        StringBuffer buff = new StringBuffer("sqlAction::apply()");
        OLogger.debug(buff);

        String src = getSourceFile(patchLocation);
        String dst = getParentFilePath(oracleHomePath);
        buff = new StringBuffer(" SqlAction: src=\"");
        buff.append(src);
        buff.append("\", dst=\"");
        buff.append(dst);
        buff.append("\"");
        OLogger.verbose(this, buff);

        File srcFile = new File(src);
        File dstFile = new File(dst);
        // 1. mkdirs if necessary
        {
            File parentFile = dstFile.getParentFile();
            // The result of mkdirs is not used; existence is checked again instead, so a directory
            // that already exists by the second check also counts.
            if ( !parentFile.exists())
                parentFile.mkdirs();
            if ( !parentFile.exists())
            {
                buff = new StringBuffer("sqlAction::apply(): cannot mkdirs on parent directory ");
                try
                {
                    buff.append(parentFile.getCanonicalPath());
                }
                catch (Exception e)
                {
                    // don't append and put what we have
                }
                OLogger.debug(buff);
                throw new RuntimeException(buff.toString());
            }
        }
        {
            // applicable() checked the source earlier, but its state can change between the two
            // calls, so a missing file still stops apply with an exception.
            if ( !srcFile.exists())
            {
                buff = new StringBuffer("sqlAction::apply()");
                buff.append(": the src file is not there.  This should not happen because ");
                buff.append("caller has certified that this sqlAction is applicable. src = ");
                buff.append(src);
                OLogger.debug(buff);
                throw new RuntimeException(buff.toString());
            }
        }
        // 2. copy the sql files.
        try
        {
            // When system writes may not continue, the copy is skipped and only logged. apply
            // still goes on to the checks below, where the same rule skips the run.
            boolean cont = Rules.SystemWrite_continue();
            if (cont)
            {
                StringBuffer ts = new StringBuffer("Start sqlAction at ");
                OLogger.logTime(ts);
                SystemCall.copyFile(srcFile, dstFile);
                ts = new StringBuffer("Finish ");
                ts.append("sqlAction at ");
                OLogger.logTime(ts);
            }
            else
            {
                buff = new StringBuffer("sqlAction::apply()");
                buff.append(" skips copying the file from ");
                buff.append(srcFile);
                buff.append(" to ");
                buff.append(dstFile);
                OLogger.debug(buff);
            }
        }
        catch (RuntimeException e)
        {
            // if this fails, then it is very bad.  We want to log this.
            OLogger.printStackTrace(e);
            // A failed copy is rethrown with a localized message built from src and dst. The
            // original stack trace is kept, so the log still points at the copy call.
            String warnMsg = OLogger.getString("OUI-67008", new Object[] { src, dst, "" });

            buff = new StringBuffer("sqlAction::apply() failed: \"");
            buff.append(e.getMessage());
            buff.append("\"");
            OLogger.debug(buff);
            RuntimeException re = new RuntimeException(warnMsg);
            re.setStackTrace(e.getStackTrace());
            throw re;
        }

        // This is checked only after the copy, so a script marked for rollback only is copied but
        // not run.
        if (runForApply == false)
        {
            buff = new StringBuffer("SqlAction \"");
            buff.append(getSourceFile(patchLocation));
            buff.append("\" is not marked for apply. Hence not run here.");
            OLogger.debug(buff);
            return;
        }

        // 3. run the sql only if running sql is turned on.
        if (OPatchEnv.isRunSql() == false)
        {
            // With running turned off, apply logs an info message naming the script and ends
            // without connecting to any database.
            OLogger.info("OUI-67519", new Object[] {getSourceFileName()});
            return;
        }
        else
        {
            // run the sql.
            try
            {
                // This is separate from isRunSql: the rule decides whether any system write may
                // happen, and when it says no, only a skip line is printed.
                if (Rules.SystemWrite_continue())
                    updateDBInstances(oracleHomePath,APPLY_MODE);
                else
                {
                    buff = new StringBuffer("Skipping invocation of sql script \"");
                    buff.append(getSourceFileName());
                    buff.append("\"...");
                    OLogger.println(buff.toString());
                }
            }
            catch (RuntimeException e)
            {
                // Exceptions from updateDBInstances propagate unchanged and end apply. Its boolean
                // result is not checked, so SIDs that only returned a failed status still let
                // apply finish.
                throw e;
            }
        }

        buff = new StringBuffer("sqlAction apply done");
        OLogger.verbose(this, buff);
    }

    /**
     * Runs the installed copy of the script, not the patch's copy, against each configured SID
     * whose node is null, empty or the local node. Returns false if any run reported failure.
     * Throws if no SIDs are set, if startup or the run itself throws, or if any output held
     * database errors. When system writes may not continue it does nothing and returns true.
     */
    public boolean updateDBInstances(String oracleHomePath, int mode) throws RuntimeException
    {
        StringBuffer buff = new StringBuffer("sqlAction::updateDBInstances()");
        buff.append("\nNow, lets connect to DB and run the sql.");
        OLogger.debug(buff);

        // now the parent file path has the full absolute path of the sql script that
        // needs to be run.
        String sqlFilePath = getParentFilePath(oracleHomePath);
        // The local node is compared with each SID's node name below to decide which SIDs run on
        // this machine.
        String localNode = OPatchEnv.getLocalNode();
        StringBuffer oraWarnMsg = new StringBuffer("");

        new OPatchProperty();
        boolean allSIDsPassed = true;
        // run it for all ORACLE_SIDs provided.

        // Do not confuse this with OPatchEnv.isRunSql().
        // The check made here is if actions are allowed.  If not allowed, dont do anything, not even
        // log it.
        if (Rules.SystemWrite_continue())
        {
            // The four arrays are read as parallel lists indexed by SID position, so users,
            // passwords and nodes must be at least as long as dbSids.
            String[] dbSids = OPatchEnv.getDBSIDs();
            String[] dbUsers = OPatchEnv.getDBUsers();
            String[] dbPasswds = OPatchEnv.getDBPasswds();
            String[] dbNodes = OPatchEnv.getDBNodes();
            if (dbSids == null || dbSids.length < 1)
            {
                RuntimeException re = new RuntimeException("SqlAction : Database SIDs are not provided.");
                throw re;
            }

            for (int sidIter = 0; sidIter < dbSids.length; sidIter++)
            {
                // run the sql on each sid,
                // only if the db is on the local node
                if ( (dbNodes[sidIter] == null || dbNodes[sidIter].equals("")) || dbNodes[sidIter].equals(localNode))
                {
                    if (mode == APPLY_MODE)
                    {
                        OLogger.printlnOnLog(OLogger.INFO, OLogger.getString("OUI-67516", new Object[]{getSourceFileName(), dbSids[sidIter]}));
                    } else if (mode == ROLLBACK_MODE)
                    {
                        OLogger.printlnOnLog(OLogger.INFO, OLogger.getString("OUI-67517", new Object[]{getSourceFileName(), dbSids[sidIter]}));
                    }

                    SystemCall.ExecReturn ret = null;
                    try
                    {
                        // start the database instance
                        if ( (SQLUtilities.startupDB(oracleHomePath,
                                                    OPatchEnv.isSqlMigrate(),
                                                    dbUsers[sidIter],dbPasswds[sidIter],
                                                    dbSids[sidIter])) == false)
                        {
                            // A SID that cannot be started aborts the loop at once, and the SIDs
                            // after it are not tried. The catch below wraps this and any other
                            // exception as SQL Script failed, with the cause attached.
                            RuntimeException re = new RuntimeException("Unable to startup the DB \"" + dbSids[sidIter] + "\"");
                            throw re;
                        }
                        ret = SQLUtilities.runSqlScript(oracleHomePath, sqlFilePath,
                                                            dbUsers[sidIter],
                                                            dbPasswds[sidIter],
                                                            dbSids[sidIter]);
                    }
                    catch(Exception e)
                    {
                        buff = new StringBuffer("sqlAction::updateDBInstances()\n");
                        buff.append(new StringBuffer().append("    ").append(e.getMessage()).toString());
                        OLogger.debug(buff);
                        RuntimeException re = new RuntimeException("SQL Script failed.",e);
                        throw re;
                    }
                    boolean ok = ret.isOK();
                    buff = new StringBuffer(ret.toString());
                    OLogger.debug(buff);

                    {
                        // A non-empty result from detectOraError is collected for each SID rather
                        // than thrown at once, so the remaining SIDs still run. The collected text
                        // is thrown after the loop.
                        String oraString = SQLUtilities.detectOraError(ret.getNormalMessage());
                        if (oraString.equals("") == false)
                        {
                            String resourceStr = OLogger.getString("OUI-67261", new Object[] {sqlFilePath, dbSids[sidIter]});
                            oraWarnMsg.append(resourceStr);
                            oraWarnMsg.append("\n");
                            oraWarnMsg.append("Error Information : ");
                            oraWarnMsg.append("\n");
                            oraWarnMsg.append(oraString);
                        }
                    }
                    // A failed exit status only logs a warning and clears allSIDsPassed; unlike
                    // error text in the output, it raises no exception.
                    if (ok == false)
                    {
                        OLogger.warn("OUI-67518", new Object[] {getSourceFileName(), dbSids[sidIter],ret.getErrorMessage()});
                        allSIDsPassed = false;
                    }
                    else
                    {
                        buff = new StringBuffer("Sql script \"\n");
                        buff.append(getParentFilePath(oracleHomePath));
                        buff.append("\" ran fine.");
                        OLogger.debug(buff);
                    }
                }
            }
        }

        // Thrown only after all SIDs have run, so one exception carries the error text of every
        // affected SID, each part preceded by a localized header line.
        if ( ! oraWarnMsg.toString().equals("") )
        {
            OLogger.debug(oraWarnMsg);
            throw new RuntimeException(oraWarnMsg.toString());
        }

        return allSIDsPassed;
    }

    /**
     * Pairs the reason stored by the last failing applicable() call with a localized line built
     * from the owning component and sqlName. It is meant to be read after applicable() has
     * returned false.
     */
    public String getApplicableDesc(String oracleHomePath, String owningComponent)
    {
        String src = sqlName;
        String desc = new StringBuffer().append(nonApplicableDesc).append("\n").
                      append(OLogger.getString("OUI-67515", new Object[] { owningComponent, src })).toString();
        return desc;
    }

    /**
     * The text depends on runForApply. When the flag is false it says the script is not marked for
     * apply, which matches apply(), where the script is then only copied.
     */
    public String getApplyDescription(String oracleHomePath)
    {
        if (runForApply)
            return new StringBuffer().append("Copying and Running the apply sql script '").
                                      append(getSourceFileName()).append("'").toString();
        else
            return new StringBuffer().append("Sql script not marked for apply : '").
                                      append(getSourceFileName()).append("'").toString();
    }

    //
    // Rollbackable implementation.
    //
    public boolean rollbackable(String oracleHomePath, String cookedPatchID)
    {
        // There is no precondition to check for rollback, so every sqlAction reports itself as
        // rollbackable.
        StringBuffer buff = new StringBuffer("sqlAction::rollbackable()");
        OLogger.debug(buff);
        return true;
    }

    /**
     * Runs the installed copy under the home again, in rollback mode. It neither deletes that copy
     * nor restores anything from the rollback directory. It needs the same gates as apply: its own
     * flag, OPatchEnv.isRunSql() and Rules.SystemWrite_continue().
     */
    public void rollback ( String oracleHomePath, String cookedPatchID ) throws RuntimeException
    {
        StringBuffer buff = new StringBuffer("sqlAction::rollback()");
        OLogger.debug(buff);

        if (runForRollback == false)
        {
            buff = new StringBuffer("SqlAction \"");
            buff.append(getParentFilePath(oracleHomePath));
            buff.append("\" is not marked for rollback. Hence not run here.");
            OLogger.debug(buff);
            return;
        }

        // run the sql only if running sql is turned on.
        if (OPatchEnv.isRunSql() == false)
        {
            OLogger.info("OUI-67519", new Object[] {getSourceFileName()});
            return;
        }
        try
        {
            if (Rules.SystemWrite_continue())
                updateDBInstances(oracleHomePath,ROLLBACK_MODE);
            else
            {
                buff = new StringBuffer("Skipping invocation of sql script \"");
                buff.append(getSourceFileName());
                buff.append("\"...");
                OLogger.println(buff.toString());
            }
        }
        catch(RuntimeException e)
        {
            // Failures from updateDBInstances end rollback, but a false result for failed SIDs is
            // ignored.
            throw e;
        }
        buff = new StringBuffer("sqlAction rollback done");
        OLogger.verbose(this, buff);
    }

    public String getRollbackScriptEntry(String oracleHomePath, String cookedPatchID) throws RuntimeException
    {
        // This function doesn't do anything meaningful for sql actions.
        return "";
    }

    // Backs up the patch's sql file into the rollback directory.
    public void backupForRollback(String oracleHomePath, String cookedPatchID) throws RuntimeException
    {
        StringBuffer buff = new StringBuffer("sqlAction::backupForRollback()");
        OLogger.debug(buff);

        // The source comes from the current patch location rather than the home, so the saved copy
        // is the script as shipped in the patch.
        String patchLocation = OPatchEnv.getPatchloc();
        String srcFile = getSourceFile(patchLocation);
        File f1 = new File(srcFile);

        StringBuffer dstPath = new StringBuffer(OPatchEnv.getRollbackDirectoryPath(oracleHomePath, cookedPatchID));
        dstPath.append(File.separator);
        dstPath.append(filePath);
        dstPath.append(File.separator);
        dstPath.append(sqlName);
        String dstFile = dstPath.toString();
        File f2 = new File(dstFile);

        // nothing to back up when source and destination are the same
        if (!srcFile.equals(dstFile))
        {
            // A failed backup is logged with its stack trace and message but not rethrown, so it
            // does not stop the patch operation.
            try
            {
                buff = new StringBuffer("sqlAction::backupForRollback(): back up ");
                buff.append(srcFile);
                buff.append(" to ");
                buff.append(dstFile);
                OLogger.debug(buff);
                SystemCall.backupFile(f1, f2);
            }
            catch(RuntimeException e)
            {
                // just log and continue
                OLogger.printStackTrace(e);
                OLogger.printlnOnLog(OLogger.INFO, e.getMessage());

            }
        }

    }

    /**
     * Built like getApplicableDesc: nonRollbackableDesc as the first line, followed by the same
     * localized message for the owning component and sqlName.
     */
    public String getRollbackableDesc(String oracleHomePath, String owningComponent)
    {
        String src = sqlName;
        String desc = new StringBuffer().append(nonRollbackableDesc).append("\n").
                      append(OLogger.getString("OUI-67515", new Object[] { owningComponent, src })).toString();
        return desc;
    }

    public String getBackupForRollbackDesc(String oracleHomePath)
    {
        return "";
    }

    public String getRollbackDescription(String oracleHomePath)
    {
        // The text depends on runForRollback, which matches rollback(), where the method returns
        // early when the flag is false.
        if (runForRollback)
            return new StringBuffer().append("Running the rollback sql script '").append(getSourceFileName()).append("'").toString();
        else
            return new StringBuffer().append("Sql script not marked for rollback : '").append(getSourceFileName()).append("'").toString();
    }

    // implements getFilePathToPropagate of RemoteShellPropagate interface
    public String getFilePathToPropagate(String oracleHomePath) throws RuntimeException
    {
        // The file to propagate is the installed copy under the home, the same path apply copied
        // to.
        return getParentFilePath(oracleHomePath);
    }

    // To indicate how many files in the back up for roll back section.
    public int getBackupForRollbackFileNumber(String oracleHomePath, String cookedPatchID) throws RuntimeException
    {
        // 0 means no file in the backupforrollback area.
        int fileNumber = 0;

        // Repeats the path building of backupForRollback so the count matches what that method
        // copies: 1 when the two paths differ as strings, and 0 when they are equal and nothing is
        // copied. The two methods must be changed together.
        String patchLocation = OPatchEnv.getPatchloc();
        String srcFile = getSourceFile(patchLocation);

        StringBuffer dstPath = new StringBuffer(OPatchEnv.getRollbackDirectoryPath(oracleHomePath, cookedPatchID));
        dstPath.append(File.separator);
        dstPath.append(filePath);
        dstPath.append(File.separator);
        dstPath.append(sqlName);
        String dstFile = dstPath.toString();

        if (!srcFile.equals(dstFile))
        {
            fileNumber = 1;
        }

        return fileNumber;
    }

}
