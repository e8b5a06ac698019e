// A small replacement of the outside installer library's update-server credentials holder
// (oracle.sysman.oii.oiii) for this project: the user and password the update-server client
// (oracle.sysman.oii.oiim.OiimARUConnection) logs in with. The replacement server is a folder,
// reached without the address and the proxy the callers give.
package oracle.sysman.oii.oiii;

import java.util.Properties;

public class OiiiPlaceHolderAuthenticate {

  private static final OiiiPlaceHolderAuthenticate instance = new OiiiPlaceHolderAuthenticate();

  private String userName;
  private String password;

  /** The shared holder (the argument, an owner of dialogs in the real library, is not used). */
  public static OiiiPlaceHolderAuthenticate getAuthObject(Object owner) {
    return instance;
  }

  public void setProxyHost(String host) {
  }

  public void setProxyPort(int port) {
  }

  public void setAuthenticateInfo(String userName, String password, String url, Properties proxy) {
    this.userName = userName;
    this.password = password;
  }

  public String getUserName() {
    return userName;
  }

  public String getPassword() {
    return password;
  }
}
