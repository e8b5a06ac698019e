// A small replacement of the outside installer library's update-server client
// (oracle.sysman.oii.oiim) for this project: the update server refused the login (wrong user or password, or no server).
package oracle.sysman.oii.oiim;

public class OiimARUAuthException extends Exception {
  private static final long serialVersionUID = 1L;

  public OiimARUAuthException(String message) {
    super(message);
  }
}
