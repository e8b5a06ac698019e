package oracle.install.commons.util.progress;

/**
 * Status of a job.
 */
public enum Status {
  /**
   * Only PENDING, INPROGRESS and SUSPENDED count as unfinished in Job.isCompleted.
   */
  PENDING, INPROGRESS, SUCCEEDED, FAILED, WARNING, SUCCEEDED_PARTIALLY, IGNORED, CANCELLED, SUSPENDED
}
