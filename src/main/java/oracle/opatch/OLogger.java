/*
 * Routes the program's messages through the java.util.logging logger named "OPatch" and redirects
 * System.out and System.err, keeping all state in static fields. An initJavaLogger variant or
 * reInitJavaLogger must run first. That call sets the console threshold logLevel and the file
 * threshold logFileLevel, replaces every handler with a file handler fh and a console handler ch,
 * and points the standard streams at the log file or at a CmdLinePrintStream. Output methods pick
 * their targets by setting the other handler to OFF around a single logger call. Keyed methods
 * fetch text from resource bundles, and warn also keeps its text for printWarningList.
 */
package oracle.opatch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.opatch.opatchprereq.OPatchChecks;
import oracle.sysman.oip.oipc.oipcl.OipclPrereqLogger;

/**
 * Callers use only the static members; the instance fields of logObject hold the backed-up console
 * streams.
 */
public class OLogger
{
    /**
     * Collects the text passed to save, one line per call, for getSave to return; nothing in this
     * class empties it, and several methods declare a local buff that hides it.
     */
    static StringBuffer buff = new StringBuffer();

    static FileWriter logFile = null;
    /**
     * The System.out in force before the first redirection, captured once under the streamBackup
     * flag; enableConsoleOutput puts it back, and the command-line stream is built on it.
     */
    private PrintStream originalOutStream = null;
    private PrintStream originalErrStream = null;
    /**
     * Created when the class loads; its originalOutStream and originalErrStream fields are the
     * backups read and written by the initialization and console toggling methods.
     */
    private static OLogger logObject = new OLogger();
    /**
     * Becomes true after the first backup, so a later initialization does not record an already
     * redirected stream as the original.
     */
    private static boolean streamBackup = false;

    /**
     * Fixed when the class loads and replaced only by setTimeString; getTimeString,
     * getOUIInstallTime and every formatted timestamp read it, so file names made in one run share
     * one stamp.
     */
    private static Date     date     = new Date();

    /**
     * Created only by the three-argument initJavaLogger in command-line mode; disableConsoleOutput
     * and enableConsoleOutput use it in that mode and so need that initialization to have run
     * first.
     */
    private static CmdLinePrintStream cmdLineStream = null;

    /**
     * Set by closeLogFile; it makes enableConsoleOutput restore the original streams instead of
     * routing them through the command-line stream.
     */
    private static boolean logFileClosed = false;

    // Variables to be used for Java logging framework
    private static Logger          logger = Logger.getLogger("OPatch");

    /**
     * Main file handler, null until an initialization; many output methods set it to OFF around
     * one logger call to keep a console-only message out of the file, then restore logFileLevel.
     */
    private static FileHandler     fh    = null;
    /**
     * Console handler; whether it is null decides if printlnOnConsole and printOnConsole go
     * through the logger or straight to System.out.
     */
    private static ConsoleHandler  ch    = null;
    /**
     * Nothing in this class assigns it; when it is non-null, setLogFileLevel and closeLogFile
     * treat it the same way as fh.
     */
    protected static FileHandler   lsinvFH = null;
    /**
     * Created by initOUICheckerLogFile; a non-null value on its own lets justlog write even while
     * fh is null.
     */
    protected static FileHandler   OUIFH = null ;




    /**
     * Returns the stored date, not the current time, so repeated calls give the same text until
     * setTimeString runs.
     */
    protected static String getTimeString()
    {
        return date.toString();
    }

    /**
     * Log file names, output file names and getOUIInstallTime results produced after this call use
     * the new time.
     */
    protected static void setTimeString()
    {
        date        = new Date();
    }

    protected static String getCurrentTimeString()
    {
        // The local date hides the static field, so each call reports the moment of the call.
        java.util.Date date = new java.util.Date();
        return date.toString();
    }

    /**
     * Saves logLevel in currentLogLevel for enableConsoleOutput and sets logLevel to OFF, so log's
     * level >= logLevel test fails for every level below OFF; SEVERE text still goes to
     * printlnOnError, but ch at OFF drops it. Two calls in a row save OFF, which
     * enableConsoleOutput then restores. If ch is null the levels stay untouched.
     */
    protected static void disableConsoleOutput()
    {
        if (null != ch)
        {
            currentLogLevel = logLevel;
            logLevel        = OFF;
            ch.setLevel(Level.OFF);
        }
        // In command-line mode this runs whether or not ch exists; the console targets of the
        // stream are cleared and it is reinstalled as both System.out and System.err.
        if (OPatchEnv.isOPatchCmdLineMode()) {
            cmdLineStream.setConsoleOut(null);
            cmdLineStream.setConsoleErr(null);
            System.setOut(cmdLineStream);
            System.setErr(cmdLineStream);
        }
    }

    /**
     * Acts only when ch exists: setLogLevel applies the threshold saved by disableConsoleOutput to
     * both the field and ch. Without a prior disable it applies whatever currentLogLevel holds,
     * which is INFO unless setCurrentLogLevel changed it.
     */
    protected static void enableConsoleOutput()
    {
        if (null != ch)
        {
            setLogLevel(currentLogLevel);
            // Once closeLogFile has run, the standard streams return to the consoles captured at
            // the first initialization instead of staying on the log file stream.
            if (logFileClosed)
            {
                System.setOut(logObject.originalOutStream);
                System.setErr(logObject.originalErrStream);
            }
            else if (OPatchEnv.isOPatchCmdLineMode()) {
                cmdLineStream.setConsoleOut(logObject.originalOutStream);
                cmdLineStream.setConsoleErr(logObject.originalErrStream);
                System.setOut(cmdLineStream);
                System.setErr(cmdLineStream);
            }
        }
    }

    private static ArrayList warningList = new ArrayList();

    /** Print out the warnings that have occurred during OPatch execution.
     *
     */
    static void printWarningList()
    {
        // Prints to the console and the log, numbering by list position, so warnings "a" and "b"
        // become "1) a" and "2) b". An empty list prints nothing, not even the separator lines.
        int len  = warningList.size();
        String[] list = new String[len];

        StringBuffer buff = null;

        if(len > 0)
        {
            println(
                "--------------------------------------------------------------------------------");
            println("The following warnings have occurred during OPatch execution:");

            Object obj = null;

            for(int i = 0; i < len; i++)
            {
                obj = warningList.get(i);

                // Entries come from warn as strings; anything else is skipped, but its position
                // number is still used up, so the numbering can have gaps.
                if(obj instanceof String)
                {
                    buff = new StringBuffer(String.valueOf(i + 1));
                    buff.append(") ");
                    buff.append((String) obj);
                    println(buff.toString());
                }
            }
            println(
                "--------------------------------------------------------------------------------");
        }

    }

    /**
     * Print warning list on log file WITHOUT any console output
     *
     */
    static void printWarningListOnLog()
    {
        // Uses the same layout as printWarningList, but every line goes through printlnOnLog and
        // so reaches only the file handlers, plus OipclPrereqLogger when the calledFromOUI
        // property is true.
        int len  = warningList.size();
        String[] list = new String[len];

        StringBuffer buff = null;

        if(len > 0)
        {
            printlnOnLog(
                "--------------------------------------------------------------------------------");
            printlnOnLog("The following warnings have occurred during OPatch execution:");

            Object obj = null;

            for(int i = 0; i < len; i++)
            {
                obj = warningList.get(i);

                if(obj instanceof String)
                {
                    buff = new StringBuffer(String.valueOf(i + 1));
                    buff.append(") ");
                    buff.append((String) obj);
                    printlnOnLog(buff.toString());
                }
            }
            printlnOnLog(
                "--------------------------------------------------------------------------------");
        }

    }

