package oracle.install.commons.util.progress;

/**
 * Shows the progress of a model; the owner is the component it shows in, if any.
 */
public interface ProgressUI<O> {
  /**
   * The textual UI uses Void and returns null, since it has no owner component.
   */
  O getOwner();

  ProgressModel getProgressModel();

  void setProgressModel(ProgressModel progressModel);
}
