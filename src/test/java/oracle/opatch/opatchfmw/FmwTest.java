/*
 * Runs the tool's middleware commands against a middleware home that setup rebuilds before each
 * test: two domains, soa and base, share one server home, and each adds one more home. The util
 * tests call ToolRunner.run and check exit codes and report lines. The fmw tests go through the
 * private fmw helper, which runs a shared copy of the tool under uid 65534, appends the soa domain
 * and the middleware home, and pipes the answers in. The start, stop and deploy tests then read
 * soa's wlst_state.properties.
 */
package oracle.opatch.opatchfmw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import oracle.opatch.ToolRunner;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The middleware commands: util lshomes, lsdomains, checkApplicable, checkInstalledOneOffs on a
 * middleware home with two domains and three homes, and fmw start, stop, deploy through the
 * scripting host stand-in stubs/wlst.sh with the credentials on standard input.
 */
class FmwTest
{
    /**
     * Four answers, one per line; the first pair equals boot.properties and the second equals
     * nm_password.properties written in setup.
     */
    private static final String CREDENTIALS = "weblogic\nwelcome1\nnm\nnmpass\n";
    /**
     * Copy of the tool shared by all tests of the class, made once by fmw under the class lock.
     */
    private static Path tool;

    /**
     * Reset by middlewareHome before every test; soa is the domain that fmw always targets.
     */
    private Path work, mw, wls, oh1, oh2, soa;

    /** mw: domains soa (homes wlserver, oh1; cluster c1 of ms1, ms2; apps) and base (wlserver, oh2). */
    @BeforeEach
    void middlewareHome() throws Exception
    {
        work = ToolRunner.workDir();
        mw = work.resolve("mw");
        wls = ToolRunner.home(work, "mw/wlserver", false, "oracle.wls", "10.3.5.0");
        oh1 = ToolRunner.home(work, "mw/oh1", false, "oracle.soa", "11.1.1.5.0");
        oh2 = ToolRunner.home(work, "mw/oh2", false, "oracle.soa", "11.1.1.4.0");
        // Puts stubs/wlst.sh at common/bin/wlst.sh under the server home; setExecutable(true,
        // false) gives execute to every user rather than only the owner, which matters because fmw
        // runs the tool as uid 65534.
        Path host = wls.resolve("common/bin/wlst.sh");
        Files.createDirectories(host.getParent());
        Files.copy(Paths.get("stubs/wlst.sh"), host).toFile().setExecutable(true, false);
        soa = mw.resolve("user_projects/domains/soa");
        Path base = mw.resolve("user_projects/domains/base");
        ToolRunner.write(mw.resolve("domain-registry.xml"), "<domain-registry><domain location=\"" + soa
            + "\"/><domain location=\"" + base + "\"/></domain-registry>");
        // The soa targets used below: ms1 and ms2 in cluster c1, app1 deployed to c1, and
        // AdminServer on 7011.
        ToolRunner.write(soa.resolve("config/config.xml"), "<domain><name>soa</name>"
            + "<admin-server-name>AdminServer</admin-server-name><server><name>AdminServer</name>"
            + "<listen-port>7011</listen-port></server><server><name>ms1</name><cluster>c1</cluster></server>"
            + "<server><name>ms2</name><cluster>c1</cluster></server><cluster><name>c1</name></cluster>"
            + "<app-deployment><name>app1</name><target>c1</target></app-deployment></domain>");
        // soa's homes are the server home and oh1, and base's are the server home and oh2. So
        // lshomes -domain base shows oh2 but not oh1, and lsdomains run from oh2 finds only base.
        ToolRunner.write(soa.resolve("config/oracle_homes.txt"), wls + "\n" + oh1 + "\n");
        ToolRunner.write(soa.resolve("security/boot.properties"), "username=weblogic\npassword=welcome1\n");
        ToolRunner.write(soa.resolve("config/nodemanager/nm_password.properties"), "username=nm\npassword=nmpass\n");
        ToolRunner.write(base.resolve("config/config.xml"), "<domain><name>base</name></domain>");
        ToolRunner.write(base.resolve("config/oracle_homes.txt"), wls + "\n" + oh2 + "\n");
    }

    @Test
    void lshomesListsTheHomesOfTheMiddlewareHomeOrOfOneDomain() throws Exception
    {
        // With -mw_home, the homes of both domains are listed, and the shared server home appears
        // among them.
        ToolRunner.Result r = ToolRunner.run(work, oh1, "util", "lshomes", "-mw_home", mw.toString());
        assertEquals(0, r.code, r.toString());
        for (Path h : new Path[] { wls, oh1, oh2 })
            assertTrue(r.out.contains("Home path = \"" + h + "\""), r.toString());

        // The middleware home comes from MW_HOME instead of -mw_home, and -domain narrows the list
        // to base.
        r = ToolRunner.run(work, oh1, Collections.singletonMap("MW_HOME", mw.toString()), "util", "lshomes",
                           "-domain", "base");
        assertEquals(0, r.code, r.toString());
        assertTrue(r.out.contains("Home path = \"" + oh2 + "\""), r.toString());
        assertFalse(r.out.contains("Home path = \"" + oh1 + "\""), r.toString());
    }