    // initialize log levels
    public static final int SEVERE  = Level.SEVERE.intValue();
    /**
     * The int levels copy java.util.logging values, where a larger number is more severe (SEVERE
     * 1000, WARNING 900, INFO 800, FINE 500, FINEST 300, OFF Integer.MAX_VALUE); every level test
     * here, such as level >= logLevel, depends on that order.
     */
    final static String SEVERE_OPTION = "Severe";

    public static final int WARNING = Level.WARNING.intValue();
    final static String WARNING_OPTION = "Warning";

    public static final int INFO    = Level.INFO.intValue();
    final static String INFO_OPTION = "Info";

    public static final int CONFIG  = Level.CONFIG.intValue();
    final static String CONFIG_OPTION = "Config";

    public static final int FINE    = Level.FINE.intValue();
    final static String FINE_OPTION = "Fine";

    public static final int FINER   = Level.FINER.intValue();
    final static String FINER_OPTION = "Finer";

    public static final int FINEST  = Level.FINEST.intValue();
    final static String FINEST_OPTION = "Finest";

    public static final int OFF     = Level.OFF.intValue();
    final static String OFF_OPTION = "Off";


    /**
     * Console threshold: log prints a non-SEVERE message to the console only when its level is at
     * least this value.
     */
    private static int logLevel         = INFO;
    /**
     * Holds the value saved by disableConsoleOutput and restored by enableConsoleOutput.
     */
    private static int currentLogLevel  = INFO;
    /**
     * File threshold, applied to fh, OUIFH and lsinvFH, and restored after each temporary OFF.
     */
    private static int logFileLevel     = INFO;
    private static int defaultLogLevel  = INFO;

    // initialize strings for log levels
    static String levelStr[]  = new String[SEVERE+1];
    /**
     * Maps each int level back to its localized Level name; everywhere an int becomes a Level
     * through Level.parse on this name. Only the eight constants above are keys, so any other int
     * yields a null name, and Level.parse then throws NullPointerException.
     */
    static Map levelStrMap = new HashMap();

    /**
     * levelStr is sized SEVERE + 1 so each level up to SEVERE can index it by its own value, e.g.
     * levelStr[800] holds the INFO name; OFF is far larger and gets no slot there, while the map
     * covers it.
     */
    static
    {
        // intialize the log strings for each level
        levelStr[FINEST]  = Level.FINEST.getLocalizedName();
        levelStr[FINER]   = Level.FINER.getLocalizedName();
        levelStr[FINE]    = Level.FINE.getLocalizedName();
        levelStr[CONFIG]  = Level.CONFIG.getLocalizedName();
        levelStr[INFO]    = Level.INFO.getLocalizedName();
        levelStr[WARNING] = Level.WARNING.getLocalizedName();
        levelStr[SEVERE]  = Level.SEVERE.getLocalizedName();

        // load level string map
        levelStrMap.put(new Integer(FINEST), Level.FINEST.getLocalizedName());
        levelStrMap.put(new Integer(FINER), Level.FINER.getLocalizedName());
        levelStrMap.put(new Integer(FINE), Level.FINE.getLocalizedName());
        levelStrMap.put(new Integer(CONFIG), Level.CONFIG.getLocalizedName());
        levelStrMap.put(new Integer(INFO), Level.INFO.getLocalizedName());
        levelStrMap.put(new Integer(WARNING), Level.WARNING.getLocalizedName());
        levelStrMap.put(new Integer(SEVERE), Level.SEVERE.getLocalizedName());
        levelStrMap.put(new Integer(OFF), Level.OFF.getLocalizedName());
    }


    /**
     * Being private, it leaves logObject and main as the only places that create instances.
     */
    private OLogger()
    {
    }

    /**
     * Logs to exactly javaFileName and records it in OPatchEnv as a user-specified location. A bad
     * level string makes Level.parse throw IllegalArgumentException before any handler is touched;
     * the exception is printed, the method returns normally and the previous setup stays.
     */
    public static void initJavaLogger(String oracleHomePath, String javaFileName, String consoleLevelStr, String fileLevelStr,
		boolean plainFileFormat) throws Exception
    {
        String fileName = javaFileName;

		OPatchEnv.setLogFileLocationSpecified(true);
		OPatchEnv.setSpecifiedLogFileLocation(javaFileName);
        try
        {
            // A nonzero value from OPatchEnv overrides the matching level string, and 0 means no
            // override; for example consoleLevelStr "INFO" with a console setting of 300 gives
            // logLevel 300, which is FINEST.
            int userSpecifiedConsoleLevel   = OPatchEnv.getConsoleLogLevel();
            int userSpecifiedFileLevel      = OPatchEnv.getFileLogLevel();

            Level consoleLevel  = Level.parse(consoleLevelStr);
            Level fileLevel     = Level.parse(fileLevelStr);

            if(0 == userSpecifiedConsoleLevel)
            {
                logLevel = consoleLevel.intValue();
            }
            else
            {
                logLevel = userSpecifiedConsoleLevel;
            }

            if(0 == userSpecifiedFileLevel)
            {
                logFileLevel = fileLevel.intValue();
            }
            else
            {
                logFileLevel = userSpecifiedFileLevel;
            }

            //remove any orphan handlers

            // Disable Global Handlers
            logger.setUseParentHandlers(false);

            // Remove global handlers.
            Handler[] rootHandlers = Logger.getLogger("").getHandlers();
            // Root handlers are detached, not closed, so other loggers stop printing through them;
            // a fresh root ConsoleHandler is added once the streams have been redirected.
            Logger    rootLogger   = Logger.getLogger("");
            for(int index = 0; index < rootHandlers.length; index++)
            {
                rootLogger.removeHandler(rootHandlers[index]);
            }

            // Clear all the local handlers to make sure we are
            // starting fresh and no duplicate logs are written.
            Handler[] handlers = logger.getHandlers();
            for(int index = 0; index < handlers.length; index++)
            {
                logger.removeHandler(handlers[index]);
                // Closing each old handler releases its file before the new FileHandler opens,
                // which matters when the same path is initialized again.
                handlers[index].close();
            }

            // With the logger at ALL, only the handler levels filter records, which the level
            // toggling in the output methods depends on.
            logger.setLevel(Level.ALL);

            // Setup the File Handler
            fh = new FileHandler(javaFileName, true);
            // fh, opened just above in append mode, keeps any earlier content of the file; ch is
            // the console side.
            ch = new MyConsoleHandler();

            // Both logFileLevel and logLevel must be keys of levelStrMap at this point, including
            // any override taken from OPatchEnv.
            fh.setLevel(Level.parse(
                            (String) OLogger.levelStrMap.get(new
                                    Integer(OLogger.logFileLevel))));
            // The caller chooses the plain formatter; the three-argument variant always uses
            // FileFormatter.
            if(plainFileFormat)
            {
                fh.setFormatter(new PlainFileFormatter());
            } else
            {
                fh.setFormatter(new FileFormatter());
            }


            ch.setLevel(Level.parse(
                            (String) OLogger.levelStrMap.get(new
                                    Integer(OLogger.logLevel))));
            ch.setFormatter(new ConsoleFormatter());

            logger.addHandler(fh);
            logger.addHandler(ch);

            // The same file is opened a second time as a PrintStream, so stray System.out and
            // System.err output lands between the formatted records.
            File javaLogFile = new File(fileName);
            PrintStream systemOut = new PrintStream(new
                FileOutputStream(javaLogFile, true));

            // Only the first initialization records the consoles; a later one would otherwise
            // store the previous log stream as the original.
            if(!streamBackup)
            {
                logObject.originalOutStream = System.out;
                logObject.originalErrStream = System.err;
                streamBackup = true;
            }

            // Closes only a stream set up by an earlier initialization; the original console and
            // the command-line stream stay open.
            if (System.out != logObject.originalOutStream && System.out != cmdLineStream)
                System.out.close(); // the log stream of an earlier initialisation
            System.setOut(systemOut);
            System.setErr(systemOut);

            // Create a more generic Console Handler for Librarys.
            ConsoleHandler rootCH = new ConsoleHandler();
            // ConsoleHandler takes System.err when it is built, and it is built after the
            // redirection, so records from other loggers reaching the root go to this log file.
            rootLogger.addHandler(rootCH);
        } catch(IllegalArgumentException e)
        {
            e.printStackTrace();            
        }
    }



