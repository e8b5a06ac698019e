package oracle.install.driver.oui.ui;

/**
 * Choices offered when an install is cancelled (their labels are in the driver's bundle).
 */
public class DefaultInstallCancelHandler {

  /**
   * A new constant also needs its label in the driver's bundle.
   */
  public enum CancelOption {
    STOP_ALL, STOP_THIS
  }
}
