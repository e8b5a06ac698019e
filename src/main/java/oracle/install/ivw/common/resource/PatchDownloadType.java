package oracle.install.ivw.common.resource;

/**
 * Where the software updates of an install come from: downloaded from the update server with the
 * update-server credentials, taken from a folder of updates downloaded before, or none.
 */
public enum PatchDownloadType {
  /**
   * The setup driver adds no update jobs for SKIP_UPDATES, nor when no type is set at all.
   */
  MYORACLESUPPORT_DOWNLOAD, OFFLINE_UPDATES, SKIP_UPDATES
}
