/*
 * Starts the tool through its launcher and checks what start-up does. Covered are the version
 * command with no home, and the history line and log that a command on an unregistered home
 * writes. Also covered are the exit codes and messages when start-up is stopped by no home, a
 * missing home, a missing required library, the root user or an unknown option.
 */
package oracle.opatch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/**
 * The tool's start through its launcher: the short version, and the start-up path every other
 * command takes.
 */
class StartTest
{
    @Test
    void versionPrintsTheBundledVersionWithoutAHome() throws Exception
    {
        Path work = ToolRunner.workDir();
        // A null home leaves ORACLE_HOME unset, and the short version output needs no home.
        ToolRunner.Result r = ToolRunner.run(work, null, "version");
        assertEquals(0, r.code, r.toString());
        assertTrue(r.out.contains("OPatch Version: " + OPatchSession.getVersion()), r.toString());
        // Only the short form is printed, without the internal release line.
        assertFalse(r.out.contains("Internal Release Version"), r.toString());
    }

    @Test
    void commandOnAStandaloneHomeWritesHistoryAndLog() throws Exception
    {
        Path work = ToolRunner.workDir();
        // false keeps the home out of the central inventory and gives it no oui/jlib.
        Path home = ToolRunner.home(work, "sa", false);
        ToolRunner.Result r = ToolRunner.run(work, home, "apply", "-pre", "-x", "-opatch_pre_end",
                                             "-silent", "-post", "y", "-opatch_post_end", "-verbose");
        assertTrue(r.out.contains("OPatch Version " + OPatchSession.getVersion()), r.toString());
        Path logs = home.resolve(StringResource.CENTRAL_LOG_DIR);
        String history = new String(Files.readAllBytes(logs.resolve("opatch_history.txt")), StandardCharsets.UTF_8);
        // The history records the command without the -pre ... -opatch_pre_end and -post ...
        // -opatch_post_end groups, with a blank before the newline.
        assertTrue(history.contains("Command     : apply -silent -verbose \n"), history);
        assertTrue(Files.list(logs).anyMatch(p -> p.getFileName().toString().matches("opatch.*\\.log")));

        r = ToolRunner.run(work, home, "query");
        // query is rejected with exit code 1 and a "not available" message.
        assertEquals(1, r.code, r.toString());
        assertTrue(r.out.contains("not available"), r.toString());
    }

    @Test
    void startRefusesWhatItCannotRunOn() throws Exception
    {
        Path work = ToolRunner.workDir();
        ToolRunner.Result r = ToolRunner.run(work, null, "lsinventory");
        assertEquals(1, r.code, r.toString());
        assertTrue(r.out.contains("OPatch cannot obtain the ORACLE_HOME value"), r.toString());

        // -oh naming a folder that does not exist fails with exit code 1, like an unset home.
        r = ToolRunner.run(work, null, "lsinventory", "-oh", work.resolve("missing").toString());
        assertEquals(1, r.code, r.toString());

        Path home = ToolRunner.home(work, "reg", true);
        // Deleting one required jar from a registered home makes start-up fail.
        Files.delete(home.resolve("oui/jlib/" + StringResource.REQUIRED_JLIBS[1]));
        r = ToolRunner.run(work, home, "lsinventory");
        assertEquals(1, r.code, r.toString());
        assertTrue(r.out.contains("OPatch cannot find required Java library"), r.toString());

        // The same command run as the current user, root here, must exit with 255.
        r = ToolRunner.runAsRoot(work, home, "lsinventory");
        assertEquals(255, r.code, r.toString());
        assertTrue(r.out.contains("The user is root"), r.toString());
    }

    @Test
    void unknownOptionIsRefused() throws Exception
    {
        Path work = ToolRunner.workDir();
        Path home = ToolRunner.home(work, "reg", true);
        ToolRunner.Result r = ToolRunner.run(work, home, "version", "-all", "-bogus");
        assertEquals(1, r.code, r.toString());
        assertTrue(r.out.contains("\"-bogus\" is not valid"), r.toString());
    }
}
