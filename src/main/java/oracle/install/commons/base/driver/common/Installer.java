/*
 * Installer reads its own options from the command line and hands the rest to the shared
 * SetupDriver, then starts a flow whose executor, execution mode, defaults and data source it sets
 * up from that parsing. processArguments sets the fields (silent, executePrereqs, responseFile,
 * showProgress) that getFlowExecutor and run read later, so parsing must happen first for them to
 * take effect. run loads the setup driver, registers its bean as flow data, adds a shutdown hook
 * that unloads it, and validates any response file before using it as the flow data source.
 * loadFlow adds the same bean to the flow context, and shutdown can add a wait for Enter on
 * Windows.
 */
package oracle.install.commons.base.driver.common;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.transform.stream.StreamSource;

import oracle.install.commons.base.interview.common.util.PrereqExecutor;
import oracle.install.commons.base.resource.StringResourceBundle;
import oracle.install.commons.base.util.PlatformInfo;
import oracle.install.commons.bean.BeanStoreException;
import oracle.install.commons.bean.BeanStoreUtils;
import oracle.install.commons.bean.xml.XmlBeanStoreFormat;
import oracle.install.commons.bean.xml.XmlBeanStoreFormatRegistry;
import oracle.install.commons.flow.FlowApplication;
import oracle.install.commons.flow.FlowBuilder;
import oracle.install.commons.flow.FlowConfigException;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.FlowDataRecorder;
import oracle.install.commons.flow.FlowExecutionMode;
import oracle.install.commons.flow.FlowExecutor;
import oracle.install.commons.flow.FlowExecutorType;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.ApplicationEvent;
import oracle.install.commons.util.ApplicationListener;
import oracle.install.commons.util.ApplicationWarning;
import oracle.install.commons.util.ExitStatus;
import oracle.install.commons.util.Resource;
import oracle.install.commons.util.UIType;
import oracle.install.commons.util.exception.ApplicationException;
import oracle.install.commons.util.exception.ErrorInfo;
import oracle.install.commons.util.message.Content;
import oracle.install.commons.util.progress.ProgressModel;

/**
 * Base class for installers based on Flow framework. Provides support for
 * command line options -executePrereqs and -restart.
 * 
 */
public class Installer extends FlowApplication {

  /**
   * System property corresponding to command line option -restart.
   */
  public static final String RESTART_SESSION_VAR =
    "oracle.install.restartSession";

  /**
   * Exit status of the Installer.
   */
  public static enum CommonExitStatus implements ExitStatus {
    /**
     * Prerequisites were not met.
     */
    PREREQUISITES_NOT_MET(-3, Level.SEVERE),

    /**
     * Prerequisites are ignored by the user
     */
    PREREQUISITES_IGNORED(-6, Level.WARNING);

    private int intValue;
    private Level level;

    /**
     * Creates the enumerated Exit Status
     * 
     * @param intValue exit status that is returned by the installer when
     *          terminated with this exit status
     * @param level corresponding to this exit status.
     */
    CommonExitStatus(int intValue, Level level) {
      this.intValue = intValue;
      this.level = level;
    }

    @Override
    public int getIntValue() {
      return intValue;
    }

    @Override
    public Level getLevel() {
      return level;
    }

    @Override
    public String getMessage() {
      // The text comes from the running Application's resources, with this enum constant as the
      // lookup key.
      Application application = Application.getInstance();
      return application.getString(this);
    }
  }

  /**
   * Enumeration of warnings.
   * 
   */
  public static enum InstallerWarning implements ApplicationWarning {
    /**
     * Prerequisites failed with warning.
     */
    PREREQS_FAILED_WITH_WARNING;

    /**
     * {@inheritDoc}
     */
    @Override
    public String getMessage() {
      // The text comes from the running Application's resources, with this enum constant as the
      // lookup key.
      Application application = Application.getInstance();
      return application.getString(this);
    }
  }

  /**
   * Command line options recognized by the installer.
   */
  public static abstract class CommandLineOption {

    public static final String EXECUTE_PREREQS = "-executePrereqs";

    public static final String DOWNLOAD_UPDATES = "-downloadUpdates";

    public static final String SILENT = "-silent";

    public static final String RESPONSE_FILE = "-responseFile";

    public static final String RESTART_COMMAND = "-restart";

    public static final String OUI_FROM_LOC = "-ouifromLocation";

    public static final String OUI_RSP = "-ouiResponseFile";

    public static final String OPATCH_FLAG = "-oPatchUpdate";

    public static final String SHOW_PROGRESS = "-showProgress";

  }

  private static final Logger logger = Logger.getLogger(Installer.class
    .getName());

