/*
 * Runs the sample installer end to end in separate JVM processes under an unprivileged account,
 * against a local copy of the update server folder, and checks its output and the homes it leaves.
 * The @BeforeAll method fills the shared static temp folder once with the patch tool jars, the
 * shiphome and the server copy. Each test then calls install with its own subfolder name, so the
 * homes never collide. Every child process goes through sh, which leaves its merged output in the
 * static field out, so a test must read out before its next sh call overwrites it.
 */
package oracle.install;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the sample installer with software updates as a user does, as user nobody (the patch tool
 * it runs refuses root), on a copy of the sample shiphome and of the update server replacement
 * the build makes (target/updates):
 * java -Doracle.installer.startup_location=<shiphome>/install -Doii.updates.server=<folder>
 * -cp opatch.jar:opatch-stubs.jar oracle.install.sample.SampleInstaller -silent -responseFile f
 */
class AutoUpdatesTest {

  /**
   * Prefix that runs the rest of the command through setpriv with the given real and effective
   * user and group IDs and no supplementary groups; install and the lsinventory check both prepend
   * it.
   */
  static final String[] NOBODY = { "setpriv", "--reuid=65534", "--regid=65534", "--clear-groups" };

  /**
   * Static, so the one temporary folder made for the class lasts across all tests and holds the
   * copies that copies() makes before any of them runs.
   */
  @TempDir
  static Path work;

  /**
   * Merged stdout and stderr of the last sh call; every test shares it, so each must read it
   * straight after its own call.
   */
  static String out;

  @BeforeAll
  static void copies() throws Exception {
    Path tool = Paths.get(System.getProperty("opatch.tool"));
    must("cp", tool.resolve("jlib/opatch.jar").toString(), System.getProperty("opatch.stubs"), work.toString());
    must("cp", "-r", InstallerTest.SAMPLE.toString(), work.resolve("shiphome").toString());
    must("cp", "-r", tool.resolveSibling("updates").toString(), work.resolve("server").toString());
    // the stage carries an old patch tool, which the downloaded one replaces
    Path old = work.resolve("shiphome/stage/files/OPatch/opatch");
    Files.createDirectories(old.getParent());
    Files.write(old, "#!/bin/sh\necho old patch tool; exit 1\n".getBytes(StandardCharsets.UTF_8));
    // The child runs as another account, so the whole tree must be readable and writable by all;
    // capital X adds execute only to folders and to files already executable, so the fake script
    // stays runnable.
    must("chmod", "-R", "a+rwX", work.toString());
  }

  static int sh(String... cmd) throws Exception {
    ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
    // Points JAVA_HOME at the JVM running the tests, so scripts that the installer or patch tool
    // start find the same Java.
    pb.environment().put("JAVA_HOME", System.getProperty("java.home"));
    Process p = pb.start();
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    InputStream in = p.getInputStream();
    // Reads the output to its end before waitFor, so a child that writes more than the pipe holds
    // cannot block forever.
    for (int c; (c = in.read()) != -1;) {
      buf.write(c);
    }
    out = new String(buf.toByteArray(), StandardCharsets.UTF_8);
    return p.waitFor();
  }

  static void must(String... cmd) throws Exception {
    if (sh(cmd) != 0) {
      // The command and its output go into the message, so a failed setup step shows why it
      // failed.
      throw new IOException(Arrays.asList(cmd) + ": " + out);
    }
  }

  /**
   * Installs the home work/name with the shiphome, the updates option and the account given;
   * the updates go to work/name/updates. Returns the exit code; the output is in out.
   */
  static int install(String name, String shiphome, String option, String user, String password)
      throws Exception {
    Path dir = work.resolve(name);
    Files.createDirectories(dir);
    String rsp = "<response><property name=\"ORACLE_HOME\">" + dir.resolve("home") + "</property>"
      + "<property name=\"INVENTORY_LOCATION\">" + dir.resolve("inv") + "</property>"
      + "<property name=\"oracle_install_autoupdates_option\">" + option + "</property>"
      + "<property name=\"oracle_install_autoupdates_downloadLoc\">" + dir.resolve("updates") + "</property>"
      + "<property name=\"oracle_install_autoupdates_myOracleSupportCredentials\"><entry key=\"userId\">"
      + user + "</entry><entry key=\"password\">" + password + "</entry></property></response>";
    Files.write(dir.resolve("a.rsp"), rsp.getBytes(StandardCharsets.UTF_8));
    // Needed for each home folder, since these are made after copies() ran its chmod on the tree.
    must("chmod", "-R", "a+rwX", dir.toString());
    List<String> cmd = new ArrayList<String>(Arrays.asList(NOBODY));
    cmd.addAll(Arrays.asList(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
      "-Djava.io.tmpdir=" + dir, "-Doii.updates.server=" + work.resolve("server"),
      "-Doracle.installer.startup_location=" + work.resolve(shiphome).resolve("install"),
      "-cp", work.resolve("opatch.jar") + ":" + work.resolve("opatch-stubs.jar"),
      "oracle.install.sample.SampleInstaller", "-silent", "-responseFile", dir.resolve("a.rsp").toString(),
      "-showProgress"));
    return sh(cmd.toArray(new String[0]));
  }

