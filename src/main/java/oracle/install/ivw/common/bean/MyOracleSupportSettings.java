/*
 * Holds the user id and password for the update server, filled from the response entries named in
 * the PropertyDef of each getter. AutoUpdatesSetupDriver hands them to UpdateManager for the
 * connection and the download-rights check.
 */
package oracle.install.ivw.common.bean;

import oracle.install.commons.bean.annotation.BeanDef;
import oracle.install.commons.bean.annotation.PropertyDef;
import oracle.install.commons.util.Bean;

/**
 * Credentials of the update server. In a response file:
 * {@code <entry key="userId">...</entry><entry key="password">...</entry>}.
 */
@BeanDef("MyOracleSupportSettings")
public class MyOracleSupportSettings extends Bean {

  private String userId;
  private String password;

  @PropertyDef("userId")
  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  @PropertyDef("password")
  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }
}
