/*
 * Checked exception that carries a message together with the cause of the startup failure.
 */
package oracle.install.commons.util.exception;

/**
 * The application could not start.
 */
public class ApplicationException extends Exception {
  private static final long serialVersionUID = 1L;

  public ApplicationException(String message, Throwable cause) {
    super(message, cause);
  }
}
