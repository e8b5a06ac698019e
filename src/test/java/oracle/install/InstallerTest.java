/*
 * Launches the sample installer, or the scripted user RootScriptUser, as a separate java process
 * on a shiphome and checks exit codes, message IDs and what it leaves in a per-test temporary
 * folder. run builds the command line and stores the exit code and merged output in fields, which
 * each test then asserts on. rsp writes the response files, while home, inventory and registered
 * give the paths and the inventory check that the tests share. The interactive tests wrap the
 * launch in xvfb-run and are skipped where it is absent.
 */
package oracle.install;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the sample installer as a user does:
 * java -Doracle.installer.startup_location=<shiphome>/install -cp opatch.jar:opatch-stubs.jar
 * oracle.install.sample.SampleInstaller [args]
 */
class InstallerTest {

  /**
   * Resolved against the working directory, so the tests must run from the project folder.
   */
  static final Path SAMPLE = Paths.get("src/main/sample").toAbsolutePath();

  @TempDir
  Path tmp;

  /**
   * Exit code and merged output of the last run call; each call overwrites both.
   */
  int exit;
  String out;

  private String home() {
    return tmp.resolve("home").toString();
  }

  private String inventory() {
    return tmp.resolve("inv").toString();
  }

  /** A response file of the given property elements, or the sample's values in tmp. */
  private String rsp(String name, String... properties) throws Exception {
    Path f = tmp.resolve(name);
    // With no properties given, the file gets the home in tmp and the name TestHome, the pair that
    // registered() looks for.
    String body = properties.length > 0 ? String.join("", properties)
      : "<property name=\"ORACLE_HOME\">" + home() + "</property>"
        + "<property name=\"ORACLE_HOME_NAME\">TestHome</property>";
    Files.write(f, ("<response>" + body + "</response>").getBytes(StandardCharsets.UTF_8));
    return f.toString();
  }

  private void run(Path shiphome, List<String> prefix, String main, String... args) throws Exception {
    List<String> cmd = new ArrayList<String>(prefix);
    // The classpath ends with the folder or jar holding these test classes, so RootScriptUser and
    // its nested driver load in the child; test.inventory tells RootScriptUser which inventory to
    // move.
    cmd.addAll(Arrays.asList(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
      "-Djava.io.tmpdir=" + tmp, "-Dtest.inventory=" + inventory(),
      "-Doracle.installer.startup_location=" + shiphome.resolve("install"),
      "-cp", System.getProperty("opatch.tool") + "/jlib/opatch.jar" + File.pathSeparator
        + System.getProperty("opatch.stubs") + File.pathSeparator
        + Paths.get(getClass().getProtectionDomain().getCodeSource().getLocation().toURI()), main));
    cmd.addAll(Arrays.asList(args));
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    InputStream in = p.getInputStream();
    // Draining the output fully before waitFor keeps a child with a lot of output from blocking on
    // a full pipe.
    for (int c; (c = in.read()) != -1;) {
      buf.write(c);
    }
    exit = p.waitFor();
    out = new String(buf.toByteArray(), StandardCharsets.UTF_8);
  }

  private void run(String... args) throws Exception {
    run(SAMPLE, new ArrayList<String>(), "oracle.install.sample.SampleInstaller", args);
  }

  private boolean registered() throws Exception {
    Path xml = Paths.get(inventory(), "ContentsXML", "inventory.xml");
    // True only when the inventory file exists and records this test's home under TestHome, so a
    // failed install and a missing inventory both give false.
    return Files.exists(xml) && new String(Files.readAllBytes(xml), StandardCharsets.UTF_8)
      .contains("LOC=\"" + home() + "\" NAME=\"TestHome\"");
  }

  @Test
  void silentInstallWithProgress() throws Exception {
    run("-silent", "-responseFile", rsp("a.rsp"), "INVENTORY_LOCATION=" + inventory(), "-showProgress");
    assertEquals(0, exit, out);
    assertTrue(out.contains("Checking that the Oracle home is new or empty successful."), out);
    assertTrue(out.contains("Copy files successful."), out);
    assertTrue(out.contains("100% Done."), out);
    // Expects the two root scripts numbered in this order, the inventory script first, separated
    // by a newline and a tab.
    assertTrue(out.contains("1. " + inventory() + "/orainstRoot.sh\n\t2. " + home() + "/root.sh"), out);
    assertTrue(registered());
    assertTrue(Files.isExecutable(Paths.get(home(), "bin", "sample")));
    assertEquals("inventory_loc=" + inventory() + "\n",
      new String(Files.readAllBytes(Paths.get(home(), "oraInst.loc")), StandardCharsets.UTF_8));
  }

  @Test
  void commandLineErrors() throws Exception {
    // Parallel arrays: case i must exit 1 with message ID ids[i] at the start of its output, e.g.
    // a lone -silent gives INS-10103 and -bogus gives INS-32008.
    String[][] cases = { { "-silent" }, { "-showProgress" }, { "-silent", "-responseFile" },
      { "-silent", "-responseFile", "-showProgress" }, { "-silent", "-bogus" } };
    String[] ids = { "INS-10103", "INS-10107", "INS-10103", "INS-10103", "INS-32008" };
    for (int i = 0; i < cases.length; i++) {
      run(cases[i]);
      assertEquals(1, exit, out);
      assertTrue(out.startsWith("[" + ids[i] + "]"), out);
    }
    // out still holds the output of the last case, the -bogus one, when this runs.
    assertTrue(out.contains("The argument (-bogus) given on the command line is not valid."), out);
  }

