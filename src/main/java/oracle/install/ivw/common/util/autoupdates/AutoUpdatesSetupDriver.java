package oracle.install.ivw.common.util.autoupdates;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import oracle.install.commons.base.driver.common.Installer;
import oracle.install.commons.base.driver.common.SetupDriverException;
import oracle.install.commons.base.util.PlatformInfo;
import oracle.install.commons.bean.BeanStoreException;
import oracle.install.commons.bean.BeanStoreUtils;
import oracle.install.commons.flow.FlowBuilder;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.progress.CompositeJob;
import oracle.install.commons.util.progress.Job;
import oracle.install.driver.oui.OUISetupDriver;
import oracle.install.ivw.common.bean.AutoUpdatesInstallSettings;
import oracle.install.ivw.common.bean.HttpProxySettings;
import oracle.install.ivw.common.bean.MyOracleSupportSettings;
import oracle.install.ivw.common.resource.AutoUpdatesErrorCode;
import oracle.install.ivw.common.resource.AutoUpdatesManagerException;
import oracle.install.ivw.common.resource.PatchDownloadType;
import oracle.sysman.oii.oiii.OiiiPatchMetadata;

/**
 * Setup driver of an installer with software updates. The response file fills
 * AutoUpdatesInstallSettings beside the setup bean. When it asks for updates, getJobs first finds
 * them, before the prerequisite checks: from the update server (credentials, download right, the
 * metadata of the updates of this installer and home type), or from the location a download was
 * made to before (offline, and after a restart). A failure there ends the installer with its
 * message. The jobs are then: the download of the updates into the location (and a restart of
 * the installer when an update needs one), the install, the apply of the updates to the new home
 * (patch tool update, then one-offs), the root scripts.
 */
public class AutoUpdatesSetupDriver extends OUISetupDriver {

  /**
   * Registered as flow data in load, so getJobs reads whatever the response file put into it.
   */
  private final AutoUpdatesInstallSettings settings = new AutoUpdatesInstallSettings();
  /**
   * Set by the first getJobs call that handles updates; later calls return the parent's jobs
   * without adding the updates again.
   */
  private boolean updatesAdded;

  public void load() throws SetupDriverException {
    super.load();
    FlowBuilder.getInstance().registerFlowData(settings);
  }

  public CompositeJob getJobs() {
    CompositeJob jobs = super.getJobs();
    PatchDownloadType type = settings.getDownloadType();
    if (updatesAdded || type == null || type == PatchDownloadType.SKIP_UPDATES) {
      return jobs;
    }
    // Set before any check, so a failure below is not retried by a later call.
    updatesAdded = true;
    String loc = settings.getPatchDownloadLocation();
    UpdateManager updateManager = UpdateManager.getInstance();
    List<Job> list = new ArrayList<Job>(jobs.getJobs()); // the install, then the root scripts
    try {
      // A null or empty location fails before any connection is made.
      if (loc == null || loc.length() == 0) {
        throw new AutoUpdatesManagerException(AutoUpdatesErrorCode.PATCHDOWNLOAD_LOCATION_EMPTY);
      }
      // In a restarted session the updates were already downloaded, so the metadata is read from
      // the location instead.
      if (type == PatchDownloadType.MYORACLESUPPORT_DOWNLOAD
          && !Boolean.getBoolean(Installer.RESTART_SESSION_VAR)) {
        MyOracleSupportSettings mos = settings.getMyoracleSupportDetails();
        // Missing credentials become an empty settings object rather than null.
        mos = mos == null ? new MyOracleSupportSettings() : mos;
        HttpProxySettings proxy = settings.getHttpProxySettings();
        updateManager.getConnection(mos, proxy);
        if (!updateManager.hasDownloadPrivileges(mos, proxy)) {
          throw new AutoUpdatesManagerException(AutoUpdatesErrorCode.NO_DOWNLOAD_PRIVILEGES);
        }
        updateManager.downloadAndParseMetadata(mos, proxy, loc);
        DownloadUpdateJob download = new DownloadUpdateJob(loc, null);
        download.prepareJob(updateManager.getListOfUpdatesSelected());
        // The download goes first; a restart, when needed, runs right after it and before the
        // install.
        list.add(0, download);
        if (updateManager.getRestartInstall()) {
          list.add(1, new RestartJob(updateManager, loc));
        }
      } else {
        // Expects loc/UPDATES_DIR/METADATA_DIR/METADATA_FILE_NAME; a missing file, or a directory
        // in its place, makes the location invalid.
        File metadata = new File(loc, AutoUpdatesInstallConstants.UPDATES_DIR + File.separator
          + AutoUpdatesInstallConstants.METADATA_DIR + File.separator
          + AutoUpdatesInstallConstants.METADATA_FILE_NAME);
        if (!metadata.isFile()) {
          throw new AutoUpdatesManagerException(AutoUpdatesErrorCode.PATCHDOWNLOAD_LOCATION_INVALID);
        }
        updateManager.parseMetadata(metadata.getPath(), PlatformInfo.getInstance().getARUId(),
          Application.getInstance().getString("AutoUpdates.hometypeTag.name", null));
      }
      // The apply job gets its own map holding the setup bean's properties.
      ApplyUpdatesJob apply = new ApplyUpdatesJob(updateManager.getOneOffList(),
        new HashMap<String, Object>(BeanStoreUtils.getProperties(getSetupBean())));
      apply.setDownloadLoc(loc);
      // The apply job goes just before the last job, the root scripts; this needs at least one job
      // from the parent.
      list.add(list.size() - 1, apply);
    } catch (AutoUpdatesManagerException | BeanStoreException e) {
      // Both checked failures become unchecked, keeping their message and cause.
      throw new IllegalStateException(e.getMessage(), e);
    }
    jobs.setJobs(list.toArray(new Job[0]));
    return jobs;
  }

  /** Starts the installer again with the downloaded updates; this process then ends. */
  static class RestartJob extends Job implements Callable<Void> {
    private final UpdateManager updateManager;
    private final String loc;

    RestartJob(UpdateManager updateManager, String loc) {
      super("restart", "Restarting the installer with the updates", 0.05f);
      this.updateManager = updateManager;
      this.loc = loc;
    }

    public Callable<?> getWork() {
      return this;
    }

    public Void call() {
      // The new installer gets the same arguments and the oraparam.ini of the startup location; -1
      // stands for no OUI or OPatch update.
      updateManager.doRestart(Application.getInstance().getArguments().toArray(new String[0]), loc,
        new File(System.getProperty("oracle.installer.startup_location"), "oraparam.ini").getPath(),
        bug(updateManager.getOUIUpdate()), bug(updateManager.getOPatchUpdate()));
      return null;
    }

    private static int bug(OiiiPatchMetadata update) {
      return update == null ? -1 : update.getPatchBugNumber();
    }
  }
}