  /**
   * Stays true unless SetupDriver reports name/value properties from the command line; in silent
   * mode, having none and no response file is rejected.
   */
  private boolean noVariblesPassedAtCmdLine = true;

  private boolean executePrereqs;

  private boolean downloadUpdates;

  private boolean silent;

  /**
   * Used in place of the inherited executor only when -executePrereqs was given; see
   * getFlowExecutor.
   */
  private PrereqExecutor prereqExecutor;

  private File responseFile;

  private boolean showProgress;

  // set once the usage has been shown
  private boolean showUsageMode;

  /**
   * Retrieves the prereq executor to execute only prereqs.
   * @return the prereq executor
   */
  public PrereqExecutor getPrereqExecutor() {
    return prereqExecutor;
  }

  /**
   * Sets the prereq executor to execute only prereqs.
   * @param prereqExecutor the prereq executor
   */
  public void setPrereqExecutor(PrereqExecutor prereqExecutor) {
    this.prereqExecutor = prereqExecutor;
  }

  protected void showUsage(
  ) {
    SetupDriver setupDriver = SetupDriver.getInstance();
    setupDriver.showUsage();
    // Read by shutdown, which may wait for Enter on Windows once usage has been printed.
    showUsageMode = true;
  }

  @Override
  protected FlowExecutor getFlowExecutor(
  ) {
    // Both conditions are needed: with -executePrereqs but no executor set, the inherited executor
    // is still used.
    return executePrereqs && prereqExecutor != null ? prereqExecutor
      : super.getFlowExecutor();
  }
  
  /**
   * Processes command line arguments.
   * 
   * Handles the argument "-executePrereqs".
   * 
   * {@inheritDoc}
   */
  @Override
  protected void processArguments(List<String> args
      ) throws IllegalArgumentException {
    boolean noBootStrap = false;
    // An explicit iterator lets matched options be removed in place, so only unhandled arguments
    // reach SetupDriver and super.processArguments.
    Iterator<String> i = args.iterator();
    while(i.hasNext()) {
      String command = i.next();
      // Unlike the other options, -textual is matched case-sensitively.
      if("-textual".equals(command)) {
        this.setUIType(UIType.TEXTUAL);
        i.remove();
        continue;
      }
      if(CommandLineOption.EXECUTE_PREREQS.equalsIgnoreCase(command)) {
        executePrereqs = true;
        i.remove();
        continue;
      }
      if(CommandLineOption.RESTART_COMMAND.equalsIgnoreCase(command)) {
        // The restart request is kept as a JVM-wide system property under RESTART_SESSION_VAR
        // rather than in a field.
        System.setProperty(RESTART_SESSION_VAR, "true");
        i.remove();
        continue;
      }
      if(CommandLineOption.OUI_FROM_LOC.equalsIgnoreCase(command)) {
        // This option takes a value: both the option and the next argument are removed and neither
        // is stored.
        i.remove();
        command = i.next();
        i.remove();
        continue;
      }
      // Same as above: the option and its value are both removed and discarded.
      if(CommandLineOption.OUI_RSP.equalsIgnoreCase(command)) {
        i.remove();
        command = i.next();
        i.remove();
        continue;
      }
      if(CommandLineOption.DOWNLOAD_UPDATES.equalsIgnoreCase(command)) {
        downloadUpdates = true;
        i.remove();
        continue;
      }
      // Removed so it never reaches SetupDriver, with no other effect.
      if(CommandLineOption.OPATCH_FLAG.equalsIgnoreCase(command)) {
        i.remove();
        continue;
      }
      // the -suppressRootMessage option is dropped and ignored

      if("-suppressRootMessage".equalsIgnoreCase(command)){
         i.remove();
         continue;
      } 
      if(CommandLineOption.SHOW_PROGRESS.equalsIgnoreCase(command)) {
        // Not removed, so it stays in args; it is checked against silent mode further down.
        showProgress = true;
      }
    }
    
    SetupDriver setupDriver = SetupDriver.getInstance();
    // SetupDriver parses what is left; its getCommandLineArgs result is used both here and as the
    // flow data defaults in run.
    setupDriver.processCommandLine(args.toArray(new String[] {}));
    
    // -silent is matched without regard to case and left in args for the later stages.
    for(String arg : args) {
      if (arg.equalsIgnoreCase(CommandLineOption.SILENT)) {
        setUIType(UIType.NONE);
        silent = true;
        break;
      }
    }
    Properties commandLineArgs = setupDriver.getCommandLineArgs();
    noVariblesPassedAtCmdLine = commandLineArgs == null 
      || commandLineArgs.isEmpty();
    int index = -1;
    // Only the first -responseFile counts, matched without regard to case.
    for (int pos=0; pos<args.size() ; pos++) {
      if (args.get(pos).equalsIgnoreCase(CommandLineOption.RESPONSE_FILE)) {
        index = pos;
        break;
      }
    } 
    if (index != -1) {
      // The value must exist and must not look like an option: for [-silent, -responseFile, -foo],
      // index is 1 and "-foo" starts with "-", so RESPONSE_FILE_EXPECTED is thrown.
      if(index + 1 >= args.size() || args.get(index + 1).startsWith("-") ) {
      ErrorInfo errorInfo = 
        ErrorInfo.getInstance(InstallerErrorCode.RESPONSE_FILE_EXPECTED);
      throw new IllegalArgumentException(errorInfo.getMessage());
    } else {
      responseFile = new File(args.get(index + 1));
    }
    }
    if(silent) {
      // Silent mode needs some input source: -executePrereqs, command-line properties, or a
      // response file. "-silent" alone throws RESPONSE_FILE_EXPECTED.
      if(!executePrereqs 
          && noVariblesPassedAtCmdLine && responseFile == null) {
        ErrorInfo errorInfo = 
          ErrorInfo.getInstance(InstallerErrorCode.RESPONSE_FILE_EXPECTED);
        throw new IllegalArgumentException(errorInfo.getMessage());
      }
      
      if (showProgress) {
        // Set the progress to model to default so as to continue in the silent mode 
        setupDriver.getProgressUI().setProgressModel(new ProgressModel());
      }
    } else {
      // -showProgress without -silent is rejected, with the option name in the message.
      if (showProgress) {
        ErrorInfo errorInfo = 
          ErrorInfo.getInstance(InstallerErrorCode
          .INVALID_USSAGE_OF_SHOW_PROGRESS_ARGUMENT, 
          CommandLineOption.SHOW_PROGRESS);
        throw new IllegalArgumentException(errorInfo.getMessage());
      }
    }
    // The inherited processing sees only the arguments not removed above, including -silent and
    // -showProgress.
    super.processArguments(args);
  }