  @Test
  void responseFileErrors() throws Exception {
    // Three bad response files in turn: a missing path, a name not ending in .rsp, and an rsp that
    // uses a variable element; only the last exit code is asserted, and no case may create the
    // home.
    run("-silent", "-responseFile", tmp.resolve("none.rsp").toString());
    assertTrue(out.startsWith("[INS-10101] The response file " + tmp.resolve("none.rsp")), out);
    run("-silent", "-responseFile", rsp("a.txt"));
    assertTrue(out.startsWith("[INS-10106]") && out.contains("Use a response file of type rsp."), out);
    run("-silent", "-responseFile", rsp("b.rsp", "<variable name=\"ORACLE_HOME\">/x</variable>"));
    assertTrue(out.startsWith("[INS-10105]") && out.contains("'variable'"), out);
    assertEquals(1, exit, out);
    assertFalse(Files.exists(Paths.get(home())));
  }

  @Test
  void prereqsOnly() throws Exception {
    run("-silent", "-executePrereqs", "-responseFile", rsp("a.rsp"), "INVENTORY_LOCATION=" + inventory());
    assertEquals(0, exit, out);
    assertFalse(Files.exists(Paths.get(home())));
  }

  @Test
  void failingPrerequisiteStopsTheInstall() throws Exception {
    // A home folder with a file in it makes the new-or-empty prerequisite fail; the expected exit
    // code is 253, not 1, and nothing may be registered.
    Files.createDirectories(Paths.get(home()));
    Files.write(Paths.get(home(), "old.txt"), new byte[0]);
    run("-silent", "-responseFile", rsp("a.rsp"), "INVENTORY_LOCATION=" + inventory());
    assertEquals(253, exit, out);
    assertTrue(out.contains("Checking that the Oracle home is new or empty: failed with exit code 1"), out);
    assertTrue(out.contains("[FATAL] Some of the prerequisite checks failed."), out);
    assertFalse(registered());
  }

  @Test
  void stageOf32BitSoftwareIsRefused() throws Exception {
    Path shiphome = tmp.resolve("shiphome");
    // Copies only these three files, with every value="64" turned into value="32", so the shiphome
    // under tmp describes 32-bit software and must be refused with INS-10102.
    for (String f : new String[] { "install/app.properties", "install/flow.properties",
        "stage/shiphomeproperties.xml" }) {
      Files.createDirectories(shiphome.resolve(f).getParent());
      Files.write(shiphome.resolve(f), new String(Files.readAllBytes(SAMPLE.resolve(f)),
        StandardCharsets.UTF_8).replace("value=\"64\"", "value=\"32\"").getBytes(StandardCharsets.UTF_8));
    }
    run(shiphome, new ArrayList<String>(), "oracle.install.sample.SampleInstaller",
      "-silent", "-responseFile", rsp("a.rsp"), "INVENTORY_LOCATION=" + inventory());
    assertEquals(1, exit, out);
    assertTrue(out.startsWith("[INS-10102]"), out);
    assertTrue(out.contains("The software in the stage is 32-bit; this platform is 64-bit."), out);
  }

  @Test
  void interactiveRootScriptsAreRetriedUntilTheHomeIsRegistered() throws Exception {
    // Skips rather than fails where xvfb-run is missing, since the dialogs need an X display.
    assumeTrue(new File("/usr/bin/xvfb-run").canExecute(), "xvfb-run is not installed");
    run(SAMPLE, Arrays.asList("/usr/bin/xvfb-run", "-a"), "oracle.install.RootScriptUser",
      "-responseFile", rsp("a.rsp"), "INVENTORY_LOCATION=" + inventory());
    assertEquals(0, exit, out);
    // The dialog text has its lines joined by spaces, so both scripts appear on one line; the
    // output must show the first dialog, one Retry, then a second dialog with the same scripts.
    String scripts = "1. " + inventory() + "/orainstRoot.sh 2. " + home() + "/root.sh";
    assertTrue(out.contains("user: root script dialog 1: " + scripts + "\nuser: Retry\nuser: root script dialog 2: "
      + scripts + "\n"), out);
    assertTrue(registered());
  }

  @Test
  void filteredRootScriptsAreListedAgainOnRetry() throws Exception {
    assumeTrue(new File("/usr/bin/xvfb-run").canExecute(), "xvfb-run is not installed");
    Path shiphome = tmp.resolve("shiphome");
    // Files.walk yields each folder before its contents, so copying in walk order creates every
    // folder before the files inside it.
    for (Path f : Files.walk(SAMPLE).toArray(Path[]::new)) {
      Files.copy(f, shiphome.resolve(SAMPLE.relativize(f).toString()), StandardCopyOption.COPY_ATTRIBUTES);
    }
    // Points setupDriver at the nested driver class; the dollar sign is escaped because replaceAll
    // reads a bare $ in the replacement as a group reference.
    Files.write(shiphome.resolve("install/app.properties"), new String(Files.readAllBytes(SAMPLE.resolve(
      "install/app.properties")), StandardCharsets.UTF_8).replaceAll("setupDriver=.*",
      "setupDriver=oracle.install.RootScriptUser\\$InventoryScriptsDriver").getBytes(StandardCharsets.UTF_8));
    run(shiphome, Arrays.asList("/usr/bin/xvfb-run", "-a"), "oracle.install.RootScriptUser",
      "-responseFile", rsp("a.rsp"), "INVENTORY_LOCATION=" + inventory());
    assertEquals(0, exit, out);
    // With the inventory filter, only the inventory script is listed, on both the first dialog and
    // the retried one.
    String scripts = "1. " + inventory() + "/orainstRoot.sh";
    assertTrue(out.contains("user: root script dialog 1: " + scripts + "\nuser: Retry\nuser: root script dialog 2: "
      + scripts + "\n"), out);
    assertTrue(registered());
  }
}
