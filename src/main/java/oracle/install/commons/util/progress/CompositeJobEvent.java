package oracle.install.commons.util.progress;

/**
 * A job added to or removed from a composite job.
 */
public class CompositeJobEvent {

  public enum Type {
    JOB_ADDED, JOB_REMOVED
  }

  private final CompositeJob source;
  private final Type type;
  private final Job job;

  /**
   * CompositeJob fires this after its list has changed, so the list already includes or excludes
   * the job.
   */
  public CompositeJobEvent(CompositeJob source, Type type, Job job) {
    this.source = source;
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
