package oracle.install.commons.util;

/**
 * Output to the user's console.
 */
public class Console {

  /**
   * Always writes to stdout, whatever the UI type.
   */
  public static void println(String text) {
    System.out.println(text);
  }
}
