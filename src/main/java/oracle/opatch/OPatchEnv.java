/*
 * Holds the settings of a run in static fields, so every session and action reads the same values,
 * and setters must run before the sessions that read them. Options live in one map keyed by name:
 * flags are tested by presence, values default to "", and list options are split on commas.
 * Home-derived paths are built by plain concatenation: patch storage under
 * <home>/.patch_storage/<id> and applied-patch metadata under <home>/inventory/oneoffs/<id>. The
 * session log path is fixed on its first request and reused afterward.
 */
package oracle.opatch;

import java.io.File;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Process-wide settings of one OPatch run: the command, its options (as given on the command
 * line, without the leading '-') and the paths derived from the home. String getters return ""
 * rather than null.
 */
public class OPatchEnv
{
    /**
     * Compared by isNApply and isNRollback, which therefore depend on the command rather than on
     * an option.
     */
    private static String sessionType = "";
    /**
     * Keys are option names without the dash; a plain flag maps to "".
     */
    private static HashMap options = new HashMap();
    private static boolean cmdLineMode = false;
    private static boolean standAloneHome = false;
    private static String originalCommand = "";
    private static Properties opatchProperties = new Properties();
    /**
     * Set by callers and read back as the process exit code.
     */
    private static int exitCode = 0;
    private static boolean exitWithUserReq = false;
    private static boolean logFileLocationSpecified = false;
    private static String specifiedLogFileLocation = "";
    private static String logFileForJavaLog = "";
    /**
     * The setter turns null into "", so getters never return null.
     */
    private static String cookedPatchID = "";
    /**
     * A non-empty value switches isAutoRollbackBackup on.
     */
    private static String autoRollbackCookedPatchID = "";
    private static boolean sqlDBError = false;
    private static boolean needToRollback = false;
    /**
     * Starts as an empty array so callers can loop without a null check.
     */
    private static OneOffEntry[] conflictPatches = new OneOffEntry[0];

    ///////////////////////////////  command and options  ///////////////////////////////

    public static String getSessionType() { return sessionType; }
    static void setSessionType(String type) { sessionType = type; }

    /** Records an option given on the command line; value is "" for a plain flag. */
    static void setOption(String name, String value) { options.put(name, value); }
    static boolean isOption(String name) { return options.containsKey(name); }
    static String getOption(String name)
    {
        String value = (String) options.get(name);
        // A missing option and a valueless flag both give ""; use isOption to tell them apart.
        return value == null ? "" : value;
    }
    private static String[] getListOption(String name)
    {
        // Empty tokens are skipped: "a, b,,c" gives {"a","b","c"}, and an absent option gives an
        // empty array.
        StringTokenizer st = new StringTokenizer(getOption(name), ",");
        String[] list = new String[st.countTokens()];
        for (int i = 0; i < list.length; i++)
            list[i] = st.nextToken().trim();
        return list;
    }
    /** Element i of each "a:b:c:d" entry of the -connectString list. */
    private static String[] getConnectField(int field)
    {
        String[] entries = getListOption("connectString");
        String[] values = new String[entries.length];
        for (int i = 0; i < entries.length; i++)
        {
            // The padding and the -1 limit make missing fields "" instead of out of range:
            // "orcl:scott" becomes "orcl:scott:::" and splits to {"orcl","scott","","",""}, so
            // field 3 is "".
            String[] parts = (entries[i] + ":::").split(":", -1);
            values[i] = parts[field];
        }
        return values;
    }

    public static boolean isOPatchCmdLineMode() { return cmdLineMode; }
    public static void setOPatchCmdLineMode(boolean mode) { cmdLineMode = mode; }
    /**
     * SDK mode is simply the absence of command-line mode.
     */
    public static boolean isOPatchSDKMode() { return !cmdLineMode; }
    public static boolean isStandAloneHome() { return standAloneHome; }
    public static void setStandAloneHome(boolean sa) { standAloneHome = sa; }
    public static void setOriginalCommand(String cmd) { originalCommand = cmd; }
    static String getOriginalCommand() { return originalCommand; }
    public static void setOPatchProperties(Properties prop) { opatchProperties = prop; }
    static Properties getOPatchProperties() { return opatchProperties; }
    public static int getOpatchExitCode() { return exitCode; }
    public static void setOpatchExitCode(int code) { exitCode = code; }
    public static boolean isExitWithUserReq() { return exitWithUserReq; }
    static void setExitWithUserReq(boolean req) { exitWithUserReq = req; }

