/*
 * Groups child jobs under one parent job and rolls their progress, status and failure severity up
 * into it. Adding a child sets its parent link and hooks three shared static listeners onto its
 * progress, status and failure-severity properties. Each listener finds the parent through the
 * child's getParent and updates it, and composite-job listeners are told of every addition and
 * removal. calibrate scales the weightage of unfinished children so they sum to one. The progress
 * listener adds each child's scaled progress to a running base that grows as children finish, so
 * calibrate should run before progress arrives.
 */
package oracle.install.commons.util.progress;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import oracle.install.commons.util.EventSupport;
import oracle.install.commons.util.exception.Severity;

/**
 * <code>CompositeJob</code> is a special type of <code>{@link Job}</code> having an
 * collection of child <code>{@link Job}</code>s.
 * 
 * Its progress percentage is calculated as a sum of its child
 * <code>{@link Job}</code> percentage * weightage.
 * 
 */
public class CompositeJob extends Job {

    // Collection of child jobs
    private List<Job> jobList = new ArrayList<Job>();

    // Progress monitor attached to this job
    private ProgressMonitor progressMonitor;

    // Event support for adding job to or removing job from composite job
    private EventSupport<CompositeJobEvent> eventSupport = new EventSupport<CompositeJobEvent>();

    // Child task change listener
    private final static PropertyChangeListener progressChangeListener = new ProgressChangeListener();
    /**
     * These listeners are static, so one instance serves the children of every composite job; each
     * works out which parent to update from the child's getParent, which is why add sets the
     * parent before attaching them.
     */
    private final static PropertyChangeListener statusChangeListener = new StatusChangeListener();
    private final static PropertyChangeListener failureSeverityChangeListener = new FailureSeverityChangeListener();
    
    // Progressive minimum limit
    private float progressMinLimit;

    /**
     * A root composite with no id and a full weightage of 1.0.
     */
    public CompositeJob() {
        this(null, 1.0f);
    }

    public CompositeJob(final Object id, final float weightage) {
        this(id, null, weightage);
    }

    public CompositeJob(final Object id,
                        final String description,
                        final float weightage) {
        super(id, description, weightage);
    }

    public void setProgressMonitor(ProgressMonitor progressMonitor) {
        this.progressMonitor = progressMonitor;
    }

    public ProgressMonitor getProgressMonitor() {
        return this.progressMonitor;
    }

    public List<Job> getJobs() {
        return this.jobList;
    }

    /**
     * A null array leaves the current children untouched; otherwise every existing child is
     * detached through removeAll before the new ones are added in array order.
     */
    public void setJobs(Job... jobs) {
        if (jobs != null) {
            removeAll();
            for (Job task : jobs) {
                task.setParent(this);
                add(task);
            }
        }
    }

    public void add(Job job) {
        // ArrayList.add always returns true, so the branch runs for any non-null job, and a job
        // passed twice is held twice in the list.
        if (job != null && jobList.add(job)) {
            job.setParent(this);
            job.addPropertyChangeListener("Job.progress",
                                          progressChangeListener);
            job.addPropertyChangeListener("Job.status",
                                          statusChangeListener);
            job.addPropertyChangeListener("Job.failureSeverity",
                                          failureSeverityChangeListener);
            // The event fires after the listeners are attached, so a CompositeJobListener reacting
            // to JOB_ADDED sees a child already wired to this parent.
            eventSupport.fireEvent(new CompositeJobEvent(this,
                                                         CompositeJobEvent.Type.JOB_ADDED,
                                                         job));
        }
    }

    public void remove(Job job) {
        // Nothing happens when the job is not in the list; unlike removeAll, this leaves the job's
        // parent link as it is.
        if (jobList.remove(job)) {
            job.removePropertyChangeListener("Job.progress",
                                             progressChangeListener);
            job.removePropertyChangeListener("Job.status",
                                             statusChangeListener);
            job.removePropertyChangeListener("Job.failureSeverity",
                                             failureSeverityChangeListener);
            eventSupport.fireEvent(new CompositeJobEvent(this,
                                                         CompositeJobEvent.Type.JOB_REMOVED,
                                                         job));
        }
    }

