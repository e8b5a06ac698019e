package oracle.opatch;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.opatch.opatchprereq.PrereqAPI;
import oracle.opatch.opatchprereq.PrereqResult;
import oracle.sysman.oii.oiix.OiixPathOps;

public class OPatch {
    ///////////////////////////////////////////////////////////////////////////
    //                             CONSTANTS                                 //
    ///////////////////////////////////////////////////////////////////////////

    private static final String REFLECTION_ENTRY_CLASS = "oracle.opatch.OPatchSession";
    private static final String REFLECTION_ENTRY_POINT = "main";
    private static final String ohJavaPropertyOption = "OPatch.ORACLE_HOME";

    static final String ILLEGAL_ARGUMENT = "Illegal Argument: ";
    static final String ILLEGAL_ACCESS = "Illegal Access: ";
    static final String INVOCATION_EXCEPTION = "Invocation Exception: ";

    static final int ERROR = 1;
    static final int OK = 0;

    ////////////////////////////////////////////////////////////////////////
    //                          STATIC CODE BLOCK                         //
    ////////////////////////////////////////////////////////////////////////
    static {
      // Check for Java version here
      try {
                // Loading OPatchSession and building StringBuffers here makes a missing
                // CharSequence on an old runtime fail at class load, before main runs.
                StringBuffer testJre14 = new StringBuffer("");
          testJre14.append(OPatchSession.getVersion());
                StringBuffer jre14check = new StringBuffer(testJre14.toString());
      } catch (NoClassDefFoundError e) {
          String msg = e.getMessage();
          // A CharSequence class error means a JRE older than 1.4; any other class error is
          // printed and also exits with 255.
          if(msg.indexOf("CharSequence") != -1) {
        System.out.println("\nPlease make sure you are running OPatch with JRE version 1.4 or later.");
        System.exit(255);
          } else {
              e.printStackTrace();
              System.exit(255);
          }
      }
    }

    ///////////////////////////////////////////////////////////////////////
    //////   private methods      /////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////

    // retrieveOPatchVersion()  Reads the OPatch version from the bundled version file.
    private String retrieveOPatchVersion()
    {
       // Used only in the log text; the resource is opened by its literal name.
       String fileName = "version.txt";
        String ver = "n/a";

        try {
          InputStream is = this.getClass().getResourceAsStream("version.txt");
          BufferedReader br = new BufferedReader(new InputStreamReader(is));
          String entry = null;

          // Takes the text after the first ':' on the first OPATCH_VERSION line, e.g.
          // "OPATCH_VERSION: 11.2.0.1.7" gives "11.2.0.1.7"; with no such line the result stays
          // "n/a".
          while((entry = br.readLine()) != null) {
            if (entry.startsWith("OPATCH_VERSION")) {
              StringTokenizer st = new StringTokenizer(entry,":");
              if (st.hasMoreTokens()) {
                    st.nextToken(); // skip the first one
                if (st.hasMoreTokens()) {
                  ver = st.nextToken();
                  ver = ver.trim();
                  break;
                      }
                 }
              } // if
          } // while

          br.close();
          return ver;

        } catch (Throwable t) {
            StringBuffer buff = new StringBuffer(
                new StringBuffer().append("OPatchEnv::getOPatchVersion() cannot read embed version file ").append(fileName).toString());
            OLogger.debug(buff);
        }
        return ver;
    }

    ///////////////////////////////////////////////////////////////////////
    //////    protected methods    ////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////
    protected static void setupEnvironment(String oracleHomePath) {

        // The actions and the child processes see the home of this run (-oh or ORACLE_HOME).
        OUIReplacer.setEnv("ORACLE_HOME", oracleHomePath);

        // -----  PATH TO OUI JLIB FILE LOCATION ----

        if(!OPatchEnv.isStandAloneHome()) {
            // OUI locations are set only for non-standalone homes, so setStandAloneHome must
            // already have run before this method is called.
            StringBuffer ouiLocation = new StringBuffer(oracleHomePath);
            ouiLocation.append(File.separator);
            ouiLocation.append("oui");

            System.setProperty("oracle.installer.oui_loc", ouiLocation.toString());
            System.setProperty("oracle.installer.startup_location", ouiLocation.toString());

            // Compute the full lib_path
            String sLibraryLoc = OiixPathOps.concatPath(ouiLocation.toString(), "lib");
            String dirName = OUIReplacer.Platform.getCurrentPlatformDirectoryName();
            sLibraryLoc = OiixPathOps.concatPath(sLibraryLoc, dirName);
            sLibraryLoc = OiixPathOps.getNativeForm(sLibraryLoc);

            System.setProperty("oracle.installer.library_loc", sLibraryLoc );
        }

        OPatchProperty dummy = new OPatchProperty();

        // Merge OPatch default and user property
        Properties userProp = OPatchProperty.getUserProperty();
        Properties bundledProp = dummy.getBundledProperty();
        // Properties are merged on every run, standalone or not, before the session starts.
        Properties mergedProp = OPatchProperty.mergeProperties(userProp, bundledProp);
        OPatchEnv.setOPatchProperties(mergedProp);
    }

