/*
 * Runs the tool's util verify and util isShared commands on homes that ToolRunner builds in a work
 * directory. The verify test applies a one-file patch and then checks three things: verify passes,
 * verify fails once the home's copy of the file is rewritten, and a misspelled subcommand is
 * refused. The isShared test gives each remote node a view made of symbolic links. It points the
 * remote shell system property at a copy of stubs/bin/rsh-standin and compares only the last
 * output line.
 */
package oracle.opatch.opatchutil;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import oracle.opatch.ToolRunner;

import org.junit.jupiter.api.Test;

/**
 * opatch util verify (after apply, and after the home's copy of a patch file changed) and
 * opatch util isShared through the remote shell stand-in stubs/bin/rsh-standin.
 */
class UtilTest
{
    @Test
    void verifyPassesAfterApplyAndFailsOnceAFileChanged() throws Exception
    {
        Path work = ToolRunner.workDir();
        Path home = ToolRunner.home(work, "home", false, "oracle.rdbms", "11.2.0.1.0");
        Path patch = work.resolve("1001");
        // Patch 1001 matches the home's component and version, and its single action copies
        // files/lib/a.txt to lib/a.txt in the home.
        ToolRunner.write(patch.resolve("etc/config/inventory.xml"), "<oneoff_inventory><patch_id>1001</patch_id>"
            + "<components><component name=\"oracle.rdbms\" version=\"11.2.0.1.0\"/></components></oneoff_inventory>");
        ToolRunner.write(patch.resolve("etc/config/actions.xml"), "<oneoff_actions>"
            + "<component name=\"oracle.rdbms\" version=\"11.2.0.1.0\"><copy name=\"a.txt\" file_path=\"lib\"/>"
            + "</component></oneoff_actions>");
        ToolRunner.write(patch.resolve("files/lib/a.txt"), "patched\n");
        ToolRunner.Result r = ToolRunner.run(work, home, "apply", "-silent", patch.toString());
        assertEquals(0, r.code, r.toString());

        r = ToolRunner.run(work, home, "util", "verify", "-ph", patch.toString());
        assertEquals(0, r.code, r.toString());
        assertTrue(r.out.contains("is verified"), r.toString());

        // The home's lib/a.txt now differs from the patch's copy, so verify reports the copy as
        // failed.
        ToolRunner.write(home.resolve("lib/a.txt"), "changed\n");
        r = ToolRunner.run(work, home, "util", "verify", "-ph", patch.toString(), "-verbose");
        assertNotEquals(0, r.code, r.toString());
        assertTrue(r.out.contains("copy failed: failed to update \"" + home.resolve("lib/a.txt") + "\""), r.toString());

        r = ToolRunner.run(work, home, "util", "verfy", "-ph", patch.toString());
        assertNotEquals(0, r.code, r.toString());
        assertTrue(r.out.contains("\"verfy\" is not a subcommand"), r.toString());
    }

    @Test
    void isSharedWhenEveryNodeSeesTheLocation() throws Exception
    {
        Path work = ToolRunner.workDir();
        Path home = ToolRunner.home(work, "home", true, "oracle.rdbms", "11.2.0.1.0");
        Path shared = Files.createDirectories(work.resolve("shared"));
        Path local = Files.createDirectories(work.resolve("local"));
        // Each node's view is nodes/<node> followed by the absolute shared path, linked back to
        // shared. Example: nodes/n2/tmp/w/shared points to /tmp/w/shared. So n2 and n3 see shared
        // but not local.
        for (String node : new String[] { "n2", "n3" }) {
            Path view = work.resolve("nodes/" + node + shared);
            Files.createDirectories(view.getParent());
            Files.createSymbolicLink(view, shared);
        }
        Path rsh = Files.copy(Paths.get("stubs/bin/rsh-standin"), work.resolve("rsh-standin"));

        assertEquals("true", isShared(work, home, rsh, shared, "n2,n3"));
        assertEquals("false", isShared(work, home, rsh, local, "n2,n3"));
        // n4 has no view, and the last line then carries ZOP-48.
        String out = isShared(work, home, rsh, shared, "n2,n4");
        assertTrue(out.contains("ZOP-48"), out);
    }

    /** The last line printed by util isShared run as nobody with the stand-in as remote shell. */
    private static String isShared(Path work, Path home, Path rsh, Path loc, String nodes) throws Exception
    {
        Map<String, String> env = new HashMap<String, String>();
        // RSH_STANDIN_ROOT names the view directory. OPATCH_JAVA_OPTS sets
        // oracle.ops.remote.shell, which ClusterCmd.runCmd calls as <shell> <node> <command>.
        env.put("RSH_STANDIN_ROOT", work.resolve("nodes").toString());
        env.put("OPATCH_JAVA_OPTS", "-Doracle.ops.remote.shell=" + rsh);
        ToolRunner.Result r = ToolRunner.run(work, home, env, "util", "isShared", "-ph", loc.toString(),
                                             "-local_node", "n1", "-remote_nodes", nodes);
        assertEquals(0, r.code, r.toString());
        // Trimming removes the final newline first, so lastIndexOf finds the break before the last
        // line; on a single line it returns -1 and substring(0) keeps everything.
        String out = r.out.trim();
        return out.substring(out.lastIndexOf('\n') + 1);
    }
}
