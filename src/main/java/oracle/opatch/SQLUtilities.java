package oracle.opatch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * Runs SQL through the home's database command-line client, bin/sqlplus: the connection on the
 * command line (user@sid, or "/ as sysdba" when no user is given), ORACLE_SID and ORACLE_HOME in
 * the environment, the user's password (which the client asks for) and the statements on
 * standard input.
 */
public class SQLUtilities
{
    /**
     * Starts the instance (in migrate mode if asked); an instance already running is fine.
     * False when the client fails or reports another error.
     */
    public static boolean startupDB(String oracleHome, boolean migrate, String user,
                                    String password, String sid)
    {
        // Startup always connects as SYSDBA.
        SystemCall.ExecReturn ret = run(oracleHome, getConnect(user, sid, true), password, sid,
                                        migrate ? "STARTUP MIGRATE\nEXIT\n" : "STARTUP\nEXIT\n");
        // ORA-01081: cannot start already-running ORACLE
        String errors = detectOraError(ret.getNormalMessage()).replaceAll("(?m)^.*ORA-01081.*$", "");
        // Both the exit code and the remaining ORA- lines must be clean. Blanking the ORA-01081
        // lines leaves only newlines, which trim removes.
        return ret.isOK() && errors.trim().equals("");
    }

    /** Runs the script; a user "sys", or none, connects as SYSDBA. */
    public static SystemCall.ExecReturn runSqlScript(String oracleHome, String script,
                                                     String user, String password, String sid)
    {
        // "sys" is matched ignoring case. With no user, getConnect gives "/ as sysdba" and no
        // password is sent.
        boolean sysdba = user == null || user.equals("") || user.equalsIgnoreCase("sys");
        return run(oracleHome, getConnect(user, sid, sysdba), password, sid,
                   "@" + script + "\nEXIT\n");
    }

    /** The lines of the output that carry an ORA- error, "" if none. */
    public static String detectOraError(String output)
    {
        StringBuffer buff = new StringBuffer();
        // Null output gives "". Lines are split on \n or \r\n.
        String[] lines = output == null ? new String[0] : output.split("\r?\n");
        for (int i = 0; i < lines.length; i++)
            if (lines[i].indexOf("ORA-") != -1)
                buff.append(lines[i]).append("\n");
        return buff.toString();
    }

    /**
     * Before apply runs the actions of patch id: records whether it runs SQL (-runSql) as RUNSQL
     * in the patch's SQL properties, and lets each restorable action prepare its backup (a sql
     * procedure action writes the script that reads the procedures it replaces). Throws when one
     * cannot.
     */
    static void prepareApply(String oracleHomePath, String id, PatchAction[] actions)
    {
        // Under -report nothing is written and no action is checked.
        if (!Rules.SystemWrite_continue())
            return;
        Properties prop = new Properties();
        prop.setProperty("RUNSQL", String.valueOf(OPatchEnv.isRunSql()));
        try
        {
            FileOutputStream out = new FileOutputStream(OPatchEnv.getSqlPropertyFilePath(oracleHomePath, id));
            prop.store(out, null);
            out.close();
        }
        catch (IOException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
        // Checked after the properties file is written, so a refusing action leaves that file in
        // place.
        for (int i = 0; i < actions.length; i++)
            if (actions[i] instanceof Restorable && !((Restorable) actions[i]).restorable(oracleHomePath, id))
                throw new RuntimeException(((Restorable) actions[i]).getBackupForRestoreDesc(oracleHomePath, id));
    }

    private static String getConnect(String user, String sid, boolean sysdba)
    {
        // No user, or "/", means OS authentication, and both sid and sysdba are ignored. For
        // example, ("u1", "db1", true) gives "u1@db1 as sysdba", and ("u1", "", false) gives "u1".
        if (user == null || user.equals("") || user.equals("/"))
            return "/ as sysdba";
        StringBuffer buff = new StringBuffer(user);
        if (sid != null && !sid.equals(""))
            buff.append("@").append(sid);
        return sysdba ? buff.append(" as sysdba").toString() : buff.toString();
    }

    private static SystemCall.ExecReturn run(String oracleHome, String connect, String password,
                                             String sid, String input)
    {
        // Only a named user sends the password, as the first line, which answers the client's
        // prompt. A "/" connect asks for none.
        if (!connect.startsWith("/"))
            input = password + "\n" + input;
        Map env = OUIReplacer.getEnvMap();
        env.put("ORACLE_HOME", oracleHome);
        // ORACLE_SID is set only when a sid is given.
        if (sid != null && !sid.equals(""))
            env.put("ORACLE_SID", sid);
        String[] envp = new String[env.size()];
        Iterator it = env.entrySet().iterator();
        for (int i = 0; it.hasNext(); i++)
        {
            Map.Entry e = (Map.Entry) it.next();
            envp[i] = e.getKey() + "=" + e.getValue();
        }
        // This is one command-line string. runtimeExec splits its first element on blanks into the
        // program and its arguments.
        String cmd = oracleHome + File.separator + "bin" + File.separator + "sqlplus -S " + connect;
        return SystemCall.runtimeExec(new String[] { cmd }, envp, oracleHome, input, true);
    }
}
