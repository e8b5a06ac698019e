package oracle.install.commons.util;

import java.util.logging.Level;

/**
 * Status the application ends with: the process exit value and a message.
 */
public interface ExitStatus {
  /**
   * Passed to System.exit by shutdown. 0 means success.
   */
  int getIntValue();

  /**
   * WARNING or above sends the message to stderr.
   */
  Level getLevel();

  String getMessage();
}
