// A small replacement of the outside installer library's install API (oracle.sysman.oii.oiic) for
// this project: it opens one install session over the environment and variables it is given.
package oracle.sysman.oii.oiic;

import java.util.List;
import java.util.Properties;

public class OiicAPIInstaller {

  private static OiicAPIInstaller instance;

  private Properties environment;
  private List<?> sessions;

  public static synchronized OiicAPIInstaller getAPIInstallerInstance() {
    if (instance == null) {
      instance = new OiicAPIInstaller();
    }
    return instance;
  }

  /** Drops the shared instance: the next getAPIInstallerInstance makes a new one. */
  public void disposeInstance() {
    synchronized (OiicAPIInstaller.class) {
      instance = null;
    }
  }

  /**
   * environment: oracle.installer.startup_location, whose ../stage holds the software. The flag
   * and the level of the real library are not used here.
   */
  public void initInstallEnvironment(Properties environment, boolean apiMode, int level) {
    this.environment = environment;
  }

  /** The details of the sessions to open (OiicAPISessionDetails); the first is used. */
  public void registerInstallAPISession(List<?> sessions) {
    this.sessions = sessions;
  }

  public OiicIOUIAPISession initOUIAPISession() {
    OiicAPISessionDetails details = (OiicAPISessionDetails) sessions.get(0);
    return new OiicInstallAPISession(environment, details.getVariables());
  }
}
