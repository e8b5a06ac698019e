package oracle.install.commons.util.exception;

import java.awt.Component;

import javax.swing.JOptionPane;

import oracle.install.commons.util.StatusMessages;

/**
 * Shows errors to the user and returns what the user advises: Retry withdraws, Continue proceeds.
 */
public class ExceptionManager {

  public static Advice advise(Component owner, StatusMessages<ErrorMessage> messages) {
    StringBuffer text = new StringBuffer();
    for (ErrorMessage message : messages) {
      // One message per line.
      text.append(message.getMessage()).append("\n");
    }
    String[] options = { "Retry", "Continue" };
    int choice = JOptionPane.showOptionDialog(owner, text.toString(), "Error",
      JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    // Index 1 is Continue. Retry (0) and a closed dialog (-1) both withdraw.
    return choice == 1 ? Advice.PROCEED : Advice.WITHDRAW;
  }
}
