package oracle.opatch;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the command sessions, and the dispatcher that reads the command line into OPatchEnv,
 * starts the log, checks the options against CmdLineOptions.xml and runs the command's session.
 */
public class OPatchSession
{
    /** Options that take the next argument as their value. */
    private static final List VALUE_OPTIONS = Arrays.asList(new String[] {
        "oh", "ph", "id", "invPtrLoc", "ohs", "v2c", "order", "connectString", "local_node",
        "remote_nodes", "domain", "domaindir", "target_type", "targets", "mw_home",
        "ptlSchema", "ptlPassword", "ptlConnect", "ocmrf" });

    /** Script options: their arguments run up to -opatch_<name>_end. */
    private static final List SCRIPT_OPTIONS = Arrays.asList(new String[] { "pre", "post", "init" });

    /** Arguments after the command that are not options (a patch location, a subcommand). */
    protected static ArrayList operands = new ArrayList();

    protected String sessionName = "";
    protected boolean readOnly = false;

    public OPatchSession()
    {
    }

    public OPatchSession(String name, boolean readOnly)
    {
        this.sessionName = name;
        this.readOnly = readOnly;
    }

    public boolean isReadOnly()
    {
        return readOnly;
    }

    /** The tool's version, from the bundled version.txt. */
    public static String getVersion()
    {
        // Stays "n/a" when version.txt is absent or unreadable, or has no line that starts with
        // OPATCH_VERSION and holds a colon. A missing resource makes the reader constructor throw,
        // and the catch below only logs it.
        String ver = "n/a";
        try {
            InputStream is = OPatchSession.class.getResourceAsStream("version.txt");
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String entry;
            while ((entry = br.readLine()) != null) {
                if (entry.startsWith("OPATCH_VERSION") && entry.indexOf(':') != -1) {
                    // The value is everything after the first colon, trimmed, so "OPATCH_VERSION:
                    // x.y" gives "x.y". Only the first matching line counts.
                    ver = entry.substring(entry.indexOf(':') + 1).trim();
                    break;
                }
            }
            br.close();
        } catch (Exception e) {
            OLogger.debug("OPatchSession::getVersion() cannot read version.txt");
        }
        return ver;
    }

    /** Runs the command on the home. */
    protected void process(String oracleHomePath) throws RuntimeException
    {
        // createSession returns the base session for a command whose class is not in this build,
        // so this only reports the command and sets the exit code to ERROR.
        OLogger.printlnres("OUI-67042", new Object[] { OPatchEnv.getSessionType() });
        OPatchEnv.setOpatchExitCode(OPatch.ERROR);
    }

