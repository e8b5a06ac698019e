/*
 * Adds up progress across the composites it is given and passes job changes on to two kinds of
 * listeners. Progress changes of the composites go to Swing change listeners, and status changes
 * of every job under them go to progress model listeners. setCompositeJobs must be called after
 * the composites are filled, because it walks their children only at that moment.
 */
package oracle.install.commons.util.progress;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.install.commons.util.EventSupport;

/**
 * Progress (0..100) of some composite jobs, by their weightage; tells change listeners when it
 * moves and progress model listeners when the status of any of their jobs changes.
 */
public class ProgressModel {

  private CompositeJob[] jobs = new CompositeJob[0];
  private final List<ChangeListener> changeListeners = new CopyOnWriteArrayList<ChangeListener>();
  private final EventSupport<ProgressModelEvent> events = new EventSupport<ProgressModelEvent>();

  private final PropertyChangeListener progressListener = new PropertyChangeListener() {
    public void propertyChange(PropertyChangeEvent evt) {
      // The event carries no value; a listener reads the new percentage from getValue.
      ChangeEvent event = new ChangeEvent(ProgressModel.this);
      for (ChangeListener listener : changeListeners) {
        listener.stateChanged(event);
      }
    }
  };

  private final PropertyChangeListener statusListener = new PropertyChangeListener() {
    public void propertyChange(PropertyChangeEvent evt) {
      events.fireEvent(new ProgressModelEvent(ProgressModelEvent.Type.JOB_STATUS_CHANGED,
        (Job) evt.getSource()));
    }
  };

  public void setCompositeJobs(CompositeJob... jobs) {
    this.jobs = jobs;
    for (CompositeJob job : jobs) {
      job.addPropertyChangeListener("Job.progress", progressListener);
      watch(job);
    }
  }

  private void watch(Job job) {
    // Composites are also watched for status changes, not only their leaf jobs.
    job.addPropertyChangeListener("Job.status", statusListener);
    if (job instanceof CompositeJob) {
      for (Job child : ((CompositeJob) job).getJobs()) {
        watch(child);
      }
    }
  }

  public int getValue() {
    float done = 0, total = 0;
    for (CompositeJob job : jobs) {
      done += job.getProgress() * job.getWeightage();
      total += job.getWeightage();
    }
    // Checks at weightage 0.1 fully done and jobs at 0.9 half done give (0.1 + 0.45) / 1.0, which
    // is 55. With no composites, or all weightages zero, the value is 0.
    return total == 0 ? 0 : Math.round(100 * done / total);
  }

  public void addChangeListener(ChangeListener listener) {
    changeListeners.add(listener);
  }

  public void addProgressModelListener(ProgressModelListener listener) {
    events.addEventListener(listener);
  }
}
