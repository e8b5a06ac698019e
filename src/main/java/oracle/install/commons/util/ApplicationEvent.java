package oracle.install.commons.util;

import java.util.EventObject;

/**
 * Event of the application (its shutdown).
 */
public class ApplicationEvent extends EventObject {
  private static final long serialVersionUID = 1L;

  /**
   * Fired once per shutdown call, with the shutting-down application as source.
   */
  public ApplicationEvent(Application source) {
    super(source);
  }
}
