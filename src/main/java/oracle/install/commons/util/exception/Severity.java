package oracle.install.commons.util.exception;

/**
 * Severity of a failure, lowest first.
 */
public enum Severity {
  /**
   * Listed lowest first. The composite's severity ranking list repeats this same order.
   */
  TRIVIAL, WARNING, FATAL
}