  @Test
  void downloadsTheUpdatesAndAppliesThemToTheNewHome() throws Exception {
    // Full download path: the response asks for downloads with an account the server copy accepts,
    // and the installer must exit 0, with its output shown on failure.
    assertEquals(0, install("a", "shiphome", "MYORACLESUPPORT_DOWNLOAD", "scott@example.com", "tiger"), out);
    assertTrue(out.contains("OneOffs Download Job successful.")
      && out.contains("Shiphome Updates Download Job successful.")
      && out.contains("Apply Software Updates successful."), out);
    Path home = work.resolve("a/home");
    assertTrue(Files.isRegularFile(work.resolve("a/updates/LatestUpdates/OneOffs/9002/p9002.zip")));
    // The home's patch tool jar must equal the jar from the opatch.tool folder byte for byte,
    // which shows the downloaded tool replaced the stage's old script.
    assertArrayEquals(Files.readAllBytes(Paths.get(System.getProperty("opatch.tool"), "jlib/opatch.jar")),
      Files.readAllBytes(home.resolve("OPatch/jlib/opatch.jar")));
    assertTrue(new String(Files.readAllBytes(home.resolve("bin/sample")), StandardCharsets.UTF_8)
      .contains("(patch 9002)"));
    // Runs the installed patch tool as the same account, with ORACLE_HOME pointing at the new
    // home, to check that patch 9002 is listed in its inventory.
    List<String> cmd = new ArrayList<String>(Arrays.asList(NOBODY));
    cmd.addAll(Arrays.asList("env", "ORACLE_HOME=" + home, home + "/OPatch/opatch", "lsinventory"));
    assertEquals(0, sh(cmd.toArray(new String[0])), out);
    assertTrue(out.matches("(?s).*Patch +9002 .*"), out);
  }

  @Test
  void accountsTheServerRefuses() throws Exception {
    // The same account with a different password must fail to connect, and a second account must
    // get the rights error; in both cases the installer exits 1 and neither home folder is
    // created.
    assertEquals(1, install("b", "shiphome", "MYORACLESUPPORT_DOWNLOAD", "scott@example.com", "lion"), out);
    assertTrue(out.startsWith("[INS-20801] Could not connect to the update server."), out);
    assertEquals(1, install("c", "shiphome", "MYORACLESUPPORT_DOWNLOAD", "viewer@example.com", "secret"), out);
    assertTrue(out.startsWith("[INS-20811] The update server account has no right to download"), out);
    assertFalse(Files.exists(work.resolve("b/home")) || Files.exists(work.resolve("c/home")));
  }

  @Test
  void installerWithoutUpdatesSection() throws Exception {
    // Works on its own copy of the shiphome, so the other tests keep the original oraparam.ini;
    // the copy's file is overwritten with only an unrelated section.
    must("cp", "-r", work.resolve("shiphome").toString(), work.resolve("shiphome2").toString());
    Files.write(work.resolve("shiphome2/install/oraparam.ini"), "[Other]\nA=1\n".getBytes(StandardCharsets.UTF_8));
    must("chmod", "-R", "a+rwX", work.resolve("shiphome2").toString());
    assertEquals(1, install("d", "shiphome2", "MYORACLESUPPORT_DOWNLOAD", "scott@example.com", "tiger"), out);
    assertTrue(out.startsWith("[INS-20812]") && out.contains("no [Updates] section in oraparam.ini"), out);
    assertFalse(Files.exists(work.resolve("d/home")));
  }

  @Test
  void skippedUpdatesNeedNoServer() throws Exception {
    // With updates skipped, the credentials are never checked, no download folder is made and the
    // stage's old patch tool reaches the home unchanged.
    assertEquals(0, install("e", "shiphome", "SKIP_UPDATES", "nobody", "wrong"), out);
    assertTrue(out.contains("Copy files successful.") && !out.contains("Download"), out);
    assertFalse(Files.exists(work.resolve("e/updates")));
    assertTrue(new String(Files.readAllBytes(work.resolve("e/home/OPatch/opatch")), StandardCharsets.UTF_8)
      .contains("old patch tool"));
  }
}
