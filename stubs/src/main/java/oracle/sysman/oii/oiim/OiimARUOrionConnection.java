// A small replacement of the outside installer library's update-server client
// (oracle.sysman.oii.oiim) for this project: the default client (see OiimARUConnection for the
// update server replacement); it also tells an account's right to download.
package oracle.sysman.oii.oiim;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class OiimARUOrionConnection extends OiimARUConnection {

  OiimARUOrionConnection(File server, List<String> privileges) {
    super(server, privileges);
  }

  public static OiimARUOrionConnection getAruOrionConnection() throws OiimARUAuthException {
    return (OiimARUOrionConnection) getAruConnection();
  }

  /** The state of an account of this connection's server. */
  public OiimMOSState createMOSState(String user, String password) throws OiimMOSException {
    List<String> privileges;
    try {
      privileges = privileges(server, user, password);
    } catch (IOException e) {
      throw new OiimMOSException("Cannot read the accounts of the update server: " + e);
    }
    if (privileges == null) {
      throw new OiimMOSException("Wrong user name or password: " + user);
    }
    return new OiimMOSState(privileges);
  }

  public static boolean hasPatchDownloadPrivilege(OiimMOSState state) {
    return state.privileges.contains("download");
  }
}
