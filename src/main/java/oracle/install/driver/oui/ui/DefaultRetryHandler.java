package oracle.install.driver.oui.ui;

/**
 * Choices offered when a component fails to install (their labels are in the driver's bundle).
 */
public class DefaultRetryHandler {

  /**
   * A new constant also needs its label in the driver's bundle.
   */
  public enum RetryOption {
    ABORT, CONTINUE, PROPAGATE, RETRY
  }
}
