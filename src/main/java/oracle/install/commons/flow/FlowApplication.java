/*
 * Runs one session from start to end. The setters for defaults, data source and executor type must
 * be called before startup, because run reads those fields. The flow data objects are the ones in
 * FlowBuilder's shared list, so whatever was registered there is filled in place. Bean and flow
 * configuration errors are turned into runtime exceptions, and startup turns them into exit status
 * 1.
 */
package oracle.install.commons.flow;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import oracle.install.commons.bean.BeanStoreException;
import oracle.install.commons.bean.BeanStoreUtils;
import oracle.install.commons.bean.xml.XmlBeanStoreSource;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.ExitStatus;
import oracle.install.commons.util.exception.ApplicationException;
import oracle.install.commons.util.progress.Status;

/**
 * Application that runs a flow: startup reads the application configuration (properties file),
 * processes the arguments, fills the registered flow data (command line defaults, then the flow
 * data source), loads the flow configuration and has the flow executor run it; then it shuts
 * down with the exit status. The session log is written to installActions<time>.log in the
 * temporary folder.
 */
public class FlowApplication extends Application {

  /**
   * Writes through the file handler that startup installs on the root logger.
   */
  private static final Logger logger = Logger.getLogger(FlowApplication.class.getName());

  /** Exit status of a flow that did not succeed. */
  private static final ExitStatus FAILED = new ExitStatus() {
    // Exit code 1 at SEVERE with no message, set both for a failed or cancelled flow and for any
    // runtime exception in startup.
    public int getIntValue() {
      return 1;
    }

    public Level getLevel() {
      return Level.SEVERE;
    }

    public String getMessage() {
      return null;
    }
  };

  /**
   * The field is final, so a subclass switches executor by overriding getFlowExecutor; run reaches
   * the executor only through that getter.
   */
  private final FlowExecutor flowExecutor = new FlowExecutor();
  private String flowConfig;
  private Properties flowDataDefaults;
  private Object flowDataSource;
  private FlowExecutorType executorType = FlowExecutorType.INTERACTIVE;
  private FlowExecutionMode executionMode = FlowExecutionMode.NEW;
  /**
   * Set by -help, and startup then skips the flow.
   */
  private boolean usageShown;

  protected FlowExecutor getFlowExecutor() {
    return flowExecutor;
  }

  /** Shows the usage for -help. */
  protected void processArguments(List<String> args) throws IllegalArgumentException {
    // Uses an exact match, so -HELP does not count here.
    if (args.contains("-help")) {
      showUsage();
      usageShown = true;
    }
  }

  protected void showUsage() {
  }

  protected FlowContext loadFlow() throws FlowConfigException {
    Properties config = new Properties();
    // Reads the file fresh on each call. A missing or unreadable file becomes a
    // FlowConfigException, which run turns into an IllegalStateException.
    try (InputStream in = new FileInputStream(flowConfig)) {
      config.load(in);
    } catch (IOException e) {
      throw new FlowConfigException("Cannot read the flow configuration " + flowConfig, e);
    }
    return new FlowContext(config, executorType);
  }

  protected void run() {
    logger.log(Level.INFO, "Running the flow: " + executorType + ", " + executionMode);
    try {
      List<Object> flowData = FlowBuilder.getInstance().getFlowData();
      // Command line defaults go in first, so data source values set after them win for the same
      // name; a default A=1 and a source property A of 2 leave 2.
      if (flowDataDefaults != null) {
        for (String name : flowDataDefaults.stringPropertyNames()) {
          BeanStoreUtils.setProperty(flowData, name, flowDataDefaults.getProperty(name));
        }
      }
      // Reads only an XmlBeanStoreSource, such as ResponseFileSource; any other object is ignored.
      if (flowDataSource instanceof XmlBeanStoreSource) {
        BeanStoreUtils.restore((XmlBeanStoreSource) flowDataSource, flowData);
      }
      for (Object data : flowData) {
        FlowDataRecorder.getInstance().record(data);
      }
      // The flow configuration is loaded only after the data is filled and recorded, so a bad data
      // value stops the session before the configuration is read.
      Status status = getFlowExecutor().execute(loadFlow());
      // An exit status set during the flow is left in place.
      if ((status == Status.FAILED || status == Status.CANCELLED) && getExitStatus() == null) {
        setExitStatus(FAILED);
      }
    } catch (BeanStoreException e) {
      throw new IllegalArgumentException(e.getMessage(), e);
    } catch (FlowConfigException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  /**
   * Runs the application and ends the process. splash and owner (a splash screen and an owner
   * window of windowed installers) are not used here.
   */
  public void startup(String appConfig, String flowConfig, Object splash, Object owner,
      String... args) throws ApplicationException {
    this.flowConfig = flowConfig;
    try (InputStream in = new FileInputStream(appConfig)) {
      getConfig().load(in);
    } catch (IOException e) {
      throw new ApplicationException("Cannot read the application configuration " + appConfig, e);
    }
    // Names one file per second of start time; two sessions starting in the same second share it,
    // because the handler appends.
    String log = new File(System.getProperty("java.io.tmpdir"), "installActions"
      + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date()) + ".log").getPath();
    try {
      Logger root = Logger.getLogger("");
      // Drops every existing root handler, so log records go only to the session file.
      for (Handler handler : root.getHandlers()) {
        root.removeHandler(handler);
      }
      Handler handler = new FileHandler(log, true);
      handler.setFormatter(new SimpleFormatter());
      root.addHandler(handler);
    } catch (IOException e) {
      throw new ApplicationException("Cannot write the log " + log, e);
    }
    getArguments().addAll(Arrays.asList(args));
    try {
      // Passes a copy, so an override may change its list without touching getArguments.
      processArguments(new ArrayList<String>(getArguments()));
      if (!usageShown) {
        run();
      }
    } catch (RuntimeException e) {
      // Replaces any earlier exit status with FAILED.
      logger.log(Level.SEVERE, e.getMessage(), e);
      System.err.println(e.getMessage());
      setExitStatus(FAILED);
    }
    // Prints the log path only for a non-zero exit; a session that leaves the status null prints
    // nothing.
    if (getExitStatus() != null && getExitStatus().getIntValue() != 0) {
      System.err.println("The log of this session: " + log);
    }
    shutdown();
  }

  public void setFlowDataDefaults(Properties flowDataDefaults) {
    this.flowDataDefaults = flowDataDefaults;
  }

  public void setExecutorType(FlowExecutorType executorType) {
    this.executorType = executorType;
  }

  public void setExecutionMode(FlowExecutionMode executionMode) {
    this.executionMode = executionMode;
  }

  public void setFlowDataSource(Object flowDataSource) {
    this.flowDataSource = flowDataSource;
  }

  public Object getFlowDataSource() {
    return flowDataSource;
  }
}