  @Override
  protected FlowContext loadFlow(
  ) throws FlowConfigException {
    FlowContext flowContext = super.loadFlow();
    SetupDriver setupDriver = SetupDriver.getInstance();
    Object setupBean = setupDriver.getSetupBean();
    // The bean is added only when BeanStoreUtils accepts it; a failure while logging its values is
    // logged as a warning and does not stop the flow from loading.
    if (BeanStoreUtils.isBean(setupBean)) {
      flowContext.addBean(setupBean);

      try {
        Content content = BeanStoreUtils.createBeanGridContent(setupBean);
        content.setTitle("Initial values of Setup Properties");
        logger.log(Level.INFO, content.getContent());
      } catch (BeanStoreException e) {
        logger.log(Level.WARNING,
          "Failed while logging initial values of Setup Properties", e);
      }
    }
    return flowContext;
  }

  @Override
  protected void run(
  ) {
    // Points the JVM security policy at the installer.policy resource located beside this class,
    // as an external URL string.
    System.setProperty("java.security.policy",
      Installer.class.getResource("installer.policy").toExternalForm());

    SetupDriver setupDriver = SetupDriver.getInstance();
    try {
      Resource resource =
        super.getResource(StringResourceBundle.class.getName());
      // A null default means the finish-button label is overridden only when the string bundle
      // actually defines it.
      String finishText =
        resource.getString("wizard.btnFinish.text", null);
      if (finishText != null) {
        Resource res = super.getDefaultResource();
        res.setProperty("wizard.btnFinish.text", finishText);
      }
      showStatus(resource.getString(
        "Installer.status.loadDriver", "Loading Setup Driver"));
      setupDriver.load();
      showStatus(resource.getString(
        "Installer.status.registerBean", "Registering Setup Bean"));

      // The setup bean is registered as flow data before the flow runs, so the same object is also
      // what loadFlow adds to the context.
      FlowBuilder.getInstance().registerFlowData(setupDriver.getSetupBean());

      // The hook unloads the setup driver at JVM exit; any exception is printed to standard error
      // rather than thrown.
      Runtime.getRuntime().addShutdownHook(new Thread() {
        @Override
        public void run(
        ) {
          try {
            logger.log(Level.INFO, "Unloading Setup Driver");
            setupDriver.unload();
          } catch (Exception e) {
            System.err.println(e.getMessage());
          }
        }
      });
    } catch (SetupDriverException e) {
      // A failure while loading the driver becomes an InstallerException with
      // INSTALLER_INIT_FAILED.
      throw new InstallerException(e,
        InstallerErrorCode.INSTALLER_INIT_FAILED);
    }

    // The executor type follows the -silent flag; the execution mode here is always NEW.
    FlowExecutorType executorType = silent
      ? FlowExecutorType.SILENT : FlowExecutorType.INTERACTIVE;
    FlowExecutionMode executionMode = FlowExecutionMode.NEW;
    // Properties from the command line become the default values for flow data.
    super.setFlowDataDefaults(setupDriver.getCommandLineArgs());
    super.setExecutorType(executorType);
    super.setExecutionMode(executionMode);

    // A failed validation throws before the file is set as a data source.
    if (responseFile != null) {
      /*
       * The response file is validated whenever one was given, regardless
       * of the mode.
       * */
      validateResponseFile(responseFile);
      try {
        logger.log(Level.INFO, "Setting Response file data to the Installer");
        super.setFlowDataSource(new ResponseFileSource(responseFile));
      } catch (FileNotFoundException e) {
        throw new InstallerException(e);
      } catch (MalformedURLException e) {
        throw new InstallerException(e);
      } catch (SecurityException e) {
        // A SecurityException while opening the file is reported with the file in the message; the
        // other two exceptions are wrapped as they are.
        throw new InstallerException(e,
            InstallerErrorCode.RESPONSE_FILE_NOT_ACCESSIBLE, responseFile);
      }
    }
    FlowDataRecorder flowDataRecorder = FlowDataRecorder.getInstance();
    // The recorder gets the response-file source if one was set above, otherwise whatever source
    // the inherited application already had.
    flowDataRecorder.setFlowDataSource(getFlowDataSource());
    flowDataRecorder.setEnabled(true);
    super.run();

  }

