package oracle.install.commons.util.exception;

/**
 * One error of a list of status messages.
 */
public class ErrorMessage {

  private final ErrorInfo errorInfo;

  public ErrorMessage(ErrorInfo errorInfo) {
    this.errorInfo = errorInfo;
  }

  /**
   * Formatted on each call, from the bundle of the error's category.
   */
  public String getMessage() {
    return errorInfo.getMessage();
  }
}
