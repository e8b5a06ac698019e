/*
 * Builds a small standalone home and patch folders on disk, runs opatch apply through ToolRunner
 * and compares the home's files before and after. home, patch and fourKinds make the fixtures.
 * files turns a home into a sorted path-to-content map, opening jars entry by entry, so a whole
 * home can be compared with one assertEquals. The tests cover a full apply, refusals that must
 * leave the home unchanged, a plan that counts only runnable actions, and a failing make step
 * whose changes must be undone.
 */
package oracle.opatch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;

import org.junit.jupiter.api.Test;

/**
 * opatch apply on a home with a file, a jar, a library and a makefile; the fixtures serve the
 * rollback and listing tests too.
 */
class ApplyTest
{
    /**
     * Attribute text shared by each patch's inventory and actions files; tests that expect an
     * apply to proceed install a component with this same name and version.
     */
    static final String COMP = "name=\"oracle.rdbms\" version=\"11.2.0.1.0\"";

    /** Standalone home: bin/tool.sh, lib/app.jar (a/B.class, a/C.class), lib/libx.a (x.o, y.o),
     *  lib/ins.mk whose target relink fails while bin/bad.flag exists, else writes x.o to bin/x.out. */
    static Path home(Path work, String... comps) throws Exception
    {
        Path home = ToolRunner.home(work, "home", false, comps);
        ToolRunner.write(home.resolve("bin/tool.sh"), "v1\n");
        ToolRunner.write(home.resolve("bin/x.out"), "x1\n");
        ToolRunner.write(home.resolve("lib/x.o"), "x1\n");
        ToolRunner.write(home.resolve("lib/y.o"), "y1\n");
        // Each entry holds its class letter followed by 1, e.g. a/B.class holds B1; the apply test
        // expects only B to become B2.
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(home.resolve("lib/app.jar").toFile()))) {
            for (String e : new String[] { "a/B.class", "a/C.class" }) {
                out.putNextEntry(new ZipEntry(e));
                out.write(e.substring(2, 3).concat("1").getBytes(StandardCharsets.UTF_8));
            }
        }
        // Packs both objects into libx.a with the system ar, then deletes the loose copies, so the
        // archive is their only source.
        ToolRunner.exec(home.resolve("lib").toFile(), "ar", "rc", "libx.a", "x.o", "y.o");
        Files.delete(home.resolve("lib/x.o"));
        Files.delete(home.resolve("lib/y.o"));
        // The recipe's test ! -f fails the relink while bin/bad.flag exists; otherwise ar p writes
        // x.o from the archive into bin/x.out, which shows whether the archive action ran before
        // make.
        ToolRunner.write(home.resolve("lib/ins.mk"),
                         "relink:\n\ttest ! -f ../bin/bad.flag\n\tar p libx.a x.o > ../bin/x.out\n");
        return home;
    }

    /** Patch folder patches/<id> for oracle.rdbms with the given action elements and files (path, text). */
    static Path patch(Path work, String id, String actions, String... files) throws Exception
    {
        Path p = work.resolve("patches/" + id);
        // The bug number is the patch id with a 0 appended, e.g. 10010 for patch 1001.
        ToolRunner.write(p.resolve("etc/config/inventory.xml"), "<oneoff_inventory><patch_id>" + id
            + "</patch_id><bugs><bug number=\"" + id + "0\"/></bugs><components><component " + COMP
            + "/></components></oneoff_inventory>");
        ToolRunner.write(p.resolve("etc/config/actions.xml"),
            "<oneoff_actions><component " + COMP + ">" + actions + "</component></oneoff_actions>");
        // files is read in pairs of path and text; a trailing unpaired element is ignored.
        for (int i = 0; i + 1 < files.length; i += 2)
            ToolRunner.write(p.resolve(files[i]), files[i + 1]);
        return p;
    }

    /** Patch 1001: one action of each kind (tool.sh v2, B.class B2, x.o x2, relink) and a pre script. */
    static Path fourKinds(Path work, String... more) throws Exception
    {
        // more[0], when given, goes just before the make action, so an extra action runs ahead of
        // the relink; the patch ships bin/bad.flag, but the flag reaches the home only through
        // such an added copy.
        return patch(work, "1001", "<copy file_path=\"bin\" name=\"tool.sh\"/><jar jar=\"lib/app.jar\" name=\"a/B.class\"/>"
            + "<archive archive=\"lib/libx.a\" name=\"x.o\"/>" + (more.length > 0 ? more[0] : "")
            + "<make makefile=\"lib/ins.mk\" target=\"relink\"/>",
            "files/bin/tool.sh", "v2\n", "files/lib/app.jar/a/B.class", "B2", "files/lib/libx.a/x.o", "x2\n",
            "files/bin/bad.flag", "", "custom/scripts/pre", "echo \"pre $OPATCH_OPERATION $OPATCH_PATCHID $*\"\n");
    }

    /** Every file of the home but the logs: path -> content (a jar: its entries with their contents). */
    static Map<String, String> files(Path home) throws Exception
    {
        Map<String, String> files = new TreeMap<String, String>();
        try (Stream<Path> s = Files.walk(home)) {
            for (Iterator<Path> it = s.filter(Files::isRegularFile).iterator(); it.hasNext();) {
                Path f = it.next();
                String rel = home.relativize(f).toString();
                // Skips the log folder, whose content differs between runs and would break the
                // before-and-after comparisons.
                if (rel.startsWith("cfgtoollogs"))
                    continue;
                StringBuilder text = new StringBuilder();
                // A jar becomes name=content; pairs in entry order, so a changed entry shows up as
                // a readable text difference.
                if (rel.endsWith(".jar"))
                    try (JarFile jar = new JarFile(f.toFile())) {
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
                            JarEntry je = e.nextElement();
                            text.append(je.getName()).append('=')
                                .append(read(jar.getInputStream(je))).append(';');
                        }
                    }
                else
                    text.append(new String(Files.readAllBytes(f), StandardCharsets.ISO_8859_1));
                files.put(rel, text.toString());
            }
        }
        return files;
    }

    static String read(InputStream in) throws IOException
    {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0;)
            buf.write(b, 0, n);
        // ISO-8859-1 maps each byte to one char, so any content compares exactly; files() uses the
        // same charset for plain files.
        return new String(buf.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    static String member(Path lib, String name) throws Exception
    {
        // Prints one archive member with ar p and fails the test if ar exits nonzero.
        Process p = new ProcessBuilder("ar", "p", lib.toString(), name).start();
        String out = read(p.getInputStream());
        assertEquals(0, p.waitFor());
        return out;
    }

    @Test
    void appliesEachKindOfActionAndRecordsThePatch() throws Exception
    {
        Path work = ToolRunner.workDir();
        Path home = home(work, "oracle.rdbms", "11.2.0.1.0");
        Path patch = fourKinds(work);
        // The arguments between -pre and -opatch_pre_end end up in the pre script's output, after
        // the operation and the patch id it echoes.
        ToolRunner.Result r = ToolRunner.run(work, home, "apply", patch.toString(), "-silent",
                                             "-pre", "-x", "-opatch_pre_end");
        assertEquals(0, r.code, r.toString());
        assertTrue(r.out.contains("OPatch will do the following") && r.out.contains("Do 1 relink(s)"), r.toString());
        // The pre script's line must appear before the success message.
        assertTrue(r.out.indexOf("pre apply 1001 -x") < r.out.indexOf("Patch 1001 successfully applied"), r.toString());
        Map<String, String> files = files(home);
        assertEquals("v2\n", files.get("bin/tool.sh"));
        assertEquals("a/B.class=B2;a/C.class=C1;", files.get("lib/app.jar"));
        assertEquals("x2\n", member(home.resolve("lib/libx.a"), "x.o"));
        // x2 in x.out proves make ran after the archive was patched, since the makefile extracts
        // x.o from the archive.
        assertEquals("x2\n", files.get("bin/x.out"), "make runs after the archive action");
        // The replaced file's earlier version is kept under the patch storage for rollback.
        assertEquals("v1\n", files.get(".patch_storage/1001/rollback/bin/tool.sh"));
        assertTrue(files.containsKey(".patch_storage/1001/original_patch/custom/scripts/pre"));
        assertTrue(files.get("inventory/oneoffs/1001/etc/config/actions.xml").contains("<make "));
    }

    @Test
    void refusedOrReportOnlyApplyLeavesTheHomeAsItWas() throws Exception
    {
        Path work = ToolRunner.workDir();
        // No components are given, so the patch's required component is missing and apply must
        // refuse without touching any file.
        Path home = home(work);
        Path patch = fourKinds(work);
        Map<String, String> before = files(home);
        ToolRunner.Result r = ToolRunner.run(work, home, "apply", patch.toString(), "-silent");
        assertNotEquals(0, r.code, r.toString());
        assertTrue(r.out.contains("required component oracle.rdbms [11.2.0.1.0] is not installed"), r.toString());
        assertTrue(r.out.contains("\nRecommended actions: Check that the patch is meant for this Oracle Home, which must"
                                  + " have the components and platform the patch names.\n"), r.toString());
        assertEquals(before, files(home));

        // Calls ToolRunner.home again on the same folder, this time with the component; the
        // following run omits -silent, so apply must prompt, get no answer and change nothing.
        ToolRunner.home(work, "home", false, "oracle.rdbms", "11.2.0.1.0");
        before = files(home);
        r = ToolRunner.run(work, home, "apply", patch.toString());
        assertNotEquals(0, r.code, r.toString());
        assertTrue(r.out.contains("Do you want to proceed? [y|n]") && r.out.contains("did not confirm"), r.toString());
        assertEquals(before, files(home));

        // With -report, apply must print the actions and the script command, exit 0 and still
        // leave every file as it was.
        r = ToolRunner.run(work, home, "apply", patch.toString(), "-report", "-pre", "-x", "-opatch_pre_end");
        assertEquals(0, r.code, r.toString());
        assertTrue(r.out.contains("REPORT: Put \"a/B.class\"") && r.out.contains("Report: command is [sh "), r.toString());
        assertTrue(r.out.contains("OPatch changed nothing"), r.toString());
        assertEquals(before, files(home));
    }

    @Test
    void planCountsOnlyTheActionsThatCanRun() throws Exception
    {
        Path work = ToolRunner.workDir();
        Path home = home(work, "oracle.rdbms", "11.2.0.1.0");
        // Two copy actions, but only tool.sh is shipped, so the plan must count one file and the
        // run then fails on gone.sh.
        Path patch = patch(work, "1003", "<copy file_path=\"bin\" name=\"tool.sh\"/><copy file_path=\"bin\" name=\"gone.sh\"/>",
                           "files/bin/tool.sh", "v3\n");
        ToolRunner.Result r = ToolRunner.run(work, home, "apply", patch.toString(), "-silent");
        assertNotEquals(0, r.code, r.toString());
        assertTrue(r.out.contains("[Patch Oracle Home for apply]   : Copy 1 file(s) to Oracle Home.\n"), r.toString());
        assertTrue(r.out.contains("gone.sh\" does not exist"), r.toString());
    }

    @Test
    void failingActionRestoresTheHome() throws Exception
    {
        Path work = ToolRunner.workDir();
        Path home = home(work, "oracle.rdbms", "11.2.0.1.0");
        // The extra copy puts bad.flag in bin before make, so the relink fails and the home must
        // come back to its earlier contents.
        Path patch = fourKinds(work, "<copy file_path=\"bin\" name=\"bad.flag\"/>");
        Map<String, String> before = files(home);
        ToolRunner.Result r = ToolRunner.run(work, home, "apply", patch.toString(), "-silent");
        assertNotEquals(0, r.code, r.toString());
        assertTrue(r.out.contains("Applying patch 1001 failed: make -f") && r.out.contains("OPatch restored the Oracle Home"),
                   r.toString());
        assertEquals(before, files(home));
    }
}
