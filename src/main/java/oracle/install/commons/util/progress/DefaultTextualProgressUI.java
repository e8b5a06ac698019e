/*
 * Shows job progress on the console as lines of dots ending in a percentage and a localized Done
 * word, plus a line whenever a leaf job with a description starts, succeeds or fails. Both console
 * listeners are attached in setProgressModel; the model built by the constructor gets none, so
 * output appears only for a model set that way. The shared dotsOnScreen count links the two
 * listeners: a status line resets it, so the next percentage line is padded from a fresh start.
 */
package oracle.install.commons.util.progress;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.install.commons.util.Application;
import oracle.install.commons.util.Resource;
import oracle.install.commons.util.progress.resource.StringResourceBundle;

/**
 * Textual representation of current progress of Taks
 * - In-Progress
 * - Done
 * - Progress bar to indicate overall progress
 */
public class DefaultTextualProgressUI implements ProgressUI<Void> {
    private ProgressModel progressModel;
    private static final Logger logger =
        Logger.getLogger(DefaultTextualProgressUI.class.getName());

    // Number of dots displayed on single line
    private int dotsOnScreen = 0;
    private Resource resource =
            Application.getInstance().getResource(StringResourceBundle.class.getName());
    // Maximum number of dots to be displayed in single line
    public static final int PROGRESS_PER_LINE = 50;

    public DefaultTextualProgressUI() {
        progressModel = new ProgressModel();
    }

    /**
     * Forwards to whatever model is current, which may be the one built by the constructor and so
     * have no console listeners.
     */
    public void setCompositeJobs(CompositeJob... jobs) {
        if (progressModel != null) {
            progressModel.setCompositeJobs(jobs);
        }
    }

    public Void getOwner() {
        return null;
    }

    public ProgressModel getProgressModel() {
        return this.progressModel;
    }

    /**
     * Only records the new location through the logger; no output is redirected.
     */
    public void setLogLocation(String logLocation) {
        logger.log(Level.INFO, "New Log Location " + logLocation);
    }

    /**
     * The args are handed to the logger as the message's parameters.
     */
    public void log(Level level, String message, Object... args) {
        logger.log(level, message, args);
    }

    public void reset() {
    }

    public void setProgressModel(final ProgressModel taskModel) {
        this.progressModel = taskModel;

        this.progressModel.addChangeListener(new ChangeListener() {
            // These counters live in this anonymous listener, so each call to setProgressModel
            // starts a fresh pair from zero.
            int previousProgress = 0;
            // The value of the last event: an event that repeats it prints no more dots.
            int lastCount = 0;

            public void stateChanged(ChangeEvent e) {
                int currentCount =
                    progressModel.getValue();

                // Print dots as per progress
                if (currentCount < (previousProgress + 5) && currentCount < 95) {
                    if (previousProgress < currentCount && lastCount < currentCount) {
                        System.out.print("..........");
                        dotsOnScreen = dotsOnScreen + 10;
                    }
                } else {
                    int remainingDots =
                        PROGRESS_PER_LINE - dotsOnScreen;
                    // Padding is skipped when the line already holds 50 dots or more.
                    if (remainingDots > 0) {
                        for (int i = 0; i < remainingDots; i++) {
                            System.out.print(".");
                        }
                    }
                    // Every value of 95 or more takes this branch, so each such event prints its
                    // own Done line, even when it repeats the same value.
                    System.out.println("   " + currentCount + "% " +
                                       resource.getString("TextualProgress.DONE.text", "Done"));
                    // The five-point threshold is measured from the last printed percentage
                    // rather than the last event.
                    previousProgress = currentCount;
                    dotsOnScreen = 0;
                }
                lastCount = currentCount;
            }
        });
    
        progressModel.addProgressModelListener(new ProgressModelListener() {
            public void update(ProgressModelEvent e) {
                if (e.getType() == ProgressModelEvent.Type.JOB_STATUS_CHANGED) {
                    Job job = e.getJob();
                    Status status = job.getStatus();
                    String description = job.getDescription();
                    // Composite jobs and jobs without a description print nothing, so only leaf
                    // steps appear; each message first ends the current line of dots.
                    if (description != null && description.length() > 0 && !(job instanceof CompositeJob)) {
                        switch (status) {
                            case SUCCEEDED:
                            case SUCCEEDED_PARTIALLY:
                                System.out.println();
                                // The text is looked up by key in the string resource, with an
                                // English sentence built from the description also passed;
                                // dotsOnScreen is cleared because the line of dots has been ended.
                                System.out.println(resource.getString("TextualProgress.SUCCEEDED.text",
                                                                      description + " successful.",
                                                                      description));
                                dotsOnScreen = 0;
                                break;
                            case FAILED:
                               System.out.println();
                               System.out.println(resource.getString("TextualProgress.FAILED.text",
                                                                      description + " failed.",
                                                                      description));
                               dotsOnScreen = 0;
                               break;
                           case INPROGRESS:
                               System.out.println();
                               System.out.println(resource.getString("TextualProgress.INPROGRESS.text",
                                                                      description + " in progress.",
                                                                      description));
                               dotsOnScreen = 0;
                               break;
                            default:
                                break;
                        }
                    }
                }
            }
        });
    }
}
