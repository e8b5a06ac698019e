package oracle.install.commons.util.progress;

/**
 * A change of a job of a progress model.
 */
public class ProgressModelEvent {

  public enum Type {
    JOB_STATUS_CHANGED
  }

  private final Type type;
  private final Job job;

  /**
   * The job is the one whose status changed, and it may be a nested child.
   */
  public ProgressModelEvent(Type type, Job job) {
    this.type = type;
    this.job = job;
  }

  public Type getType() {
    return type;
  }

  public Job getJob() {
    return job;
  }
}
