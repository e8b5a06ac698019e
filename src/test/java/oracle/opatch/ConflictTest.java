/*
 * Runs the tool against homes that already hold patch 1001 and checks how a new patch is handled
 * by its relation to it. A file conflict is refused until -force rolls 1001 back, and a patch
 * whose bugs 1001 already fixes is refused or skipped. A patch fixing more bugs replaces 1001.
 * homeWith1001 builds each home and newFile builds the later patches, and every refusal is checked
 * by comparing the home's file map before and after.
 */
package oracle.opatch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * opatch apply of a patch against the patches already in the home (ApplyTest's home, its patch
 * 1001 applied: tool.sh, a/B.class, x.o, relink; bug 10010).
 */
class ConflictTest
{
    /** Patch id adding bin/new.txt and fixing the given bugs. */
    private static Path newFile(Path work, String id, String... bugs) throws Exception
    {
        // The patch copies bin/new.txt holding its id and a newline, such as "1004\n", which later
        // asserts read back.
        Path p = ApplyTest.patch(work, id, "<copy file_path=\"bin\" name=\"new.txt\"/>", "files/bin/new.txt", id + "\n");
        Path inv = p.resolve("etc/config/inventory.xml");
        StringBuilder b = new StringBuilder("<bugs>");
        for (String bug : bugs)
            b.append("<bug number=\"").append(bug).append("\"/>");
        String xml = new String(Files.readAllBytes(inv), StandardCharsets.UTF_8);
        // Without the DOTALL flag the pattern only matches a <bugs> element written on one line;
        // it is replaced by one <bug> per argument, so ("1003", "10010") gives <bugs><bug
        // number="10010"/></bugs>.
        ToolRunner.write(inv, xml.replaceAll("<bugs>.*</bugs>", b.append("</bugs>").toString()));
        return p;
    }

    private static Path homeWith1001(Path work) throws Exception
    {
        Path home = ApplyTest.home(work, "oracle.rdbms", "11.2.0.1.0");
        // Every test that starts here depends on this apply, so a failure stops at this point with
        // the tool's output.
        ToolRunner.Result r = ToolRunner.run(work, home, "apply", ApplyTest.fourKinds(work).toString(), "-silent");
        assertEquals(0, r.code, r.toString());
        return home;
    }

    private static void assertApplied(Path home, String... ids) throws Exception
    {
        // Each applied patch leaves one entry under inventory/oneoffs, so the sorted listing names
        // the applied ids; callers must pass ids in ascending order for the lists to match.
        String[] found = home.resolve("inventory/oneoffs").toFile().list();
        Arrays.sort(found);
        assertEquals(Arrays.asList(ids), Arrays.asList(found));
    }

    @Test
    void conflictingPatchIsRefusedWithTheReportAndAppliedWithForce() throws Exception
    {
        Path work = ToolRunner.workDir();
        Path home = homeWith1001(work);
        // 1002 rewrites bin/tool.sh, a file 1001 also changes, which is what makes the two
        // conflict.
        Path patch = ApplyTest.patch(work, "1002", "<copy file_path=\"bin\" name=\"tool.sh\"/>", "files/bin/tool.sh", "v3\n");
        Map<String, String> before = ApplyTest.files(home);
        ToolRunner.Result r = ToolRunner.run(work, home, "apply", patch.toString(), "-silent");
        assertNotEquals(0, r.code, r.toString());
        assertTrue(r.out.contains("Conflict with 1001\n\tConflict details:\n\t" + home.resolve("bin/tool.sh")), r.toString());
        assertTrue(r.out.contains("Following patches have conflicts: [ 1002 1001 ]"), r.toString());
        // A refused apply must leave every file of the home as it was.
        assertEquals(before, ApplyTest.files(home));

        r = ToolRunner.run(work, home, "apply", patch.toString(), "-silent", "-force");
        assertEquals(0, r.code, r.toString());
        assertTrue(r.out.contains("Rollback patch(es) [1001]"), r.toString());
        // rolledBack > 0 also fails when the message is missing (-1), and the comparison proves
        // 1001 was rolled back before 1002 was applied.
        int rolledBack = r.out.indexOf("Patch 1001 successfully rolled back");
        assertTrue(rolledBack > 0 && rolledBack < r.out.indexOf("Patch 1002 successfully applied"), r.toString());
        Map<String, String> files = ApplyTest.files(home);
        assertEquals("v3\n", files.get("bin/tool.sh"));
        // 1002's backup holds v1, the content after 1001's rollback, so the rollback ran before
        // 1002 saved its backup.
        assertEquals("v1\n", files.get(".patch_storage/1002/rollback/bin/tool.sh"));
        // 1001's jar and relink changes are undone too, not only the conflicting file.
        assertEquals("a/B.class=B1;a/C.class=C1;", files.get("lib/app.jar"));
        assertEquals("x1\n", files.get("bin/x.out"));
        assertApplied(home, "1002");
    }

