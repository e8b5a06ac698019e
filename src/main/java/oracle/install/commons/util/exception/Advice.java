package oracle.install.commons.util.exception;

/**
 * The user's answer to an error: withdraw (stop, so the step can be retried) or proceed.
 */
public enum Advice {
  /**
   * ExceptionManager gives WITHDRAW both for Retry and for a closed dialog.
   */
  WITHDRAW, PROCEED
}
