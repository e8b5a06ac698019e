/*
 * Builds registered homes whose OPatch/jlib/opatch.jar carries a version.txt entry. It checks that
 * version lists those homes from the highest version down and names homes without a tool
 * separately. It also checks that version fails when a home is below a minimum given by -v2c or by
 * a patch's min_opatch_version.
 */
package oracle.opatch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.jupiter.api.Test;

/**
 * opatch version -all | -ohs | -v2c | -ph on an inventory of homes with different tool versions.
 */
class VersionTest
{
    /** A registered home whose OPatch/jlib/opatch.jar reports the version (null: no tool). */
    private static Path home(Path work, String name, String version) throws Exception
    {
        Path home = ToolRunner.home(work, name, true);
        if (version != null) {
            Path jar = Files.createDirectories(home.resolve("OPatch/jlib")).resolve("opatch.jar");
            // The jar holds only oracle/opatch/version.txt with the line "OPATCH_VERSION:
            // <version>"; a null version leaves the home with no jar at all.
            try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar.toFile()))) {
                out.putNextEntry(new ZipEntry("oracle/opatch/version.txt"));
                out.write(("OPATCH_VERSION: " + version + "\n").getBytes(StandardCharsets.UTF_8));
            }
        }
        return home;
    }

    @Test
    void listsEveryHomeHighestFirst() throws Exception
    {
        Path work = ToolRunner.workDir();
        Path old = home(work, "old", "11.1.0.6.0");
        Path cur = home(work, "cur", "11.2.0.3.0");
        Path none = home(work, "none", null);
        ToolRunner.Result r = ToolRunner.run(work, cur, "version", "-all");
        assertEquals(0, r.code, r.toString());
        int curAt = r.out.indexOf(cur.toString()), oldAt = r.out.indexOf(old.toString());
        // oldAt > curAt checks that 11.2.0.3.0 is listed before 11.1.0.6.0; curAt >= 0 also fails
        // if cur is missing.
        assertTrue(curAt >= 0 && oldAt > curAt, r.toString());
        assertTrue(r.out.contains("Cannot retrieve OPatch versions"), r.toString());
        // The home without a jar appears after the heading for homes whose version could not be
        // read.
        assertTrue(r.out.indexOf(none.toString()) > r.out.indexOf("Cannot retrieve OPatch versions"), r.toString());
    }

    @Test
    void homeBelowTheMinimumFails() throws Exception
    {
        Path work = ToolRunner.workDir();
        Path old = home(work, "old", "11.1.0.6.0");
        Path cur = home(work, "cur", "11.2.0.3.0");
        // old's 11.1.0.6.0 is below 11.2.0.1.0 in the second field (1 < 2), so naming old in -ohs
        // fails the check.
        ToolRunner.Result r = ToolRunner.run(work, cur, "version", "-ohs", old + "," + cur, "-v2c", "11.2.0.1.0");
        assertNotEquals(0, r.code, r.toString());
        assertTrue(r.out.contains("lower than the expected version 11.2.0.1.0"), r.toString());

        // Without -ohs the same minimum passes, even though old is still registered.
        r = ToolRunner.run(work, cur, "version", "-v2c", "11.2.0.1.0");
        assertEquals(0, r.code, r.toString());
    }

    @Test
    void minimumComesFromThePatch() throws Exception
    {
        Path work = ToolRunner.workDir();
        Path old = home(work, "old", "11.1.0.6.0");
        Path cur = home(work, "cur", "11.2.0.3.0");
        Path patch = work.resolve("1001");
        // The patch has just the two config files, and its inventory sets the minimum at
        // 11.2.0.2.0.
        ToolRunner.write(patch.resolve("etc/config/inventory.xml"),
            "<oneoff_inventory><min_opatch_version>11.2.0.2.0</min_opatch_version></oneoff_inventory>");
        ToolRunner.write(patch.resolve("etc/config/actions.xml"), "<oneoff_actions/>");
        ToolRunner.Result r = ToolRunner.run(work, cur, "version", "-all", "-ph", patch.toString());
        assertNotEquals(0, r.code, r.toString());
        assertTrue(r.out.contains("lower than the expected version 11.2.0.2.0"), r.toString());
        // old's path is printed after the failure message, which ties the failure to old.
        assertTrue(r.out.indexOf(old.toString()) > r.out.indexOf("lower than"), r.toString());
        assertTrue(r.out.contains("Minimum OPatch Version requirement mentioned by the patch"), r.toString());
    }
}
