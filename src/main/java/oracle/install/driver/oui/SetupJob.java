/*
 * Installs the stage into the new home through the install engine. The engine is pointed at the
 * startup location, the setup bean's properties become the variables of a single API session, and
 * the root scripts that the install returns are kept for the root-script job and the inventory
 * check to read.
 */
package oracle.install.driver.oui;

import java.util.Collections;
import java.util.HashMap;
import java.util.Properties;
import java.util.concurrent.Callable;

import oracle.install.commons.bean.BeanStoreUtils;
import oracle.install.commons.util.progress.Job;
import oracle.install.commons.util.progress.Status;
import oracle.sysman.oii.oiic.OiicAPIInstaller;
import oracle.sysman.oii.oiic.OiicAPISessionDetails;
import oracle.sysman.oii.oiic.OiicInstallAPISession;
import oracle.sysman.oii.oiif.oiifm.OiifmIRootShInfo;

/**
 * Installs the stage into the new home through the install engine, with the setup bean's
 * properties as the session variables; keeps the root scripts the engine wrote.
 */
public class SetupJob extends Job implements Callable<Void> {

  /**
   * Read only through BeanStoreUtils.getProperties, so any bean with PropertyDef getters works
   * here.
   */
  private final Object setupBean;
  /**
   * Null until call completes, unless setRootScripts was called.
   */
  private OiifmIRootShInfo[] rootScripts;

  public SetupJob(String description, Object setupBean) {
    super("setup", description, 0.95f);
    this.setupBean = setupBean;
  }

  public Callable<?> getWork() {
    return this;
  }

  public Void call() throws Exception {
    // If any later step throws, the exception reaches the caller before SUCCEEDED is set.
    setStatus(Status.INPROGRESS);
    Properties environment = new Properties();
    environment.setProperty("oracle.installer.startup_location",
      String.valueOf(ShiphomeMetadata.STARTUP_LOC));
    OiicAPIInstaller installer = OiicAPIInstaller.getAPIInstallerInstance();
    installer.initInstallEnvironment(environment, true, 1);
    // A copy of the bean's properties, keyed by their PropertyDef names, such as ORACLE_HOME,
    // becomes the session's variables.
    HashMap<String, Object> variables =
      new HashMap<String, Object>(BeanStoreUtils.getProperties(setupBean));
    installer.registerInstallAPISession(
      Collections.singletonList(new OiicAPISessionDetails(null, null, variables, null)));
    OiicInstallAPISession session = (OiicInstallAPISession) installer.initOUIAPISession();
    // The engine's result is stored as it is returned; getRootScripts hands out this same array.
    rootScripts = session.install();
    setStatus(Status.SUCCEEDED);
    return null;
  }

  public OiifmIRootShInfo[] getRootScripts() {
    return rootScripts;
  }

  public void setRootScripts(OiifmIRootShInfo[] rootScripts) {
    this.rootScripts = rootScripts;
  }
}
