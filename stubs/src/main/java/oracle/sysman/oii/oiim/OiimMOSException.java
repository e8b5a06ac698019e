// A small replacement of the outside installer library's update-server client
// (oracle.sysman.oii.oiim) for this project: the account state of a user could not be had.
package oracle.sysman.oii.oiim;

public class OiimMOSException extends Exception {
  private static final long serialVersionUID = 1L;

  public OiimMOSException(String message) {
    super(message);
  }
}
