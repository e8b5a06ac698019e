// A small replacement of the outside installer library's critical-patch-update helpers
// (oracle.sysman.oii.oiii) for this project. The replacement update server serves no critical
// patch updates (OiiiParseMetadata.getCPULocation is null), so there are none to look for.
package oracle.sysman.oii.oiii;

import java.util.ArrayList;
import java.util.List;

public class OiiiInstallUpdate {

  private static final String NONE = "The update server replacement has no critical patch updates";

  /**
   * Whether the update server's lists are removed once the updates are downloaded. The only list
   * here is the metadata, which stays in the download location for offline runs and restarts.
   */
  public static void removeARUXMLsAfterDownload(boolean remove) {
  }

  public static List getCompsToInstall(String topLevelComponent, String installType, String stage)
      throws Exception {
    throw new UnsupportedOperationException(NONE);
  }

  public static List getApplicableCPUList(List components, int platform) throws Exception {
    throw new UnsupportedOperationException(NONE);
  }

  public static String getDisplayName() {
    throw new UnsupportedOperationException(NONE);
  }

  /** The lists the critical patch updates were found with: none. */
  public static List<String> getAllCPURequiredXmls() {
    return new ArrayList<String>();
  }
}