    public void removeAll() {
        // The iterator's own remove lets the list shrink inside the loop without a
        // ConcurrentModificationException; each child is gone from the list before its JOB_REMOVED
        // event fires but keeps its parent until after, so listeners can still reach this job from
        // it.
        Iterator<Job> i = jobList.iterator();
        while (i.hasNext()) {
            Job task = i.next();
            i.remove();
            task.removePropertyChangeListener("Job.progress",
                                              progressChangeListener);
            task.removePropertyChangeListener("Job.status",
                                              statusChangeListener);
            task.removePropertyChangeListener("Job.failureSeverity",
                                              failureSeverityChangeListener);
            eventSupport.fireEvent(new CompositeJobEvent(this,
                                                         CompositeJobEvent.Type.JOB_REMOVED,
                                                         task));
            task.setParent(null);
        }
    }

    public void addCompositeJobListener(CompositeJobListener compositeJobListener) {
        this.eventSupport.addEventListener(compositeJobListener);
    }

    public void removeCompositeJobListener(CompositeJobListener compositeJobListener) {
        this.eventSupport.removeEventListener(compositeJobListener);
    }

    /**
     * Recurses into unfinished composite children first, so each level normalises its own
     * children. Example: unfinished weightages 0.5, 0.5 and 1.0 sum to 2.0 and become actual
     * weightages 0.25, 0.25 and 0.5; finished children are left out of both the sum and the
     * rescale.
     */
    public void calibrate() {
        float totalWeigtage = 0;
        // Sum weightage of incomplete Child Jobs only
        for (Job job : this.jobList) {
            if (!job.isCompleted()) {
                if (job instanceof CompositeJob) {
                    ((CompositeJob)job).calibrate();
                }
                // While progressive evaluation consider only job weightage
                //  The actual weightage setting will be done in final round
                totalWeigtage += job.getWeightage();
            }
        }
        // if total weightage is not equal to 1.0 then re-calculate actual
        // weightage of child jobs
        if (totalWeigtage > 1.0f || totalWeigtage < 1.0f) {
            // When the sum is exactly 1.0 no actual weightage is written here, and each child
            // keeps the value Job already holds.
            for (Job job : this.jobList) {
                // No need to calculate complete Child Job's actual weightage
                if (!job.isCompleted()) {
                    job.setActualWeightage(job.getWeightage() / totalWeigtage);
                }
            }
        }
    }

    /**
     * Counts children whose isCompleted is true, whatever their final status; the status listener
     * compares this count with the list size to decide when the parent is finished.
     */
    public int getCompletedJobs() {
        int completedJobCount = 0;
        for (Job job : this.jobList) {
            if (job.isCompleted()) {
                completedJobCount++;
            }
        }
        return completedJobCount;
    }

    public void reset() {
        // The null checks here and in setPausable cover a job whose list was dropped by release.
        if (this.jobList != null) {
            for (Job job : this.jobList) {
                job.reset();
            }
        }
        // progressMinLimit goes back to zero so that progress on a rerun starts again from the
        // first child.
        this.progressMinLimit = 0.0f;
        super.reset();
    }

    /**
     * The same Pausable is handed to each child; this job does not store it itself.
     */
    public void setPausable(Pausable pausable) {
        if (this.jobList != null) {
            for (Job job : this.jobList) {
                job.setPausable(pausable);
            }
        }
    }

    /**
     * After this, the child list and event support are null, so add, remove, removeAll, calibrate
     * and the composite-listener methods would dereference null; only reset and setPausable check
     * for the null list.
     */
    public void release() {
        for (Job job : this.jobList) {
            job.release();
        }
        this.jobList.clear();
        this.jobList = null;
        this.eventSupport.release();
        this.eventSupport = null;
        this.progressMonitor = null;
        super.release();
    }

