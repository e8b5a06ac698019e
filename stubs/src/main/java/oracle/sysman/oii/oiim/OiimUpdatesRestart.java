// A small replacement of the outside installer library's restart of the installer after updates
// (oracle.sysman.oii.oiim) for this project: it starts the same installer again in a new process.
package oracle.sysman.oii.oiim;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OiimUpdatesRestart {

  /**
   * Runs the installer again (java with the JVM arguments given, this class path and main class,
   * the arguments and -restart) with this process's input and output, and waits for it; true when
   * it succeeds. The restarted installer finds the downloaded updates in its download location,
   * so the location, the parameter file and the update numbers are not passed on.
   */
  public boolean restartOUI(String[] args, String downloadLoc, String paramFile, int ouiBugID,
      int opatchBugID, ArrayList<String> jvmArgs) {
    List<String> cmd = new ArrayList<String>();
    cmd.add(new File(System.getProperty("java.home"), "bin/java").getPath());
    cmd.addAll(jvmArgs);
    cmd.addAll(Arrays.asList("-cp", System.getProperty("java.class.path"),
      System.getProperty("sun.java.command").split(" ")[0]));
    cmd.addAll(Arrays.asList(args));
    if (!cmd.contains("-restart")) {
      cmd.add("-restart");
    }
    try {
      return new ProcessBuilder(cmd).inheritIO().start().waitFor() == 0;
    } catch (IOException | InterruptedException e) {
      return false;
    }
  }
}