    private static void catReleaseDate() {

        // print out internal releaseversion only if debug
        String debug = System.getProperties().getProperty("OPatch.DEBUG");
        // The release text prints only when OPatch.DEBUG is "true", ignoring case.
        if (debug != null && debug.equalsIgnoreCase("true")) {
            StringBuffer releaseDate = new StringBuffer("Internal Release Version: ");
            releaseDate.append("August 22, 2011");

            System.out.println(releaseDate.toString());
        }
    }

    ////////////////////////////////////////////////////////////////////////
    //                             MAIN();                                //
    ////////////////////////////////////////////////////////////////////////
    public static void main(String args[]) {

        OPatch opatch = new OPatch();

        OPatchSession session = null;
        String oracleHomePath = null;
        boolean noOUI = false;

        String originalCmd = "";

        StringBuffer opatchVersion = new StringBuffer("");
        opatchVersion.append(OPatchSession.getVersion());
        System.out.println(new StringBuffer().append("Invoking OPatch ").append(opatchVersion.toString()).toString());

        if (args != null && args.length >= 1) {
            StringBuffer cmdArg = new StringBuffer();
            int i=0;
            for(i=0; i<args.length; i++) {
               cmdArg.append(args[i]).append(" ");
            }
            originalCmd = cmdArg.toString();

            // Only print the bare OPatch version when "version" is not combined with
            // -all, -ohs, -h, -help, -ph or -v2c; those are handled by the version sub-session.
            boolean simpleVersionCmd=true;
            // Any of these flags anywhere in the arguments sends "version" on to the full session
            // instead of the short reply here.
            for(i=0; i<args.length; i++) {
                if( args[i].startsWith("-") && args[i].length()>1 ) {
                    String subArg = args[i].substring(1);
                    if( subArg.equals("all") || subArg.equals("help") || subArg.equals("h") || subArg.equals("ohs") || subArg.equals("ph") || subArg.equals("v2c") ) {
                        simpleVersionCmd = false;
                    }
                }
            }

            // The short version reply exits before ORACLE_HOME is looked up, so it works without a
            // home.
            if (args[0].equals("version") && simpleVersionCmd) {
                StringBuffer version = new StringBuffer("\nOPatch Version: ");
                version.append(opatch.retrieveOPatchVersion());
                System.out.println(version.toString());
                catReleaseDate();


                System.exit(OPatch.OK);
            }
        }

        // Set oracleHomePath
        Properties properties = System.getProperties();
        // The system property is read first; a later "-oh <path>" argument replaces it.
        String OH = properties.getProperty(ohJavaPropertyOption);
        if (OH != null)
            oracleHomePath = OH;

        StringBuffer option = new StringBuffer("-");
        option.append("oh");
        String optionOH = option.toString();

        option = new StringBuffer("-");
        option.append("no_inventory");
        String optionNoInv = option.toString();

        if (args != null) {
            int i;

            for(i=0; i<args.length; i++) {
                String arg = args[i];
                if (arg != null) {
                    if (arg.equals(optionOH)) {
                        // A trailing "-oh" with no value is ignored and the earlier value is kept.
                        if (i+1 < args.length) {
                            String oh = args[i+1];
                            if (oh != null) oracleHomePath = oh;
                        }
                    } else if (arg.equals(optionNoInv)) {
                        noOUI = true;
                    }
                }
            }
        }

        // An empty string counts as missing, the same as null.
        if (oracleHomePath == null || oracleHomePath.equals("")) {
            System.out.println("OPatch cannot obtain the ORACLE_HOME value, exiting.");
            System.out.println("(Please set ORACLE_HOME in the environment or use -oh option)");
            System.exit(OPatch.ERROR);
        }
        //Check StandAlone home
        PrereqResult result = PrereqAPI.checkStandAloneHome(oracleHomePath);
        // Standalone status has to be set before setupEnvironment, which reads it.
        if ( result.getResult() == PrereqResult.ExecuteStatus.PASSED) {
            System.setProperty("OPatch.SA_HOME", "true");
            OPatchEnv.setStandAloneHome(true);
        }
        OPatchEnv.setOPatchCmdLineMode(true);

        setupEnvironment(oracleHomePath);



        // check if root access, we don't allow the user with root-access to continue
        try {
            // The root check runs after setupEnvironment and before the history file is written,
            // so root never gets a history entry.
            if (OUIReplacer.isRootAccess(oracleHomePath)) {
                System.out.println("The user is root. OPatch cannot continue if the user is root.");
                System.exit(255);
            }
        }
        catch (RuntimeException e) {
            throw e;
        }

        OPatchEnv.setOriginalCommand(originalCmd);

        //check whether the oracle home path is acceptable, abort if it is not
        result = PrereqAPI.isOHPathOK(oracleHomePath);
        if (result.getResult() == PrereqResult.ExecuteStatus.FAILED) {

            Vector resDetails = result.getResultDetails();
            for(int i=0; i< resDetails.size(); i++) {
                System.out.println((String)resDetails.get(i));
            }

            System.exit(OPatch.ERROR);

        }

        // Write to history file here
        StringBuffer logDir = new StringBuffer(oracleHomePath);
        logDir.append(File.separator);
        logDir.append(StringResource.CENTRAL_LOG_DIR);

        StringBuffer historyFilename = new StringBuffer(logDir.toString());
        historyFilename.append(File.separator);
        historyFilename.append("opatch_history.txt");

        StringBuffer buff = new StringBuffer("\n");
        buff.append(new StringBuffer().append("Date & Time : ").append(new Date().toString()).toString());
        buff.append(new StringBuffer().append("\nOracle Home : ").append(oracleHomePath).toString());
        buff.append(new StringBuffer().append("\nOPatch Ver. : ").append(OPatchSession.getVersion()).toString());
        buff.append(new StringBuffer().append("\nCurrent Dir : ").append(System.getProperty("user.dir")).toString());

        // Filter out sub-process specific instruction
        buff.append("\nCommand     : ");
        boolean ignoreFlag = false;

        // args is not null-checked here; each "-pre", "-post" or "-init" skips arguments until its
        // matching end marker, and the markers themselves are left out. Example: "apply -pre x
        // -opatch_pre_end -silent" is recorded as "apply -silent ".
        for (int i = 0; i < args.length; i++) {

            if (!args[i].equalsIgnoreCase("-pre") && !ignoreFlag) {

                if (!args[i].equalsIgnoreCase("-post") && !ignoreFlag) {

                    if (!args[i].equalsIgnoreCase("-init") && !ignoreFlag) {
                        buff.append(args[i]);
                        buff.append(" ");
                    }
                    else if (!args[i].equalsIgnoreCase("-opatch_init_end")) {
                        ignoreFlag = true;
                    }
                    else {
                        ignoreFlag = false;
                    }
                }
                else if (!args[i].equalsIgnoreCase("-opatch_post_end")) {
                    ignoreFlag = true;
                }
                else {
                    ignoreFlag = false;
                }
            }
            else if (!args[i].equalsIgnoreCase("-opatch_pre_end") && !args[i].equalsIgnoreCase("-opatch_post_end")
                     && !args[i].equalsIgnoreCase("-opatch_init_end")) {
                ignoreFlag = true;
            }
            else {
                ignoreFlag = false;
            }
        }
        buff.append("\n");

        // Failing to write the history file is reported but never stops the run.
        try {
            // create the opatchlogs subdir if it does not exist
            File logDirFile = new File(logDir.toString());
            if (!logDirFile.exists()) {
                // create the opatchlogs subdir
                logDirFile.mkdirs();
            }

            // open the history.txt
            FileWriter historyFile = new FileWriter(historyFilename.toString(), true);
            try {
                // write to this file
                historyFile.write(buff.toString());
            }
            finally {
                historyFile.close();
            }
        }
        catch (Exception e) {
            System.out.println(new StringBuffer().append("OPatch could not create/open history file for writing : ").append(historyFilename.toString()).toString());
            System.out.println(e.getMessage());
            // Just write to history and continue
        }

        // Ensure required Java libs exists
        if(!OPatchEnv.isStandAloneHome()) {
            StringBuffer ouiJlib = new StringBuffer(oracleHomePath);
            ouiJlib.append(File.separator);
            ouiJlib.append("oui");
            ouiJlib.append(File.separator);
            ouiJlib.append("jlib");

            // Check if ouiJlib is a valid directory
            File testHome = new File(ouiJlib.toString());
            if (!testHome.exists() ) {
                System.out.println(new StringBuffer().append("OPatch cannot find directory ").append(ouiJlib.toString()).toString());
                System.exit(OPatch.ERROR);
            } else {

                // check if all the required libraries exists
                for (int i=0; i<StringResource.REQUIRED_JLIBS.length; i++) {

                    String testLib = new StringBuffer().append(ouiJlib).append(File.separator).append(StringResource.REQUIRED_JLIBS[i]).toString();
                    testHome = new File(testLib);

                    if (!testHome.exists() ) {
                        System.out.println(new StringBuffer().append("OPatch cannot find required Java library \"").append(testLib).append("\"").toString());
                        System.exit(OPatch.ERROR);
                    }
                }
            }
        }

        int exitCode = OPatch.OK;

        try {
            if (session == null)
                session = new OPatchSession();

            // The year in the banner is a fixed literal.
            OLogger.printlnres("OUI-67089", new Object[] {session.getVersion(), OLogger.getString("OUI-67213", new Object[] {"2011"})});

            try {

                // Called directly, so the reflection exceptions caught below are only rethrown;
                // every path reaches the outer handler.
                OPatchSession.main(args);

              } catch (InvocationTargetException e) {
                System.out.println(new StringBuffer().append(OPatch.INVOCATION_EXCEPTION).append(e.getMessage()).toString());
                throw (e);
              } catch (IllegalAccessException e) {
                System.out.println(new StringBuffer().append(OPatch.ILLEGAL_ACCESS).append(e.getMessage()).toString());
                throw (e);
              } catch (IllegalArgumentException e) {
                System.out.println(new StringBuffer().append(OPatch.ILLEGAL_ARGUMENT).append(e.getMessage()).toString());
                throw (e);
              } catch (UnsupportedOperationException e) {
                  throw (e);
              } catch (RuntimeException e) {
                  throw (e);
              } catch (Error e) {
                  throw (e);
              } catch (Throwable t) {
                  throw(t);
              }
              } catch (Throwable t) {
                  // Handle all uncaught exception.
                  try { OLogger.printStackTrace(t); }
                  catch (Throwable tlog) { t.printStackTrace(); }

                  // An uncaught throwable with no exit code recorded is turned into 255, so a
                  // crash never exits with 0.
                  exitCode = OPatchEnv.getOpatchExitCode();
                  if(exitCode == OPatch.OK)  exitCode = 255;
              } finally {
                  // Unzip cleanup and log close run on success and on failure alike.
                  OPatchSessionHelper.cleanupPatchUnzipArea();
                  OLogger.closeLogFile();
              }

              // Print the recommended action only on failure, when the state is past the
              // initial one and the user did not explicitly request the exit


              if(exitCode == OPatch.OK) {
                  // A normal return can still carry a failure code set during the session.
                  exitCode = OPatchEnv.getOpatchExitCode();
              }

              if (exitCode != OPatch.OK) {
                  // No advice is shown in the first state (order 0) or when the user asked to
                  // exit.
                  if ( (OPatchStateManagerFactory.getInstance().getCurrentState().getStateOrder() != 0) &&
                       (! OPatchEnv.isExitWithUserReq()) ) {

                      // The lookup runs twice because the file is read again each time; an empty
                      // result means no advice line is printed.
                      if( ! opatch.getRecommendAction(exitCode).equals("") ) {
                          StringBuffer recommendBuff = new StringBuffer("\nRecommended actions: ");
                          recommendBuff.append( opatch.getRecommendAction(exitCode) );
                          OLogger.println( recommendBuff.toString() );
                      }
            }
   }

        System.exit(exitCode);
    }

    private String getRecommendAction(int exitCode) {
       String recommendActionStr = "";
       String errorCodeStr = "";
       try {
          InputStream is = this.getClass().getResourceAsStream("opatch_recommend_action.txt");
          BufferedReader br = new BufferedReader(new InputStreamReader(is));
          String entry = null;

          // Lines look like "<code>:<advice>". A code that is not a number throws, which ends the
          // lookup with an empty result.
          while((entry = br.readLine()) != null) {
             StringTokenizer st = new StringTokenizer(entry,":");
              if (st.hasMoreTokens()) {
                  errorCodeStr = st.nextToken();
                  if( exitCode == Integer.parseInt(errorCodeStr) ) {
                    if (st.hasMoreTokens()) {
                      recommendActionStr = st.nextToken();
                      recommendActionStr = recommendActionStr.trim();
                      break;
                    }
                  }
              }
          }
      br.close();
      return recommendActionStr;
      } catch (Throwable t) {
      }
    return recommendActionStr;
    }
}
