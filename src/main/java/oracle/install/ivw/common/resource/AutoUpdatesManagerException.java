/*
 * A checked failure of the update manager, built from an AutoUpdatesErrorCode. The code's
 * ErrorInfo supplies the message and is kept for callers to read back.
 */
package oracle.install.ivw.common.resource;

import oracle.install.commons.util.exception.ErrorInfo;

/**
 * A failure of the update manager; its message is the error code's (AutoUpdatesErrorResID).
 */
public class AutoUpdatesManagerException extends Exception {
  private static final long serialVersionUID = 1L;

  private final ErrorInfo errorInfo;

  public AutoUpdatesManagerException(AutoUpdatesErrorCode errorCode) {
    this(errorCode, null);
  }

  public AutoUpdatesManagerException(AutoUpdatesErrorCode errorCode, Throwable cause) {
    this(ErrorInfo.getInstance(errorCode), cause);
  }

  /**
   * Both public constructors end here. A null cause is allowed, and the message is taken once, at
   * construction.
   */
  private AutoUpdatesManagerException(ErrorInfo errorInfo, Throwable cause) {
    super(errorInfo.getMessage(), cause);
    this.errorInfo = errorInfo;
  }

  public ErrorInfo getErrorInfo() {
    return errorInfo;
  }
}