    public static boolean isSilent() { return isOption("silent"); }
    public static boolean isVerbose() { return isOption("verbose"); }
    public static boolean isReport() { return isOption("report"); }
    /** No option sets the levels: 0 lets each state choose. */
    public static int getConsoleLogLevel() { return 0; }
    public static int getFileLogLevel() { return 0; }
    public static boolean isEmOcmSkip() { return false; }
    public static boolean isOCMResponseFile() { return isOption("ocmrf"); }
    /**
     * Windows is detected from the file separator, not from the OS name.
     */
    public static boolean isWindows() { return File.separatorChar == '\\'; }
    public static boolean isForceConflict() { return isOption("force"); }
    public static boolean isIgnoreConflict() { return isOption("ignoreConflict"); }
    public static boolean isSkipSubset() { return isOption("skip_subset"); }
    public static boolean isSkipDuplicate() { return isOption("skip_duplicate"); }
    public static boolean isNApply() { return sessionType.equals("napply"); }
    public static boolean isNRollback() { return sessionType.equals("nrollback"); }
    public static boolean isRunSql() { return isOption("runSql"); }
    public static boolean isSqlMigrate() { return isOption("sqlMigrate"); }
    public static void setSqlDBError(boolean err) { sqlDBError = err; }
    static boolean isSqlDBError() { return sqlDBError; }
    /**
     * Auto-rollback backup mode is on exactly when its patch ID is set.
     */
    public static boolean isAutoRollbackBackup() { return !autoRollbackCookedPatchID.equals(""); }
    public static String getAutoRollbackCookedPatchID() { return autoRollbackCookedPatchID; }
    static void setAutoRollbackCookedPatchID(String id) { autoRollbackCookedPatchID = id == null ? "" : id; }
    public static String getCookedPatchID() { return cookedPatchID; }
    public static void setCookedPatchID(String id) { cookedPatchID = id == null ? "" : id; }
    public static boolean isNeedToRollback() { return needToRollback; }
    static void setNeedToRollback(boolean need) { needToRollback = need; }
    public static OneOffEntry[] getConflictPatches() { return conflictPatches; }
    static void setConflictPatches(OneOffEntry[] patches) { conflictPatches = patches; }

    // version
    public static boolean isVersionAll() { return isOption("all"); }
    /**
     * Null means -ohs was not given; an empty array means it was given without values.
     */
    public static String[] getVersionOhs() { return isOption("ohs") ? getListOption("ohs") : null; }
    public static String getVersionV2c() { return getOption("v2c"); }

    // lsinventory order
    public static boolean isLsinv_patch_id() { return isOption("patch_id"); }
    /**
     * Both order getters read the same -order option.
     */
    public static String getLsinv_patch_id_order() { return getOption("order"); }
    public static String getLsinv_patch_order() { return getOption("order"); }

    // patch and patch IDs
    public static String getPatchloc() { return getOption("ph"); }
    /**
     * Stored in the options map, so getPatchloc sees it like a command-line -ph.
     */
    static void setPatchloc(String loc) { setOption("ph", loc); }
    public static String[] getUserSuppliedPatchIDs() { return getListOption("id"); }
    public static String getInvPtrLoc() { return getOption("invPtrLoc"); }

    // cluster
    public static String getUserSuppliedLocalNode() { return getOption("local_node"); }
    public static String[] getUserSuppliedRemoteNodes() { return getListOption("remote_nodes"); }
    public static String getLocalNode()
    {
        // A -local_node value wins over the host name.
        if (!getUserSuppliedLocalNode().equals(""))
            return getUserSuppliedLocalNode();
        try {
            String host = InetAddress.getLocalHost().getHostName();
            int dot = host.indexOf('.');
            // Only the short name is kept: "node1.lab" becomes "node1"; a name beginning with a
            // dot is kept whole.
            return dot > 0 ? host.substring(0, dot) : host;
        } catch (Exception e) {
            // Any lookup failure falls back to "localhost".
            return "localhost";
        }
    }

    // database: -connectString sid:user:password:node,...
    public static String[] getDBSIDs() { return getConnectField(0); }
    /**
     * Same list as getDBSIDs, so index i of each array belongs to the same connect entry.
     */
    public static String[] getDBUsers() { return getConnectField(1); }
    public static String[] getDBPasswds() { return getConnectField(2); }
    public static String[] getDBNodes() { return getConnectField(3); }

    // portal
    public static String getPortalPatchID() { return getCookedPatchID(); }
    public static String getPtlSchema() { return getOption("ptlSchema"); }
    public static String getPtlPassword() { return getOption("ptlPassword"); }
    public static String getPtlConnect() { return getOption("ptlConnect"); }

    // application server
    public static HashSet getFMWTargetList() { return new HashSet(Arrays.asList(getListOption("targets"))); }
    public static String getFMWDomainName() { return getOption("domain"); }
    public static void setFMWDomainName(String name) { setOption("domain", name); }
    public static String getFMWDomainDir() { return getOption("domaindir"); }
    public static String getFMWCmdTargetType() { return getOption("target_type"); }
    public static boolean isBeaHome() { return isOption("mw_home"); }
    public static String getCmdMiddlewareHome() { return getOption("mw_home"); }
    public static String getEnvMiddlewareHome() { return getEnv("MW_HOME"); }
    public static String getMiddlewareHome()
    {
        // -mw_home wins over the MW_HOME environment variable.
        return isBeaHome() ? getCmdMiddlewareHome() : getEnvMiddlewareHome();
    }
    public static String getWlsHome() { return getEnv("WL_HOME"); }
    public static boolean isutil_all() { return isOption("all"); }
    public static boolean getisAuto() { return isOption("auto"); }

