package oracle.install.commons.base.util;

/**
 * Facts about the host platform.
 */
public class PlatformInfo {

  private static final PlatformInfo instance = new PlatformInfo();

  public static PlatformInfo getInstance() {
    return instance;
  }

  public boolean isWindows() {
    return System.getProperty("os.name").startsWith("Windows");
  }
}
