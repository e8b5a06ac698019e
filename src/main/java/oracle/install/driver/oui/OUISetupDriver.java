/*
 * Runs the setup on the install engine. load refuses a 32-bit stage on a 64-bit platform. getJobs
 * builds, once, a composite of the install job followed by a root-script job that is handed the
 * install job. verifyInventoryUpdation checks that the home is recorded in the central inventory
 * that the home's own oraInst.loc points to. A single setup bean holds ORACLE_HOME, its name and
 * the inventory location: the install job turns its properties into session variables, and the
 * inventory check reads the home from it.
 */
package oracle.install.driver.oui;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oracle.install.commons.base.driver.common.InstallEngineErrorCode;
import oracle.install.commons.base.driver.common.SetupDriver;
import oracle.install.commons.base.driver.common.SetupDriverException;
import oracle.install.commons.bean.annotation.BeanDef;
import oracle.install.commons.bean.annotation.PropertyDef;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.StatusMessages;
import oracle.install.commons.util.exception.ErrorInfo;
import oracle.install.commons.util.exception.ErrorMessage;
import oracle.install.commons.util.progress.CompositeJob;
import oracle.sysman.oii.oiif.oiifm.OiifmIRootShInfo;

/**
 * Setup driver on the installer library's install engine: installs the stage
 * (startup location/../stage) into ORACLE_HOME, registers it in the central inventory at
 * INVENTORY_LOCATION, then lists the root scripts.
 */
public class OUISetupDriver extends SetupDriver {

  /**
   * Used only by isRegistered, to log why the central inventory could not be read.
   */
  private static final Logger logger = Logger.getLogger(OUISetupDriver.class.getName());

  /** Values of the setup. */
  @BeanDef("setup")
  public static class SetupBean {
    /**
     * Filled through the PropertyDef names on the getters, so a response entry such as ORACLE_HOME
     * lands in the field of the same getter.
     */
    private String oracleHome;
    private String oracleHomeName;
    private String inventoryLocation;

    @PropertyDef("ORACLE_HOME")
    public String getOracleHome() {
      return oracleHome;
    }

    public void setOracleHome(String oracleHome) {
      this.oracleHome = oracleHome;
    }

    @PropertyDef("ORACLE_HOME_NAME")
    public String getOracleHomeName() {
      return oracleHomeName;
    }

    public void setOracleHomeName(String oracleHomeName) {
      this.oracleHomeName = oracleHomeName;
    }

    @PropertyDef("INVENTORY_LOCATION")
    public String getInventoryLocation() {
      return inventoryLocation;
    }

    public void setInventoryLocation(String inventoryLocation) {
      this.inventoryLocation = inventoryLocation;
    }
  }

  /**
   * One bean per driver, and getSetupBean hands out this same instance, so whatever fills the bean
   * reaches the install job and the inventory check.
   */
  private final SetupBean setupBean = new SetupBean();
  /**
   * Null until the first getJobs call; after that every call returns this same composite, so a
   * subclass that reorders its jobs does so on the shared instance.
   */
  private CompositeJob jobs;

  public Object getSetupBean() {
    return setupBean;
  }

  /** Refuses a 32-bit stage on a 64-bit platform. */
  public void load() throws SetupDriverException {
    // Both conditions must hold: a 32-bit stage on an os.arch such as "x86" passes, as does any
    // 64-bit stage on any platform.
    if (ShiphomeMetadata.is32BitShiphome(ShiphomeMetadata.METADATA_FILE_LOC)
        && System.getProperty("os.arch").contains("64")) {
      throw new SetupDriverException("The software in the stage is 32-bit; this platform is 64-bit.");
    }
  }

  public CompositeJob getJobs() {
    if (jobs == null) {
      // The description comes from the driver's bundle, falling back to "Copy files" when the key
      // has no text.
      SetupJob setupJob = new SetupJob(Application.getInstance().getResource(
        DriverConstants.STRING_RESOURCE_BUNDLE_NAME).getString("setupJob.install.copy.text",
        "Copy files"), setupBean);
      jobs = new CompositeJob("setup", "Setup", 0.9f);
      jobs.add(setupJob);
      // Added after the install job, and given that job, so it runs later and can read the root
      // scripts the install returned.
      jobs.add(new RootScriptJob(setupJob));
    }
    return jobs;
  }

  /** An error when ORACLE_HOME is not registered in the inventory its oraInst.loc points to. */
  public StatusMessages<ErrorMessage> verifyInventoryUpdation(SetupJob setupJob) {
    StatusMessages<ErrorMessage> messages = new StatusMessages<ErrorMessage>();
    // Returns no messages when the home is registered; otherwise exactly one error, whose argument
    // is the list of root script locations.
    if (!isRegistered(new File(setupBean.getOracleHome()))) {
      StringBuffer scripts = new StringBuffer();
      for (OiifmIRootShInfo script : setupJob.getRootScripts()) {
        // Puts ", " before every location but the first, so two scripts a and b give "a, b".
        scripts.append(scripts.length() == 0 ? "" : ", ").append(script.getRootShLocation());
      }
      messages.add(new ErrorMessage(ErrorInfo.getInstance(
        InstallEngineErrorCode.INVENTORY_NOT_UPDATED_WITH_HOME, scripts)));
    }
    return messages;
  }

  private boolean isRegistered(File home) {
    try {
      Properties pointer = new Properties();
      // oraInst.loc inside the home is read as a properties file; its inventory_loc entry names
      // the central inventory folder.
      try (InputStream in = new FileInputStream(new File(home, "oraInst.loc"))) {
        pointer.load(in);
      }
      File inventory = new File(pointer.getProperty("inventory_loc"), "ContentsXML/inventory.xml");
      NodeList homes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inventory)
        .getElementsByTagName("HOME");
      for (int i = 0; i < homes.getLength(); i++) {
        Element entry = (Element) homes.item(i);
        // Paths are compared in canonical form, so a relative or linked LOC still matches. A HOME
        // whose REMOVED is "T" does not count. A missing REMOVED attribute reads as "" under DOM,
        // so that entry counts as registered.
        if (new File(entry.getAttribute("LOC")).getCanonicalFile().equals(home.getCanonicalFile())
            && !"T".equals(entry.getAttribute("REMOVED"))) {
          return true;
        }
      }
    } catch (Exception e) {
      // Any failure, such as a missing oraInst.loc, an unreadable inventory or a parse error, is
      // logged and treated as not registered.
      logger.log(Level.WARNING, "Cannot read the central inventory of " + home, e);
    }
    return false;
  }
}
