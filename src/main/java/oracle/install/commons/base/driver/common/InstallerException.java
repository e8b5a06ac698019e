/*
 * Unchecked exception whose message comes from an error code's text, a cause's message, or both.
 */
package oracle.install.commons.base.driver.common;

import oracle.install.commons.util.exception.ErrorCode;
import oracle.install.commons.util.exception.ErrorInfo;

/**
 * Installer failure; its message is the error code's message, followed by the cause's.
 */
public class InstallerException extends RuntimeException {
  private static final long serialVersionUID = 1L;

  public InstallerException(Throwable cause) {
    super(cause.getMessage(), cause);
  }

  public InstallerException(Throwable cause, ErrorCode errorCode, Object... args) {
    // cause must not be null. With code text T and cause message "disk full", the message is T, a
    // newline, three spaces, then "disk full"; a cause with no message gives just T.
    super(ErrorInfo.getInstance(errorCode, args).getMessage()
      + (cause.getMessage() == null ? "" : "\n   " + cause.getMessage()), cause);
  }

  public InstallerException(ErrorCode errorCode, Object... args) {
    super(ErrorInfo.getInstance(errorCode, args).getMessage());
  }
}
