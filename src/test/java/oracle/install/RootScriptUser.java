package oracle.install;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.IdentityHashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import oracle.install.commons.util.progress.CompositeJob;
import oracle.install.driver.oui.OUISetupDriver;
import oracle.install.driver.oui.RootScriptJob;
import oracle.install.driver.oui.SetupJob;
import oracle.install.sample.SampleInstaller;
import oracle.sysman.oii.oiif.oiifj.OiifjRootShDlg;

/**
 * Runs the sample installer interactively and plays its user: at the first root-script dialog
 * the inventory (system property test.inventory) is moved away, as if the scripts had not been
 * run, and OK is clicked; on the error that follows Retry is clicked; at the next dialog the
 * inventory is back and OK is clicked. It prints the scripts each root-script dialog lists.
 */
public class RootScriptUser {

  public static void main(String[] args) throws Exception {
    final File inventory = new File(System.getProperty("test.inventory"), "ContentsXML/inventory.xml");
    final File moved = new File(inventory.getPath() + ".moved");
    Thread user = new Thread() {
      public void run() {
        // Keyed by identity, so each dialog object is handled once. put returns null only the
        // first time a window is seen, so a dialog that stays open over several polls is not
        // clicked again.
        Map<Window, Boolean> seen = new IdentityHashMap<Window, Boolean>();
        int dialogs = 0;
        while (true) {
          for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing() && seen.put(w, true) == null) {
              if (w instanceof OiifjRootShDlg) {
                // dialogs counts only root-script dialogs. The first one moves the inventory away
                // and every later one moves it back.
                if (dialogs++ == 0) {
                  inventory.renameTo(moved);
                } else {
                  moved.renameTo(inventory);
                }
                // The listed scripts are printed before OK is clicked, while the dialog still
                // shows them.
                System.out.println("user: root script dialog " + dialogs + ": " + text(w));
                click(w, "OK");
              } else if (click(w, "Retry")) {
                System.out.println("user: Retry");
              }
            }
          }
          try {
            Thread.sleep(200);
          } catch (InterruptedException e) {
            return;
          }
        }
      }
    };
    // The loop never ends on its own, so a daemon thread keeps it from holding the JVM open once
    // nothing else runs.
    user.setDaemon(true);
    user.start();
    SampleInstaller.main(args);
  }

  /** A setup driver whose root-script job takes only the scripts in the inventory. */
  public static class InventoryScriptsDriver extends OUISetupDriver {
    private CompositeJob jobs;

    public CompositeJob getJobs() {
      // Built once and cached, so the root-script job is replaced only on the first call.
      if (jobs == null) {
        jobs = super.getJobs();
        // Assumes the first child of the driver's composite is its SetupJob.
        SetupJob setupJob = (SetupJob) jobs.getJobs().get(0);
        // The composite is set to the setup job followed by a RootScriptJob filtered by the
        // inventory location.
        jobs.setJobs(setupJob, new RootScriptJob(setupJob, new RootScriptJob.InventoryFilter(
          ((OUISetupDriver.SetupBean) getSetupBean()).getInventoryLocation())));
      }
      return jobs;
    }
  }

  /** The text of the dialog's list, its lines joined by a space. */
  private static String text(Container c) {
    for (Component child : c.getComponents()) {
      if (child instanceof JTextArea) {
        return ((JTextArea) child).getText().trim().replace('\n', ' ');
      }
      // An empty result means no text area was found here, or its text was empty, so the search
      // goes on with the next child.
      if (child instanceof Container && text((Container) child).length() > 0) {
        return text((Container) child);
      }
    }
    return "";
  }

  /**
   * Searches depth-first for a button with exactly this label. It returns true once the click is
   * scheduled, not once it has happened.
   */
  private static boolean click(Component c, String text) {
    if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
      final AbstractButton button = (AbstractButton) c;
      // The polling thread is not the event dispatch thread, so the click is handed to it.
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          button.doClick();
        }
      });
      return true;
    }
    if (c instanceof Container) {
      for (Component child : ((Container) c).getComponents()) {
        if (click(child, text)) {
          return true;
        }
      }
    }
    return false;
  }
}
