package oracle.install.commons.bean;

/**
 * A bean cannot be read or filled.
 */
public class BeanStoreException extends Exception {
  private static final long serialVersionUID = 1L;

  /**
   * The cause may be null; unknown-property errors pass null.
   */
  public BeanStoreException(String message, Throwable cause) {
    super(message, cause);
  }
}
