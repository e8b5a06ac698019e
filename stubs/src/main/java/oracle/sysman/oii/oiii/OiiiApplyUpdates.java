// A small replacement of the outside installer library's apply of downloaded updates
// (oracle.sysman.oii.oiii) for this project. It works on the download location the update-server
// client (oracle.sysman.oii.oiim.OiimARUConnection) fills: LatestUpdates/Shiphome/<bug>/ holds a
// downloaded patch tool (OPatch/), LatestUpdates/OneOffs/<bug>/<bug>/ a one-off patch.
package oracle.sysman.oii.oiii;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import oracle.sysman.oii.oiic.OiicInstallAPISession;

public class OiiiApplyUpdates {

  private static final Logger logger = Logger.getLogger(OiiiApplyUpdates.class.getName());

  /** The session of the home to patch (the home is also given to applyOneOffs). */
  public OiiiApplyUpdates(OiicInstallAPISession session) {
  }

  /** Replaces <home>/OPatch with the patch tool of the downloaded update. */
  public static boolean updateOPatch(String home, String downloadLoc, int bug) {
    Path from = new File(downloadLoc, "LatestUpdates/Shiphome/" + bug + "/OPatch").toPath();
    Path to = new File(home, "OPatch").toPath();
    if (!Files.isDirectory(from)) {
      logger.log(Level.SEVERE, "No patch tool in the update at " + from);
      return false;
    }
    try {
      if (Files.exists(to)) {
        try (Stream<Path> old = Files.walk(to)) {
          for (Path p : old.sorted(Collections.reverseOrder()).collect(Collectors.toList())) {
            Files.delete(p);
          }
        }
      }
      try (Stream<Path> files = Files.walk(from)) {
        for (Path p : files.collect(Collectors.toList())) {
          Files.copy(p, to.resolve(from.relativize(p).toString()), StandardCopyOption.COPY_ATTRIBUTES);
        }
      }
      return to.resolve("opatch").toFile().setExecutable(true, false);
    } catch (IOException e) {
      logger.log(Level.SEVERE, "Cannot replace the patch tool of " + home, e);
      return false;
    }
  }

  /**
   * Applies each one-off of the list, downloaded to patchLoc, to the home with the home's patch
   * tool: <home>/OPatch/opatch apply -silent <patch> plus the arguments (elements such as
   * "-invPtrLoc <file>" are split at the first space). The second location (a scratch folder of
   * the real library) is not used. False when one fails.
   */
  public boolean applyOneOffs(String patchLoc, String scratchLoc, String home, ArrayList patches,
      String[] args) {
    boolean applied = true;
    for (Object patch : patches == null ? new ArrayList<Object>() : patches) {
      int bug = ((OiiiPatchMetadata) patch).getPatchBugNumber();
      List<String> cmd = new ArrayList<String>(Arrays.asList(new File(home, "OPatch/opatch").getPath(),
        "apply", "-silent", new File(patchLoc, "LatestUpdates/OneOffs/" + bug + "/" + bug).getPath()));
      for (String arg : args) {
        cmd.addAll(Arrays.asList(arg.split(" ", 2)));
      }
      ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
      pb.environment().put("ORACLE_HOME", home);
      if (!pb.environment().containsKey("JAVA_HOME")) {
        pb.environment().put("JAVA_HOME", System.getProperty("java.home"));
      }
      try {
        Process process = pb.start();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        InputStream in = process.getInputStream();
        for (int c; (c = in.read()) != -1;) {
          output.write(c);
        }
        int exit = process.waitFor();
        logger.log(exit == 0 ? Level.INFO : Level.SEVERE, cmd + " exited with " + exit + ":\n" + output);
        applied &= exit == 0;
      } catch (IOException | InterruptedException e) {
        logger.log(Level.SEVERE, "Cannot run " + cmd, e);
        applied = false;
      }
    }
    return applied;
  }
}
