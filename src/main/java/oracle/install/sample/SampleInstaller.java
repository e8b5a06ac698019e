package oracle.install.sample;

import java.io.File;

import oracle.install.commons.base.driver.common.Installer;
import oracle.install.commons.base.interview.common.util.PrereqExecutor;

/**
 * The shortest installer on the framework: app.properties and flow.properties of the startup
 * location (the system property oracle.installer.startup_location, the shiphome's install
 * folder), whose stage is ../stage.
 */
public class SampleInstaller {

  public static void main(String[] args) throws Exception {
    String startup = System.getProperty("oracle.installer.startup_location");
    // the installer's scratch folder, which a launcher names: the temporary folder
    if (System.getProperty("oracle.installer.scratchPath") == null) {
      System.setProperty("oracle.installer.scratchPath", System.getProperty("java.io.tmpdir"));
    }
    Installer installer = new Installer();
    installer.setPrereqExecutor(new PrereqExecutor());
    // If startup_location is unset, File(null, child) uses the child alone, so both files are read
    // relative to the working folder.
    installer.startup(new File(startup, "app.properties").getPath(),
      new File(startup, "flow.properties").getPath(), args);
  }
}