    /////////////////////////////////////  homes  /////////////////////////////////////

    public static String getCmdOracleHome() { return getOption("oh"); }
    public static String getEnvOracleHome()
    {
        // Read from a Java system property, not from the environment.
        String oh = System.getProperty("OPatch.ORACLE_HOME");
        return oh == null ? "" : oh;
    }
    /** The home of this run: -oh wins over the environment. */
    public static String getOracleHome()
    {
        // An empty -oh falls back to that property.
        return getCmdOracleHome().equals("") ? getEnvOracleHome() : getCmdOracleHome();
    }
    /** The environment of this run as the child processes see it (OUIReplacer overrides included). */
    public static Properties getEnvInfo()
    {
        // A fresh copy on each call, so changing the result leaves OUIReplacer's map alone.
        Properties env = new Properties();
        env.putAll(OUIReplacer.getEnvMap());
        return env;
    }
    private static String getEnv(String name)
    {
        String value = OUIReplacer.getEnv(name);
        // Null from OUIReplacer becomes "".
        return value == null ? "" : value;
    }

    ////////////////////////////////  logs and storage  ////////////////////////////////

    public static void setLogFileLocationSpecified(boolean specified) { logFileLocationSpecified = specified; }
    public static void setSpecifiedLogFileLocation(String loc) { specifiedLogFileLocation = loc; }
    public static String getLogFileLocation(String oh)
    {
        return oh + File.separator + StringResource.CENTRAL_LOG_DIR;
    }
    /** The session log file, named once per run. */
    public static String getLogFileForJavaLog(String oh)
    {
        // An explicit log location is returned exactly as given, ignoring oh.
        if (logFileLocationSpecified)
            return specifiedLogFileLocation;
        if (logFileForJavaLog.equals(""))
            logFileForJavaLog = getLogFileLocation(oh) + File.separator + OLogger.getLogFileName();
        return logFileForJavaLog;
    }
    public static String getLogFileNameAndLocation(String oh) { return getLogFileForJavaLog(oh); }
    public static String getLsInvOutputFileLocation(String oh)
    {
        return getLogFileLocation(oh) + File.separator + "lsinv";
    }
    public static String getPatchStorageDirectoryPath(String oh)
    {
        // Example: rollback data for patch 123 lands in <home>/.patch_storage/123/rollback.
        return oh + File.separator + ".patch_storage";
    }
    public static String getPatchStorageDirectoryPath(String oh, String id)
    {
        return getPatchStorageDirectoryPath(oh) + File.separator + id;
    }
    /** Copy of the patch itself, kept for rollback. */
    public static String getPatchBackupDirectoryPath(String oh, String id)
    {
        return getPatchStorageDirectoryPath(oh, id) + File.separator + "original_patch";
    }
    /** Files and scripts the actions need to undo the patch. */
    public static String getRollbackDirectoryPath(String oh, String id)
    {
        return getPatchStorageDirectoryPath(oh, id) + File.separator + "rollback";
    }
    public static String getPatchStorageScriptPath(String oh, String id)
    {
        return getPatchStorageDirectoryPath(oh, id) + File.separator + "dbScripts";
    }
    public static boolean setupScriptStorage(String oh, String id)
    {
        File dir = new File(getPatchStorageScriptPath(oh, id));
        // True if the folder already exists or was created; false if creating it failed.
        return dir.isDirectory() || dir.mkdirs();
    }
    public static String getSqlPropertyFilePath(String oh, String id)
    {
        return getPatchStorageDirectoryPath(oh, id) + File.separator + "sql.properties";
    }
    public static String getBackupSqlPropertyFilePath(String oh, String id)
    {
        // The backup sits next to sql.properties with ".bak" appended.
        return getSqlPropertyFilePath(oh, id) + ".bak";
    }
    /** Where the metadata of a patch applied to the home is kept (the home's inventory). */
    public static String getPatchFilemapInfoLoc(String oh, String id)
    {
        // With an empty id this names the oneoffs folder itself, whose children are the patch IDs.
        return oh + File.separator + "inventory" + File.separator + "oneoffs" + File.separator + id;
    }

    public static String getSpaceString(int n)
    {
        StringBuffer buff = new StringBuffer();
        // Zero or a negative count gives "".
        for (int i = 0; i < n; i++)
            buff.append(' ');
        return buff.toString();
    }
}
