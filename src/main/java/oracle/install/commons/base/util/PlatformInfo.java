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
    // The JVM always sets os.name, so this doesn't throw.
    return System.getProperty("os.name").startsWith("Windows");
  }

  /** The update server's number of this platform: 226 Linux x86-64, 46 Linux x86, else -1. */
  public int getARUId() {
    String arch = System.getProperty("os.arch");
    if (!System.getProperty("os.name").equals("Linux")) {
      return -1;
    }
    // amd64 gives 226 and i386 or x86 gives 46. Any other arch, for example aarch64, gives -1.
    return arch.equals("amd64") ? 226 : arch.matches("i386|x86") ? 46 : -1;
  }
}
