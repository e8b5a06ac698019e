/*
 * Runs a SQL file supplied by the patch against every local database SID during apply. Before
 * that, it saves the current source of the stored procedures named in a companion list file, so
 * they can be re-created on rollback or restore, or dropped if they did not exist. The constructor
 * resolves and parses that list into procInfo. restorable() writes a USER_SOURCE query script into
 * procSqlForRetrieve; backupForRestore() and backupForRollback() run it through runSQL() and turn
 * each SID's output into a replay script with constructSQLStringRepresentation(). Replay script
 * paths, and in rollback mode a per-SID _RbStatus flag, are kept in Properties mapping files in
 * the dbScripts storage directory, keyed by the SID and getKeyFilePathRep(); rollbackable(),
 * rollback() and restore() read them back, run the recorded scripts and rewrite the statuses. Two
 * static fields shared by all instances make sure the rollback mapping file is copied aside at
 * most once per cooked patch ID.
 */
package oracle.opatch.opatchactions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

import oracle.opatch.Applicable;
import oracle.opatch.ConflictDetectable;
import oracle.opatch.OLogger;
import oracle.opatch.OPatchEnv;
import oracle.opatch.OPatchSessionHelper;
import oracle.opatch.OneOffEntry;
import oracle.opatch.PatchAction;
import oracle.opatch.PatchComponent;
import oracle.opatch.PatchObjectUtil;
import oracle.opatch.Restorable;
import oracle.opatch.Rollbackable;
import oracle.opatch.Rules;
import oracle.opatch.SQLUtilities;
import oracle.opatch.SystemCall;

/**
 * The backup steps depend on state that earlier calls set on the same instance. procSqlForRetrieve
 * is filled only by constructApplyRestoreRollbackBackupSQL(), and within this class only
 * restorable() calls that, so restorable() has to run before backupForRestore() or
 * backupForRollback(). If it has not, backupSqlProcedures() hands runSQL() an empty path.
 * restore() does nothing unless backupForRestore() has finished on this same instance.
 */
