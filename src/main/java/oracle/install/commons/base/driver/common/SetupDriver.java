/*
 * Keeps one setup driver for the whole process, built by reflection from the setupDriver property.
 * It turns the command line into a setup mode and NAME=value properties. getProgressUI picks a
 * textual UI or a Swing window from the mode at its first call and caches it, so
 * processCommandLine has to run before it. PrereqExecutor later feeds the chosen UI's progress
 * model. Subclasses supply the setup bean, the jobs and the loading.
 */
package oracle.install.commons.base.driver.common;

import java.awt.BorderLayout;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.install.commons.base.resource.StringResourceBundle;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.Console;
import oracle.install.commons.util.UIType;
import oracle.install.commons.util.exception.ErrorInfo;
import oracle.install.commons.util.progress.CompositeJob;
import oracle.install.commons.util.progress.DefaultTextualProgressUI;
import oracle.install.commons.util.progress.ProgressModel;
import oracle.install.commons.util.progress.ProgressModelEvent;
import oracle.install.commons.util.progress.ProgressModelListener;
import oracle.install.commons.util.progress.ProgressUI;

/**
 * Driver of a product's setup: its setup bean, its jobs and how it shows progress. The instance
 * is of the class the application configuration names as setupDriver.
 */
public abstract class SetupDriver {

  public enum SetupMode {
    SILENT, INTERACTIVE
  }

  private static SetupDriver instance;

  /**
   * Holds the command line's NAME=value pairs; a repeated name keeps its last value.
   */
  private final Properties commandLineArgs = new Properties();
  private SetupMode setupMode = SetupMode.INTERACTIVE;
  private ProgressUI<?> progressUI;

  /**
   * Synchronized so that concurrent first calls create only one driver. The named class needs an
   * accessible no-argument constructor; a missing property name also ends in
   * IllegalStateException.
   */
  public static synchronized SetupDriver getInstance() {
    if (instance == null) {
      String name = Application.getInstance().getProperty("setupDriver");
      try {
        instance = (SetupDriver) Class.forName(name).newInstance();
      } catch (Exception e) {
        // instance stays null here, so every later call tries to create the driver again.
        throw new IllegalStateException("Cannot create the setup driver " + name, e);
      }
    }
    return instance;
  }

  public void showUsage() {
    Console.println(Application.getInstance().getResource(StringResourceBundle.class.getName())
      .getString("Installer.usage", null));
  }

  /** Takes -silent and NAME=value pairs; -responseFile (with its file), -showProgress and -help
   *  are left to the installer; anything else is not valid. */
  public void processCommandLine(String[] args) {
    for (int i = 0; i < args.length; i++) {
      String arg = args[i];
      int eq = arg.indexOf('=');
      if (arg.equalsIgnoreCase(Installer.CommandLineOption.SILENT)) {
        setupMode = SetupMode.SILENT;
      } else if (arg.equalsIgnoreCase(Installer.CommandLineOption.RESPONSE_FILE)) {
        // Takes the next argument as the response file path only when one exists and it does not
        // start with a dash; for "-responseFile -silent", -silent is still read on the next pass.
        if (i + 1 < args.length && !args[i + 1].startsWith("-")) {
          i++;
        }
      } else if (eq > 0 && !arg.startsWith("-")) {
        // eq > 0 rejects "=x". Only the first '=' splits, so A=b=c stores A with the value "b=c".
        commandLineArgs.setProperty(arg.substring(0, eq), arg.substring(eq + 1));
      } else if (!arg.equalsIgnoreCase(Installer.CommandLineOption.SHOW_PROGRESS)
          && !arg.equals("-help")) {
        // -showProgress is matched ignoring case, but -help only exactly; a dash option that holds
        // '=' also ends up here.
        throw new IllegalArgumentException(ErrorInfo.getInstance(
          InstallEngineErrorCode.INVALID_COMMAND_LINE_ARG, arg).getMessage());
      }
    }
  }

  public Properties getCommandLineArgs() {
    return commandLineArgs;
  }

  public SetupMode getSetupMode() {
    return setupMode;
  }

  /**
   * Textual in silent mode (printing only once given a model) and with -textual; otherwise a
   * window with a progress bar.
   */
  public synchronized ProgressUI<?> getProgressUI() {
    if (progressUI == null) {
      // The choice is made once; a later change of mode does not replace the cached UI.
      if (setupMode == SetupMode.SILENT || Application.getInstance().getUIType() == UIType.TEXTUAL) {
        DefaultTextualProgressUI textual = new DefaultTextualProgressUI();
        if (setupMode != SetupMode.SILENT) {
          textual.setProgressModel(textual.getProgressModel());
        }
        progressUI = textual;
      } else {
        progressUI = new ProgressWindow(Application.getInstance().getProperty("name"));
      }
    }
    return progressUI;
  }

  public abstract Object getSetupBean();

  /** The jobs of the setup, run after the prerequisite checks. */
  public abstract CompositeJob getJobs();

  public abstract void load() throws SetupDriverException;

  public void unload() throws Exception {
  }

  /** Window showing the progress and the last job status; its bar is the owner. */
  static class ProgressWindow implements ProgressUI<JProgressBar> {
    /**
     * The range is 0 to 100, and the bar's default model clamps any value outside it.
     */
    private final JProgressBar bar = new JProgressBar(0, 100);
    /**
     * A space rather than empty text, so the label keeps its line height before the first job
     * status.
     */
    private final JLabel status = new JLabel(" ");
    private ProgressModel progressModel;

    ProgressWindow(String title) {
      JFrame frame = new JFrame(title);
      frame.getContentPane().add(status, BorderLayout.NORTH);
      frame.getContentPane().add(bar, BorderLayout.CENTER);
      bar.setStringPainted(true);
      frame.setSize(480, 90);
      frame.setLocationRelativeTo(null);
      // Closing the window exits the JVM.
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.setVisible(true);
      // Gives the window a model at once, so getProgressModel does not return null after
      // construction.
      setProgressModel(new ProgressModel());
    }

    public JProgressBar getOwner() {
      return bar;
    }

    public ProgressModel getProgressModel() {
      return progressModel;
    }

    public void setProgressModel(final ProgressModel progressModel) {
      this.progressModel = progressModel;
      // Each call adds listeners to the given model. The bar follows change events, and the label
      // shows the job's description and status on each job update.
      progressModel.addChangeListener(new ChangeListener() {
        public void stateChanged(ChangeEvent e) {
          bar.setValue(progressModel.getValue());
        }
      });
      progressModel.addProgressModelListener(new ProgressModelListener() {
        public void update(ProgressModelEvent e) {
          status.setText(e.getJob().getDescription() + ": " + e.getJob().getStatus());
        }
      });
    }
  }
}
