/*
 * Runs the root scripts that a setup job reports, as a progress job that can be retried. call
 * reads the scripts from the setup job, sorts them with an optional filter into chosen and
 * rejected ones, and shows the chosen ones as console text in silent mode or in a modal dialog in
 * interactive mode. After the dialog, verify asks the OUI driver to check the inventory update,
 * and any messages it returns lead to a warning whose answer can fail the job. A failed or pending
 * job is offered again through getRetriableJobs and rerun by retry.
 */
package oracle.install.driver.oui;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import oracle.install.commons.base.driver.common.SetupDriver;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.Console;
import oracle.install.commons.util.Resource;
import oracle.install.commons.util.ResourceURL;
import oracle.install.commons.util.StatusMessages;
import oracle.install.commons.util.exception.Advice;
import oracle.install.commons.util.exception.ErrorMessage;
import oracle.install.commons.util.exception.ExceptionManager;
import oracle.install.commons.util.progress.Job;
import oracle.install.commons.util.progress.ProgressUI;
import oracle.install.commons.util.progress.Retriable;
import oracle.install.commons.util.progress.Status;
import oracle.install.driver.oui.resource.StringResourceBundle;
import oracle.sysman.oii.oiif.oiifj.OiifjRootShDlg;
import oracle.sysman.oii.oiif.oiifm.OiifmIRootShInfo;