    @Test
    void lsdomainsListsTheDomainsUsingTheHome() throws Exception
    {
        ToolRunner.Result r = ToolRunner.run(work, oh2, "util", "lsdomains", "-mw_home", mw.toString());
        assertEquals(0, r.code, r.toString());
        assertTrue(r.out.contains("Domain Name = \"base\" Path = \"" + mw.resolve("user_projects/domains/base") + "\""),
                   r.toString());
        assertFalse(r.out.contains("\"soa\""), r.toString());
    }

    @Test
    void checkApplicableOnEveryHomeWarnsAboutTheHomesItFailsOn() throws Exception
    {
        // Patch 5001 needs oracle.soa 11.1.1.5.0: oh1 has that version and oh2 has 11.1.1.4.0. So
        // with -all the check passes on oh1, fails on oh2, and still exits 0 with a summary
        // warning.
        Path patch = work.resolve("5001");
        ToolRunner.write(patch.resolve("etc/config/inventory.xml"), "<oneoff_inventory><patch_id>5001</patch_id>"
            + "<components><component name=\"oracle.soa\" version=\"11.1.1.5.0\"/></components></oneoff_inventory>");
        ToolRunner.write(patch.resolve("etc/config/actions.xml"), "<oneoff_actions/>");
        ToolRunner.Result r = ToolRunner.run(work, oh1, "util", "checkApplicable", "-ph", patch.toString(), "-all",
                                             "-mw_home", mw.toString());
        assertEquals(0, r.code, r.toString());
        assertTrue(r.out.contains("\"checkApplicable\" passed for Patch \"5001\" and Oracle Home \"" + oh1 + "\""), r.toString());
        assertTrue(r.out.contains("\"checkApplicable\" failed for Patch \"5001\" and Oracle Home \"" + oh2 + "\""), r.toString());
        assertTrue(r.out.contains("installed at version 11.1.1.4.0"), r.toString());
        assertTrue(r.out.contains("Some of the Oracle Homes under the Middleware Home \"" + mw + "\" have failed"), r.toString());
    }

    @Test
    void checkInstalledOneOffsOnEveryHome() throws Exception
    {
        // A oneoffs/7001 directory in each of the three inventories makes every home pass under
        // -all.
        for (Path h : new Path[] { wls, oh1, oh2 })
            Files.createDirectories(h.resolve("inventory/oneoffs/7001"));
        ToolRunner.Result r = ToolRunner.run(work, oh1, "util", "checkInstalledOneOffs", "-id", "7001", "-all",
                                             "-mw_home", mw.toString());
        assertEquals(0, r.code, r.toString());
        for (Path h : new Path[] { wls, oh1, oh2 })
            assertTrue(r.out.contains("\"checkInstalledOneOffs\" passed for Oracle Home \"" + h + "\""), r.toString());
    }

    @Test
    void checkInstalledOneOffsFailsOnAnIdNotInstalled() throws Exception
    {
        // Only 7001 exists in oh1, so from the list 7001,7002 just 7002 is reported missing, and
        // the exit code is 1.
        Files.createDirectories(oh1.resolve("inventory/oneoffs/7001"));
        ToolRunner.Result r = ToolRunner.run(work, oh1, "util", "checkInstalledOneOffs", "-id", "7001,7002");
        assertEquals(1, r.code, r.toString());
        assertTrue(r.out.contains("\"checkInstalledOneOffs\" failed for Oracle Home \"" + oh1 + "\""), r.toString());
        assertTrue(r.out.contains("Not Installed Patch IDs: [7002]"), r.toString());
    }

    @Test
    void startStartsTheClusterServers() throws Exception
    {
        // Naming cluster c1 starts both of its members; the output must not echo the admin
        // password.
        String out = fmw(0, CREDENTIALS, "start", "-targets", "c1", "-target_type", "fmwCluster");
        assertTrue(out.contains("[FMW] Finished Start Actions"), out);
        assertFalse(out.contains("welcome1"), out);
        assertEquals(Arrays.asList("server.ms1=RUNNING", "server.ms2=RUNNING"), state());
    }

