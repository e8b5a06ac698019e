/*
 * Applies patches to a fresh home and checks lsinventory's listing and its order. It then checks
 * rollback -id: restoring files, removing the patch's storage and inventory entry, refusing an
 * unknown id, and leaving the home untouched under -report.
 */
package oracle.opatch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * opatch lsinventory and opatch rollback -id on a home with the patches of ApplyTest.
 */
class RollbackLsInvTest
{
    /** Patch 1002: adds bin/new.txt. */
    private static Path newFilePatch(Path work) throws Exception
    {
        // The patch's only change is adding bin/new.txt, so rollback has a file to delete rather
        // than restore.
        return ApplyTest.patch(work, "1002", "<copy file_path=\"bin\" name=\"new.txt\"/>", "files/bin/new.txt", "new\n");
    }

    private static void assertBefore(ToolRunner.Result r, String first, String second)
    {
        // Entries are found by "Patch" with two blanks before the id. a >= 0 makes a missing first
        // entry fail, and b > a fails when the second entry is missing or comes earlier.
        int a = r.out.indexOf("Patch  " + first), b = r.out.indexOf("Patch  " + second);
        assertTrue(a >= 0 && b > a, r.toString());
    }

    @Test
    void listsTwoPatchesAndRollsOneBack() throws Exception
    {
        Path work = ToolRunner.workDir();
        Path home = ApplyTest.home(work, "oracle.rdbms", "11.2.0.1.0");
        Map<String, String> before = ApplyTest.files(home);
        assertEquals(0, ToolRunner.run(work, home, "apply", ApplyTest.fourKinds(work).toString(), "-silent").code);
        // 1002 is applied after 1001, and the default listing puts 1001 first.
        assertEquals(0, ToolRunner.run(work, home, "apply", newFilePatch(work).toString(), "-silent").code);

        ToolRunner.Result r = ToolRunner.run(work, home, "lsinventory");
        assertEquals(0, r.code, r.toString());
        assertTrue(r.out.contains("oracle.rdbms") && r.out.contains("Interim patches (2)"), r.toString());
        assertBefore(r, "1001", "1002");
        // -order desc reverses the listing, so 1002 is expected first.
        r = ToolRunner.run(work, home, "lsinv", "-detail", "-patch_id", "-order", "desc");
        assertEquals(0, r.code, r.toString());
        assertBefore(r, "1002", "1001");
        assertTrue(r.out.contains("ORACLE_HOME/lib/app.jar [/a/B.class]") && r.out.contains("10010"), r.toString());
        // \S+ takes the report path up to the first blank; that file must list the files the
        // patches touched, such as bin/new.txt.
        Matcher m = Pattern.compile("output file location : (\\S+)").matcher(r.out);
        assertTrue(m.find(), r.toString());
        assertTrue(new String(Files.readAllBytes(Paths.get(m.group(1))), StandardCharsets.UTF_8).contains("ORACLE_HOME/bin/new.txt"));

        // The arguments between -pre and -opatch_pre_end go to the pre script, and the output
        // shows them as "pre rollback 1001 -y".
        r = ToolRunner.run(work, home, "rollback", "-id", "1001", "-silent", "-pre", "-y", "-opatch_pre_end");
        assertEquals(0, r.code, r.toString());
        assertTrue(r.out.contains("pre rollback 1001 -y") && r.out.contains("Patch 1001 successfully rolled back"), r.toString());
        Map<String, String> after = ApplyTest.files(home);
        // Only the keys of before are compared, so files added by 1002 are not checked here; each
        // file of the untouched home must be back to its value from before 1001.
        for (Map.Entry<String, String> e : before.entrySet())
            assertEquals(e.getValue(), after.get(e.getKey()), e.getKey());
        assertEquals("new\n", after.get("bin/new.txt"));
        assertFalse(Files.exists(home.resolve(".patch_storage/1001")) || Files.exists(home.resolve("inventory/oneoffs/1001")));
        r = ToolRunner.run(work, home, "lsinventory");
        assertTrue(r.out.contains("Interim patches (1)") && r.out.contains("Patch  1002") && !r.out.contains("Patch  1001"), r.toString());
    }

    @Test
    void rollbackOfAPatchNotAppliedIsRefused() throws Exception
    {
        Path work = ToolRunner.workDir();
        Path home = ApplyTest.home(work, "oracle.rdbms", "11.2.0.1.0");
        ToolRunner.Result r = ToolRunner.run(work, home, "rollback", "-id", "4242", "-silent");
        assertNotEquals(0, r.code, r.toString());
        assertTrue(r.out.contains("Patch 4242 is not installed in the Oracle Home"), r.toString());
    }

    @Test
    void fileAddedByThePatchIsRemovedOnRollback() throws Exception
    {
        Path work = ToolRunner.workDir();
        Path home = ApplyTest.home(work, "oracle.rdbms", "11.2.0.1.0");
        assertEquals(0, ToolRunner.run(work, home, "apply", newFilePatch(work).toString(), "-silent").code);
        assertTrue(Files.exists(home.resolve("bin/new.txt")));
        // -report only prints what rollback would do, so bin/new.txt must still exist afterwards.
        ToolRunner.Result r = ToolRunner.run(work, home, "rollback", "-id", "1002", "-report");
        assertEquals(0, r.code, r.toString());
        assertTrue(Files.exists(home.resolve("bin/new.txt")), "-report changes nothing");
        r = ToolRunner.run(work, home, "rollback", "-id", "1002", "-silent");
        assertEquals(0, r.code, r.toString());
        assertFalse(Files.exists(home.resolve("bin/new.txt")), r.toString());
        // A real rollback also removes the patch's backup folder.
        assertFalse(Files.exists(home.resolve(".patch_storage/1002")), r.toString());
    }
}
