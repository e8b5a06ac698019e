/*
 * Holds the state of one step of progress tracking and sends each change through a
 * PropertyChangeSupport that the job owns. Status decides completion: any status other than
 * PENDING, INPROGRESS and SUSPENDED counts as completed. A runner calls getWork, which subclasses
 * override, and sets the status around it; reset returns a job to pending and release removes its
 * listeners and its parent.
 */
package oracle.install.commons.util.progress;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.concurrent.Callable;

import oracle.install.commons.util.exception.Severity;

/**
 * A unit of work with a status, a progress (0..1) and a weightage in its parent; changes are
 * fired as the properties "Job.status", "Job.progress" and "Job.failureSeverity". A job that
 * completes reaches progress 1 before its status changes.
 */
public abstract class Job {

  private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
  private final Object id;
  private String description;
  private final float weightage;
  /**
   * Starts equal to the declared weightage but, unlike it, can be changed later.
   */
  private float actualWeightage;
  private float progress;
  private Status status = Status.PENDING;
  private Severity failureSeverity;
  private CompositeJob parent;
  private Pausable pausable;
  private boolean retryEnabled;
  private Retriable<?> retriable;
  private boolean required = true;

  public Job() {
    // The default id and description are null and the weightage is 1.
    this(null, null, 1.0f);
  }

  public Job(Object id, String description, float weightage) {
    this.id = id;
    this.description = description;
    this.weightage = weightage;
    this.actualWeightage = weightage;
  }

  /** The work to run, null if there is none. */
  public Callable<?> getWork() {
    return null;
  }

  public Status getStatus() {
    return status;
  }

  public void setStatus(Status status) {
    Status old = this.status;
    this.status = status;
    // Progress is set before the status event fires, so a status listener already reads 1.0; a job
    // at 0.4 that becomes FAILED also reports 1.0.
    if (isCompleted()) {
      setProgress(1.0f);
    }
    changeSupport.firePropertyChange("Job.status", old, status);
  }

  public float getProgress() {
    return progress;
  }

  public void setProgress(float progress) {
    float old = this.progress;
    this.progress = progress;
    // PropertyChangeSupport fires nothing when the old and new values are equal, so setting the
    // same value again sends no event.
    changeSupport.firePropertyChange("Job.progress", Float.valueOf(old), Float.valueOf(progress));
  }

  public Severity getFailureSeverity() {
    return failureSeverity;
  }

  public void setFailureSeverity(Severity failureSeverity) {
    Severity old = this.failureSeverity;
    this.failureSeverity = failureSeverity;
    changeSupport.firePropertyChange("Job.failureSeverity", old, failureSeverity);
  }

  public CompositeJob getParent() {
    return parent;
  }

  public void setParent(CompositeJob parent) {
    this.parent = parent;
  }

  public boolean isCompleted() {
    switch (status) {
      case PENDING:
      case INPROGRESS:
      case SUSPENDED:
        return false;
      default:
        return true;
    }
  }

  public float getWeightage() {
    return weightage;
  }

  public float getActualWeightage() {
    return actualWeightage;
  }

  public void setActualWeightage(float actualWeightage) {
    this.actualWeightage = actualWeightage;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void addPropertyChangeListener(String property, PropertyChangeListener listener) {
    changeSupport.addPropertyChangeListener(property, listener);
  }

  public void removePropertyChangeListener(String property, PropertyChangeListener listener) {
    changeSupport.removePropertyChangeListener(property, listener);
  }

  public void reset() {
    // Progress is set to zero first; PENDING is not completed, so setStatus then leaves it at 0.
    setProgress(0.0f);
    setStatus(Status.PENDING);
    setFailureSeverity(null);
  }

  public void release() {
    // The listener array also holds listeners added for one property, wrapped as proxies, and this
    // remove accepts those proxies, so they are dropped as well.
    for (PropertyChangeListener listener : changeSupport.getPropertyChangeListeners()) {
      changeSupport.removePropertyChangeListener(listener);
    }
    parent = null;
  }

  public void setPausable(Pausable pausable) {
    this.pausable = pausable;
  }

  public boolean isRequired() {
    return required;
  }

  /** A job that is not required makes its parent only partly succeed when it fails. */
  public void setRequired(boolean required) {
    this.required = required;
  }

  public boolean isRetryEnabled() {
    return retryEnabled;
  }

  public void setRetryEnabled(boolean retryEnabled) {
    this.retryEnabled = retryEnabled;
  }

  public Retriable<?> getRetriable() {
    return retriable;
  }

  public void setRetriable(Retriable<?> retriable) {
    this.retriable = retriable;
  }
}