    /**
     * Static utility class to listen status change in child tasks
     * 
     */
    static class StatusChangeListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent evt) {
            Object source = evt.getSource();
            if (source instanceof Job) {
                Job task = (Job)source;
                CompositeJob parentJob = task.getParent();
                Status status = task.getStatus();
                // Terminal statuses trigger the roll-up only once every child counts as completed;
                // pending, suspended and in-progress statuses are copied straight onto the parent.
                switch (status) {
                    case IGNORED:
                    case CANCELLED:
                    case FAILED:
                    case WARNING:
                    case SUCCEEDED:
                    case SUCCEEDED_PARTIALLY:
                        // Once all child jobs are completed, derive the
                        // parent status from the child statuses
                        int completedJobCount = parentJob.getCompletedJobs();
                        // All jobs are completed irrespective of result
                        if (completedJobCount == parentJob.getJobs().size()) {
                            // Roll-up starts from SUCCEEDED. A required child that is CANCELLED or
                            // FAILED gives the parent that status and stops the scan. An optional
                            // CANCELLED or FAILED child, or any WARNING or SUCCEEDED_PARTIALLY
                            // child, gives SUCCEEDED_PARTIALLY, and statuses such as IGNORED
                            // change nothing. Example: SUCCEEDED, WARNING, then a required FAILED
                            // gives FAILED.
                            List<Job> jobs = parentJob.getJobs();
                            Status s = Status.SUCCEEDED;
                            for (Job j : jobs) {
                                Status childJobStatus = j.getStatus();
                                if (childJobStatus == Status.CANCELLED || childJobStatus == Status.FAILED) {
                                    if (j.isRequired()) {
                                        s = childJobStatus;
                                        break;
                                    }
                                    s = Status.SUCCEEDED_PARTIALLY; // Important jobs succeeded
                                } else if (childJobStatus == Status.WARNING || childJobStatus == Status.SUCCEEDED_PARTIALLY) {
                                    s = Status.SUCCEEDED_PARTIALLY;
                                }
                            }
                            parentJob.setStatus(s);
                        }
                        break;
                    case PENDING:
                    case SUSPENDED:
                        // Set jobs status as pending or suspended
                        parentJob.setStatus(status);
                        break;
                    case INPROGRESS:
                        // Set jobs status as inprogress
                        parentJob.setStatus(status);
                        break;
                    default:
                        //Ignore every other event
                        break;
                }
            }
        }
    }

    /**
     * Static utility class to listen progress change in child tasks
     * 
     */
    static class ProgressChangeListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent evt) {
            Object source = evt.getSource();
            if (source instanceof Job) {
                Job task = (Job)source;
                CompositeJob parent = task.getParent();
                if (parent != null) {
                    // Parent progress is the progress of already completed
                    // children plus this child's progress scaled by its
                    // actual weightage
                    float progress = (Float)evt.getNewValue();
                    float weightage = task.getActualWeightage();
                    float newProgress =
                        parent.progressMinLimit + (weightage * progress);
                    // A value above 1.0 is capped at the child's full weightage, so the parent
                    // never gets more than that child's share.
                    if (progress >= 1.0f) {
                        // Current progress is completed, however we
                        // must denote line on progressive list to start with
                        // next task
                        newProgress = parent.progressMinLimit + weightage;
                        parent.progressMinLimit += weightage;
                    }
                    parent.setProgress(newProgress);
                }
            }
        }
    }

    /**
     * Static utility class to listen failure severity change in child tasks
     * 
     */
    static class FailureSeverityChangeListener implements PropertyChangeListener {
        /**
         * The position in this list is the rank, from TRIVIAL lowest to FATAL highest.
         */
        static List<Severity> severityOrderList =
            Arrays.asList(new Severity[] { Severity.TRIVIAL, Severity.WARNING, Severity.FATAL });

        public void propertyChange(PropertyChangeEvent evt) {
            Object source = evt.getSource();
            if (source instanceof Job) {
                Job task = (Job)source;
                CompositeJob parentJob = task.getParent();

                List<Job> jobs = parentJob.getJobs();

                Severity failureSeverity = null;

                // Starting at -1 means a severity absent from the list, whose indexOf is -1, never
                // wins. Example: children with TRIVIAL, null and FATAL reach index 2, so the
                // parent becomes FATAL.
                int currentOrderIndex = -1;
                for (Job j : jobs) {
                    Severity childJobFailureSeverity =
                        j.getFailureSeverity();
                    if (childJobFailureSeverity != null) {
                        int orderIndex =
                            severityOrderList.indexOf(childJobFailureSeverity);
                        if (orderIndex > currentOrderIndex) {
                            currentOrderIndex = orderIndex;
                        }
                    }
                }

                if (currentOrderIndex >= 0) {
                    failureSeverity = severityOrderList.get(currentOrderIndex);
                }

                // When no child has a ranked severity, the parent's severity is set to null, which
                // clears any earlier value.
                parentJob.setFailureSeverity(failureSeverity);
            }
        }
    }
}
