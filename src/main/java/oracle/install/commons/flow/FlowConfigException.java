package oracle.install.commons.flow;

/**
 * The flow configuration cannot be read.
 */
public class FlowConfigException extends Exception {
  private static final long serialVersionUID = 1L;

  /**
   * FlowApplication.run rethrows this as IllegalStateException.
   */
  public FlowConfigException(String message, Throwable cause) {
    super(message, cause);
  }
}