public class sqlprocAction
    extends PatchAction
    implements Applicable, Rollbackable, Restorable, ConflictDetectable
{

    // The Sql Procedure file name (the sql we got)
    private String sqlProcFileName = null;
    // The Procedure text file (file containing the procedures touched)
    private String sqlProcedureFile = null;

    /**
     * Relative directory placed between the patch files location and the file names; the
     * constructor rewrites it with PatchObjectUtil.getPlatformDependentPath(). It is part of every
     * source, rollback-directory and message path and, through getKeyFilePathRep(), of every
     * mapping-file key. Its value must therefore stay the same between backup and rollback or
     * restore, or the keys stop matching.
     */
    private String filePath = null;

    // The sql file to run the procedures contained in sqlProcFileName.
    private String procSqlForRun = "";
    // The sql file to retrieve the procedures from the target DB
    private String procSqlForRetrieve = "";

    /**
     * These four failure texts stay empty until applicable(), rollbackable(), backupForRollback()
     * or the backup steps fail. They are read only by the matching get...Desc methods.
     */
    private String nonApplicableDesc = "";
    private String nonRollbackableDesc = "";
    private String backupForRollbackFailureDesc = "";
    private String nonBackupForRestoreDesc = "";
    /**
     * True once parseProcedureFile() has produced a non-empty procedure list. The public
     * constructor throws otherwise, so applicable() and restorable() re-parse only for an instance
     * built without a successful parse.
     */
    private boolean parseInfo = false;
    /**
     * Static, so shared by every instance in the process: the cooked patch ID that
     * backupSqlProcedures() saw last. When the ID changes, isFileBackedUp is reset so the rollback
     * mapping file of the new patch gets its own aside copy.
     */
    private static String currentCookedID = "";
    /**
     * Static flag, set after backupSqlProcedures() has copied an existing rollback mapping file to
     * its backup name for currentCookedID. Later calls for the same ID skip the copy, so the copy
     * taken before the first rewrite is the one kept.
     */
    private static boolean isFileBackedUp = false;
    /**
     * Path of the SQL file to run, built in the constructor from the patch files location. It is
     * used only in the applicable and apply messages.
     */
    private String relativeProcedureSqlLocation = "";

    // procInfo will hold the procedures contained in the
    // procedure text file `sqlProcedureFile`
    private ArrayList procInfo;
    // Mode used to construct mapping file for backup for restore
    private int RESTORE_MODE = 0;
    // Mode used to construct mapping file for backup for rollback
    private int ROLLBACK_MODE = 1;

    /**
     * Set only by backupForRestore() after backupSqlProcedures() returns without throwing;
     * restore() does nothing while it is false. It also becomes true when backupSqlProcedures()
     * returned early without running any query.
     */
    private boolean isBackedUpForRestore = false;

    /**
     * Builds the action from two parallel lists, where argNames.get(i) names argValues.get(i).
     * Null lists or lists of different sizes throw RuntimeException. A missing required argument
     * throws NullPointerException. An unreadable or empty procedure list file throws
     * RuntimeException.
     */
    public sqlprocAction(PatchComponent pc, ArrayList argNames,
                         ArrayList argValues, Integer lineNumberInteger) 
                         throws RuntimeException,
                                NullPointerException,
                                Exception

    {

        super(pc, lineNumberInteger.intValue());
        // Stays empty when no PATCH_FILES_LOCATION_TAG argument is given. The built paths then
        // start with a separator, e.g. "/rdbms/admin/t.txt" on a slash-separated platform.
        String patchFilesLocation = "";

        if ((argNames == null) || (argValues == null))
        {
            throw new RuntimeException("Argument inputs are NULL for sqlprocAction");
        }

        if (argNames.size() != argValues.size())
        {
            throw new RuntimeException("Argument names and their values don't match numerically for sqlprocAction.");

        }
      
        // Names other than the four recognised ones are ignored. If a name repeats, the later
        // value wins, because each match simply overwrites the field.
        for (int i = 0; i < argNames.size(); i++)
        {
            String argName = (String)argNames.get(i);
            String argValue = (String)argValues.get(i);

            if (argName.equals("name"))
            {
                sqlProcFileName = argValue;
            }

            if (argName.equals("file_path"))
            {
                filePath = argValue;
            }

            if (argName.equals("proc_touched_list"))
            {
                sqlProcedureFile = argValue;
            }

            if(argName.equals("PATCH_FILES_LOCATION_TAG"))
            {
                patchFilesLocation = argValue;
            }

        }

        // name, file_path and proc_touched_list are all required; PATCH_FILES_LOCATION_TAG is
        // optional.
        if ((sqlProcFileName != null) && (filePath != null)
            && (sqlProcedureFile != null))
        {
            setDelayExecution(true);

            try
            {
                // The path is converted before it is used in any file path or mapping key, so
                // getKeyFilePathRep() later splits it on the platform separator.
                filePath = PatchObjectUtil.getPlatformDependentPath(filePath);
            }
            catch (Exception e)
            {
                throw e;
            }

            // This is for parsing the procedure text file
            StringBuffer procedureFilePath = 
            new StringBuffer(patchFilesLocation);
            
            // Worked example with a slash separator: location "/p/files", path "rdbms/admin", SQL
            // file "x.sql" and list "t.txt" give the prefix "/p/files/rdbms/admin/". The run
            // script is then "/p/files/rdbms/admin/x.sql" and the list is
            // "/p/files/rdbms/admin/t.txt".
            procedureFilePath.append(File.separator);
            procedureFilePath.append(filePath);
            procedureFilePath.append(File.separator);
            
            // Path of the sql file that applies the procedures
            StringBuffer procedureSqlPath = 
                     new StringBuffer(procedureFilePath.toString());
            // The run-script path copies the prefix before the list file name is appended below,
            // because procedureFilePath is changed in place.
            procedureSqlPath.append(sqlProcFileName);

            procedureFilePath.append(sqlProcedureFile);
            // A missing, unreadable or blank list file makes parseProcedureFile() return false and
            // the constructor throw. Every instance from this constructor therefore carries at
            // least one procedure name.
            parseInfo = parseProcedureFile(procedureFilePath.toString());
            if(parseInfo == false)
            {
               throw new RuntimeException(
                   new StringBuffer().append("Unable to parse the procedure " +
                   "text file ").append("\"").append(
                   procedureFilePath.toString()).append("\"").toString());          
                  
            }
            relativeProcedureSqlLocation = procedureSqlPath.toString();
            return;
        }
        else
        {
            // Reached when any required argument is missing. Each missing one adds its own phrase
            // to the message. The result is thrown as NullPointerException, not RuntimeException,
            // and callers that catch by type have to allow for both.
            String errMsg = "The sql proc action is null";

            if (sqlProcFileName == null)
            {
                errMsg = new StringBuffer().append(errMsg).append(
                    "The sql file name is null").toString();
            }
            if (filePath == null)
            {
                errMsg = new StringBuffer().append(errMsg).append(
                    "The file path is null").toString();
            }
            if (sqlProcedureFile == null)
            {
                errMsg = new StringBuffer().append(errMsg).append(
                    "The sql procedure text file is null").toString();
            }
            NullPointerException ne = new NullPointerException(errMsg);
            throw ne;
        }
    }

    /**
     * Leaves every field at its initial value, with procInfo null and parseInfo false. Being
     * private, only this class can use it.
     */
    private sqlprocAction() 
    {

    }


    /**
     * Two actions are equal when their SQL file name, relative path and procedure list file name
     * all match. The patch files location and the parsed procedure list play no part.
     */
    public boolean equals(Object o)
    {
        StringBuffer buff = new StringBuffer(
            "sqlProcAction::equals()");
        OLogger.debug(buff);
        if (o instanceof sqlprocAction)
        {
            String procFileName = sqlProcFileName;
            String procFilePath = filePath;
            String sqlProcedureFile = this.sqlProcedureFile;

            sqlprocAction sqlproc = (sqlprocAction)o;
            String inputProcFileName = sqlproc.sqlProcFileName;
            String inputProcFilePath = sqlproc.filePath;
            String inputSqlProcedureFile = sqlproc.sqlProcedureFile;

            if ((procFileName.equals(inputProcFileName))
                && (procFilePath.equals(inputProcFilePath))
                && (sqlProcedureFile.equals(inputSqlProcedureFile)))
            {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Combines only the lengths of the three fields that equals() compares, so equal actions
     * always hash alike. Example: lengths 5, 8 and 11 give 17*37+5 = 634, then 634*37+8 = 23466,
     * then 23466*37+11 = 868253.
     */
    public int hashCode()
    {
        int result = 17;
        result = 37 * result + sqlProcFileName.length();
        result = 37 * result + sqlProcedureFile.length();
        result = 37 * result + filePath.length();

        return result;
    }

    /**
     * Builds a two-line description from the same path builders that applicable() uses. With patch
     * location "/p", the run file reads "/p/files/<path>/<sql file>" and the list reads
     * "/p/files/<path>/<list file>".
     */
    public String toString()
    {
        String patchLoc = OPatchEnv.getPatchloc();
        StringBuffer buff = new StringBuffer("   Run Sql file ");
        buff.append((new StringBuffer()).append("\"").append(
                getSourceFile(patchLoc)).append("\" for 'apply'").toString());
        buff.append("\n   after backing up procedures corresponding to ");
        buff.append((new StringBuffer()).append("\"").append(
            getProcedureTextFile(patchLoc)).append("\" for 'rollback'")
                                            .toString());
                                            
        return buff.toString();
    }

    /**
     * Reads the list file, splits it into trimmed non-blank lines, and drops repeated names,
     * keeping the first of each. The result is stored in procInfo. When the file is missing,
     * unreadable or fails to read, it returns false and procInfo is left as it was. When the file
     * holds no names, it returns false after procInfo has already been replaced by an empty list.
     */
    private boolean parseProcedureFile(String procedureLocation)
    {
        String fileContents = "";
        OLogger.debug(new StringBuffer("sqlprocAction::" +
            "parseProcedureFile() called"));
        File f = new File(procedureLocation);
        if (f.exists() && f.canRead())
        {
            try
            {
                fileContents = OPatchSessionHelper.readTextFile(
                        procedureLocation);
            }
            catch (Exception e)
            {
                OLogger.printStackTrace(e);
                return false;
            }

            // parseInput() replaces procInfo, so getProcedureList() below reads the freshly split
            // lines.
            parseInput(fileContents);
            ArrayList procList = getProcedureList();
            if ((procList != null) && (procList.size() != 0))
            {
                ArrayList filteredProcList = new ArrayList();

                // Example: lines "A", "B", "A" give [A, B]. The second A, at index 2, is only
                // logged.
                for (int i = 0; i < procList.size(); i++)
                {
                    String procName = (String)procList.get(i);
                    if (!filteredProcList.contains(procName))
                    {
                        filteredProcList.add(procName);
                    }
                    else
                    {
                        StringBuffer buff = new StringBuffer(
                            "sqlprocAction::" +
                            "parseProcedureFile()-->");
                        buff.append(
                            (new StringBuffer()).append("Duplicate element ").
                                                 append("\"").append(procName).
                                                 append("\" ").toString());
                        buff.append(
                            (new StringBuffer()).append("found at index ").
                                                 append("\"").append(i).
                                                 append("\" in the procedure ").
                                                 append("List. Filtered...").
                                                 toString());
                        OLogger.debug(buff);
                    }
                }
                OLogger.debug(new StringBuffer(
                    "Procedural elements to be backed up:::"));
                OLogger.debug(new StringBuffer(filteredProcList.toString()));

                if (filteredProcList.size() != 0)
                {
                    setProcedureList(filteredProcList);
                }

                return true;
            }
            else
            {
                StringBuffer buff = new StringBuffer(
                    (new StringBuffer().append("sqlprocAction::").
                                        append("parseProcedurefile()--> ").
                                        append(
                        "Empty or null procedure List found for ").append("\"")
                                                                  .append(
                        procedureLocation).append("\"").toString()));
                OLogger.debug(buff);
                return false;
            }

        }
        else
        {
            StringBuffer buff = new StringBuffer(
                (new StringBuffer().append("File ").append("\"").append(
                    procedureLocation).append(
                    "\" does not exists or is not readable").toString()));
            OLogger.debug(buff);
            return false;
        }

    }

    /**
     * Example: " A \r\n\n B \n" yields [A, B]. Both the whole text and each line are trimmed,
     * which also strips carriage returns, and StringTokenizer skips empty lines. Duplicates are
     * kept here; the caller removes them.
     */
    private void parseInput(String input)
    {
        input = input.trim();
        StringTokenizer strTok = new StringTokenizer(input, "\n");
        procInfo = new ArrayList();

        while (strTok.hasMoreTokens())
        {
            String temp = strTok.nextToken();
            temp = temp.trim();
            if ((temp != null) && (!temp.equals("")))
            {
                procInfo.add(temp);
            }
        }
    }
    /**
     * Writes a query script into the dbScripts directory of the cooked patch ID. For each listed
     * procedure, the script selects its USER_SOURCE text in line order. The path is recorded in
     * procSqlForRetrieve for backupSqlProcedures(). Throws RuntimeException when the directory or
     * the file cannot be set up.
     */
    public void constructApplyRestoreRollbackBackupSQL(String oracleHomePath,
                                                       String cookedPatchID)
                                                       throws 
                                                       RuntimeException

    {
        // Example: path "rdbms/admin" and SQL file "x.sql" give the name
        // "AR_BR_rdbms_admin_x.sql_<timestamp>.sql".
        StringBuffer fileName = new StringBuffer("AR_BR_");
        fileName.append(getKeyFilePathRep(filePath, sqlProcFileName));
        fileName.append("_");
        fileName.append(OLogger.getFormatTimeStamp());
        fileName.append(".sql");

        // The dbScripts directory must exist before the file can be created inside it.
        boolean isOk = OPatchEnv.setupScriptStorage(oracleHomePath, 
                                                    cookedPatchID);

        if (isOk == false)
        {
            throw new RuntimeException("Not able to successfully create" + 
                               " 'dbScripts' directory under $" + 
                               "ORACLE_HOME/.patch_storage");
        }

        String dbScriptPath = OPatchEnv.getPatchStorageScriptPath(oracleHomePath,
                                                                  cookedPatchID);

        StringBuffer sqlFilePath = new StringBuffer(dbScriptPath);
        sqlFilePath.append(File.separator);


        sqlFilePath.append(fileName);


        String sqlFile = sqlFilePath.toString();

        File f = new File(sqlFile);
        try
        {
            // createNewFile() returns false without error when the file already exists. The
            // FileOutputStream opened below truncates it either way.
            f.createNewFile();
        }
        catch (Exception e)
        {
            StringBuffer buff = new StringBuffer((new StringBuffer().append(
                "Not able to create file for doing Apply - Restore (or)" + 
                " Rollback backup : ").append(sqlFilePath).toString()));
            buff.append("\n");
            buff.append(e.getMessage());
            throw new RuntimeException(buff.toString(), e);
        }
        StringBuffer buff = new StringBuffer("Constructing ");
        buff.append(sqlFilePath);
        buff.append("....");
        buff.append("\n");

        FileOutputStream fout = null;
        try
        {
            fout = new FileOutputStream(f);
        }
        catch (java.io.IOException e)
        {
             throw new RuntimeException(e);
        }
        // Auto-flush is on, so each println reaches the stream before fout.close() below.
        PrintWriter pw = new PrintWriter(fout, true);
        // Column headings are turned off, so the query output holds only procedure text lines;
        // constructSQLStringRepresentation() later rewrites these lines.
        pw.println("SET HEADING OFF;");
        for (int i = 0; i < procInfo.size(); i++)
        {
            String procedureName = (String)procInfo.get(i);

            if (!procedureName.equals(""))
            {
                // Example: list entry P1 produces SELECT TEXT FROM USER_SOURCE WHERE TYPE =
                // 'PROCEDURE' AND NAME = 'P1' ORDER BY LINE; with the name taken exactly as
                // written in the list file.
                StringBuffer sqlString = 
                    new StringBuffer(
                    "SELECT TEXT FROM USER_SOURCE WHERE TYPE = 'PROCEDURE' AND NAME = ");
                sqlString.append("'");
                // Quotes are doubled so the name stays a single SQL literal
                sqlString.append(procedureName.replace("'", "''"));
                sqlString.append("' ORDER BY LINE;");
                pw.println(sqlString.toString());
                buff.append("Constructed -> ");
                buff.append(sqlString);
                buff.append("\n");
            }
        }
        // EXIT ends the script after the last query.
        pw.println("EXIT;");

        try
        {
            fout.close();
        }
        catch (java.io.IOException e)
        {

             throw new RuntimeException(e);
        }

        OLogger.debug(buff);
        // Assigned last, so procSqlForRetrieve names a complete file only after every step above
        // has succeeded. If anything throws first, the earlier value is kept.
        procSqlForRetrieve = sqlFile;
    }

    /**
     * This accessor and the next two always return an empty string, whatever the argument.
     */
    public String getChildPath()
    {
        return "";
    }

    public String getParentDirPath(String path)
    {
        return "";
    }

    public String getParentFilePath(String path)
    {
        return "";
    }

    public String getSourceFileName()
    {
        return sqlProcFileName;
    }

    public String getFilePath()
    {
        return filePath;
    }

    public String getProcedureTextFileName()
    {
        return sqlProcedureFile;
    }

    /**
     * Returns the procInfo list itself, not a copy. Changes a caller makes to it also change what
     * the backup query and the replay scripts use.
     */
    public ArrayList getProcedureList()
    {
        return procInfo;
    }

    protected void setProcedureList(ArrayList procInfo)
    {
        this.procInfo = procInfo;
    }

    /**
     * Example: patch location "/stage/p", path "rdbms/admin" and file "x.sql" give
     * "/stage/p/files/rdbms/admin/x.sql". A null location is replaced by a lone separator, giving
     * "//files/rdbms/admin/x.sql" on a slash platform.
     */
    public String getSourceFile(String patchLocation)
    {

        
        if(patchLocation == null)
        {
            patchLocation = File.separator;
        }

        StringBuffer buff = new StringBuffer(patchLocation);
        buff.append(File.separator);
        buff.append("files");
        buff.append(File.separator);
        buff.append(filePath);
        buff.append(File.separator);
        buff.append(sqlProcFileName);
        return buff.toString();
    }

    /**
     * Same layout as getSourceFile() but ending in the procedure list file name, e.g.
     * "/stage/p/files/rdbms/admin/t.txt".
     */
    public String getProcedureTextFile(String patchLocation)
    {

        if(patchLocation == null)
        {
            patchLocation = File.separator;
        }

        StringBuffer buff = new StringBuffer(patchLocation);
        buff.append(File.separator);
        buff.append("files");
        buff.append(File.separator);
        buff.append(filePath);
        buff.append(File.separator);
        buff.append(sqlProcedureFile);

        return buff.toString();
    }

    public String getActionName()
    {
        return "sqlProcAction";
    }

    public String getActionDesc()
    {
        return "Run the sql procedure scripts and patch the database instance.";
    }

    /**
     * Always false, whatever the arguments.
     */
    public boolean isNewFile(String oracleHomePath, 
                             String cookedPatchID,
                             boolean beforeApply)
    {

        return false;
    }

    /**
     * Checks that the run script exists at the patch location and that a procedure list is
     * available. When no list has been parsed yet, it re-parses the list from the patch location.
     * On failure the reason goes into nonApplicableDesc and it returns false.
     */
    public boolean applicable(String oracleHomePath, String patchLocation)
    {

        StringBuffer buff = new StringBuffer("sqlprocAction::applicable()");
        OLogger.debug(buff);

        // When Rules.SystemWrite_continue() is false or SQL running is off, the action reports
        // itself applicable without checking any file.
        if (Rules.SystemWrite_continue() == false)
        {
            return true;
        }

        if(OPatchEnv.isRunSql() == false)
        {
            return true;
        }


        String src = getSourceFile(patchLocation);
        buff = new StringBuffer("  Action details: src = \"");
        buff.append(src);
        buff.append("\n");
        buff.append("dst = not applicable");
        OLogger.debug(buff);

        File srcFile = new File(src);
        if (srcFile.exists() && srcFile.canRead())
        {
            // Re-parses only when parseInfo is false. A successful parse here replaces procInfo
            // with the list read from the patch location.
            if (parseInfo == false)
            {
               String procedureLocation =
               getProcedureTextFile(patchLocation);

               parseInfo = parseProcedureFile(procedureLocation);
               if(parseInfo == false)
               {
                   buff = new StringBuffer((new StringBuffer().append(
                   "SqlProcedure Action : Unable to parse input procedure " + 
                   "file : ").append(procedureLocation).toString()));
                   buff.append("\n");
                   nonApplicableDesc = buff.toString();
                   return false;
               }
            }
            return true;
        }
        else
        {
            buff = new StringBuffer("SqlProcedure Action: source file ");
            buff.append("\"");
            buff.append(src);
            buff.append("\"");
            buff.append(" does not exists or is not readable");
            nonApplicableDesc = buff.toString();
            return false;

        }
    }

    /**
     * Runs the patch SQL file once on each local SID through runSQL(). Any failure, whether
     * runSQL() throws it or it shows up in the returned results, is rethrown as a RuntimeException
     * headed by getApplyFailureDescription().
     */
    public void apply(String oracleHomePath, String patchLocation)
                      throws RuntimeException
    {
        String errorMsg = getApplyFailureDescription();

        StringBuffer buff = new StringBuffer("sqlProcAction::apply()");
        OLogger.debug(buff);

        // Prints "[skipped]" when SQL running is off. A false Rules.SystemWrite_continue() below
        // makes the method return without any output.
        if(OPatchEnv.isRunSql() == false)
        {
           OLogger.println("   [skipped]");
           return;
        }

        String src = getSourceFile(patchLocation);

        if (Rules.SystemWrite_continue())
        {
            // procSqlForRun keeps the resolved path for the failure messages built below.
            procSqlForRun = src;

            File f = new File(procSqlForRun);
            if ((f.exists() == false) || (f.canRead() == false))
            {
                buff = new StringBuffer();
                buff.append(errorMsg);
                buff.append("\n");
                buff.append(
                    "The Run file to apply the procedures does not exist" + 
                    " or is not readable, ");
                buff.append("Run sql file = ");
                buff.append(procSqlForRun);
                OLogger.debug(buff);
                throw new RuntimeException(buff.toString());
            }
            // Index i of dbSids matches index i of the array runSQL() returns, which lets the loop
            // name the failing SID.
            String[] dbSids = OPatchEnv.getDBSIDs();


            try
            {
                buff = new StringBuffer("");

                // This call will throw a run time exception if it is not
                // able to run the sql successfully on any SID listed
                SystemCall.ExecReturn[]    retObj = runSQL(oracleHomePath, 
                                                 procSqlForRun);

                // Entries for SIDs on other nodes are null and are passed over. A non-null entry
                // that is not OK adds its normal and error output to the message.
                for(int i = 0; i < retObj.length; i++)
                {
                    if((retObj[i] != null) && (!retObj[i].isOK()))
                    {

                        buff.append((new StringBuffer().append(
                        "Failure in running the sql file to apply procedures " +
                        "on SID ")).append("\"").append(dbSids[i]).append("\"")
                                    .toString());
                        buff.append(
                            (new StringBuffer().append("Message given is : ").
                                                append(retObj[i].getNormalMessage()).
                                                toString()));
                        buff.append("\n");
                        buff.append(retObj[i].getErrorMessage());
                        buff.append("\n");
                    }
                }             
            }
            catch (RuntimeException e)
            {
                // Wraps the failure with the apply failure text as the message and the original
                // exception as the cause.
                throw new RuntimeException(errorMsg, e);
            }

            // Per-SID failures collected above become one exception, which also names the SQL file
            // that was used.
            if (!buff.toString().equals(""))
            {
                buff.append((new StringBuffer().append(
                    "sql used to run the procedures is : ").append(procSqlForRun).
                                                toString()));
                throw new RuntimeException((new StringBuffer()
                .append(errorMsg).append("\n").append(buff.toString())
                .toString()));
            }

        }

    }

    /**
     * Fills message resource OUI-67520 with the failure reason, the owning component and the
     * run-script path.
     */
    public String getApplicableDesc(String oracleHomePath,
                                    String owningComponent)
    {

        String desc = OLogger.getString("OUI-67520", 
                                        new Object[]{ nonApplicableDesc, 
                            owningComponent, 
                            relativeProcedureSqlLocation});
        
        return desc;
    }

    public String getApplyDescription(String oracleHomePath)
    {

        return new StringBuffer().append("Running the apply sql procedure" +
                               " script ").append("\"")
                               .append(relativeProcedureSqlLocation)
                               .append("\"").toString();
    }

    /**
     * Headline "OPatch failed to execute" followed by the quoted run-script path. Every exception
     * that apply() builds starts with it.
     */
    private String getApplyFailureDescription()
    {

        StringBuffer failureMsg = 
            new StringBuffer("OPatch failed to execute");
                failureMsg.append((new StringBuffer().append(" ").append(
                                                             "\"").append(
         relativeProcedureSqlLocation).append("\"")).toString());

        

        return failureMsg.toString();
    }

    /**
     * Decides whether rollback() can run. For every local SID it checks the _RbStatus entry and
     * script path in the SQLPROC_Rollback mapping file, then checks that each recorded script file
     * exists. It returns true without any checks when SQL running is off, when
     * Rules.SystemWrite_continue() is false, or when the sql property file records RUNSQL as
     * false. Otherwise any problem goes into nonRollbackableDesc and it returns false.
     */
    public boolean rollbackable(String oracleHomePath, String cookedPatchID)
    {

        StringBuffer buff = new StringBuffer("Sql Proc Action::rollbackable()");
        OLogger.debug(buff);


        if (OPatchEnv.isRunSql() == false)
        {
           return true;
        }


        if (Rules.SystemWrite_continue() == false)
        {
            return true;
        }

        // Reads the RUNSQL flag saved for this cooked patch ID. A null result or a missing flag
        // falls through to the mapping-file checks.
        Properties sqlProp = 
            OPatchSessionHelper.getSqlPropertyFromFile(oracleHomePath, 
                                                       cookedPatchID);

        if ((sqlProp != null))
        {
            String sqlResult = sqlProp.getProperty("RUNSQL");
            if(sqlResult != null)
            {
                // sqlResult will be string value i.e, "true" or "false".
                boolean isApplied = Boolean.valueOf(sqlResult).booleanValue();
                // Boolean.valueOf() reads anything other than "true" (in any letter case) as
                // false, so e.g. "yes" also skips the checks.
                if(isApplied == false)
                {
                    // RUNSQL false implies the SQL scripts did not run during apply.
                    return true;
                }
            }
            
        }

        // src appears only in messages, e.g. "rdbms/admin/t.txt".
        StringBuffer src = new StringBuffer();
        src.append(this.filePath);
        src.append(File.separator);
        src.append(sqlProcedureFile);

        String dbScriptPath = OPatchEnv.getPatchStorageScriptPath(oracleHomePath,
                                                                  cookedPatchID);



        // The mapping file is SQLPROC_Rollback in the dbScripts directory of this cooked patch ID,
        // the same mainFile name that backupForRollback() passes to backupSqlProcedures().
        StringBuffer filePath = new StringBuffer(dbScriptPath);
        filePath.append(File.separator);
        filePath.append("SQLPROC_Rollback");

        String rollbackFile = filePath.toString();
        File f = new File(rollbackFile);
        if ((f.exists() == false) || (f.canRead() == false))
        {
            buff =
                    new StringBuffer((new StringBuffer().append("Mapping file" +
                                                                " for rollback ").
                                                         append("\"").append(rollbackFile).
                                                         append("\" does not " +
                                                                "exist or ").
                                                         append("is not readable").
                                                         toString()));
            OLogger.debug(buff);
            nonRollbackableDesc = buff.toString();
            return false;

        }
        FileInputStream fin = null;
        Properties mapping;
        try
        {
            fin = new FileInputStream(f);
        }
        catch (Exception e)
        {
            buff =
                    new StringBuffer((new StringBuffer().append("Mapping file" +
                                                                " for " + 
                                                                "rollback ").
                                                         append("\"").append(rollbackFile).
                                                         append("\" is not readable").
                                                         toString()));

            OLogger.printStackTrace(e);
            OLogger.debug(new StringBuffer(e.getMessage()));
            OLogger.debug(buff);
            nonRollbackableDesc = buff.toString();
            return false;
        }


        // Properties.load() adds the key=value lines of the file. Keys absent from the file read
        // back as null below.
        mapping = null;
        try
        {
            if(mapping == null)
            {
               mapping = new Properties();
            }
            mapping.load(fin);
        }
        catch (Exception e)
        {
            buff =
                    new StringBuffer((new StringBuffer().append("Unable to load" +
                                                                " the mapping" +
                                                                " file ").
                                                         append("\"").append(rollbackFile).
                                                         append("\"").append("for" +
                                                                             " rollback information").
                                                         toString()));

            OLogger.printStackTrace(e);
            OLogger.debug(new StringBuffer(e.getMessage()));
            OLogger.debug(buff);
            nonRollbackableDesc = buff.toString();
            return false;
        }
        finally
        {
            try { fin.close(); } catch (java.io.IOException e) { }
        }

        String[] dbSids = OPatchEnv.getDBSIDs();
        String[] dbNodes = OPatchEnv.getDBNodes();
        String localNode = OPatchEnv.getLocalNode();

        buff = new StringBuffer("");
        ArrayList filesToCheck = new ArrayList();
        // Example: SID "orcl" with path "rdbms/admin" and list "t.txt" uses script key
        // "orcl_rdbms_admin_t.txt" and status key "orcl_rdbms_admin_t.txt_RbStatus". SIDs on other
        // nodes are not checked.
        for (int i = 0; i < dbSids.length; i++)
        {
            // A null node is local, as in rollback() and restore().
            if ((dbNodes[i] == null) || dbNodes[i].equals(localNode) || 
                (dbNodes[i].equals("")))
            {
                StringBuffer keyBuff = new StringBuffer(dbSids[i]);
                keyBuff.append("_");

                keyBuff.append(getKeyFilePathRep(this.filePath,
                                                 sqlProcedureFile));
                String key = keyBuff.toString();

                // append() changes keyBuff in place. key was taken as a String just before, so it
                // keeps the form without the suffix.
                StringBuffer rbKeyBuff = keyBuff.append("_RbStatus");
                String rbKey = rbKeyBuff.toString();

                String rbValue = mapping.getProperty(rbKey);

                // A missing or blank status means this SID has no backup record, and that blocks
                // the rollback.
                if ((rbValue == null) ||
                    rbValue.trim().equals(""))
                {
                    buff.append("The rollback status of action represented by" +
                                " the procedure text ");
                    buff.append((new StringBuffer().append("file ").append("\"").
                                                   append(src.toString()).
                                                   append("\" is ").toString()));
                    buff.append((new StringBuffer().append("not found in the" +
                                                           " mapping file ").
                                                    append("\"").append(rollbackFile).
                                                    append("\"").toString()));
                }
                else
                {
                    // Only the exact lower-case "false" lets the SID through; its recorded script
                    // path is then collected for the file check below.
                    if (rbValue.equals("false"))
                    {
                        // False implies rollback not done.
                        String value = mapping.getProperty(key);
                        if ((value == null) || (value.trim().equals("")))
                        {
                            // Sanity check.
                            buff.append((new StringBuffer().append("The rollback " +
                                                                   "sql path of the procedure text file ").
                                                            append("\"").append(src.toString()).
                                                            append("\" is ").toString()));
                            buff.append((new StringBuffer().append("not found in the" +
                                                                   " mapping file ").
                                                            append("\"").append(rollbackFile).
                                                            append("\"").toString()));
                        }
                        else
                        {
                            filesToCheck.add(value);
                        }
                    }
                    else
                    {
                        // Any status other than "false" blocks the rollback.
                        buff.append((new StringBuffer().append("The action " +
                                                               "represented by procedure text file ").
                                                        append(
                                                        "\"").append(
                                                        src.toString()).append(
                                                        "\" has a ").
                                                        toString()));
                        buff.append((new StringBuffer().append("rollback status" +
                                                               " ").append("\"").
                                                        append(rbValue).
                                                        append("\"").
                                                        append(
                                                        ". So, it cannot " +
                                                        "be rollbacked.").
                                                        toString()));
                        buff.append("\nPossible causes " + 
                                    "are \n1)sql procedure action already " + 
                                    "rollbacked\n2)");
                        buff.append("sql procedure action skipped during " + 
                                    "apply");

                    }
                }

            }

        }
        // All status problems are reported together, before any script file is checked.
        if (!buff.toString().equals(""))
        {
            OLogger.debug(buff);
            nonRollbackableDesc = buff.toString();
            return false;
        }

        buff = new StringBuffer("");
        // Each collected script must still exist and be readable; these are the per-SID replay
        // files that backupSqlProcedures() wrote into dbScripts.
        for (int i = 0; i < filesToCheck.size(); i++)
        {
            String fileLoc = (String)filesToCheck.get(i);
            f = new File(fileLoc);

            if ((f.exists() == false) || (f.canRead() == false))
            {
                buff =
                        new StringBuffer((new StringBuffer().append("Actual sql" +
                                                                    " file for " +
                                                                    "rollback ").
                                                             append("\"").append(fileLoc).
                                                             append("\"").append("" +
                                                                                 " does not exist or ").
                                                             append("is not " +
                                                                    "readable").
                                                             toString()));
                buff.append("\n");

            }

        }
        if (!buff.toString().equals(""))
        {
            OLogger.debug(buff);
            nonRollbackableDesc = buff.toString();
            return false;
        }

        return true;
    }

    /**
     * For each local SID that has a recorded script and whose _RbStatus is not "true", runs the
     * replay script from SQLPROC_Rollback and writes the SID's new status back. The status is
     * "true" after a clean run and "unknown" otherwise. Exit failures and ORA errors are gathered
     * across SIDs and thrown together at the end. A mapping file that cannot be read, or a
     * RuntimeException during a run, throws at once.
     */
    public void rollback(String oracleHomePath, 
                         String cookedPatchID)
                         throws RuntimeException
    {

        String errorMsg = getRollbackFailureDesc();
        StringBuffer buff = new StringBuffer("Sql Proc Action::rollback()");
        OLogger.debug(buff);
        Properties mapping = null;

        if (OPatchEnv.isRunSql() == false)
        {
           OLogger.println("   [skipped]");
           return;
        }


        if (Rules.SystemWrite_continue() == false)
        {
            return;
        }

        Properties sqlProp = 
            OPatchSessionHelper.getSqlPropertyFromFile(oracleHomePath, 
                                                       cookedPatchID);

        String sessionType = OPatchEnv.getSessionType();

        boolean needRunSqlCheck = false;

        // The RUNSQL check applies only in apply and rollback sessions, or when isNApply() or
        // isNRollback() is true. Other session types always go on to the mapping file.
        if ((sessionType.equals("rollback")) == true  
            || (OPatchEnv.isNRollback() == true) || 
            (sessionType.equals("apply")) == true
            || (OPatchEnv.isNApply() == true))
        {
            needRunSqlCheck = true;
        }

        // A RUNSQL value that Boolean.valueOf() reads as false means nothing ran during apply, so
        // "[skipped]" is printed and nothing is undone.
        if ((sqlProp != null) && needRunSqlCheck) 
        {
            String sqlResult = sqlProp.getProperty("RUNSQL");
            if(sqlResult != null)
            {
                // sqlResult will be string value i.e, "true" or "false".
                boolean isApplied = Boolean.valueOf(sqlResult).booleanValue();
                if(isApplied == false)
                {
                    // RUNSQL false implies the SQL scripts did not run during apply.
                    OLogger.println("   [skipped]");
                    return;
                }
            }

        }

        String dbScriptPath = OPatchEnv.getPatchStorageScriptPath(oracleHomePath,
                                                                  cookedPatchID);


        StringBuffer filePath = new StringBuffer(dbScriptPath);
        filePath.append(File.separator);
        filePath.append("SQLPROC_Rollback");

        String rollbackFile = filePath.toString();

        buff = new StringBuffer("");
        // These arrays are read at the same index as dbSids, so OPatchEnv must supply them at
        // least as long as dbSids.
        String[] dbSids = OPatchEnv.getDBSIDs();
        String[] dbUsers = OPatchEnv.getDBUsers();
        String[] dbPasswords = OPatchEnv.getDBPasswds();
        String[] dbNodes = OPatchEnv.getDBNodes();
        String localNode = OPatchEnv.getLocalNode();

        FileInputStream fin = null;
        try
        {
            fin = new FileInputStream(rollbackFile);
        }
        catch (Exception e)
        {
            buff =
                    new StringBuffer((new StringBuffer().append("Mapping file" +
                                                                " for " + 
                                                                "rollback ").
                                                         append("\"").append(rollbackFile).
                                                         append("\"").append(" is not opening for ").
                                                         append("input stream").
                                                         toString()));
            buff.append("\n");
            buff.append(e.getMessage());
            buff.append(errorMsg);

            throw new RuntimeException(buff.toString(), e);
        }

        if(mapping == null)
        {
           mapping = new Properties();
        }
        try
        {
            mapping.load(fin);
        }
        catch (Exception e)
        {
            buff =
                    new StringBuffer((new StringBuffer().append("Unable to load" +
                                                                " the mapping" +
                                                                " file ").
                                                         append("\"").append(rollbackFile).
                                                         append("\"").append("for " +
                                                                             "rollback ").
                                                         toString()));
            buff.append("\n");
            buff.append(e.getMessage());
            buff.append(errorMsg);
            throw new RuntimeException(buff.toString(), e);
        }
        finally
        {
            try { fin.close(); } catch (java.io.IOException e) { }
        }


        // ORA warnings are held apart from exit failures, so the exit failures can be thrown
        // first.
        StringBuffer oraWarnMsg = new StringBuffer("");
        String rbValue = "unknown";
        String key = "";
        // RB_STATUS = RollBack Status
        StringBuffer keyBuff = new StringBuffer("");
        String rollbackStatusKey = "";
        // Only SIDs whose node is null, empty or the local node are handled, the same test that
        // runSQL() uses.
        for (int i = 0; i < dbSids.length; i++)
        {
            if ((dbNodes[i] == null) || dbNodes[i].equals("") ||
                dbNodes[i].equals(localNode) || 
                (dbNodes[i].equals("")))
            {
                // Reset for each SID, so a status set for one SID is never written for the next.
                rbValue = "unknown";
                keyBuff = new StringBuffer();

                keyBuff.append(dbSids[i]);
                keyBuff.append("_");
                keyBuff.append(getKeyFilePathRep(this.filePath,
                                                 sqlProcedureFile));
                key = keyBuff.toString();

                OLogger.debug(new StringBuffer("KEY IS : "));
                OLogger.debug(keyBuff);

                rollbackStatusKey = keyBuff.append("_RbStatus").toString();
                String rbStatus = mapping.getProperty(rollbackStatusKey);

                // A SID already marked "true" is skipped. Running rollback again after a partial
                // failure therefore runs only the SIDs not yet rolled back.
                if (rbStatus.equals("true"))
                {
                    // Rollback is already done for this SID.
                    continue;
                }


                // A SID with no recorded script is passed over and its status is left as it is.
                String value = mapping.getProperty(key);
                if (!(value == null) && !value.equals(""))
                {
                    try
                    {
                        SystemCall.ExecReturn ret = null;
                        // The script runs only when startupDB() reports success; ret stays null
                        // otherwise.
                        if(SQLUtilities.startupDB(oracleHomePath,
                                                  OPatchEnv.isSqlMigrate(),
                                                  dbUsers[i],
                                                  dbPasswords[i],
                                                  dbSids[i]))
                        {
                              ret = SQLUtilities.runSqlScript(oracleHomePath,
                                                                     value,
                                                                     dbUsers[i],
                                                                     dbPasswords[i],
                                                                     dbSids[i]);
                        }


                        // A failing exit status is recorded, but the loop goes on to the remaining
                        // SIDs.
                        if (!ret.isOK())
                        {
                            buff.append((new StringBuffer().append(
                            "Error returned while executing the script ")
                                               .append("\"").append(value)
                                               .append("\"").append(
                                        " for rollback\n").toString()));
                            buff.append((new StringBuffer().append(
                            "Error Message is : ")
                                            .append(ret.getErrorMessage()).toString()));
                            buff.append("\n");
                            buff.append((new StringBuffer().append(
                            "Normal Message is : ")
                                            .append(ret.getNormalMessage())
                                            .toString()));
                            buff.append("\n");
                            OLogger.debug(buff);

                        }

                        // An empty result from detectOraError() means nothing was found. Anything
                        // else is added to the warnings using resource OUI-67261 with the script
                        // path and SID.
                        String oraString =
                                    SQLUtilities.detectOraError(ret.getNormalMessage());
                        if (!oraString.equals(""))
                        {
                            String resourceStr = OLogger.getString("OUI-67261", 
                                                                   new Object[]{ value, 
                                                        dbSids[i]});
                            
                            oraWarnMsg.append(resourceStr);
                            oraWarnMsg.append("\n");
                            oraWarnMsg.append("Error Information : ");
                            oraWarnMsg.append("\n");
                            oraWarnMsg.append(oraString);
                        }
                        // rbValue is made true only when the script ran
                        // successfully and no ORA error was detected.
                        if (ret.isOK()
                            && (oraString.equals("")))
                        { 
                            rbValue = "true";
                        }
                    }
                    catch (RuntimeException e)
                    {
                        // The rethrown message is the original text followed by the rollback
                        // failure text.
                        throw new RuntimeException((e.getMessage())
                                                   + errorMsg, e);
                    }
                    finally
                    {
                        // Runs even when the catch above throws, so the status is written as
                        // "unknown" after any failure and as "true" after success. Example: a
                        // clean run on "orcl" stores orcl_rdbms_admin_t.txt_RbStatus=true, and
                        // rollbackable() then refuses a second rollback for that SID.
                        updateMappingFile(
                        new File(rollbackFile), (rollbackStatusKey), rbValue);
                    }


                }

            }
        }

        // Exit failures are thrown before ORA warnings; both messages end with the rollback
        // failure text.
        if (!buff.toString().equals(""))
        {
            buff.append(errorMsg);
            OLogger.debug(buff);
            throw new RuntimeException(buff.toString());
        }

        if (!oraWarnMsg.toString().equals(""))
        {
            oraWarnMsg.append(errorMsg);
            OLogger.debug(oraWarnMsg);
            throw new RuntimeException(oraWarnMsg.toString());
        }

    }

    /**
     * Copies the patch SQL file and the procedure list file into the rollback directory of this
     * cooked patch ID. Then, when SQL running is on and Rules.SystemWrite_continue() is true, it
     * captures the current procedure source in ROLLBACK_MODE. Any failure sets
     * backupForRollbackFailureDesc and is rethrown.
     */
    public void backupForRollback(String oracleHomePath, 
                                  String cookedPatchID)
                                  throws RuntimeException
    {
        StringBuffer buff =
            new StringBuffer("sqlprocAction::" +
                             "backupForRollback()");
        OLogger.debug(buff);

        String patchLocation = OPatchEnv.getPatchloc();
        String srcFile = getSourceFile(patchLocation);
        File f1 = new File(srcFile);
        StringBuffer dstPath =
            new StringBuffer(OPatchEnv.getRollbackDirectoryPath(oracleHomePath,
                                                                cookedPatchID));
        
        /**
        From:
        <PATCH-TOP>/files/dbutl/data/admin/psedts.sql
        To:
        .patch_storage/1234/rollbackDir/dbutl/data/admin/psedts.sql 
        */

        dstPath.append(File.separator);
        dstPath.append(filePath);
        dstPath.append(File.separator);
        dstPath.append(sqlProcFileName);

        String dstFile = dstPath.toString();
        File f2 = new File(dstFile);

        // The copy is skipped when source and destination are the same path, so a file is never
        // backed up onto itself.
        if ((srcFile.equals(dstFile)) == false)
        {

            if ((f1.exists() == false) || (f1.canRead() == false))
            {
                buff = new StringBuffer("sqlprocAction::" +
                            "Source procedure sql file ");
                buff.append("\"");
                buff.append(srcFile);
                buff.append("\"");
                buff.append(" does not exist or is not readable");
                OLogger.debug(buff);
                backupForRollbackFailureDesc = buff.toString();
                throw new RuntimeException(buff.toString());
            }

            try
            {
                buff = new StringBuffer("sqlProcAction::backupForRollback(): " +
                                        "back up ");
                buff.append(srcFile);
                buff.append(" to ");
                buff.append(dstFile);
                OLogger.debug(buff);

                // A RuntimeException from SystemCall.backupFile() is recorded as the failure
                // description before it is rethrown.
                SystemCall.backupFile(f1, f2);
            }
            catch (RuntimeException e)
            {
                backupForRollbackFailureDesc = e.getMessage();
                throw e;

            }
        }

        String procedureFile =
            getProcedureTextFile(patchLocation);
        f1 = new File(procedureFile);
        dstPath =
                new StringBuffer(OPatchEnv.getRollbackDirectoryPath(oracleHomePath,
                                                                    cookedPatchID));

        /**
        From:
        <PATCH-TOP>/files/dbutl/data/admin/dbutl_proc_touched_list.txt
        To:
        .patch_storage/1234/rollbackDir/dbutl/data/admin/dbutl_proc_touched_list.txt 
        */
        dstPath.append(File.separator);
        dstPath.append(filePath);
        dstPath.append(File.separator);
        dstPath.append(sqlProcedureFile);

        dstFile = dstPath.toString();
        f2 = new File(dstFile);

        if ((procedureFile.equals(dstFile)) == false)
        {

            if ((f1.exists() == false) || (f1.canRead() == false))
            {
                buff = new StringBuffer("sqlprocAction::" +
                            "Source procedure text file ");
                buff.append("\"");
                buff.append(procedureFile);
                buff.append("\"");
                buff.append(" does not exist or is not readable");
                OLogger.debug(buff);
                backupForRollbackFailureDesc = buff.toString();
                throw new RuntimeException(buff.toString());
            }

            // Any existing copy of the list file is deleted first. restorable() reads this copy in
            // rollback and auto-rollback sessions, so it has to hold the current patch's list.
            if (f2.exists() == true)
            {
                f2.delete();
            }

            try
            {
                buff = new StringBuffer("sqlProcAction::backupForRollback(): " +
                                        "back up ");
                buff.append(procedureFile);
                buff.append(" to ");
                buff.append(dstFile);
                OLogger.debug(buff);

                SystemCall.backupFile(f1, f2);
            }
            catch (RuntimeException e)
            {
                backupForRollbackFailureDesc = e.getMessage();
                throw e;

            }
        }

        // The two file copies above happen even when SQL running is off; only the database capture
        // depends on these checks.
        if (OPatchEnv.isRunSql() == false)
        {
            return;
        }
        
        if(Rules.SystemWrite_continue() == false)
        {
            return;
        }

        try
        {
            // SQLPROC_Rollback is the mapping file to fill. SQLPROC_BackupRollback is the name
            // under which its earlier content is saved before the first rewrite for this cooked
            // patch ID.
            backupSqlProcedures(oracleHomePath, 
                                cookedPatchID,
                                "SQLPROC_Rollback",
                                "SQLPROC_BackupRollback",
                                ROLLBACK_MODE);
        }
        catch (RuntimeException e)
        {
            backupForRollbackFailureDesc = e.getMessage();
            throw e;

        }

    }

    /**
     * Fills resource OUI-67521 with nonRollbackableDesc, the owning component and the relative
     * list file path.
     */
    public String getRollbackableDesc(String oracleHomePath,
                                      String owningComponent)
    {

        StringBuffer src = new StringBuffer();
        src.append(filePath);
        src.append(File.separator);
        src.append(sqlProcedureFile);

        String desc = 
            OLogger.getString("OUI-67521", new Object[]{ nonRollbackableDesc, 
                          owningComponent, src.toString()});
           
        return desc; 
    }

    public String getRollbackDescription(String oracleHomePath)
    {
        StringBuffer src = new StringBuffer();
        src.append(filePath);
        src.append(File.separator);
        src.append(sqlProcedureFile);


        return (new StringBuffer()
        .append("Running the rollback sql procedure script corresponding to " +
        "backed up procedures ").append("\"").append(src.toString())
        .append("\"").toString());
    }

    /**
     * Stays empty until a backupForRollback() step has failed.
     */
    public String getBackupForRollbackDesc(String oracleHomePath)
    {

        return backupForRollbackFailureDesc;
    }

    public String getRollbackScriptEntry(String oracleHomePath, String cookedPatchID)
    {
        return "";
    }

    /**
     * Starts with a newline and names the relative SQL file. rollback() appends it to every
     * exception message it builds.
     */
    private String getRollbackFailureDesc()
    {

        StringBuffer src = new StringBuffer();
        src.append(filePath);
        src.append(File.separator);
        src.append(sqlProcFileName);

        String failMessage = 
            (new StringBuffer().append("\nOPatch failed to rollback sql " +
                               "procedure scripts for ").append("\"")
                               .append(src.toString()).append("\"").toString());

        return failMessage;
    }
    /**
     * Prepares the backup for restore. It picks the procedure list that fits the session, makes
     * sure a list is parsed, and writes the USER_SOURCE query script through
     * constructApplyRestoreRollbackBackupSQL(). It returns true without doing anything when
     * Rules.SystemWrite_continue() is false, when SQL running is off, or, in rollback and
     * auto-rollback sessions, when RUNSQL is recorded as false. Failures return false with
     * nonBackupForRestoreDesc set.
     */
    public boolean restorable(String oracleHomePath, 
                              String cookedPatchID)
    {
        String procedureLocation= "";
        StringBuffer buff = new StringBuffer("sqlprocAction::restorable()");
        OLogger.debug(buff);

        if (Rules.SystemWrite_continue() == false)
        {
             return true;
        }

        if (OPatchEnv.isRunSql() == false)
        {
           return true;
        }

              
        String sessionType = OPatchEnv.getSessionType();
        boolean autoRollBack = OPatchEnv.isAutoRollbackBackup();

        // In an apply with auto-rollback, the work is done under the auto-rollback cooked patch ID
        // when one is set. The list copy is read from that ID's rollback directory and the query
        // script is written to that ID's dbScripts.
        if (((sessionType.equals("apply")) || (OPatchEnv.isNApply() == true)) && 
            (autoRollBack == true) && !(OPatchEnv.getAutoRollbackCookedPatchID().equals("")))
        {
             cookedPatchID = OPatchEnv.getAutoRollbackCookedPatchID();
        }


        // && binds tighter than ||, so this reads: rollback, or isNRollback(), or (apply or
        // isNApply()) together with auto-rollback. Example: session "apply" with auto-rollback on
        // takes this branch; a plain "apply" takes the branch below.
        if ((sessionType.equals("rollback")) || (OPatchEnv.isNRollback() 
            == true) || ((sessionType.equals("apply"))  || 
            (OPatchEnv.isNApply() == true)) && (autoRollBack == true))
        {
              // This means from apply we would have called
              // rollback for Autorollback.
               Properties sqlProp = OPatchSessionHelper.getSqlPropertyFromFile(oracleHomePath, cookedPatchID);

               if ((sqlProp != null))
               {
                   String sqlResult = sqlProp.getProperty("RUNSQL");
                   if(sqlResult != null)
                   {
                       // sqlResult will be string value i.e, "true" or "false".
                       boolean isApplied = Boolean.valueOf(sqlResult).booleanValue();
                       if (isApplied == false)
                       {
                           // RUNSQL false implies the SQL scripts did not run during apply.
                           return true;
                       }
                   }
            
               }

              // In these sessions the list is read from the copy that backupForRollback() left
              // under the rollback directory, e.g. <rollbackDir>/rdbms/admin/t.txt.
              StringBuffer dstPath =
            new StringBuffer(OPatchEnv.getRollbackDirectoryPath(oracleHomePath,
                                                                cookedPatchID));
              dstPath.append(File.separator);
              dstPath.append(filePath);
              dstPath.append(File.separator);
              dstPath.append(sqlProcedureFile);
              procedureLocation = dstPath.toString();
        }
        else if((sessionType.equals("apply") || (OPatchEnv.isNApply() == true))
                 && ! (autoRollBack == true))
        {
            // A plain apply reads the list from the patch location. Any other session type leaves
            // procedureLocation empty.
            procedureLocation = getProcedureTextFile(OPatchEnv.getPatchloc());
        }

        // When parseInfo is already true, the list chosen above is not read at all, and procInfo
        // from the constructor is used.
        if (! parseInfo)
        {
            parseInfo = parseProcedureFile(procedureLocation);
            if(parseInfo == false)
            {
               
               buff = new StringBuffer("\nSqlProcedure Action : " + 
               "Unable to parse input procedure file");
               OLogger.debug(buff);
               nonBackupForRestoreDesc = buff.toString();

               return false;
            }
        }

        try
        {
            // Writes the query script and sets procSqlForRetrieve, which backupSqlProcedures()
            // runs next.
            constructApplyRestoreRollbackBackupSQL(oracleHomePath, cookedPatchID);
            
        }
        catch (RuntimeException e)
        {
            OLogger.printStackTrace(e);
            buff = new StringBuffer((new StringBuffer().append("\n" + 
                            "SqlProcedure Action : Unable to successfully create" +
                            " primary sql file for Apply Session to start backup" +
                            " for restore (or) backup for rollback")).toString());
            buff.append("\n");
            buff.append(e.getMessage());
            OLogger.debug(buff);
            nonBackupForRestoreDesc = buff.toString();
            return false;
        }


        // Confirms that the written script can be read before reporting success.
        File f = new File(procSqlForRetrieve);
        if ((f.exists() == false) || (f.canRead() == false))
        {

            buff = new StringBuffer((new StringBuffer().append("\nNot able to " +
            "detect existence or readability of ").append("\"")
            .append(procSqlForRetrieve).append("\"").toString()));
            buff.append("\n This sql should have been constructed for backup for restore");
            OLogger.debug(buff);
            nonBackupForRestoreDesc = buff.toString();

            return false;
        }

        return true;
    }

    /**
     * Captures the current procedure source for restore in RESTORE_MODE into
     * SQLPROC_ApplyBackupRestore. No backup file name is passed, since only ROLLBACK_MODE copies
     * the mapping file aside. The catch only rethrows, so isBackedUpForRestore is set only when no
     * exception escapes.
     */
    public void backupForRestore(String oracleHomePath, String cookedPatchID)
                                 throws RuntimeException
    {
       try
       {
           backupSqlProcedures(oracleHomePath, 
                               cookedPatchID,
                               "SQLPROC_ApplyBackupRestore",
                               "",
                               RESTORE_MODE);
       }
       catch (RuntimeException e)
       {
           throw e;
       }

       isBackedUpForRestore = true;
    }

    /**
     * Runs the query script in procSqlForRetrieve on every local SID, turns each SID's output into
     * a replay script file, and records the script paths in a mapping file chosen from the session
     * type and mode. In ROLLBACK_MODE it also sets each SID's _RbStatus to "false". On the first
     * such call for a cooked patch ID, across all instances, it first saves the existing mapping
     * file under backupFile. Failures set nonBackupForRestoreDesc and throw RuntimeException.
     */
    private void backupSqlProcedures(String oracleHomePath,
                                     String cookedPatchID,
                                     String mainFile,
                                     String backupFile,
                                     int mode)
                                     throws RuntimeException
    {   
        String modeStr = "";
        Properties mapping = null;
        StringBuffer buff =
            new StringBuffer("sqlprocAction::" +
                             "backupSqlProcedures()");
        OLogger.debug(buff);

        if (OPatchEnv.isRunSql() == false)
        {
           return;
        }
        if (Rules.SystemWrite_continue() == false)
        {
            return;
        }

        String sessionType = OPatchEnv.getSessionType();
        boolean autoRollBack = OPatchEnv.isAutoRollbackBackup();

        // In rollback sessions, under isNRollback(), or with auto-rollback, a RUNSQL flag read as
        // false ends the backup with nothing written.
        if ((sessionType.equals("rollback")) || (OPatchEnv.isNRollback() == true) || (autoRollBack == true))
        {
               Properties sqlProp = OPatchSessionHelper.getSqlPropertyFromFile(oracleHomePath, cookedPatchID);

               if ((sqlProp != null))
               {
                   String sqlResult = sqlProp.getProperty("RUNSQL");
                   if(sqlResult != null)
                   {
                       // sqlResult will be string value i.e, "true" or "false".
                       boolean isApplied = Boolean.valueOf(sqlResult).booleanValue();
                       if (isApplied == false)
                       {
                           // RUNSQL false implies the SQL scripts did not run during apply.
                           return;
                       }
                   }
            
               }     
        }
	
        // modeStr is used only to fill messages.
        if (mode == RESTORE_MODE)
        {
            modeStr = "restore";
        }
        else if (mode == ROLLBACK_MODE)
        {
            modeStr = "rollback";
        }

        SystemCall.ExecReturn[] retObj = null;

        // The same cooked ID switch as in restorable(), so the mapping file goes under the ID
        // whose query script was written.
        if (((sessionType.equals("apply")) || (OPatchEnv.isNApply() == true)) && 
            (autoRollBack == true) && !(OPatchEnv.getAutoRollbackCookedPatchID().equals("")))
        {
             cookedPatchID = OPatchEnv.getAutoRollbackCookedPatchID();
        }
        // The static flags follow the cooked patch ID. Example: when the ID moves from a to b,
        // isFileBackedUp becomes false, so the first ROLLBACK_MODE call for b copies b's mapping
        // file aside.
        if (!currentCookedID.equals(cookedPatchID))
        {
            currentCookedID = cookedPatchID;
            isFileBackedUp = false;
        }

        try
        {
                // runSQL() throws on a failed startup, a failing exit status or any ORA error.
                // Reaching the code below therefore means every local SID ran the query cleanly.
                retObj = runSQL(oracleHomePath, 
                                procSqlForRetrieve);
        }
        catch (RuntimeException e)
        {
            nonBackupForRestoreDesc = e.getMessage();
            OLogger.debug(new StringBuffer(e.getMessage()));
            OLogger.printStackTrace(e);
            throw e;

        }

        if (    (retObj == null) || (retObj.length == 0))
        {
             buff = new StringBuffer((new StringBuffer().append("\nBackup for ")
             .append(modeStr).append(" Failed. Could not ").
             append("retrieve any of the db contents").
             toString()));

             nonBackupForRestoreDesc = buff.toString();
             throw new RuntimeException(buff.toString());
        }


        // Creates the dbScripts directory for the cooked patch ID if needed; the mapping and
        // replay files are written there.
        boolean isOk = OPatchEnv.setupScriptStorage(oracleHomePath, 
                                                    cookedPatchID);

        if (isOk == false)
        {
             buff = new StringBuffer("\nNot able to successfully create" + 
                              " 'dbScripts' directory under $" + 
                              "ORACLE_HOME/.patch_storage");
             nonBackupForRestoreDesc = buff.toString();
             throw new RuntimeException(buff.toString());
        }

        String dbScriptPath =
                OPatchEnv.getPatchStorageScriptPath(oracleHomePath,
                                                    cookedPatchID);

        boolean autoRollback = OPatchEnv.isAutoRollbackBackup();
        StringBuffer filePath1 = new StringBuffer(dbScriptPath);
        filePath1.append(File.separator);
        
        // filePath1 is the mapping file named by the caller. filePath2 is the fixed file
        // SQLPROC_RollbackBackupRestore, which restore() reads when it is not in apply mode.
        filePath1.append(mainFile);

        StringBuffer filePath2 = new StringBuffer(dbScriptPath);
        filePath2.append(File.separator);

        filePath2.append("SQLPROC_RollbackBackupRestore");
        StringBuffer fileBackup = null;
        
        // fileBackup is built only when the aside copy below can happen: the first call for this
        // cooked ID in ROLLBACK_MODE. Otherwise it stays null and the copy step is never reached.
        if (!isFileBackedUp)
        {
           if (mode == ROLLBACK_MODE)
           {
	       fileBackup = new StringBuffer(dbScriptPath);
	       fileBackup.append(File.separator);
	       fileBackup.append(backupFile);
           }
        }

	if(mapping == null)
        {
           mapping = new Properties();
        }


        File f1 = new File(filePath1.toString());
        File f2 = new File(filePath2.toString());
        File fGeneral = null;
	String generalPath = "";
        String differ = "";


        // Choice of mapping file and script prefix. Apply or isNApply() without auto-rollback uses
        // the caller's file, with prefix "A" for restore and "RB" for rollback. Rollback,
        // isNRollback() or auto-rollback uses SQLPROC_RollbackBackupRestore with "R". Any other
        // session uses the caller's file with "RB".
        if (((sessionType.equals("apply")) || (OPatchEnv.isNApply() == true))
            && (! (autoRollback == true)) )
        {
              fGeneral = f1;
              generalPath = filePath1.toString();
            
              if (mode == RESTORE_MODE)
              {
                  differ = "A";
              }
            
              else if (mode == ROLLBACK_MODE)
              {
                  differ = "RB";
              }
            
        }
        else if (((sessionType.equals("rollback")) || (OPatchEnv.isNRollback() == true))  
                 || (autoRollback == true))
        {
              fGeneral = f2;
              generalPath = filePath2.toString();
              differ = "R";
        }
        else
        {
            fGeneral = f1;
            generalPath = filePath1.toString();
            differ = "RB";
        }

        try
        {
            // A new mapping file starts empty. An existing one is loaded first, so entries written
            // by other actions or by earlier calls survive the rewrite below.
            if (!fGeneral.exists())
            {

                 isOk = fGeneral.createNewFile();
                 if (isOk == false)
                 {
                     buff = new StringBuffer((new StringBuffer().
                     append("\nUnable to create file : ").
                     append(filePath1).append(" for 'Backup for ").append(modeStr).
                     append("'").toString()));
                     buff.append("\n");
                     OLogger.debug(buff);
                     nonBackupForRestoreDesc = buff.toString();

                     throw new RuntimeException(buff.toString());
                 }
            }
                
            else     
            {
                FileInputStream fin = null;
                try
                {
                    fin = new FileInputStream(fGeneral);
                }
                catch (Exception e)
                {
                        buff = new StringBuffer((new StringBuffer().
                        append("Mapping file for backup for ").
                        append(modeStr).append(" ").
                        append("\"").append(generalPath).
                        append("\" is not opening for ").
                        append("input stream").toString()));

                        buff.append("\n");
                        buff.append(e.getMessage());

                        throw new RuntimeException(buff.toString(), e);
                }

                try
                {
                     mapping.load(fin);
                }
                catch (Exception e)
                {
                     buff =
                         new StringBuffer((new StringBuffer().append("Unable to" +
                                                                     " load " + 
                                                                     "the mapping" +
                                                                     " file ").
                                                              append("\"").append(generalPath).
                                                              append("\"").
                                                              append("for backup for ").
                                                              append(modeStr).append(" ").toString()));

                     buff.append("\n");
                     buff.append(e.getMessage());

                     throw new RuntimeException(buff.toString(), e);
                }
                finally
                {
                     fin.close();
                }

                // Copies the mapping file just read to backupFile before it is rewritten,
                // replacing any older copy. restore() in apply mode copies SQLPROC_BackupRollback
                // back over SQLPROC_Rollback.
                if (!isFileBackedUp)
                {
                    if (mode == ROLLBACK_MODE)
                    {
                      // Back up the existing mapping file before it gets overwritten.
                      File f3 = new File(fileBackup.toString());
                      if (f3.exists())
                      {
                          f3.delete();
                      }

                      
                      isOk = f3.createNewFile();
                      if (isOk == false)
                      {
                          buff = new StringBuffer((new StringBuffer().
                          append("\nUnable to back up the existing the file : ").
                          append(filePath1).
                          append(" for ").append("ensuring sanity of the script" + 
                                                 " information for rollback").
                                                 toString()));

                          buff.append("\n");
                          OLogger.debug(buff);
                          nonBackupForRestoreDesc = buff.toString();
                          throw new RuntimeException(buff.toString());
                      }

                      try
                      {
                          SystemCall.backupFile(fGeneral, f3);
                          isFileBackedUp = true;
                      }
                      catch (Exception e)
                      {
                          buff = new StringBuffer((new StringBuffer().
                          append("\nUnable to back up the existing file : ").
                          append(filePath1).
                          append(" for ").append("ensuring sanity of the script" + 
                                                 " information for rollback").
                                                 toString()));

                          buff.append("\n");
                          buff.append(e.getMessage());

                          OLogger.debug(buff);
                          nonBackupForRestoreDesc = buff.toString();
                          throw new RuntimeException(buff.toString());
                      }

                    }
               }
            }
        }
        catch (Exception e)
        {
            // Any failure in the block above, including the RuntimeExceptions the block throws
            // itself, is wrapped again here, so the caller sees this message with the first one
            // appended.
            buff = new StringBuffer((new StringBuffer().
            append("\nUnable to create file : ").
            append(filePath1).
            append(" for 'Backup for ").append(modeStr).
            append("'").toString()));

            buff.append("\n");
            buff.append(e.getMessage());

            OLogger.debug(buff);
            nonBackupForRestoreDesc = buff.toString();

            RuntimeException re = new RuntimeException(buff.toString(), e);
            throw re;
        }
                
        try
        {
             FileOutputStream fout = null;
             FileOutputStream fTemp = null;
                
             try
             {
                 // Opening the stream empties the mapping file. Its loaded content then lives only
                 // in mapping until store() writes it back.
                 fout = new FileOutputStream(fGeneral);
             }
             catch (java.io.IOException e)
             {
                 buff = new StringBuffer((new StringBuffer().
                 append("\nUnable to open output stream for file : ")
                 .append(filePath1).append(" for ")
                 .append("Backup for ")
                 .append(modeStr).append("'").toString()));
                 buff.append("\n");
                 buff.append(e.getMessage());
                 OLogger.debug(buff);
                 nonBackupForRestoreDesc = buff.toString();
                 RuntimeException re = new RuntimeException(buff.toString(), e);
                 throw re;
             }

             // refined[i] and dbSids[i] follow the index of retObj, which matches the SID order
             // that runSQL() used.
             String[] refined = new String[retObj.length];
             String[] dbSids = OPatchEnv.getDBSIDs();
             String key = "";
             String value = "";
             StringBuffer sidBuff = new StringBuffer("");

             // SIDs that runSQL() skipped, and SIDs whose query printed nothing, get no replay
             // script and no mapping entry.
             for (int i = 0; i < retObj.length; i++)
             {
                  if (retObj[i] == null)
                  {
                      continue;
                  }
                  String msg = retObj[i].getNormalMessage();
                  if ((msg == null) || (msg.equals("")))
                  {
                      continue;
                  }

                  // Turns the query output into a script that re-creates the procedures found and
                  // drops the listed ones that were not found.
                  refined[i] = constructSQLStringRepresentation(msg);

                  // Per-SID sql file: <differ>_<key>_<SID>_<timestamp>.sql
                  StringBuffer tempSqlFile = new StringBuffer(dbScriptPath);
                  tempSqlFile.append(File.separator);

                  // Example: prefix "RB", path "rdbms/admin", list "t.txt" and SID "orcl" give
                  // "RB_rdbms_admin_t.txt_orcl_<timestamp>.sql" in dbScripts.
                  tempSqlFile.append(differ);
                  tempSqlFile.append("_");
                  tempSqlFile.append(getKeyFilePathRep(filePath,
                                                       sqlProcedureFile));
                  tempSqlFile.append("_");
                  tempSqlFile.append(dbSids[i]);
                  tempSqlFile.append("_");
                  tempSqlFile.append(OLogger.getFormatTimeStamp());
    
                  tempSqlFile.append(".sql");
                  File tempObj = new File(tempSqlFile.toString());

                  try
                  {
                      tempObj.createNewFile();
                      fTemp = new FileOutputStream(tempObj);
                  }
                  catch (Exception e)
                  {
                      buff =
                              new StringBuffer((new StringBuffer().append("\n" + 
                                                                          "Unable to create the sql file : ").
                                                                   append(tempSqlFile).
                                                                   append(" for 'Backup for ").
                                                                   append(modeStr).
                                                                   append("'").
                                                                   toString()));
                      buff.append("\n");
                      buff.append(new StringBuffer().
                      append("This sql file was attempted to be created for SID ").
                      append("\"").append(dbSids[i]).append("\"\n").
                      toString());

                      buff.append(e.getMessage());

                      OLogger.debug(buff);
                      nonBackupForRestoreDesc = buff.toString();

                      // In ROLLBACK_MODE the failing SID's status becomes "unknown", and
                      // rollbackable() later treats that as blocking.
                      if (mode == ROLLBACK_MODE)
                      {
                          StringBuffer keyBuff = new StringBuffer(dbSids[i]);
                          keyBuff.append("_");
                          keyBuff.append(getKeyFilePathRep(filePath, 
                                                           sqlProcedureFile));
                          keyBuff.append("_RbStatus");

                          mapping.setProperty(keyBuff.toString(), "unknown");
                      }

                      // Opening fout emptied the mapping file: write its entries back.
                      try
                      {
                          mapping.store(fout, null);
                          fout.close();
                      }
                      catch (java.io.IOException ioe)
                      {
                          OLogger.printStackTrace(ioe);
                      }

                      RuntimeException re = new RuntimeException(buff.toString(), e);
                      throw re;
                  }

                  PrintWriter pTemp = new PrintWriter(fTemp, true);

                  pTemp.println(refined[i]);
                  pTemp.close();

                  StringBuffer keyBuff = new StringBuffer(dbSids[i]);
                  keyBuff.append("_");
                  keyBuff.append(getKeyFilePathRep(filePath,
                                                   sqlProcedureFile));
                  key = keyBuff.toString();
                  value = tempSqlFile.toString();
                  // Example entry:
                  // orcl_rdbms_admin_t.txt=<dbScripts>/RB_rdbms_admin_t.txt_orcl_<timestamp>.sql.
                  // The key carries no prefix or timestamp, so a later backup for the same SID
                  // overwrites it.
                  mapping.setProperty(key, value);
                  
                  if(mode == ROLLBACK_MODE)
                  {
                      StringBuffer rbBuff = new StringBuffer(keyBuff.toString());
                      rbBuff.append("_RbStatus");
                      key = rbBuff.toString();
                      value = "false";

                      // SID_Keyfilepathrep_RbStatus = false
                      mapping.setProperty(key, value);
                  }

                  // Example: SIDs orcl and test produce "orcl,test".
                  if (!sidBuff.toString().equals(""))
                  {
                      sidBuff.append(",");
                  }
                  sidBuff.append(dbSids[i]);
                

             }
    
             // The SID property lists only the SIDs that got a script in this call, replacing any
             // earlier list.
             mapping.setProperty("SID", sidBuff.toString());

             try
             {
                  mapping.store(fout, null);
                  fout.close();
             }
             catch (Exception e)
             {
                  buff = new StringBuffer((new StringBuffer().
                  append("\nProblem with storing mapping information for 'Backup for ").
                  append(modeStr)
                  .append("' \n").append("in the file ").append("\"").
                  append(generalPath).append("\"").toString()));
                  buff.append("\n");
                  buff.append(e.getMessage());
                  OLogger.debug(buff);
                  nonBackupForRestoreDesc = buff.toString();
                  RuntimeException re = new RuntimeException(buff.toString(), e);
                  throw re;
             }
        }
        catch (RuntimeException e)
        { 
            throw e;
        } 
                
    }

    /**
     * Splits filePath on the platform separator, drops empty pieces, and joins the rest with
     * underscores before fileName. Example with "/": "/rdbms//admin/" and "t.txt" give
     * "rdbms_admin_t.txt". An empty path gives just "t.txt".
     */
    private String getKeyFilePathRep(String filePath, String fileName)
    {
        StringBuffer buff = new StringBuffer();

        StringTokenizer strTok = new StringTokenizer(filePath, File.separator);
        while (strTok.hasMoreTokens())
        {
            String temp = strTok.nextToken();
            if ((temp != null) && (!temp.equals("")))
            {
                buff.append(temp);
                buff.append("_");
            }
        }
        buff.append(fileName);

        return buff.toString();
    }

    /**
     * For every local SID, replays the backup script that backupSqlProcedures() recorded. It reads
     * SQLPROC_ApplyBackupRestore when only apply is true and SQLPROC_RollbackBackupRestore
     * otherwise. After an apply restore, the sql property file and the rollback mapping file are
     * put back. After a rollback restore, the collected _RbStatus entries in SQLPROC_Rollback are
     * reset to "false".
     */
    public void restore(String oracleHomePath,
                        String sessionID,
                        boolean apply,
                        boolean rollback,
                        String cookedPatchID)
                        throws RuntimeException
    {

        boolean applyMode = true;
        ArrayList keys = new ArrayList();
        StringBuffer buff = new StringBuffer("Sql Proc Action::restore()");
        OLogger.debug(buff);
        String errorMsg = getRestoreFailureDesc();

        String dbScriptPath =
                OPatchEnv.getPatchStorageScriptPath(oracleHomePath,
                                                    cookedPatchID);

        buff = new StringBuffer((new StringBuffer().append("Calling " + 
                                                "restore() with Cooked ID ")
                        .append(cookedPatchID).append(" and ").toString()));

        buff.append((new StringBuffer().append("with (apply = ").
        append(apply).append(", ").append("rollback = ").append(rollback)
        .append(")").toString()));
        OLogger.debug(buff);

        if (OPatchEnv.isRunSql() == false)
        {
           return;
        }

        if (Rules.SystemWrite_continue() == false)
        {
            return;
        }


        // Only an instance whose backupForRestore() has finished gets past this point; any other
        // restores nothing.
        if (!isBackedUpForRestore)
        {
            buff = new StringBuffer("No restore due to backup boolean " +
                                    "being false");
            OLogger.debug(buff);
            return;
        }

        // Having neither flag set is an error. With both set, applyMode below is false and the
        // rollback-session file is used.
        if ((apply == false) && (rollback == false))
        {
            buff = new StringBuffer();
            buff.append(errorMsg);
            buff.append("\n");
            buff.append("Not able to restore as restore() method was not able ");
            buff.append("to detect if it was an apply,rollback or auto-rollback");
            buff.append("\n");

            throw new RuntimeException(buff.toString());
        }

        applyMode = (apply == true) && (rollback == false);

        StringBuffer restoreFilePath = new StringBuffer(dbScriptPath);
        restoreFilePath.append(File.separator);
        if (applyMode)
            {
                restoreFilePath.append("SQLPROC_ApplyBackupRestore");
            }
        else
            {
                // As in rollback(), a RUNSQL value read as false means no backup was taken, so
                // nothing is restored.
                Properties sqlProp = OPatchSessionHelper.getSqlPropertyFromFile(oracleHomePath, cookedPatchID);

               if ((sqlProp != null))
               {
                   String sqlResult = sqlProp.getProperty("RUNSQL");
                   if(sqlResult != null)
                   {
                       // sqlResult will be string value i.e, "true" or "false".
                       boolean isApplied = Boolean.valueOf(sqlResult).booleanValue();
                       if (isApplied == false)
                       {
                           // RUNSQL false implies the SQL scripts did not run during apply.
                           return;
                       }
                   }
            
               }
                 restoreFilePath.append("SQLPROC_RollbackBackupRestore");
            }

        
        String restoreFile = restoreFilePath.toString();

        buff = new StringBuffer("");
        String[] dbSids = OPatchEnv.getDBSIDs();
        String[] dbUsers = OPatchEnv.getDBUsers();
        String[] dbPasswords = OPatchEnv.getDBPasswds();
        String[] dbNodes = OPatchEnv.getDBNodes();
        String localNode = OPatchEnv.getLocalNode();

        FileInputStream fin = null;
        try
        {
            fin = new FileInputStream(restoreFile);
        }
        catch (Exception e)
        {
            buff = new StringBuffer();
            buff.append(errorMsg);
            buff.append("\n");
            buff.append((new StringBuffer().
            append("Mapping file for restore ").
            append("\"").append(restoreFile).
            append("\"").append(" is not opening for ").
            append("input stream").toString()));
            buff.append("\n");
            buff.append(e.getMessage());
            OLogger.debug(buff);

            throw new RuntimeException(buff.toString(), e);
        }

       
        Properties p = new Properties();
        try
        {
             p.load(fin);
        }
        catch (Exception e)
        {
             buff = new StringBuffer();
             buff.append(errorMsg);
             buff.append((new StringBuffer().
             append("Unable to load the mapping file ").
             append("\"").append(restoreFile)
             .append("\"").append("for restore").toString()));

             buff.append("\n");
             buff.append(e.getMessage());
             OLogger.debug(buff);            
             throw new RuntimeException(buff.toString(), e);
        }
        finally
        {
            try { fin.close(); } catch (java.io.IOException e) { }
        }


        StringBuffer oraMsg = new StringBuffer("");
        StringBuffer retMsg = new StringBuffer("");
        StringBuffer fileMsg = new StringBuffer("");
        boolean failRestore = false;
        // Each local SID needs a script. A missing script, a failing exit status or ORA error
        // output marks the restore as failed, but the remaining SIDs still run.
        for (int i = 0; i < dbSids.length; i++)
        {
            if ((dbNodes[i] == null) || dbNodes[i].equals("") ||
                dbNodes[i].equals(localNode) || 
                (dbNodes[i].equals("")))
            {
                StringBuffer keyBuff = new StringBuffer(dbSids[i]);
                keyBuff.append("_");

                
                keyBuff.append(getKeyFilePathRep(filePath, sqlProcedureFile));
                String key = keyBuff.toString();
                keyBuff.append("_RbStatus");
                // The status keys of every local SID are collected, whether or not the SID has a
                // script, for the rollback-session update at the end.
                keys.add(keyBuff.toString());

                OLogger.debug(new StringBuffer("Key is : "));
                OLogger.debug(new StringBuffer(key));

                String value = p.getProperty(key);

                OLogger.debug(new StringBuffer("Restore Sql to run is : "));
                OLogger.debug(new StringBuffer(value));

                if (!(value == null) && !value.equals(""))
                {
                    try
                    {
                        
                        SystemCall.ExecReturn ret = null;
                        if(SQLUtilities.startupDB(oracleHomePath,
                                                  OPatchEnv.isSqlMigrate(),
                                                  dbUsers[i],
                                                  dbPasswords[i],
                                                  dbSids[i]))
                        {
                              ret = SQLUtilities.runSqlScript(oracleHomePath,
                                                                     value,
                                                                     dbUsers[i],
                                                                     dbPasswords[i],
                                                                     dbSids[i]);
                        }    

                        if (!ret.isOK())
                        {
                            buff = new StringBuffer();
                            buff.append((new StringBuffer().append("Error returned while " +
                                        "executing the script ").append("\"")
                                        .append(value).append("\"").append(" for restore\n").toString()));
                            buff.append((new StringBuffer().append("Error Message is : ")
                                        .append(ret.getErrorMessage()).toString()));
                            buff.append("\n");
                            buff.append((new StringBuffer().append("Normal Message is : ")
                                        .append(ret.getNormalMessage())
                                        .toString()));
                            buff.append("\n");
                            OLogger.debug(buff);

                            retMsg.append(buff);
                            failRestore = true;
                        }

                        String oraString =
                                    SQLUtilities.detectOraError(ret.getNormalMessage());
                        if (!oraString.equals(""))
                        {

                            String resourceStr =
                                OLogger.getString("OUI-67261", new Object[]{ value, 
                                                       dbSids[i]});
                            
                            oraMsg.append(errorMsg);
                            oraMsg.append("\n");
                            oraMsg.append(resourceStr);
                            oraMsg.append("\n");

                            oraMsg.append("Error Information : ");
                            oraMsg.append("\n");
                            oraMsg.append(oraString);
                            oraMsg.append("\n");
                            OLogger.debug(oraMsg);
                            failRestore = true;
                        }
                    }
                    catch (Exception e)
                    {
                        // Any exception during a SID's run stops the whole restore at once, unlike
                        // exit-status and ORA failures, which wait for the loop to finish.
                        buff = new StringBuffer();
                        buff.append(errorMsg);
                        buff.append("\n");
                        buff.append(e.getMessage());
                        
                        OLogger.debug(buff);
                        throw new RuntimeException(buff.toString(), e);
                    }
                }
                else
                {
                    buff = new StringBuffer();
                    buff.append((new StringBuffer().append("No sql file for " +
                                                           "restore is found for the SID ").
                                                    append("\"").append(dbSids[i]).
                                                    append("\"").
                                                    toString()));
                    buff.append("\n");
                    OLogger.debug(buff);

                    fileMsg.append(buff);
                    failRestore = true;

                }

            }

        }

        // The combined message lists missing scripts first, then exit failures, then ORA errors.
        if (failRestore)
        {
            buff = new StringBuffer(errorMsg);
            buff.append("\n");
            buff.append(fileMsg);
            buff.append(retMsg);
            buff.append(oraMsg);

            throw new RuntimeException(buff.toString());

        }

        // After an apply restore, the sql property file goes back to its state before the apply.
        // The saved copy replaces the current file, or, when there is no saved copy, the current
        // file is deleted.
        if (applyMode)
        {

            // Put the sql property file back to its state before apply.
            String sqlPropertyFilePath = 
                OPatchEnv.getSqlPropertyFilePath(oracleHomePath, cookedPatchID);
            String backupSqlPropertyFilePath = 
                OPatchEnv.getBackupSqlPropertyFilePath(oracleHomePath, 
                                                       cookedPatchID);

            File fBackupSql = new File(backupSqlPropertyFilePath);
            if(fBackupSql.exists())
            {
                OLogger.debug(new StringBuffer("Re-copying backed up rollback file to its original location..."));
                File fSql = new File(sqlPropertyFilePath);
                try
                {
                    SystemCall.backupFile(fBackupSql, fSql);
                }
                catch(RuntimeException e)
                {
                    buff = new StringBuffer(errorMsg);
                    buff.append("\n");
                    buff.append(e.getMessage());
                    OLogger.debug(buff);
                    throw new RuntimeException(buff.toString(), e);
                }
                
            }
            else
            {
                OLogger.debug(new StringBuffer("Deleting the sqlproperties file..."));
                File fSql = new File(sqlPropertyFilePath);
                if(fSql.exists())
                {
                   boolean ok = fSql.delete();
                   if (ok == false)
                   {
                       buff = new StringBuffer("Unable to delete the sqlproperties" +
                                               " file created during apply");
                       OLogger.debug(buff);
                       throw new RuntimeException(buff.toString());
                   }
                }
            }

            StringBuffer backupRollbackFilePath =
                new StringBuffer(dbScriptPath);
            backupRollbackFilePath.append(File.separator);
            // Now, we have to copy back the `backup for rollback` file,
            // to the `rollback file`
            backupRollbackFilePath.append("SQLPROC_BackupRollback");
            // SQLPROC_BackupRollback exists when backupSqlProcedures() saved the rollback mapping
            // file before rewriting it; copying it back undoes that rewrite.
            File fBackupRollback = new File(backupRollbackFilePath.toString());
            if (fBackupRollback.exists())
            {
                StringBuffer rollbackFilePath =
                    new StringBuffer(dbScriptPath);
                rollbackFilePath.append(File.separator);
                rollbackFilePath.append("SQLPROC_Rollback");
                File fRollback = new File(rollbackFilePath.toString());
                try
                {
                    SystemCall.backupFile(fBackupRollback, fRollback);
                }
                catch (RuntimeException e)
                {
                    buff = new StringBuffer(errorMsg);
                    buff.append("\n");
                    buff.append(e.getMessage());

                    OLogger.debug(buff);

                    throw new RuntimeException(buff.toString(), e);

                }
            }
        }
        else
        {
            // For a rollback restore, the restored SIDs become eligible for rollback again by
            // having their statuses reset in SQLPROC_Rollback.
            StringBuffer updateRollbackFile =
                new StringBuffer(dbScriptPath);
            updateRollbackFile.append(File.separator);
            updateRollbackFile.append("SQLPROC_Rollback");

            File f = new File(updateRollbackFile.toString());
            FileInputStream fRollbackIn = null;
            Properties pRollback = null;
            if (f.exists())
            {
                OLogger.debug(new StringBuffer("Trying to switch rollback file statuses..."));
                try
                {
                    fRollbackIn = new FileInputStream(f);
                }
                catch (Exception e)
                {
                    buff = new StringBuffer(errorMsg);
                    buff.append("\n");
                    buff.append((new StringBuffer().
                    append("Mapping file for rollback ").
                    append("\"").append(updateRollbackFile.toString()).
                    append("\"").append(" is not opening for ").
                    append("input stream").toString()));
                    buff.append("\n");
                    buff.append(e.getMessage());
                    OLogger.debug(buff);
    
                    throw new RuntimeException(buff.toString(), e);
                }

                try
                {
                    pRollback = new Properties();
                    pRollback.load(fRollbackIn);
                }
                catch (Exception e)
                {
                      buff = new StringBuffer(errorMsg);
                      buff.append("\n");
                      buff.append(new StringBuffer().
                      append("Unable to load the mapping file (rollback) ").
                      append("\"").append(updateRollbackFile.toString()).
                      append("\"").toString());
                      buff.append("\n");
                      buff.append(e.getMessage());
                      OLogger.debug(buff);

                      throw new RuntimeException(buff.toString(), e);
                }
                finally
                {
                    try { fRollbackIn.close(); } catch (java.io.IOException e) { }
                }

                // Only keys already present are reset. Example:
                // orcl_rdbms_admin_t.txt_RbStatus=true becomes false, while a SID that was never
                // backed up stays absent.
                for (int i = 0; i < keys.size(); i++)
                {
                     String key = (String)keys.get(i);
                     String value = pRollback.getProperty(key);
                     if(value != null)
                     {
                          // After the restore, mark the rollback
                          // status as not rolled back.
                          pRollback.setProperty(key, "false");
                     }
                   
                }

                // Writes the whole updated property set back. The finally block closes the stream
                // even if store() throws.
                try
                {
                    FileOutputStream fout = new FileOutputStream(f);
                    try
                    {
                        pRollback.store(fout, null);
                    }
                    finally
                    {
                        fout.close();
                    }
                }
                catch (Exception e)
                {
                      buff = new StringBuffer(errorMsg);
                      buff.append("\n");
                      buff.append("Unable to restore the updated rollback " +
                                  "information to rollback file");
                      buff.append((new StringBuffer().append(" ").append("\"").
                                                      append(updateRollbackFile.
                                                                    toString()).
                                                      append("\"").toString()));
                      buff.append("\n");
                      buff.append(e.getMessage());
                      OLogger.debug(buff);

                      throw new RuntimeException(buff.toString());
                }

            }


        }
        

    }

    /**
     * Starts with a newline and names the relative SQL file; restore() puts it into its failure
     * messages.
     */
    private String getRestoreFailureDesc()
    {

        StringBuffer src = new StringBuffer();
        src.append(filePath);
        src.append(File.separator);
        src.append(sqlProcFileName);

        String failMessage = 
            (new StringBuffer().append("\nRestore failed for ").append("\"")
                               .append(src.toString()).append("\"").toString());

        return failMessage;
    }


    
    /**
     * Joins a fixed headline naming the list file with nonBackupForRestoreDesc, which holds the
     * latest failure text from a backup step.
     */
    public String getBackupForRestoreDesc(String oracleHomePath,
                                          String cookedPatchID)
    {
        StringBuffer src = new StringBuffer();
        src.append(filePath);
        src.append(File.separator);
        src.append(sqlProcedureFile);

        StringBuffer buff = new StringBuffer(
                            (new StringBuffer().
                            append("Unable to backup procedures corresponding to file ")
                            .append("\"").append(src.toString()).append("\"").toString()));
        buff.append(nonBackupForRestoreDesc);
        return buff.toString();
    }

    /**
     * Starts the database of each local SID, runs sqlFile on it, and returns one result per SID in
     * dbSids order, with null for SIDs on other nodes. A startup failure, any thrown error or a
     * failing exit status throws at once. ORA errors found in the output are gathered from all
     * SIDs and thrown after the loop. Startup failures and ORA errors also call
     * OPatchEnv.setSqlDBError(true).
     */
    private SystemCall.ExecReturn[] 
    runSQL(String oracleHomePath, String sqlFile)
        throws RuntimeException
    {
        SystemCall.ExecReturn[] retObj = null;

        StringBuffer oraWarnMsg = new StringBuffer("");
        StringBuffer buff = new StringBuffer("SQLProcAction::runSQL()");
        buff.append((new StringBuffer().append("\nNow, let's connect to DB" + 
                                       " and run the sql : ")
                        .append(sqlFile).toString()));
        OLogger.debug(buff);

        String localNode = OPatchEnv.getLocalNode();

        String[] dbSids = OPatchEnv.getDBSIDs();
        String[] dbUsers = OPatchEnv.getDBUsers();
        String[] dbPasswds = OPatchEnv.getDBPasswds();
        String[] dbNodes = OPatchEnv.getDBNodes();
        
        // Having no SIDs at all is an error. The user, password and node arrays are read at the
        // same index as dbSids.
        if (dbSids == null || dbSids.length < 1)
        {
             RuntimeException re = new RuntimeException(
             "SqlProcAction : Database SIDs are not provided.");
             throw re;
        }

        retObj = new SystemCall.ExecReturn[dbSids.length];

        // Example: nodes [null, "n2"] with local node "n1" run the script only for the first SID;
        // index 1 of the result stays null.
        for (int sidIter = 0; sidIter < dbSids.length; sidIter++)
        {
            // SIDs on remote nodes keep a null entry in retObj.
            if (!((dbNodes[sidIter] == null) ||
                dbNodes[sidIter].equals("")) && 
                !dbNodes[sidIter].equals(localNode) &&
                !dbNodes[sidIter].equals(""))
            {
                // Remote node, skip
                continue;
            }
            SystemCall.ExecReturn ret = null;
            try
            {
                if(SQLUtilities.startupDB(oracleHomePath,
                                                          OPatchEnv.isSqlMigrate(),
                                                          dbUsers[sidIter],
                                                          dbPasswds[sidIter],
                                                          dbSids[sidIter]))
                {
                     ret = SQLUtilities.runSqlScript(oracleHomePath,
                                                                sqlFile,
                                                                dbUsers[sidIter],
                                                                dbPasswds[sidIter],
                                                                dbSids[sidIter]);
                }   
                else
                {
                            // Marks a database error before throwing. The handler just below
                            // catches this exception too and rethrows it with the "SQL Script
                            // failed." prefix.
                            OPatchEnv.setSqlDBError(true);
                              RuntimeException re = new RuntimeException(
                              new StringBuffer().
                              append("Unable to startup the DB ").
                              append("\"").append(dbSids[sidIter]).append("\"")
                              .toString());
                              throw re;
                }
            }
            catch (Exception e)
            {
               buff = new StringBuffer("sqlprocAction::runSQL()\n");
               buff.append((new StringBuffer().append("    ").append(e.getMessage())
               .toString()));
               OLogger.debug(buff);
               RuntimeException re = new RuntimeException((
               new StringBuffer().append("SQL Script failed. ")
               .append(e.getMessage()).toString()), e);
               throw re;
            }

            boolean ok = ret.isOK();

            buff = new StringBuffer((new StringBuffer().append(ret.toString())
            .toString()));
            OLogger.debug(buff);

            // A failing exit status stops at this SID, so later SIDs are not run.
            if (!ok)
            {
               buff = new StringBuffer((new StringBuffer().append(
                            "Execution of SQL Script ").append("\"").
                                        append(sqlFile).
                                        append("\"").
                                        append(" results in ").
                                        append(
                            "error code returned.").
                                        toString()));
               buff.append("\n");
               buff.append(ret.getErrorMessage());

                throw new RuntimeException(buff.toString());

            }

            // ORA errors do not stop the loop; the script still runs on every remaining local SID
            // before the errors are thrown together.
            String oraString = SQLUtilities.detectOraError(ret.getNormalMessage());

            if (!oraString.equals(""))
            {
                String resourceStr = OLogger.getString("OUI-67261", 
                                                       new Object[]{ sqlFile, dbSids[sidIter]});
          
                oraWarnMsg.append(resourceStr);
                oraWarnMsg.append("\n");
                oraWarnMsg.append("Error Information : ");
                oraWarnMsg.append("\n");
                oraWarnMsg.append(oraString);
            }

            
            // Only SIDs that passed every check above get a result here.
            retObj[sidIter] = ret;
   
        }

        if (!oraWarnMsg.toString().equals(""))
        {
           OPatchEnv.setSqlDBError(true);
           throw new RuntimeException(oraWarnMsg.toString());
        }

        return retObj;

    }

    /**
     * Turns USER_SOURCE query output into a replay script. Row-count messages are removed and
     * every "PROCEDURE " becomes "CREATE OR REPLACE PROCEDURE ". Each procedure is followed by a
     * line holding /. Listed procedures missing from the output get DROP statements at the top,
     * and EXIT ends the script. The drop list comes from procInfo.
     */
    private String constructSQLStringRepresentation(String input)
    {
       
        String inProcess = "";
        String frontPortion = "";
        String middlePortion = "";
        String lastPortion = "";

        StringBuffer temp = new StringBuffer();
        // Null output becomes a script that only exits, with no drops.
        if (input == null)
        {
            return "EXIT;";
        }
        
        // Strip the row count messages of the query output
        inProcess = 
                input.replaceAll("[\n]*[0-9]*[ ]*[r|R]ows [s|S]elected.[\n]*", "");
        // These two patterns remove the no-rows message, with or without one trailing character,
        // together with the newlines around it. Inside square brackets | is a literal, so [r|R]
        // matches r, R or |.
        inProcess = 
                inProcess.replaceAll("[\n]*[n|N]o [r|R]ows [s|S]elected[\n]*", 
                                     "");
       inProcess = 
               inProcess.replaceAll("[\n]*[n|N]o [r|R]ows [s|S]elected.[\n]*", 
                                     "");

        // Every occurrence of "PROCEDURE " is rewritten, and the marker searches below count each
        // one.
        inProcess = 
                inProcess.replaceAll("PROCEDURE ", "CREATE OR REPLACE PROCEDURE ");
        inProcess = inProcess.trim();

        int firstOccurrence =
            inProcess.indexOf("CREATE OR REPLACE PROCEDURE ");

        int lastOccurrence = 
                 inProcess.lastIndexOf("CREATE OR REPLACE PROCEDURE ");

       // With no marker at all, the three portions stay empty. The retrieved text is then dropped,
       // and only the DROP lines and EXIT remain.
       if(firstOccurrence != -1)
       {
          temp.append("\n");
          temp.append("/");
          temp.append("\n");

          int length = "CREATE OR REPLACE PROCEDURE ".length();
          frontPortion = inProcess.substring(0, firstOccurrence+length);

          // A single procedure: everything after the first marker, plus "\n/\n", is its body.
          if (firstOccurrence == lastOccurrence)
          {
              middlePortion = 
                  inProcess.substring(firstOccurrence+length);

              middlePortion = middlePortion.concat(temp.toString());
          }
          else
          {

                // Several procedures: the middle runs to the end of the last marker, so the
                // replaceAll below puts "\n/\n" before each inner marker, including the last one.
                // Example: "CREATE OR REPLACE PROCEDURE A..END;\nCREATE OR REPLACE PROCEDURE
                // B..END;" becomes "CREATE OR REPLACE PROCEDURE A..END;\n\n/\nCREATE OR REPLACE
                // PROCEDURE B..END;\n/\n".
                middlePortion = 
                        inProcess.substring(firstOccurrence+length, 
                                            lastOccurrence+length);

                lastPortion = inProcess.substring(lastOccurrence+length);
                lastPortion = lastPortion.concat(temp.toString());

                middlePortion = 
                        middlePortion.replaceAll("CREATE OR REPLACE PROCEDURE ", 
                                                 (new StringBuffer().
                                                  append(temp.toString()).
                                                  append("CREATE OR REPLACE PROCEDURE ").toString()));

          }

       }


       inProcess = "";


       inProcess =  (new StringBuffer().
                     append(frontPortion).
                     append(middlePortion).
                     append(lastPortion).toString());
       
       StringBuffer finalStr = new StringBuffer();

       // Procedures listed in procInfo but missing from the retrieved
       // text did not exist before, so they get dropped.
       for(int i = 0; i < procInfo.size(); i++)
       {
           String procName = (String)procInfo.get(i);
           String matchingPattern = (new StringBuffer().
                                      append("CREATE OR REPLACE PROCEDURE ").
                                      append(procName.trim()).toString());
 
            // Example: with procInfo [A, C] and only A retrieved, the script starts with "DROP
            // PROCEDURE C;", followed by the text and EXIT.
            int indexValue = inProcess.indexOf(matchingPattern);
            if(indexValue == -1)
            {
                 finalStr.append("DROP PROCEDURE ");
                 finalStr.append(procName.trim());
                 finalStr.append(";");
                 finalStr.append("\n");
            }

       }

       finalStr.append(inProcess);
       finalStr.append("\n");
       finalStr.append("EXIT;");

       return finalStr.toString();

    }

    /**
     * The action takes part in conflict checks only when SQL running is on.
     */
    public boolean conflictDetectable(String oracleHomePath)
    {
        StringBuffer buff = new StringBuffer("sqlprocAction::conflictDetectable()");
        OLogger.debug(buff);
        

        if(OPatchEnv.isRunSql() == false)
        {
           return false;
        }

        return true;
    }

    /**
       * Returns the procedures touched by this PatchAction.
       */
     public String[] filesTouched(String oracleHomePath)
                  throws RuntimeException
     {

          // Reads procInfo, so after construction it holds the deduplicated names from the list
          // file. A null or empty list throws.
          ArrayList procList = getProcedureList();

          if((procList == null) || (procList.size() == 0))
          {
             throw new RuntimeException("Unable to get the procedure List for" 
                                     +" the sql proc action");
          }

          String[] proceduresTouched = new String[procList.size()];
          for(int i = 0; i < proceduresTouched.length; i++)
          {
              proceduresTouched[i] = (String)procList.get(i);
          }
         return proceduresTouched;
     }

    /**
       * Returns the conflicting procedures, comma separated, if there are any.
       * Otherwise returns an empty String.
       */
    public String checkConflict(String oracleHomePath, OneOffEntry[] oneoffs)
                         throws RuntimeException
    {
        // Compares only against other sqlprocAction instances; a one-off with no actions at all
        // throws. The returned text joins the conflicts from all one-offs with commas, while the
        // per-one-off report in retBuff is only logged.
        StringBuffer retBuff = new StringBuffer("");
        StringBuffer conflictProc = new StringBuffer("");
        StringBuffer buff = new StringBuffer("sqlprocAction::checkConflict()");
        OLogger.debug(buff);

        if(OPatchEnv.isRunSql() == false)
        {
            return "";
        }

        // Procedures touched in the local OneOffEntry
        // Will be used to detect the conflicts.
        String[] proceduresTouchedLocal = null;
        try
        {
            proceduresTouchedLocal = filesTouched(oracleHomePath);
        }
        catch(RuntimeException e)
        {
            throw e;
        }
      

        for (int i = 0; i < oneoffs.length; i++)
        {
            PatchAction[] pas = oneoffs[i].getPatchActions();
            StringBuffer collectProcedures = new StringBuffer("");

            if ((pas == null) || (pas.length == 0))
            {
                throw new RuntimeException((new StringBuffer().
                            append("The patch action array is null or empty" + 
                                   " for the one off ").
                            append("\"").append(oneoffs[i].getID()).
                            append("\"").toString()));

            }

            for (int j = 0; j < pas.length; j++)
            {
                PatchAction cur = pas[j];

                if (!(cur instanceof sqlprocAction))
                {
                    continue;
                }

                sqlprocAction procAction = ((sqlprocAction)cur);
                String[] proceduresTouchedAction = null;
                try
                {
                   proceduresTouchedAction = 
                              procAction.filesTouched("");
                }
                catch(RuntimeException e)
                {
                    throw e;
                }

                // Example: local [A, B, C] and other [C, A] give "A,C".
                String conflictProcedures =
                    compareStringArray(proceduresTouchedLocal, 
                                       proceduresTouchedAction);
    

                // A comma is added only when both earlier and new conflicts exist, so an empty
                // result adds no separator.
                if(!(conflictProc.toString().equals(""))
                    && (!conflictProcedures.equals("")))
                {
                    conflictProc.append(",");
                    collectProcedures.append(",");
                }

                
                collectProcedures.append(conflictProcedures);
                conflictProc.append(conflictProcedures);


            }
            if (!(collectProcedures.toString().equals("")))
            {
                retBuff.append((new StringBuffer()
                                 .append("Procedure conflict with ")
                                 .append(oneoffs[i].getID()).toString()));
                retBuff.append("\n");
                retBuff.append((new StringBuffer()
                                .append("Conflicting procedures are ")
                                .append("\"")
                                .append(collectProcedures.toString())
                                .append("\"").toString()));
                retBuff.append("\n");
                OLogger.debug(retBuff);
            }
        }
        return conflictProc.toString();
    }

    /**
     * Returns the entries of a that also occur in b, in a's order, joined with commas. A null or
     * empty array gives "". The break stops at the first match, so each entry of a is added once.
     */
    private String compareStringArray(String[] a, String[] b)
    {
        StringBuffer retBuff = new StringBuffer("");
        if (a == null || b == null)
        {
            return retBuff.toString();
        }

        if(a.length == 0 || b.length == 0)
        {
            return retBuff.toString();
        }

        for (int i = 0; i < a.length; i++)
        {
            String x1 = a[i];
    
            for (int j = 0; j < b.length; j++)
            {
                String y1 = b[j];
                if (x1.equals(y1))
                {
                    if (!retBuff.toString().equals(""))
                    {
                        retBuff.append(",");
                    }
                    retBuff.append(x1);
                    break;
                }
        
            }
        }
        return retBuff.toString();
    }

    /**
     * Sets one key in a Properties mapping file by loading the file, changing the key and storing
     * the whole set back. It returns false without touching the file when the file is null,
     * missing, or not both readable and writable, or when the key is empty or the value null. I/O
     * failures are logged and also give false.
     */
    private boolean updateMappingFile(File mappingFile,
                                      String key,
                                      String value)
    {

        StringBuffer buff =
            new StringBuffer("sqlprocAction::updateMappingFile()");
        OLogger.debug(buff);
        Properties p = new Properties();

        if (mappingFile == null)
        {
            return false;
        }
        else if (!mappingFile.exists() || !mappingFile.canWrite() ||
                 !mappingFile.canRead())
        {
            return false;
        }
        else if (key == null || key.equals(""))
        {
            return false;
        }
        else if (value == null)
        {
            return false;
        }


        try
        {
            FileInputStream fin = new FileInputStream(mappingFile);
            try
            {
                p.load(fin);
            }
            finally
            {
                fin.close();
            }
            p.setProperty(key, value);

            // Opening the stream empties the file before store() rewrites every loaded entry;
            // comments in the old file are not kept.
            FileOutputStream fout = new FileOutputStream(mappingFile);
            p.store(fout, null);
            fout.close();

        }
        catch (Exception e)
        {
            buff = new StringBuffer((new StringBuffer().
            append("Unable to update the mapping file ").
            append("\"").append(mappingFile.getAbsolutePath())
            .append("\" ").toString()));
            buff.append((new StringBuffer().
            append("with key ").append("\"").
            append(key).append("\"").
            append(" and value ").append("\"").
            append(value).append("\"").toString()));

            OLogger.debug(buff);
            OLogger.debug(new StringBuffer(e.getMessage()));
            OLogger.printStackTrace(e);
            return false;
        }

        return true;
    }

    /**
      * Returns the number of files backupForRollback copies into the rollback directory.
    */
    public int getBackupForRollbackFileNumber(String oracleHomePath,
                                              String cookedPatchID)
                                               throws RuntimeException
    {
        // Mirrors the two copy decisions of backupForRollback(). A file counts when its source
        // path differs from its rollback-directory path and the source exists and is readable, so
        // the result is 0, 1 or 2. Where backupForRollback() would throw on a missing source, this
        // method just does not count it.
        int fileNumber = 0;
       
        String patchLocation = OPatchEnv.getPatchloc();
        String srcFile = getSourceFile(patchLocation);
        File f1 = new File(srcFile);
        StringBuffer dstPath =
            new StringBuffer(OPatchEnv.getRollbackDirectoryPath(oracleHomePath,
                                                                cookedPatchID));
        
        /**
        From:
        <PATCH-TOP>/files/dbutl/data/admin/psedts.sql
        To:
        .patch_storage/1234/rollbackDir/dbutl/data/admin/psedts.sql 
        */

        dstPath.append(File.separator);
        dstPath.append(filePath);
        dstPath.append(File.separator);
        dstPath.append(sqlProcFileName);

        String dstFile = dstPath.toString();
        File f2 = new File(dstFile);

        if ((srcFile.equals(dstFile)) == false)
        {

            if ((f1.exists()) && (f1.canRead()) )
            {
               fileNumber++;
            }
        }

        String procedureFile = getProcedureTextFile(patchLocation);
        f1 = new File(procedureFile);
        dstPath =
                new StringBuffer(OPatchEnv.getRollbackDirectoryPath(oracleHomePath,
                                                                    cookedPatchID));

        /**
        From:
        <PATCH-TOP>/files/dbutl/data/admin/dbutl_proc_touched_list.txt
        To:
        .patch_storage/1234/rollbackDir/dbutl/data/admin/dbutl_proc_touched_list.txt 
        */
        dstPath.append(File.separator);
        dstPath.append(filePath);
        dstPath.append(File.separator);
        dstPath.append(sqlProcedureFile);

        dstFile = dstPath.toString();
        f2 = new File(dstFile);

        if ((procedureFile.equals(dstFile)) == false)
        {
            if ((f1.exists()) && (f1.canRead()) )
            {
               fileNumber++;
            }
        }

        return fileNumber;
    }


}
