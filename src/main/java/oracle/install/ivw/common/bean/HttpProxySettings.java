/*
 * Holds the proxy through which the update server is reached. Each field is filled by the response
 * entry named in its getter's PropertyDef. getProperties turns the fields that are set into the
 * standard http.* proxy keys.
 */
package oracle.install.ivw.common.bean;

import java.util.Properties;

import oracle.install.commons.bean.annotation.BeanDef;
import oracle.install.commons.bean.annotation.PropertyDef;
import oracle.install.commons.util.Bean;

/**
 * HTTP proxy to reach the update server through. In a response file: entries proxyHost,
 * proxyPort, proxyUser, proxyPassword.
 */
@BeanDef("HttpProxySettings")
public class HttpProxySettings extends Bean {

  private String proxyHost;
  private String proxyPort;
  private String proxyUser;
  private String proxyPassword;

  @PropertyDef("proxyHost")
  public String getProxyHost() {
    return proxyHost;
  }

  public void setProxyHost(String proxyHost) {
    this.proxyHost = proxyHost;
  }

  @PropertyDef("proxyPort")
  public String getProxyPort() {
    return proxyPort;
  }

  public void setProxyPort(String proxyPort) {
    this.proxyPort = proxyPort;
  }

  @PropertyDef("proxyUser")
  public String getProxyUser() {
    return proxyUser;
  }

  public void setProxyUser(String proxyUser) {
    this.proxyUser = proxyUser;
  }

  @PropertyDef("proxyPassword")
  public String getProxyPassword() {
    return proxyPassword;
  }

  public void setProxyPassword(String proxyPassword) {
    this.proxyPassword = proxyPassword;
  }

  /** The settings given, as http.proxyHost, http.proxyPort, http.proxyUser, http.proxyPassword. */
  public Properties getProperties() {
    // The values and keys arrays are paired by index, so both must keep the same order and length.
    // Only null is skipped: with host "proxy", port "80" and no user or password, the result has
    // two entries. An empty string is still copied as a value.
    Properties properties = new Properties();
    String[] values = { proxyHost, proxyPort, proxyUser, proxyPassword };
    String[] keys = { "http.proxyHost", "http.proxyPort", "http.proxyUser", "http.proxyPassword" };
    for (int i = 0; i < keys.length; i++) {
      if (values[i] != null) {
        properties.setProperty(keys[i], values[i]);
      }
    }
    return properties;
  }
}
