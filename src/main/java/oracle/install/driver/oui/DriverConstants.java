package oracle.install.driver.oui;

/**
 * Names of the setup driver.
 */
public class DriverConstants {

  /**
   * Base name of the driver's string bundle; job descriptions and root script texts are read from
   * it.
   */
  public static final String STRING_RESOURCE_BUNDLE_NAME =
    "oracle.install.driver.oui.resource.StringResourceBundle";
}