    @Test
    void subsetPatchIsNotNeeded() throws Exception
    {
        Path work = ToolRunner.workDir();
        Path home = homeWith1001(work);
        // Bug 10010 is the only bug and 1001 already fixes it, so 1003 is a subset of 1001.
        Path patch = newFile(work, "1003", "10010");
        Map<String, String> before = ApplyTest.files(home);
        ToolRunner.Result r = ToolRunner.run(work, home, "apply", patch.toString(), "-silent");
        assertNotEquals(0, r.code, r.toString());
        assertTrue(r.out.contains("Bug SubSet of 1001") && r.out.contains("OPatch found that the following patches are not required"), r.toString());
        assertEquals(before, ApplyTest.files(home));

        // -skip_subset turns the refusal into success, yet nothing is applied and the home stays
        // unchanged.
        r = ToolRunner.run(work, home, "apply", patch.toString(), "-silent", "-skip_subset");
        assertEquals(0, r.code, r.toString());
        assertTrue(r.out.contains("OPatch found that the following patches are not required") && !r.out.contains("successfully applied"), r.toString());
        assertEquals(before, ApplyTest.files(home));
    }

    @Test
    void supersedingPatchRollsTheOlderBackAndTheSamePatchIsReapplied() throws Exception
    {
        Path work = ToolRunner.workDir();
        Path home = ApplyTest.home(work, "oracle.rdbms", "11.2.0.1.0");
        Map<String, String> original = ApplyTest.files(home);
        assertEquals(0, ToolRunner.run(work, home, "apply", ApplyTest.fourKinds(work).toString(), "-silent").code);
        // Fixing 10010 and 10040 covers every bug of 1001 plus one more, so 1004 supersedes it.
        Path patch = newFile(work, "1004", "10010", "10040");
        ToolRunner.Result r = ToolRunner.run(work, home, "apply", patch.toString(), "-silent");
        assertEquals(0, r.code, r.toString());
        assertTrue(r.out.contains("Bug Superset of 1001") && r.out.contains("Patch 1001 successfully rolled back"), r.toString());
        // tool.sh is back to v1 because 1001 was rolled back, while 1004 only adds new.txt.
        assertEquals("v1\n", ApplyTest.files(home).get("bin/tool.sh"));
        assertEquals("1004\n", ApplyTest.files(home).get("bin/new.txt"));
        assertApplied(home, "1004");

        // the same patch again: rolled back first, so its backup still holds the home before it
        r = ToolRunner.run(work, home, "apply", patch.toString(), "-silent");
        assertTrue(r.code == 0 && r.out.contains("Patch 1004 successfully rolled back"), r.toString());
        assertApplied(home, "1004");
        assertEquals(0, ToolRunner.run(work, home, "rollback", "-id", "1004", "-silent").code);
        // original was captured before 1001 was applied, so one rollback of 1004 returning to it
        // shows that 1004's backup holds none of 1001's changes.
        assertEquals(original, ApplyTest.files(home));
    }
}
