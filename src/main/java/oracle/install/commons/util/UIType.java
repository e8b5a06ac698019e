package oracle.install.commons.util;

/**
 * Kind of user interface: windows, the console (-textual), or none (-silent).
 */
public enum UIType {
  /**
   * An application starts as GRAPHICAL until setUIType changes it.
   */
  GRAPHICAL, TEXTUAL, NONE
}