public class RootScriptJob extends Job
  implements Callable<Void>, Retriable<RootScriptJob>
{
  public static interface Filter {
    public boolean accept(String rootShLocation);
  }

  /**
   * Accepts a script whose trimmed location starts with the trimmed path, so path "/u01/app"
   * accepts " /u01/app/root.sh" but not "/u02/root.sh"; a null script or a null path rejects every
   * script.
   */
  public static class InventoryFilter implements Filter {
    private String path;

    public InventoryFilter(String path)
    {
      this.path = path;
    }

    public boolean accept(String script) {
      return (script != null) && (this.path != null) && (script.trim().startsWith(this.path.trim()));
    }
  }

  private static final Logger logger = 
    Logger.getLogger(RootScriptJob.class.getName());

  private SetupJob setupJob;

  private Filter filter;

  // The setup job's scripts as this job first read them: a filtered run writes only the rejected
  // ones back to the setup job, so a retry filters these again.
  private OiifmIRootShInfo[] rootScripts;

  /**
   * Written by showRootScriptWarning from the Swing event thread with the user's answer; it is
   * preset to WITHDRAW before the dialog opens, so WITHDRAW also stands when the dialog could not
   * be shown.
   */
  Advice retryRootScript;

  public RootScriptJob(SetupJob setupJob)
  {
    this(setupJob, null);
  }

  /**
   * Unlike the three-argument constructor, this one turns retry on, registers the job as its own
   * Retriable and builds a localized description that includes the setup job's description.
   */
  public RootScriptJob(SetupJob setupJob, RootScriptJob.Filter filter) {
    this(setupJob, null, filter);
    setRetryEnabled(true);
    setRetriable(this);

    Application application = Application.getInstance();
    setDescription(application.getString(ResourceURL.resURL(DriverConstants.STRING_RESOURCE_BUNDLE_NAME, "rootScriptJob.text"), "Execute Root Scripts", new Object[] { setupJob.getDescription() }));
  }

  public RootScriptJob(SetupJob setupJob, String description, RootScriptJob.Filter filter) {
    super("rootscript", null, 0.05F);

    setDescription(description);
    this.setupJob = setupJob;
    this.filter = filter;
  }

  public SetupJob getSetupJob() {
    return this.setupJob;
  }

  public Callable<?> getWork() {
    return this;
  }

  public Void call() throws Exception {
    setStatus(Status.INPROGRESS);

    // A retry skips this read and works on the same array.
    if (this.rootScripts == null) {
      this.rootScripts = this.setupJob.getRootScripts();
    }
    OiifmIRootShInfo[] rootScripts = this.rootScripts;
    logger.log(Level.INFO, "Number of scripts to be executed as root user = " + (
      rootScripts != null ? rootScripts.length : 0));

    boolean succeeded = true;
    if (rootScripts != null) {
      List<OiifmIRootShInfo> filteredRootScripts = new ArrayList();
      List<OiifmIRootShInfo> choosenRootScripts = new ArrayList();

      // With no filter every script is chosen; otherwise a location the filter refuses goes to the
      // rejected list.
      for (OiifmIRootShInfo rootScriptInfo : rootScripts) {
        if ((this.filter != null) && (!this.filter.accept(rootScriptInfo.getRootShLocation())))
          filteredRootScripts.add(rootScriptInfo);
        else {
          choosenRootScripts.add(rootScriptInfo);
        }
      }

      // The setup job is narrowed only when the run has both kinds, e.g. 3 scripts with 1 accepted
      // leave the 2 rejected ones on the setup job; if all are chosen or all rejected, its list
      // stays as it was.
      if (!(choosenRootScripts.isEmpty()) && 
        !(filteredRootScripts.isEmpty()))
      {
        this.setupJob.setRootScripts(filteredRootScripts.toArray(new OiifmIRootShInfo[0]));
      }

      SetupDriver driver = SetupDriver.getInstance();
      // Silent mode only prints, so it always succeeds; any other mode shows nothing and still
      // succeeds.
      switch (driver.getSetupMode()) {
      case SILENT:
        showTextually(choosenRootScripts);
        break;
      case INTERACTIVE:
        succeeded = showGraphically(choosenRootScripts);
        break;
      default:
        break;
      }

    }

    // A null script array also ends here as success.
    if (succeeded)
      setStatus(Status.SUCCEEDED);
    else {
      setStatus(Status.FAILED);
    }

    return null;
  }

  /**
   * Returns false only when the user chooses to stop at the verification warning. With no progress
   * UI nothing is shown; an owner that is not a Component falls back to console text, and a
   * Component not inside a Frame shows nothing.
   */
  protected boolean showGraphically(List<OiifmIRootShInfo> rootScripts) {
    SetupDriver setupDriver = SetupDriver.getInstance();

    ProgressUI progressUI = setupDriver.getProgressUI();
    if (progressUI != null) {
      Object owner = progressUI.getOwner();
      if ((owner instanceof Component)) {
        Window window = SwingUtilities.windowForComponent((Component)owner);
        if (window instanceof Frame) {
          OiifjRootShDlg dialog = new OiifjRootShDlg((Frame) window, rootScripts);
          // doModal blocks until the dialog closes, so the inventory check runs only after that.
          dialog.doModal();
          StatusMessages<ErrorMessage> messages = verify();
          if ((messages != null) && (messages.size() > 0)) {
             boolean shouldStop = showRootScriptWarning((Component) owner, messages);
             if(shouldStop) {
               return false;
             }
          }
          logger.log(Level.INFO, "User accepted to run root scripts"); 
        }
      }
      else {
        showTextually(rootScripts);
      }

    }

    return true;
  }

  /**
   * Prints a localized header, then the script locations numbered from 1, then for each script
   * with a non-empty node list a localized line naming the script followed by its nodes.
   */
  protected void showTextually(List<OiifmIRootShInfo> rootScripts) {
    Application application = Application.getInstance();
    Console.println(application.getString(ResourceURL.resURL(DriverConstants.STRING_RESOURCE_BUNDLE_NAME, "rootScriptJob.message.header"), new Object[] { "" }));

    Resource resource = application.getResource(StringResourceBundle.class.getName());
    int i = 0;
    for (OiifmIRootShInfo rootScript : rootScripts) {
      Console.println("\t" + (
        ++i) + ". " + 
        rootScript.getRootShLocation());
    }
    Console.println("");

    for (OiifmIRootShInfo rootScript : rootScripts) {
      if ((rootScript.getNodeList() != null) && (
        rootScript.getNodeList().length > 0)) {
        List<String> nodeList = Arrays.asList(rootScript.getNodeList());
        String message = resource.getString("rootScriptJob.executeTxt", "Execute {0} on the following nodes: ", new Object[] { 
          rootScript.getRootShLocation() });

        System.out.println(message);
        System.out.println(nodeList);
      }
    }

    System.out.println("");
  }

  /**
   * Returns null when the driver is not an OUISetupDriver, which showGraphically treats like an
   * empty result.
   */
  public StatusMessages<ErrorMessage> verify()
  {
    SetupDriver driver = SetupDriver.getInstance();
    if ((driver instanceof OUISetupDriver)) {
      OUISetupDriver ouiSetupDriver = (OUISetupDriver)driver;
      return ouiSetupDriver.verifyInventoryUpdation(this.setupJob);
    }
    return null;
  }

  /**
   * Shows the advice dialog on the Swing event thread and waits for it to close; returns true,
   * meaning stop, when the advice is WITHDRAW, including when the wait is interrupted or the
   * dialog throws.
   */
  public boolean showRootScriptWarning(Component owner, final StatusMessages<ErrorMessage> errorMessages) {
     retryRootScript = Advice.WITHDRAW;
     try {
        SwingUtilities.invokeAndWait( new Runnable() {
           public void run() {
              retryRootScript = ExceptionManager.advise(owner, errorMessages);
           }
        });
     } catch (InterruptedException e) { 
           logger.log(Level.WARNING, "Exception occured while showing rootscript failure message");
           logger.log(Level.WARNING, e.getMessage());
     } catch (InvocationTargetException e) {
           logger.log(Level.WARNING, "Exception occured while showing rootscript failure message");
           logger.log(Level.WARNING, e.getMessage());
     }
    return retryRootScript == Advice.WITHDRAW;
  }

  /**
   * Holds just this job when retry is enabled and the status is PENDING or FAILED, and is empty
   * otherwise.
   */
  public List<RootScriptJob> getRetriableJobs() {
    List retriableJobs = new ArrayList();
    Status status = getStatus();
    if ((isRetryEnabled()) && ((status == Status.PENDING) || (status == Status.FAILED)))
    {
      retriableJobs.add(this);
    }

    return retriableJobs;
  }

  /**
   * Runs the job again on the scripts it first read from the setup job, so a filtered run shows
   * the same chosen scripts again.
   */
  public void retry() throws Exception {
    call();
  }
}