  public void startup( 
      String appConfig, String flowConfig, String... args)
      throws ApplicationException {
    // The two middle arguments of the inherited startup are passed as null.
    super.startup(appConfig, flowConfig, null, null, args);
  }
  
  /**
   * Validates the given response file.
   * 
   * @throws InstallerException
   */
  public void validateResponseFile(
    File responseFile
  ) throws InstallerException {
    // Checks run in order: not null, exists, recognised format, then the file's content is
    // validated by that format.
    if (responseFile == null) {
      throw new InstallerException(InstallerErrorCode.INVALID_RESPONSE_FILE);
    }
    if (!responseFile.exists()) {
      throw new InstallerException(InstallerErrorCode.RESPONSE_FILE_NOT_FOUND,
        responseFile.getPath());
    }
    logger.log(Level.INFO, "Validating Response File {0}", responseFile);
    XmlBeanStoreFormatRegistry registry = XmlBeanStoreFormatRegistry.getInstance();
    XmlBeanStoreFormat format = null;
    try {
      format = registry.getFileFormat(responseFile);
    } catch (Exception e) {
      throw new InstallerException(e);
    }
    // No registered format matched the file; the error lists the file extensions the registry
    // supports.
    if (format == null) {
      registry = XmlBeanStoreFormatRegistry.getInstance();
      String[] supportedFileExts = registry.getSupportFileExtensions();
      throw new InstallerException(InstallerErrorCode.UNKNOWN_RESPONSE_FILE_FORMAT,
        (Object[]) supportedFileExts);
    }
    try {
      // Any validation failure is reported with the file path and the underlying message.
      format.validate(new StreamSource(responseFile));
    } catch (Exception e) {
      throw new InstallerException(e,
        InstallerErrorCode.INVALID_RESPONSE_FILE, responseFile.getPath(),
        e.getMessage());
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public synchronized void shutdown(
  ) {
    PlatformInfo platformInfo = PlatformInfo.getInstance();
    // Waits only on Windows, only after usage was shown or in silent mode, and only if the system
    // property oracle.installer.wait is "true" (case ignored).
    if (platformInfo.isWindows() && (showUsageMode
        || isCommandLineSwitchEnabled(CommandLineOption.SILENT))
        && Boolean.getBoolean("oracle.installer.wait")) {
      // The listener is registered before super.shutdown is called. It prints a localised prompt
      // and blocks until standard input yields a byte, ignoring read errors.
      super.addApplicationListener(new ApplicationListener() {
        @Override
        public void update(
          ApplicationEvent e
        ) {
          Application application = Application.getInstance();
          Resource resource =
              application.getResource(StringResourceBundle.class.getName());
          String message = resource.getString("installer.exit.prompt",
              "\nPlease press Enter to exit...");
          System.out.print(message);
          try {
            System.in.read();
          } catch (Exception ex) {
          }
        }
      });
    }
    super.shutdown();
  }
  
}