    /**
     * Builds the file path from the log location, cookedPatchID and keyword through
     * getSpecifiedLogFileLocation, which also creates the per-patch directory, then follows the
     * same steps as the five-argument variant.
     */
    protected static void initJavaLogger(String oracleHomePath, String cookedPatchID, String keyword, String consoleLevelStr, String fileLevelStr,
		boolean printLogFile, boolean plainFileFormat) throws Exception
    {
        String fileName = OLogger.getSpecifiedLogFileLocation(oracleHomePath, cookedPatchID, keyword);

		OPatchEnv.setLogFileLocationSpecified(true);
		OPatchEnv.setSpecifiedLogFileLocation(fileName);

        try
        {
            int userSpecifiedConsoleLevel   = OPatchEnv.getConsoleLogLevel();
            int userSpecifiedFileLevel      = OPatchEnv.getFileLogLevel();

            Level consoleLevel  = Level.parse(consoleLevelStr);
            Level fileLevel     = Level.parse(fileLevelStr);

            // The notice is printed before System.out is redirected, so after the first
            // initialization it reaches the console, but after an earlier one it goes to the
            // previous log stream.
            if((consoleLevel.intValue() == OFF) || (OPatchEnv.isOPatchSDKMode()) )
            {
                if (printLogFile)
                    System.out.println("Please monitor OPatch log file: " + fileName);
            }

            if(0 == userSpecifiedConsoleLevel)
            {
                logLevel = consoleLevel.intValue();
            }
            else
            {
                logLevel = userSpecifiedConsoleLevel;
            }

            if(0 == userSpecifiedFileLevel)
            {
                logFileLevel = fileLevel.intValue();
            }
            else
            {
                logFileLevel = userSpecifiedFileLevel;
            }

            //remove orphan handlers

            // Disable Global Handlers
            logger.setUseParentHandlers(false);

            // Remove global handlers.
            Handler[] rootHandlers = Logger.getLogger("").getHandlers();
            Logger    rootLogger   = Logger.getLogger("");
            for(int index = 0; index < rootHandlers.length; index++)
            {
                rootLogger.removeHandler(rootHandlers[index]);
            }

            // Clear all the local handlers to make sure we are
            // starting fresh and no duplicate logs are written.
            Handler[] handlers = logger.getHandlers();
            for(int index = 0; index < handlers.length; index++)
            {
                logger.removeHandler(handlers[index]);
                handlers[index].close();
            }

            logger.setLevel(Level.ALL);

            //Setup the File Handler
            fh = new FileHandler(fileName, true);
            ch = new MyConsoleHandler();

            fh.setLevel(Level.parse(
                            (String) OLogger.levelStrMap.get(new
                                    Integer(OLogger.logFileLevel))));
            if(plainFileFormat)
            {
                fh.setFormatter(new PlainFileFormatter());
            } else
            {
                fh.setFormatter(new FileFormatter());
            }


            ch.setLevel(Level.parse(
                            (String) OLogger.levelStrMap.get(new
                                    Integer(OLogger.logLevel))));
            ch.setFormatter(new ConsoleFormatter());

            logger.addHandler(fh);
            logger.addHandler(ch);

            File javaLogFile = new File(fileName);
            PrintStream systemOut = new PrintStream(new
                FileOutputStream(javaLogFile, true));

            if(!streamBackup)
            {
                logObject.originalOutStream = System.out;
                logObject.originalErrStream = System.err;
                streamBackup = true;
            }

            if (System.out != logObject.originalOutStream && System.out != cmdLineStream)
                System.out.close(); // the log stream of an earlier initialisation
            System.setOut(systemOut);
            System.setErr(systemOut);

            // Create a more generic Console Handler for Librarys.
            ConsoleHandler rootCH = new ConsoleHandler();
            rootLogger.addHandler(rootCH);
        } catch(IllegalArgumentException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Uses the default log file named by OPatchEnv and clears the specified-location flag. The log
     * directory is created first, and a failure there throws before any logging state changes.
     * This variant prints the notice whenever console output is off or SDK mode is on, and always
     * uses FileFormatter.
     */
    protected static void initJavaLogger(String oracleHomePath, String consoleLevelStr, String fileLevelStr) throws Exception
    {
		OPatchEnv.setLogFileLocationSpecified(false);
        String fileLoc = OPatchEnv.getLogFileLocation(oracleHomePath);
        boolean ok = true;

        File dirPath = new File(fileLoc);
        // Checking existence first matters because mkdirs returns false for a directory that
        // already exists.
        if (!dirPath.exists())
        {
         ok = dirPath.mkdirs();
        }

        if (!ok)
        {
            throw(new Exception("Unable to create directory for log location."));
        }

        String fileName = OPatchEnv.getLogFileForJavaLog(oracleHomePath);

        try
        {

            int userSpecifiedConsoleLevel   = OPatchEnv.getConsoleLogLevel();
            int userSpecifiedFileLevel      = OPatchEnv.getFileLogLevel();

            Level consoleLevel  = Level.parse(consoleLevelStr);
            Level fileLevel     = Level.parse(fileLevelStr);

            if((consoleLevel.intValue() == OFF) || (OPatchEnv.isOPatchSDKMode()) )
            {
                System.out.println("Please monitor OPatch log file: " + fileName);
            }

            if(0 == userSpecifiedConsoleLevel)
            {
                logLevel = consoleLevel.intValue();
            }
            else
            {
                logLevel = userSpecifiedConsoleLevel;
            }

            if(0 == userSpecifiedFileLevel)
            {
                logFileLevel = fileLevel.intValue();
            }
            else
            {
                logFileLevel = userSpecifiedFileLevel;
            }

            //remove orphan handlers

            // Disable Global Handlers
            logger.setUseParentHandlers(false);

            // Remove global handlers.
            Handler[] rootHandlers = Logger.getLogger("").getHandlers();
            Logger    rootLogger   = Logger.getLogger("");
            for(int index = 0; index < rootHandlers.length; index++)
            {
                rootLogger.removeHandler(rootHandlers[index]);
            }

            // Clear all the local handlers to make sure we are
            // starting fresh and no duplicate logs are written.
            Handler[] handlers = logger.getHandlers();
            for(int index = 0; index < handlers.length; index++)
            {
                logger.removeHandler(handlers[index]);
                handlers[index].close();
            }

            logger.setLevel(Level.ALL);

            //Setup the File Handler
            fh = new FileHandler(fileName, true);
            ch = new MyConsoleHandler();

            fh.setLevel(Level.parse(
                            (String) OLogger.levelStrMap.get(new
                                    Integer(OLogger.logFileLevel))));
            fh.setFormatter(new FileFormatter());

            ch.setLevel(Level.parse(
                            (String) OLogger.levelStrMap.get(new
                                    Integer(OLogger.logLevel))));
            ch.setFormatter(new ConsoleFormatter());

            logger.addHandler(fh);
            logger.addHandler(ch);

            File javaLogFile = new File(fileName);

            // In command-line mode the standard streams become a CmdLinePrintStream built on the
            // original consoles and the log file name, and the earlier System.out is not closed.
            if (OPatchEnv.isOPatchCmdLineMode()) {
                if(!streamBackup)
                {
                    logObject.originalOutStream = System.out;
                    logObject.originalErrStream = System.err;
                    streamBackup = true;
                }
                // A new CmdLinePrintStream replaces any earlier one, and disableConsoleOutput and
                // enableConsoleOutput act on this newest instance.
                cmdLineStream =
                new CmdLinePrintStream(logObject.originalOutStream,
                                       logObject.originalErrStream, fileName);
                System.setOut(cmdLineStream);
                System.setErr(cmdLineStream);
                // Create a more generic Console Handler for Libraries.
                ConsoleHandler rootCH = new ConsoleHandler();
                rootLogger.addHandler(rootCH);

            }
            else {
                // Outside command-line mode the streams go to the log file just as in the other
                // variants.
                PrintStream systemOut = new PrintStream(new
                    FileOutputStream(javaLogFile, true));

                if(!streamBackup)
                {
                    logObject.originalOutStream = System.out;
                    logObject.originalErrStream = System.err;
                    streamBackup = true;
                }

                if (System.out != logObject.originalOutStream && System.out != cmdLineStream)
                    System.out.close(); // the log stream of an earlier initialisation
                System.setOut(systemOut);
                System.setErr(systemOut);

                // Create a more generic Console Handler for Libraries.
                ConsoleHandler rootCH = new ConsoleHandler();
                rootLogger.addHandler(rootCH);
            }

        } catch(IllegalArgumentException e)
        {
            e.printStackTrace();
        }
    }

    // Reattaches logging to an already existing log file.

    public static void reInitJavaLogger(String logFileLocation, String consoleLevelStr, String fileLevelStr, boolean plainFileFormat) throws Exception {
    	// A missing path or a directory throws before any state changes, and the location settings
    	// in OPatchEnv are left as they are.
    	File logFile = new File(logFileLocation);
    	if (!logFile.exists() || logFile.isDirectory()) {
    		throw(new Exception("Log file location is invalid."));
    	}
        String fileName = logFileLocation;
        try
        {
            int userSpecifiedConsoleLevel   = OPatchEnv.getConsoleLogLevel();
            int userSpecifiedFileLevel      = OPatchEnv.getFileLogLevel();

            Level consoleLevel  = Level.parse(consoleLevelStr);
            Level fileLevel     = Level.parse(fileLevelStr);

            if(0 == userSpecifiedConsoleLevel)
            {
                logLevel = consoleLevel.intValue();
            }
            else
            {
                logLevel = userSpecifiedConsoleLevel;
            }

            if(0 == userSpecifiedFileLevel)
            {
                logFileLevel = fileLevel.intValue();
            }
            else
            {
                logFileLevel = userSpecifiedFileLevel;
            }

            //remove any orphan handlers

            // Disable Global Handlers
            logger.setUseParentHandlers(false);

            // Silence global handlers.
            Handler[] rootHandlers = Logger.getLogger("").getHandlers();
            // Root handlers are set to OFF rather than removed, and no new root ConsoleHandler is
            // added, so records from other loggers are dropped after this call.
            for (int index = 0; index < rootHandlers.length; index++) {
            	rootHandlers[index].setLevel(Level.OFF);
            }

            // Remove the handlers currently set up for our own logger.
            Handler[] handlers = logger.getHandlers();
            for(int index = 0; index < handlers.length; index++)
            {
                logger.removeHandler(handlers[index]);
                handlers[index].close();
            }

            logger.setLevel(Level.ALL);

            //Setup the File Handler
            fh = new FileHandler(fileName, true);
            ch = new MyConsoleHandler();

            fh.setLevel(Level.parse(
                            (String) OLogger.levelStrMap.get(new
                                    Integer(OLogger.logFileLevel))));
            if (plainFileFormat) {
            	fh.setFormatter(new PlainFileFormatter());
            }
            else {
            	fh.setFormatter(new FileFormatter());
            }


            ch.setLevel(Level.parse(
                            (String) OLogger.levelStrMap.get(new
                                    Integer(OLogger.logLevel))));
            ch.setFormatter(new ConsoleFormatter());

            logger.addHandler(fh);
            logger.addHandler(ch);

            File javaLogFile = new File(fileName);
            PrintStream systemOut = new PrintStream(new FileOutputStream(javaLogFile, true));

            if(!streamBackup)
            {
                logObject.originalOutStream = System.out;
                logObject.originalErrStream = System.err;
                streamBackup = true;
            }

            if (System.out != logObject.originalOutStream && System.out != cmdLineStream)
                System.out.close(); // the log stream of an earlier initialisation
            System.setOut(systemOut);
            System.setErr(systemOut);
            
        } catch(IllegalArgumentException e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Points logging at the session log file named by OPatchEnv, attaching only OUIFH; if the log
     * directory cannot be created it returns without changing any handler. Handlers attached
     * before, including fh and ch from an earlier initialization, are detached and closed while
     * the fields still refer to them, so logger records then reach only OUIFH.
     */
    protected static void initOUICheckerLogFile(String oracleHomePath) throws IOException
    {
        String fileName = OPatchEnv.getLogFileNameAndLocation(oracleHomePath);
		String fileLoc = OPatchEnv.getLogFileLocation(oracleHomePath);
		boolean ok = true;
		File javaLogFilePath = new File(fileName);
		File dirPath = new File(fileLoc);
        if (!dirPath.exists())
        {
         ok = dirPath.mkdirs();
        }

		if (ok) {

	        try {
	            //remove all handlers
	            //remove orphan handlers
	            // Disable Global Handlers
	            logger.setUseParentHandlers(false);

	            // Remove global handlers.
	            Handler[] rootHandlers = Logger.getLogger("").getHandlers();
	            Logger        rootLogger   = Logger.getLogger("");
	            for(int index = 0; index < rootHandlers.length; index++)
	            {
	                rootLogger.removeHandler(rootHandlers[index]);
	            }

	            // Clear all the local handlers to make sure we are
	            // starting fresh and no duplicate logs are written.
	            Handler[] handlers = logger.getHandlers();
	            for(int index = 0; index < handlers.length; index++)
	            {
	                logger.removeHandler(handlers[index]);
	                handlers[index].close();
	            }
	            logger.setLevel(Level.ALL);
	            OUIFH = new FileHandler(fileName, true);
	            // OUIFH takes the current file threshold; printlnOnLog resets that threshold on
	            // each call anyway.
	            OUIFH.setLevel(Level.parse(
	                            (String) OLogger.levelStrMap.get(new
	                                    Integer(OLogger.logFileLevel))));
	            OUIFH.setFormatter(new FileFormatter());
	            logger.addHandler(OUIFH);

	        } catch(IOException ioE)
	        {
	            // The IOException from FileHandler reaches the caller unchanged; printlnOnLog
	            // catches it and leaves OUIFH null, so its next call tries again.
	            throw(ioE);
	        }
		}
    }


    protected static void reopenSessionLogFile(String oracleHomePath) throws IOException
    {
    	OPatchEnv.getLogFileLocation(oracleHomePath);
    }

    protected static void closeDiskLogFile()
    {
    }

    /* Close and remove the log file handlers */
    protected static void closeLogFile()
    {
        // Removes and closes each file handler that is set, but the fields keep their values and
        // ch stays attached, so console output through ch keeps working while file output stops.
        // Any error is swallowed.
        try
        {
            if (null != fh)
            {
                logger.removeHandler(fh);
                fh.close();
            }
            if (null != lsinvFH)
            {
                logger.removeHandler(lsinvFH);
                lsinvFH.close();
            }
            if (null != OUIFH)
            {
                logger.removeHandler(OUIFH);
                OUIFH.close();
            }

            //Remove handlers that are lying around
            // Remove global handlers.
            Handler[] rootHandlers = Logger.getLogger("").getHandlers();
            Logger    rootLogger   = Logger.getLogger("");
            for(int index = 0; index < rootHandlers.length; index++)
            {
                rootLogger.removeHandler(rootHandlers[index]);
            }

            // Set last, so if a close above throws, logFileClosed stays false and
            // enableConsoleOutput keeps routing as before.
            logFileClosed = true;
        } catch(Throwable handlerCloseError)
        {
             //handler not closed may be
        }
    }

    protected static void resetWarningList()
    {
        // Warnings recorded before this call no longer appear in printWarningList or
        // getWarningListLength.
        warningList = new ArrayList();
    }

    /**
     * Writes str to the file handlers only: ch is set to OFF around the logger call and then to
     * logLevel, not to whatever level it had before. Nothing is logged while both fh and OUIFH are
     * null, and level must be a key of levelStrMap.
     */
    public static void justlog(int level, String str)
    {
        if (ch != null)
        {
            ch.setLevel(Level.OFF);
        }

        if((null != fh) || (null !=OUIFH))
        {
            logger.log(Level.parse(
                           (String) OLogger.levelStrMap.get(new
                                   Integer(level))), str);
        }

        if (ch != null)
        {
            ch.setLevel(Level.parse(
                            (String) OLogger.levelStrMap.get(new
                                    Integer(OLogger.logLevel))));
        }
    }

    /** Append the current time to the entry and log it
     *
     *  @param entry the message to log
     */
    public static void logTime(StringBuffer entry)
    {
        // Appends the current time, not the stored date, to the caller's buffer, which is changed
        // in place, and logs the result to the file only at INFO.
        String timeStamp = OLogger.getCurrentTimeString();

        entry.append(timeStamp);

        printlnOnLog(INFO, entry.toString());
    }


    /**
     * Indents by caller kind: two spaces for a PatchComponent, four for a PatchAction, none for an
     * OPatchSession, null or anything else. A PatchAction with text "copy" gives "    copy",
     * logged at FINE, so it shows on the console only when logLevel is FINE or lower.
     */
    public static void verbose(Object caller, StringBuffer buff)
    {
        StringBuffer indent = new StringBuffer("");
        if (null != caller && !(caller instanceof OPatchSession))
        {
            if (caller instanceof PatchComponent) {
                indent.append("  ");
            }
            else if (caller instanceof PatchAction) {
                indent.append("    ");
            }
        }
        StringBuffer output = new StringBuffer(indent.toString());
        output.append(buff.toString());
        log(FINE, output.toString());

    }

    /**
     * Sends str to the console according to its level and to the file handlers through justlog.
     * Text that starts with "OUI-67" and has at least 10 characters counts as coded: the console
     * gets what follows the first 10 characters, and WARNING or SEVERE file records keep the code.
     */
    public static void log(int level, String str)
    {
        String msgStr = str;
        // avoid changing behavior for non-OUI-67* code.
        if (level > WARNING)
        {
            // Above WARNING, a coded message sets the process exit code: for "OUI-67073:..." the
            // five characters from index 4 are "67073", giving 73. A number of 67000 or less, or
            // one that fails to parse, leaves 0.
            String strP = str;
            int opatchExitCode = 0;
            if (null != str && str.startsWith("OUI-67") && str.length() >= 10)
            {
                strP = str.substring(4,9);
                try
                {
                    int i = Integer.parseInt(strP);
                    if (i > 67000)
                       opatchExitCode = i - 67000;
                }
                catch (Throwable t) {}
                // The exit code is stored only while the current state's order is 0; at any other
                // order it is ignored.
                if (OPatchStateManagerFactory.getInstance().getCurrentState().getStateOrder() == 0)
                {
                   OPatchEnv.setOpatchExitCode(opatchExitCode);
                }
            }
        }

        // strip the message code prefix for console output
        if (null != str && str.startsWith("OUI-67") && str.length() >= 10)
        {
            // Drops the 10-character "OUI-67nnn:" prefix, so "OUI-67073:Patch failed" becomes
            // "Patch failed".
            msgStr = str.substring(10);
        }

        // SEVERE always goes to printlnOnError whatever logLevel is; any other level reaches the
        // console only when it is at least logLevel.
        if(level == SEVERE)
        {
            printlnOnError(msgStr);
        }
        else if(level >= logLevel)
        {
            printlnOnConsole(msgStr);
        }

        // WARNING and SEVERE keep the code in the file record; lower levels log the stripped text.
        if(level >= WARNING)
        {
            justlog(level, str);
        }
        else
        {
            justlog(level, msgStr);
        }
    }


    /**
     * Prefixes the looked-up text with key and a colon, then passes it to log, so a coded key is
     * stripped again for the console. A missing key or a bad format argument is not thrown; a
     * fallback naming level and key is logged and returned instead.
     */
    private static String logres(int level, String key)
    {
        StringBuffer str = new StringBuffer(key);
        str.append(":");
        try
        {
            // first try the runtime resource
            str.append(getString(key));
        } catch(IllegalArgumentException | MissingResourceException e)
        {
            //append the generic string and the name of the missing resource to string
            str.append("Matching message not found in the Resource Bundle, logres(level, key): level=");
            str.append(level);
            str.append(", key=");
            str.append(key);
        }

        log(level, str.toString());
        return str.toString();

    }

    /**
     * Same as the key-only form, with objs filled into the text's placeholders by MessageFormat.
     */
    private static String logres(int level, String key, Object[] objs)
    {
        StringBuffer str = new StringBuffer(key);
        str.append(":");
        try
        {
            str.append(getString(key, objs));
        } catch(IllegalArgumentException | MissingResourceException e)
        {
            //append the generic string and the name of the missing resource to string
            str.append("Matching message not found in the Resource Bundle, logres(level, key, objs): level=");
            str.append(level);
            str.append(", key=");
            str.append(key);
        }

        log(level, str.toString());
        return str.toString();

    }

    /**
     * Looks the key up only in the bundle named sRes rather than in the default bundle list.
     */
    private static String logres(int level, String sRes, String key, Object[] objs)
    {
        StringBuffer str = new StringBuffer(key);

        str.append(":");
        try
        {
            str.append(getString(sRes, key, objs));
        } catch(IllegalArgumentException | MissingResourceException e)
        {
            //append the generic string and the name of the missing resource to string
            str.append("Matching message not found in the Resource Bundle, logres(level, sRes, key, objs): level=");
            str.append(level);
            str.append(", sRes=");
            str.append(sRes);
            str.append(", key=");
            str.append(key);
        }

        log(level, str.toString());
        return str.toString();
    }

    private static String logres(int level, String sRes, String key)
    {
        StringBuffer str = new StringBuffer(key);
        str.append(":");
        try
        {
            str.append(getString(sRes, key));
        } catch(IllegalArgumentException | MissingResourceException e)
        {
            //append the generic string and the name of the missing resource to string
            str.append("Matching message not found in the Resource Bundle, logres(level, sRes, key): level=");
            str.append(level);
            str.append(", sRes=");
            str.append(sRes);
            str.append(", key=");
            str.append(key);
        }

        log(level, str.toString());
        return str.toString();
    }

    /**
     * Builds the same text as logres but hands it to justlog, so nothing reaches the console, no
     * exit code is set and the code prefix stays in the record.
     */
    private static String onlylogres(int level, String key)
    {
        StringBuffer str = new StringBuffer(key);
        str.append(":");
        try
        {
            str.append(getString(key));
        } catch(IllegalArgumentException | MissingResourceException e)
        {
            //append the generic string and the name of the missing resource to string
            str.append("Matching message not found in the Resource Bundle, logres(level, key): level=");
            str.append(level);
            str.append(", key=");
            str.append(key);
        }

        justlog(level, str.toString());
        return str.toString();
    }

    private static String onlylogres(int level, String key, Object[] objs)
    {
        StringBuffer str = new StringBuffer(key);
        str.append(":");
        try
        {
            str.append(getString(key, objs));
        } catch(IllegalArgumentException | MissingResourceException e)
        {
            //append the generic string and the name of the missing resource to string
            str.append("Matching message not found in the Resource Bundle, logres(level, key, objs): level=");
            str.append(level);
            str.append(", key=");
            str.append(key);
        }

        justlog(level, str.toString());
        return str.toString();

    }

    private static String onlylogres(int level, String sRes, String key,
                                     Object[] objs)
    {
        StringBuffer str = new StringBuffer(key);

        str.append(":");
        try
        {
            str.append(getString(sRes, key, objs));
        } catch(IllegalArgumentException | MissingResourceException e)
        {
            //append the generic string and the name of the missing resource to string
            str.append("Matching message not found in the Resource Bundle, logres(level, sRes, key, objs): level=");
            str.append(level);
            str.append(", sRes=");
            str.append(sRes);
            str.append(", key=");
            str.append(key);
        }

        justlog(level, str.toString());
        return str.toString();
    }

    private static String onlylogres(int level, String sRes, String key)
    {
        StringBuffer str = new StringBuffer(key);
        str.append(":");
        try
        {
            str.append(getString(sRes, key));
        } catch(IllegalArgumentException | MissingResourceException e)
        {
            //append the generic string and the name of the missing resource to string
            str.append("Matching message not found in the Resource Bundle, logres(level, sRes, key): level=");
            str.append(level);
            str.append(", sRes=");
            str.append(sRes);
            str.append(", key=");
            str.append(key);
        }

        justlog(level, str.toString());
        return str.toString();
    }

    /**
     * If the System Property OPatch.LOCALE is found
     * then it uses to its value else it uses
     * the default behavior JVM Locale
     * @return Locale
     */
    private static Locale getSystemLocale()
    {
        // Splits the OPatch.LOCALE property on underscores: "fr" gives language fr, "pt_BR" adds
        // country BR, and a third part becomes the variant. More than three parts, or a value that
        // splits into nothing such as a lone underscore, falls back to the JVM default.
        Locale retLocale = null;

        String localeStr = System.getProperty("OPatch.LOCALE");

        if(null == localeStr || localeStr.equals(""))
        {
            retLocale = Locale.getDefault();
        }
        else
        {
            String[] strs = localeStr.split("_");

            if(null == strs || strs.length == 0)
            {
                retLocale = Locale.getDefault();
            }
            else if(strs.length == 1)
            {
                retLocale = new Locale(strs[0]);
            }
            else if(strs.length == 2)
            {
                retLocale = new Locale(strs[0], strs[1]);
            }
            else if(strs.length == 3)
            {
                retLocale = new Locale(strs[0], strs[1], strs[2]);
            }
            else
            {
                retLocale = Locale.getDefault();
            }
        }

        return retLocale;
    }

    /**
     * ResourceBundle.getBundle throws MissingResourceException when the bundle is absent, and
     * getString does the same when the key is absent; the keyed methods catch it.
     */
    protected static String getString(String sRes, String key)
    {
        ResourceBundle rb = ResourceBundle.getBundle(sRes, getSystemLocale());
        return rb.getString(key);
    }

    public static String getString(String key)
    {
	    // Searched in this order, and the first bundle holding the key wins, so a key present in
	    // two bundles resolves to the earlier one.
	    String[] defaultBundles = new String[]{
		    "oracle.opatch.OPatchRuntimeRes",
		    "oracle.opatch.opatchutil.OPatchUtilRuntimeRes",
		    "oracle.opatch.opatchactions.OPatchActionsRuntimeRes",
		    "oracle.opatch.NonTranslatedRuntimeRes"
	    };

	    // If no bundle has the key, the exception thrown names the first bundle and the key.
	    for(int i=0; i < defaultBundles.length; i++){
		    try{
                // A missing bundle and a missing key both raise MissingResourceException, and
                // either one moves the search to the next bundle.
                return getString(defaultBundles[i], key);
		    } catch(MissingResourceException e){
			    //check on next file
		    }
	    }
	   // real failure
        throw new MissingResourceException(
                "Resource not found in default bundles",
                defaultBundles[0], key);
 
    }

    public static String getString(String key, Object[] objs)
    {
        // MessageFormat fills {0}, {1} and so on from objs; a malformed pattern throws
        // IllegalArgumentException, which is why the keyed methods catch that as well.
        return MessageFormat.format(getString(key), objs);
    }

    protected static String getString(String sRes, String key, Object[] objs)
    {
        return MessageFormat.format(getString(sRes, key), objs);
    }

    /**
     * Shows the bundle text without the key prefix on the console and logs it to the file at INFO;
     * a missing key prints and logs a fallback naming the key.
     */
    public static void printlnres(String key)
    {
        StringBuffer str = null;
        try
        {
            str = new StringBuffer(getString(key));
        } catch(IllegalArgumentException | MissingResourceException e)
        {
            //append the generic string and the name of the missing resource to string
            str = new StringBuffer();
            str.append("Matching message not found in the Resource Bundle, printlnres(key): key=");
            str.append(key);
        }

        printlnOnConsole(str.toString());
        justlog(INFO, str.toString());
    }

    public static void printlnres(String key, Object[] objs)
    {
        StringBuffer str = null;
        try
        {
            str =  new StringBuffer(getString(key, objs));
        } catch(IllegalArgumentException | MissingResourceException e)
        {
            //append the generic string and the name of the missing resource to string
            str = new StringBuffer();
            str.append("Matching message not found in the Resource Bundle, printlnres(key, objs): key=");
            str.append(key);
        }

        printlnOnConsole(str.toString());
        justlog(INFO, str.toString());
    }

    /** Print a message
     *
     *  @param str the message to print
     */
    public static void println(String str)
    {
        // Each side uses its own threshold: ch filters the console copy and fh the file copy.
        printlnOnConsole(str);
        justlog(INFO, str);
    }

    /**
     * With ch present the text goes through the logger at INFO while fh is OFF, so ch shows it
     * only when its level allows INFO, and any other attached handler, OUIFH for one, still
     * receives it; fh then returns to logFileLevel.
     */
    public static void printlnOnConsole(String s)
    {
        if (ch != null)
        {
            if (fh != null)
            {
                fh.setLevel(Level.OFF);
            }
            // The appended newline is the only difference from printOnConsole.
            logger.log(Level.INFO, s + "\n");
            if (fh != null)
            {
                fh.setLevel(Level.parse(
                    (String) OLogger.levelStrMap.get(new
                        Integer(OLogger.logFileLevel))));
            }
        }
        else
        {
            // System.out may already be the log file stream or the command-line stream, depending
            // on which initialization ran.
            System.out.println(s);
        }
    }

    /** Print a message
     *
     *  @param str the message to print
     */
    public static void print(String str)
    {
        printOnConsole(str);
        justlog(INFO, str);
    }

    /**
     * Routes exactly like printlnOnConsole but adds no newline.
     */
    public static void printOnConsole(String s)
    {
        if (ch != null)
        {
            if (fh != null)
            {
                fh.setLevel(Level.OFF);
            }
            logger.log(Level.INFO, s);
            if (fh != null)
            {
                fh.setLevel(Level.parse(
                    (String) OLogger.levelStrMap.get(new
                        Integer(OLogger.logFileLevel))));
            }
        }
        else
        {
            System.out.print(s);
        }
    }


    /**
     * Works only once fh exists: with fh OFF the SEVERE record reaches ch and any other attached
     * handler. While fh is null nothing is printed here, although log still writes the message to
     * a file handler through justlog.
     */
    public static void printlnOnError(String s)
    {
        if (null != fh)
        {
            fh.setLevel(Level.OFF);
            logger.log(Level.SEVERE, s + "\n");
            fh.setLevel(Level.parse(
            (String) OLogger.levelStrMap.get(new
                 Integer(OLogger.logFileLevel))));
        }
    }

    /**
     * Log a message to the log file only.
     * @param s String
     */
    public static void printlnOnLog(String s)
    {
        printlnOnLog(INFO, s);
    }

    /**
     * Log a message at the given level to the log file only.
     * @param level int
     * @param s String
     */
    public static void printlnOnLog(int level, String s)
    {
        // When called from the OUI prereq checks, the message is also
        // passed to the OUI prereq logger.
        boolean calledFromOUI =
            Boolean.getBoolean( "oracle.opatch.opatchprereq.calledFromOUI" );
        // Boolean.getBoolean is true only when the property
        // "oracle.opatch.opatchprereq.calledFromOUI" equals "true", ignoring case. OUIFH is then
        // opened on first use, and a failure leaves it null so the next call tries again.
        if(calledFromOUI)
        {
            if(null == OUIFH)
            {
                try
                {
                    initOUICheckerLogFile(OPatchEnv.getOracleHome());
                }
                catch(IOException e)
                {
                    OUIFH = null;
                }
                catch (Exception e)
                {
                    OUIFH = null;
                }

            }

            OipclPrereqLogger.logText(s);
            // Every call resets the threshold of every file handler, FINEST in debug mode and INFO
            // otherwise, replacing any level set elsewhere.
            if(OPatchChecks.inDebugMode())
            {
                setLogFileLevel(OLogger.FINEST);
            } else
            {
                setLogFileLevel(OLogger.INFO);
            }
            justlog(level, s);
        } else
        {
            justlog(level, s);
        }
    }

    /**
     * With logLevel at FINE or lower the message is logged at FINE to console and file; otherwise
     * it goes to the file only at INFO, so the default INFO threshold (800 > 500) takes the second
     * branch.
     */
    public static void printlnOnLogAndVerbose(String s)
    {
        if (logLevel <= FINE) {
            log( FINE, s );
        }
        else {
            justlog(INFO, s);
        }
    }

    public static void printlnInNonAPIMode(String s)
    {
        println(s);
    }

    public static void debug(StringBuffer str)
    {
        debug(str.toString());
    }

    /**
     * Runs only when logLevel is at most FINEST; log then prints to the console, since FINEST >=
     * logLevel holds, and the file keeps it if logFileLevel allows FINEST.
     */
    public static void debug(String str)
    {
        if(isDebug())
        {
            log(FINEST, str);
        }
    }

    /**
     * Shows the text through printlnOnError, logs it with its code and returns the composed
     * key:text string or the fallback.
     */
    public static String error(String key)
    {
        return logres(SEVERE, key);
    }

    public static String error(String key, Object[] objs)
    {
        return logres(SEVERE, key, objs);
    }

    public static String error(String sRes, String key, Object[] objs)
    {
        return logres(SEVERE, sRes, key, objs);
    }

    public static String error(String sRes, String key)
    {
        return logres(SEVERE, sRes, key);
    }

    /**
     * File-only counterparts of error: the record keeps its code, and nothing reaches the console.
     */
    public static String logError(String key)
    {
        return onlylogres(SEVERE, key);
    }

    public static String logError(String key, Object[] objs)
    {
        return onlylogres(SEVERE, key, objs);
    }

    public static String logError(String sRes, String key, Object[] objs)
    {
        return onlylogres(SEVERE, sRes, key, objs);
    }

    public static String logError(String sRes, String key)
    {
        return onlylogres(SEVERE, sRes, key);
    }

    /**
     * Logs at WARNING and keeps the composed text, code included, in warningList; a fallback text
     * from a missing key is kept too.
     */
    public static String warn(String key)
    {
        String str = logres(WARNING, key);
        warningList.add(str);
        return str;
    }

    public static String warn(String key, Object[] objs)
    {
        String str = logres(WARNING, key, objs);
        warningList.add(str);
        return str;
    }

    public static String warn(String sRes, String key, Object[] objs)
    {
        String str = logres(WARNING, sRes, key, objs);
        warningList.add(str);
        return str;
    }

    public static String warn(String sRes, String key)
    {
        String str = logres(WARNING, sRes, key);
        warningList.add(str);
        return str;
    }

    /**
     * Logged at INFO through logres; the composed text is not returned.
     */
    public static void info(String key)
    {
        logres(INFO, key);
    }

    public static void info(String key, Object[] objs)
    {
        logres(INFO, key, objs);
    }

    /**
     * Writes an INFO record to the file only.
     */
    public static void onlyLogInfo(String key)
    {
        onlylogres(INFO, key);
    }

    public static void onlyLogInfo(String key, Object[] objs)
    {
        onlylogres(INFO, key, objs);
    }

    /**
     * Appends s and a newline to the shared buff.
     */
    protected static void save(String s)
    {
        buff.append(s);
        buff.append("\n");
    }

    protected static String getSave()
    {
        return buff.toString();
    }


    /*****************  Timestamp related stuff **************************/


    protected static String getLogFileName()
    {
        // Joins "opatch", the stored date's timestamp and ".log", so every call in a run returns
        // the same name until setTimeString.
        StringBuffer buff = new StringBuffer("opatch");
        buff.append(OLogger.getFormatTimeStamp());
        buff.append(".log");

        return buff.toString();
    }





    
     /**
     * Form the complete path of the resultant inventory file
     * @param oracleHomePath The specified oracle home by the user.
     * @param fileName The name of the inventory file.
     * @return The path, where the inventory file
     * will be stored, or an empty string if the directory cannot be created.
     */
    protected static String getOutputFileNameForLsInvAllNodes(String oracleHomePath,
                                                  String fileName)
    {

        // Creates the patch storage directory when missing; if mkdirs fails the empty string is
        // returned, otherwise the directory, a separator and fileName.
        String patchStorageLocation =
            OPatchEnv.getPatchStorageDirectoryPath(oracleHomePath);
        String completePath = "";
        boolean dirVal = true;

        File file = new File(patchStorageLocation);
        if (!file.exists())
        {
         dirVal = file.mkdirs();
        }

        if (!dirVal)
        {
            return completePath;
        }

        StringBuffer buff = new StringBuffer(patchStorageLocation);

        buff.append(File.separator);
        buff.append(fileName);
        completePath = buff.toString();

        return completePath;
    }


    /**
     * Form the complete path of the resultant inventory file
     * @param oracleHomePath The specified oracle home by the user.
     * @return The path, where the inventory file
     * will be stored.
     */
    protected static String getOutputFileNameForLsInv(String oracleHomePath, String sessionType)
    {

        // Adds ".txt" to the timestamped base from getOutputFileName; the XML variant adds ".xml"
        // to a base built from the same stored date.
        StringBuffer file = getOutputFileName(oracleHomePath, sessionType);
        file.append(".txt");
        return file.toString();
    }


    /**
     * Form the complete path of the inventory file in XML format
     * @param oracleHomePath The specified oracle home by the user.
     * @return The path, where the inventory is stored.
     */

    protected static String getOutputFileNameForLsInvXML(String oracleHomePath,
            String sessionType)
    {
        StringBuffer file = getOutputFileName(oracleHomePath, sessionType);
        file.append(".xml");
        return file.toString();
    }

    private static StringBuffer getOutputFileName(String oracleHomePath,
            String sessionType)
    {
        // The base is the directory from OPatchEnv.getLsInvOutputFileLocation, a separator,
        // sessionType and the timestamp, with no extension; the directory is created when missing.
        StringBuffer buff = new StringBuffer(OPatchEnv.getLsInvOutputFileLocation(oracleHomePath));
        String dir = buff.toString();
        File file = new File(dir);
        boolean ok = true;
        if (!file.exists())
        {
         ok = file.mkdirs();
        }
        buff.append(File.separator);
        buff.append(sessionType);
        buff.append(OLogger.getFormatTimeStamp());
        return buff;
    }

    /**
     *  Get the Format time stamp like
     *  2004-06-13_10-25-42AM
     *  @return the time stamp
     */
    public static String getFormatTimeStamp()
    {
        // getSafeFormatTimeStamp already returns an empty string on its own errors; "default_log"
        // covers anything thrown past it, so the result is never null.
        String s = "";

        try
        {
            s = getSafeFormatTimeStamp();
        } catch(Throwable t)
        {
            // we don't want to get back the null string.
            s = "default_log";
        }

        return s;
    }

    protected static String getOUIInstallTime()
    {
        try
        {
            // Date.toString gives six space-separated fields, weekday, month, day, time, zone and
            // year; they are rearranged to year.month.day time zone and the weekday is dropped.
            // Text with fewer fields throws inside the try, and an empty string is returned.
            String timeString = OLogger.getTimeString();

            StringTokenizer tokenizer = new StringTokenizer(timeString, " ");

            int           numOfTokens = tokenizer.countTokens();

            String        str         = tokenizer.nextToken();
            String        month       = tokenizer.nextToken();
            String        date        = tokenizer.nextToken();
            String        time        = tokenizer.nextToken();
            String        zone        = tokenizer.nextToken();
            String        year        = tokenizer.nextToken();

            StringBuffer  buff        = new StringBuffer(year);
            buff.append(".");
            buff.append(month);
            buff.append(".");
            buff.append(date);
            buff.append(" ");
            buff.append(time);
            buff.append(" ");
            buff.append(zone);
            return buff.toString();
        } catch(Throwable t)
        {
            return "";
        }
    }

    private static String getSafeFormatTimeStamp()
    {
        try
        {
            // The pattern combines 24-hour HH with the AM/PM marker a, so an afternoon time shows
            // as 14-05-09PM; the quoted underscore joins the date and time parts.
            SimpleDateFormat dateFormatter =
                new SimpleDateFormat("yyyy-MM-dd'_'HH-mm-ssa");
            return dateFormatter.format(date);
        } catch(Throwable t)
        {
            return "";
        }
    }

    /**
     * True only when the console threshold is FINEST (300) or lower; the file threshold plays no
     * part.
     */
    protected static boolean isDebug()
    {
        return getLogLevel() <= FINEST;
    }

    /**
     * true lowers both thresholds to FINEST; false changes nothing, so leaving debug mode takes
     * setLogLevel and setLogFileLevel.
     */
    protected static void setDebug(boolean debug)
    {
        if(debug)
        {
            setLogLevel(FINEST);
            setLogFileLevel(FINEST);
        }
    }

    /**
     * Sets the threshold that the next enableConsoleOutput applies.
     */
    protected static void setCurrentLogLevel(int currentLogLevel)
    {
        OLogger.currentLogLevel = currentLogLevel;
    }

    protected static int getLogLevel()
    {
        return logLevel;
    }

    /**
     * Updates ch at once when it exists and always stores the value, which must be a key of
     * levelStrMap; a later initialization recomputes logLevel and replaces it.
     */
    protected static void setLogLevel(int logLevel)
    {

        if (null != ch)
        {
            ch.setLevel(Level.parse(
                            (String) OLogger.levelStrMap.get(new
                                    Integer(logLevel))));
        }
        OLogger.logLevel = logLevel;
    }

    protected static int getLogFileLevel()
    {
        return logFileLevel;
    }

    /**
     * Applies the level to every file handler that is set, then stores it for the restores done by
     * the output methods.
     */
    protected static void setLogFileLevel(int logFileLevel)
    {

        if (null != fh)
        {
            fh.setLevel(Level.parse(
                            (String) OLogger.levelStrMap.get(new
                                    Integer(logFileLevel))));
        }

        if (null != OUIFH)
        {
            OUIFH.setLevel(Level.parse(
                            (String) OLogger.levelStrMap.get(new
                                    Integer(logFileLevel))));
        }

        if (null != lsinvFH)
        {
            lsinvFH.setLevel(Level.parse(
                            (String) OLogger.levelStrMap.get(new
                                    Integer(logFileLevel))));
        }

        OLogger.logFileLevel = logFileLevel;
    }

    /**
     * Writes the throwable and then each stack frame as INFO records to the file only, each text
     * formatted from a resource key; the lookups are not guarded, so a missing key throws out of
     * this method.
     */
    public static void printStackTrace(Throwable t)
    {
        StackTraceElement[] stackTrace = t.getStackTrace();
        String msgStr = null;
        msgStr = getString("OUI-67032", new Object[] { t.toString() });
        justlog(INFO, msgStr);
        for( int i=0; i < stackTrace.length; i++ )
        {
            msgStr = getString("OUI-67038", new Object[] { stackTrace[i].toString() });
            justlog(INFO, msgStr);
        }
    }

    /**
     * The logLevel entry reports the file threshold from getLogFileLevel, while debug reflects the
     * console threshold.
     */
    public String toString()
    {
        int     logLevel     = getLogFileLevel();
        boolean debug        = isDebug();
        String  defLogFile   = getLogFileName();
        String  ct           = getCurrentTimeString();
        String  ft           = getFormatTimeStamp();
        StringBuffer buff    = new StringBuffer("[OLogger:  debug= ");
        buff.append(debug);
        buff.append(", logLevel= ");
        buff.append(logLevel);
        buff.append(", logFileName= ");
        buff.append(defLogFile);
        buff.append(", current time= ");
        buff.append(ct);
        buff.append(", format time= ");
        buff.append(ft);
        buff.append("]");
        return buff.toString();
    }

    protected static int getWarningListLength()
    {
        return (warningList.size());
    }

    // test
    public static void main(String[] args)
    {
        // No logger setup runs first, so fh and ch are still null and toString reports the default
        // thresholds.
        System.out.println("OLogger::main()");
        OLogger olog = new OLogger();
        System.out.println(olog.toString());
    }

    /**
     * Null is ignored. A handler added here stays until an initialization or initOUICheckerLogFile
     * removes and closes every handler of the logger.
     */
    protected static void addHandler( Handler handler )
    {
        if( null != handler ) {
            logger.addHandler(handler);
        }
    }

    /**
     * Detaches the handler without closing it, so the caller still has to close it.
     */
    protected static void rmHandler( Handler handler )
    {
        if( null != handler ) {
            logger.removeHandler(handler);
        }
    }


    /**
     * Builds the log file path (log location/patchIDTimeStamp/keyword date.log)
     * for special purpose (opatch apply/opatch rollback/etc)
     * @param oracleHomePath
     * @param patchIDTimeStamp
     * @param keyword
     * @return the log file path
     */
    protected static String getSpecifiedLogFileLocation(String oracleHomePath, String patchIDTimeStamp, String keyword)
	{
        // Joins log location, separator, patchIDTimeStamp, separator, keyword, timestamp and
        // ".log", so for keyword "apply" the name ends in apply, the stamp and .log. mkdir creates
        // only the last directory, so the log location itself must already exist for the per-patch
        // directory to be made.
        String logFileLoc =  OPatchEnv.getLogFileLocation(oracleHomePath);
        StringBuffer fileNamePath = new StringBuffer(logFileLoc);
        fileNamePath.append(File.separator);
        fileNamePath.append(patchIDTimeStamp);
        fileNamePath.append(File.separator);

        // Create directory if not already existing.
        File tmpFileLoc = new File(fileNamePath.toString());
        if (!tmpFileLoc.exists())
        	tmpFileLoc.mkdir();

        fileNamePath.append(keyword);
        fileNamePath.append(getFormatTimeStamp());
        fileNamePath.append(".log");
        return fileNamePath.toString();
	}

}
