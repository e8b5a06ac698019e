package oracle.install.commons.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The running installer application: its configuration (a properties file read at startup), its
 * command line, its resources and how it exits. The last one created is the instance.
 */
public class Application {

  private static final Logger logger = Logger.getLogger(Application.class.getName());

  /**
   * Set by the constructor, so the last application created wins. It is null before any exists.
   */
  private static Application instance;

  private final Properties config = new Properties();
  private final List<String> arguments = new ArrayList<String>();
  private final Map<String, Resource> resources = new HashMap<String, Resource>();
  private final EventSupport<ApplicationEvent> listeners = new EventSupport<ApplicationEvent>();
  private UIType uiType = UIType.GRAPHICAL;
  private ExitStatus exitStatus;

  protected Application() {
    // Published before a subclass's own fields are initialized.
    instance = this;
  }

  public static Application getInstance() {
    return instance;
  }

  /** Application configuration value, null if not set. */
  public String getProperty(String name) {
    return config.getProperty(name);
  }

  protected Properties getConfig() {
    return config;
  }

  /** The arguments the application was started with. */
  public List<String> getArguments() {
    return arguments;
  }

  /** Message of an enum constant (key ResourceKey.value) from the default resource. */
  public String getString(Object o) {
    if (o instanceof Enum) {
      Enum<?> e = (Enum<?>) o;
      // A missing key yields the constant's name.
      return getDefaultResource().getString(ResourceKey.value(e), e.name());
    }
    // Anything that is not an enum goes through String.valueOf, so null gives "null".
    return String.valueOf(o);
  }

  public String getString(String resURL, Object... args) {
    return getString(resURL, null, args);
  }

  /**
   * Text of a ResourceURL (bundle#key) or of a plain key of the default resource, or the default
   * when there is no such key.
   */
  public String getString(String resURL, String defaultValue, Object... args) {
    // Splits at the first '#': "b#k#x" gives bundle "b" and key "k#x". Without '#', i is -1 and
    // the whole string is the key.
    int i = resURL.indexOf('#');
    Resource resource = i < 0 ? getDefaultResource() : getResource(resURL.substring(0, i));
    return resource.getString(resURL.substring(i + 1), defaultValue, args);
  }

  /**
   * Synchronized because the cache is a plain HashMap.
   */
  public synchronized Resource getResource(String bundleName) {
    Resource resource = resources.get(bundleName);
    if (resource == null) {
      ResourceBundle bundle = null;
      try {
        // A null name, or a bundle that cannot be found, gives a Resource without a bundle. It is
        // cached too, so the warning is logged once per name.
        bundle = bundleName == null ? null : ResourceBundle.getBundle(bundleName);
      } catch (MissingResourceException e) {
        logger.log(Level.WARNING, "Resource bundle not found: " + bundleName);
      }
      resource = new Resource(bundle);
      resources.put(bundleName, resource);
    }
    return resource;
  }

  /** The resource of the bundle named by the configuration's "resource". */
  public Resource getDefaultResource() {
    // With no "resource" configured, texts come only from overriding properties and defaults.
    return getResource(config.getProperty("resource"));
  }

  public void showStatus(String status) {
    logger.log(Level.INFO, status);
  }

  public UIType getUIType() {
    return uiType;
  }

  public void setUIType(UIType uiType) {
    this.uiType = uiType;
  }

  public boolean isCommandLineSwitchEnabled(String commandLineSwitch) {
    for (String arg : arguments) {
      // Matches a whole argument, ignoring case.
      if (arg.equalsIgnoreCase(commandLineSwitch)) {
        return true;
      }
    }
    return false;
  }

  public void addApplicationListener(ApplicationListener listener) {
    listeners.addEventListener(listener);
  }

  public ExitStatus getExitStatus() {
    return exitStatus;
  }

  public void setExitStatus(ExitStatus exitStatus) {
    this.exitStatus = exitStatus;
  }

  /**
   * Tells the listeners, prints the exit status's message (errors and warnings to stderr) and
   * ends the process with its value (0 without one).
   */
  public void shutdown() {
    // Listeners are told before the message is printed and the process exits.
    listeners.fireEvent(new ApplicationEvent(this));
    int code = 0;
    if (exitStatus != null) {
      // WARNING and above go to stderr. Lower levels go to stdout.
      String message = exitStatus.getMessage();
      if (message != null) {
        (exitStatus.getLevel().intValue() >= Level.WARNING.intValue() ? System.err : System.out)
          .println(message);
      }
      code = exitStatus.getIntValue();
    }
    // Never returns.
    System.exit(code);
  }

  /** Ends this process once the application was started again: the new process carries on. */
  public void restart() {
    // Exits with 0 without telling listeners and without consulting the exit status.
    System.exit(0);
  }
}