    /** Prints a help file bundled beside the session's class. */
    public void displayHelp(String fileName)
    {
        // The help text always starts with a blank line, and every line of the file ends with
        // "\n".
        StringBuffer help = new StringBuffer("\n");
        try {
            InputStream is = this.getClass().getResourceAsStream(fileName);
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = br.readLine()) != null)
                help.append(line).append("\n");
            br.close();
            OLogger.println(help.toString());
        } catch (Exception e) {
            // A missing help file throws while the reader is set up and lands here, which prints a
            // message naming the file.
            OLogger.println(OLogger.getString("OUI-67108", new Object[] { fileName }));
        }
    }

    /** The session class of each command (util and fmw live in their own packages). */
    private static final String[][] SESSION_CLASSES = {
        { "version", "oracle.opatch.VersionSession" },
        { "apply", "oracle.opatch.ApplySession" },
        { "rollback", "oracle.opatch.RollbackSession" },
        { "lsinventory", "oracle.opatch.LsInventorySession" },
        { "util", "oracle.opatch.opatchutil.UtilSession" },
        { "fmw", "oracle.opatch.opatchfmw.FmwSession" },
        { "query", "" }, { "prereq", "" }, { "napply", "" }, { "nrollback", "" } };

    /**
     * The session object of a command, or null if the command is not one of OPatch's. A command
     * whose session class is not in this build gets the base session, which says so.
     */
    private static OPatchSession createSession(String command) throws Exception
    {
        // Lookup is linear and matches the exact, case-sensitive command name.
        for (int i = 0; i < SESSION_CLASSES.length; i++) {
            if (!SESSION_CLASSES[i][0].equals(command))
                continue;
            try {
                // An empty class name also makes Class.forName throw ClassNotFoundException, so
                // query, prereq, napply and nrollback get the base session. A class without a
                // (String, boolean) constructor throws NoSuchMethodException out of main.
                Constructor ctor = Class.forName(SESSION_CLASSES[i][1]).getDeclaredConstructor(
                    new Class[] { String.class, boolean.class });
                // setAccessible lets a session class keep that constructor non-public.
                ctor.setAccessible(true);
                // Sessions built here are never read-only.
                return (OPatchSession) ctor.newInstance(new Object[] { command, Boolean.FALSE });
            } catch (ClassNotFoundException e) {
                return new OPatchSession(command, false);
            }
        }
        // Unknown commands end here, and so does "help", because the table has no entry for it.
        return null;
    }

    /**
     * Reads the options into OPatchEnv; returns the names of the options given. "-connectString -"
     * takes the list from the first line of standard input, keeping its passwords off the command line.
     */
    private static String[] parseOptions(String[] args) throws IOException
    {
        ArrayList given = new ArrayList();
        // Starts at 1 because args[0] is the command.
        for (int i = 1; i < args.length; i++) {
            String arg = args[i];
            // A lone "-" is an operand, and so is anything that does not start with "-". operands
            // is static, so it keeps growing if this runs twice in one JVM.
            if (!arg.startsWith("-") || arg.length() < 2) {
                operands.add(arg);
                continue;
            }
            String name = arg.substring(1);
            String value = "";
            if (SCRIPT_OPTIONS.contains(name)) {
                StringBuffer scriptArgs = new StringBuffer();
                String end = "-opatch_" + name + "_end";
                // The end marker is matched ignoring case and is not part of the value, and the
                // loop's own increment then steps past it. Without a marker, the script takes
                // every remaining argument. Example: "-pre a b -opatch_pre_end" sets pre to "a b".
                while (++i < args.length && !args[i].equalsIgnoreCase(end))
                    scriptArgs.append(args[i]).append(" ");
                value = scriptArgs.toString().trim();
            } else if (VALUE_OPTIONS.contains(name) && i + 1 < args.length) {
                value = args[++i];
            }
            // Reads bytes up to the first newline or the end of input. The newline is dropped, and
            // the bytes are decoded with the platform charset.
            if (name.equals("connectString") && value.equals("-")) {
                ByteArrayOutputStream line = new ByteArrayOutputStream();
                for (int c; (c = System.in.read()) != -1 && c != '\n'; )
                    line.write(c);
                value = line.toString();
            }
            // Flags are stored with the value "". An option given twice is passed to setOption
            // twice and appears twice in the returned names.
            OPatchEnv.setOption(name, value);
            given.add(name);
        }
        return (String[]) given.toArray(new String[given.size()]);
    }

    public static void main(String[] args) throws Exception
    {
        // With no arguments the tool behaves as "help".
        String command = args.length > 0 ? args[0] : "help";
        if (command.equals("lsinv"))
            command = "lsinventory";
        if (command.equals("-help") || command.equals("-h"))
            command = "help";
        OPatchEnv.setSessionType(command);
        // Options are parsed before the log starts because initJavaLogger takes the home and
        // verbosity that OPatchEnv holds only after parsing.
        String[] given = parseOptions(args);
        String oracleHomePath = OPatchEnv.getOracleHome();

        OLogger.initJavaLogger(oracleHomePath, OPatchEnv.isVerbose() ? "FINE" : "INFO", "FINEST");
        // The raw argument list goes to the log. A connect string read from standard input is not
        // in args, so it does not show here.
        OLogger.printlnOnLog("OPatch invoked as follows: " + Arrays.asList(args));

        OPatchSession session = createSession(command);
        if (session == null) {
            OLogger.printlnres("OUI-67040", new Object[] { command });
            // Plain "help" also reaches this branch, and it is the only command here that exits
            // OK.
            OPatchEnv.setOpatchExitCode(command.equals("help") ? OPatch.OK : OPatch.ERROR);
            return;
        }

        CmdLineOptionsManager optionsManager = new CmdLineOptionsManager();
        for (int i = 0; i < given.length; i++) {
            // The first option that CmdLineOptionsManager rejects stops the run before any state
            // manager is set up.
            if (!optionsManager.isValidOption(given[i])) {
                OLogger.printlnres("OUI-67041", new Object[] { "-" + given[i], command });
                OPatchEnv.setOpatchExitCode(OPatch.ERROR);
                return;
            }
        }
        if (optionsManager.containsMutuallyExclusiveOptions(given)
            || optionsManager.containsCombinationOptions(given)) {
            OLogger.printlnres("OUI-67043", new Object[] { command });
            OPatchEnv.setOpatchExitCode(OPatch.ERROR);
            return;
        }

        // The state manager must be set up before the session runs, because the
        // PrereqFailedException handler below reads its current error code.
        OPatchStateManagerFactory.initializeSpecifiedSessionStateManager(command,
                                                                          OPatchEnv.getPatchloc());
        try {
            // With -help or -h, a session that implements Help shows its help, and process is
            // never called.
            if (session instanceof Help && (OPatchEnv.isOption("help") || OPatchEnv.isOption("h")))
                ((Help) session).displayHelp();
            else
                session.process(oracleHomePath);
        } catch (PrereqFailedException e) {
            OLogger.println(e.getMessage());
            int code = OPatchStateManagerFactory.getInstance().getErrorCode();
            // A current-state code of 0 becomes ERROR, so a failed prerequisite never ends with
            // exit code 0.
            OPatchEnv.setOpatchExitCode(code != 0 ? code : OPatch.ERROR);
        }
    }
}