    @Test
    void stopStopsAServer() throws Exception
    {
        ToolRunner.write(soa.resolve("wlst_state.properties"), "server.ms1=RUNNING\nserver.ms2=RUNNING\n");
        String out = fmw(0, CREDENTIALS, "stop", "-targets", "ms1", "-target_type", "fmwServer");
        assertTrue(out.contains("[FMW] Finished Stop Actions"), out);
        assertEquals(Arrays.asList("server.ms1=SHUTDOWN", "server.ms2=RUNNING"), state());
    }

    @Test
    void deployRedeploysTheApplication() throws Exception
    {
        ToolRunner.write(soa.resolve("wlst_state.properties"), "server.ms1=RUNNING\nserver.ms2=RUNNING\n");
        String out = fmw(0, CREDENTIALS, "deploy", "-targets", "app1", "-target_type", "fmwApplication");
        assertTrue(out.contains("[FMW] Performing Deploy Operations"), out);
        assertFalse(out.contains("Redeploy failed"), out);
        assertTrue(state().contains("app.app1.redeploys=1"), state().toString());
    }

    @Test
    void helpListsTheCommands() throws Exception
    {
        // Runs directly through ToolRunner.run, not fmw, with the server home as the home.
        ToolRunner.Result r = ToolRunner.run(work, wls, "fmw", "-help");
        assertEquals(0, r.code, r.toString());
        assertTrue(r.out.contains("Usage: opatch fmw start | stop"), r.toString());
        assertTrue(r.out.contains("opatch util checkInstalledOneOffs -id"), r.toString());
    }

    @Test
    void startRefusesATargetTypeTheDriverDoesNotKnow() throws Exception
    {
        // The driver rejects fmwDomain with exit 1, and no state file appears.
        String out = fmw(1, CREDENTIALS, "start", "-targets", "ms1", "-target_type", "fmwDomain");
        assertTrue(out.contains("[FMW] Unknown Target Type: 0"), out);
        assertFalse(Files.exists(soa.resolve("wlst_state.properties")), out);
    }

    @Test
    void aDriverErrorCodeIsShownWithItsMessage() throws Exception
    {
        // A wrong second answer, the admin password, yields driver error 101 and its message.
        String out = fmw(1, "weblogic\nwrong\nnm\nnmpass\n", "start", "-targets", "ms1", "-target_type", "fmwServer");
        assertTrue(out.contains("(FMWD Error = 101)"), out);
        assertTrue(out.contains("connection to the domain's Admin Server could not be established"), out);
    }

    private List<String> state() throws Exception
    {
        return Files.readAllLines(soa.resolve("wlst_state.properties"));
    }

    /**
     * "opatch fmw <args> -domain soa" on the server home as nobody, with input on standard
     * input (ToolRunner.run closes it); asserts that it ends and its exit code, and returns the output.
     */
    private String fmw(int code, String input, String... args) throws Exception
    {
        // The class lock keeps concurrent tests from copying the tool twice; later calls reuse the
        // copy.
        synchronized (FmwTest.class) {
            if (tool == null) {
                tool = ToolRunner.workDir().resolve("OPatch");
                assertEquals(0, new ProcessBuilder("cp", "-r", System.getProperty("opatch.tool"), tool.toString())
                    .inheritIO().start().waitFor());
                ToolRunner.open(tool);
            }
        }
        ToolRunner.open(work);
        // setpriv sets the real and effective uid and gid to 65534 and clears supplementary groups
        // before running the copied opatch script.
        List<String> cmd = new ArrayList<String>(Arrays.asList("setpriv", "--reuid=65534", "--regid=65534",
            "--clear-groups", tool.resolve("opatch").toString(), "fmw"));
        cmd.addAll(Arrays.asList(args));
        // These go after the caller's arguments, so every call acts on soa.
        cmd.addAll(Arrays.asList("-domain", "soa", "-mw_home", mw.toString()));
        Path log = work.resolve("fmw.out");
        // Output goes to a file rather than a pipe, so the child never blocks on a full pipe while
        // the test waits, and the log can still be read after a forced kill.
        ProcessBuilder pb = new ProcessBuilder(cmd).directory(work.toFile()).redirectErrorStream(true)
            .redirectOutput(log.toFile());
        pb.environment().put("ORACLE_HOME", wls.toString());
        Process p = pb.start();
        // Closing the stream after the four answers gives end of file to any further prompt.
        try (OutputStream in = p.getOutputStream()) {
            in.write(input.getBytes(StandardCharsets.UTF_8));
        }
        // the answers are all there before the prompts: a prompt that never returns fails the case
        boolean ended = p.waitFor(120, TimeUnit.SECONDS);
        // A hung run is killed and awaited, so the log holds all of its output before it is read.
        if (!ended)
            p.destroyForcibly().waitFor();
        String text = new String(Files.readAllBytes(log), StandardCharsets.UTF_8);
        assertTrue(ended, "no end within 120 s:\n" + text);
        assertEquals(code, p.exitValue(), text);
        return text;
    }
}
