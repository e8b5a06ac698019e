package oracle.install.commons.util;

import java.util.ArrayList;

/**
 * List of status messages.
 */
public class StatusMessages<T> extends ArrayList<T> {
  /**
   * A plain list. ExceptionManager shows its messages in order.
   */
  private static final long serialVersionUID = 1L;
}
