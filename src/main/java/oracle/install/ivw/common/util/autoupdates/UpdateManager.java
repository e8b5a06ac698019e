/*
 * Sets out what the software-update engine must do. AutoUpdatesSetupDriver calls it in this order:
 * connect, check the download rights, then download and parse the metadata; or, offline, only
 * parse it. It then reads the chosen updates, the restart flag and the one-offs.
 */
package oracle.install.ivw.common.util.autoupdates;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.install.ivw.common.bean.HttpProxySettings;
import oracle.install.ivw.common.bean.MyOracleSupportSettings;
import oracle.install.ivw.common.resource.AutoUpdatesManagerException;
import oracle.sysman.oii.oiii.OiiiPatchMetadata;

/**
 * The engine of the software updates: connects to the update server, finds the updates that
 * apply to this installer, downloads them, applies them to the new home and restarts the
 * installer. The instance is an OUIUpdateManager.
 */
public abstract class UpdateManager {

  private static UpdateManager instance;

  /**
   * Synchronized, so threads racing on the first call still share one lazily created
   * OUIUpdateManager. That instance keeps the state that the later getters read.
   */
  public static synchronized UpdateManager getInstance() {
    if (instance == null) {
      instance = new OUIUpdateManager();
    }
    return instance;
  }

  public abstract boolean getConnection(MyOracleSupportSettings details, HttpProxySettings p)
      throws AutoUpdatesManagerException;

  public abstract boolean hasDownloadPrivileges(MyOracleSupportSettings mosSettings,
      HttpProxySettings proxyDetails);

  public abstract boolean downloadAndParseMetadata(MyOracleSupportSettings details,
      HttpProxySettings p, String destDir) throws AutoUpdatesManagerException;

  /**
   * Reads metadata that is already on disk. The driver passes the metadata file path, the
   * platform's ARU id and the home type from the application strings.
   */
  public abstract boolean parseMetadata(String metadataXML, int platform, String homeType)
      throws AutoUpdatesManagerException;

  public abstract List getListOfUpdatesSelected();

  public abstract ArrayList<OiiiPatchMetadata> getOneOffList();

  public abstract OiiiPatchMetadata getOUIUpdate();

  public abstract OiiiPatchMetadata getOPatchUpdate();

  public abstract boolean getRestartInstall();

  /**
   * The driver passes -1 as a bug id when there is no installer update or no patch-tool update.
   */
  public abstract boolean doRestart(String[] args, String downloadLoc, String paramFile,
      int ouiBugID, int OPatchBugID);

  public abstract boolean applyOPatch(HashMap sessionHashMap, String downloadLoc, int opatchBugID);

  public abstract boolean applyOneOffs(HashMap sessionHashMap, String downloadLoc,
      ArrayList oneOffPatchList);
}
