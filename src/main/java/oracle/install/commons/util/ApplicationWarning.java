package oracle.install.commons.util;

/**
 * A warning the application can end with.
 */
public interface ApplicationWarning {
  /**
   * The text of the warning.
   */
  String getMessage();
}
