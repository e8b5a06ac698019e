/*
 * Drives the database, online-patch and portal actions through the launcher on a registered
 * oracle.rdbms home that setUp prepares. setUp installs executable stubs of sqlplus, mkpatch and
 * ptlpatch.csh, plus instances DB1 and DB2 whose state lives under dbs/<sid>. patch() writes a
 * patch folder for the component, opatch() runs the tool with ORACLE_HOME set, and state() reads
 * what the stubs left in the home, so each test can check apply and then rollback. cluster() turns
 * the home into a two-node home reached through a remote shell script, for the tests that pass
 * CLUSTER.
 */
package oracle.opatch.opatchactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import oracle.opatch.ToolRunner;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The database, online-patch and portal actions through the launcher, on a registered home with
 * two running instances DB1 and DB2 of the database client stand-in (procedure P1 in each) and
 * the stand-ins of mkpatch and the portal patch script.
 */
class DbActionsTest
{
    /**
     * Written into both inventory.xml and actions.xml, so the two files name the same component
     * that setUp registers.
     */
    static final String COMP = "name=\"oracle.rdbms\" version=\"11.2.0.1.0\"";
    /**
     * An online patch action: the .pch file under hpatch, the object inside lib/libserver11.a it
     * modifies, and the function; setUp creates that archive in the home.
     */
    static final String HOT = "<hotpatch name=\"bug1001\" path=\"hpatch\" filename=\"hpatch/bug1001.pch\""
        + " object_name=\"lib/libserver11.a/kcb.o\" modified_function=\"kcbget\"/>";
    static final String[] SIDS = { "DB1", "DB2" };

    /**
     * Set fresh by setUp before each test, so no test sees another test's home or inventory.
     */
    Path work;
    Path home;

    static String proc(String name, String body)
    {
        return "CREATE OR REPLACE PROCEDURE " + name + " IS\nBEGIN\n  " + body + "\nEND;\n/\n";
    }

    @BeforeEach
    void setUp() throws Exception
    {
        work = ToolRunner.workDir();
        // The trailing pair registers oracle.rdbms 11.2.0.1.0 in comps.xml, the same component and
        // version that COMP names.
        home = ToolRunner.home(work, "home", true, "oracle.rdbms", "11.2.0.1.0");
        String[][] standIns = { { "sqlplus", "bin/sqlplus" }, { "mkpatch", "bin/mkpatch" },
                                { "ptlpatch.csh", "portal/bin/ptlpatch.csh" } };
        for (String[] s : standIns) {
            Files.createDirectories(home.resolve(s[1]).getParent());
            // setExecutable(true, false) lets every user run the stub, which is needed because the
            // launcher runs the tool as another user; stubs are read from a stubs folder relative
            // to the working directory.
            Files.copy(Paths.get("stubs", s[0]), home.resolve(s[1])).toFile().setExecutable(true, false);
        }
        // bin/oracle is the executable named in mkpatch's -fixup call; libserver11.a holds the
        // object that HOT points at.
        ToolRunner.write(home.resolve("bin/oracle"), "oracle\n");
        ToolRunner.write(home.resolve("lib/libserver11.a"), "archive\n");
        for (String sid : SIDS) {
            // Each instance starts OPEN with procedure P1 whose body is v1, the exact text
            // proceduresRestoredOnRollback expects back after rollback.
            ToolRunner.write(home.resolve("dbs/" + sid + "/status"), "OPEN\n");
            ToolRunner.write(home.resolve("dbs/" + sid + "/source/P1"), "PROCEDURE P1 IS\nBEGIN\n  v1;\nEND;\n");
        }
    }

    /** Patch patches/<id> for oracle.rdbms with the given action elements and files (path, text). */
    Path patch(String id, String actions, String... files) throws Exception
    {
        Path p = work.resolve("patches/" + id);
        // The bug number is 9 followed by the id, so patch 1001 fixes bug 91001 and no two patches
        // here share a bug.
        ToolRunner.write(p.resolve("etc/config/inventory.xml"), "<oneoff_inventory><patch_id>" + id
            + "</patch_id><bugs><bug number=\"9" + id + "\"/></bugs><components><component " + COMP
            + "/></components></oneoff_inventory>");
        ToolRunner.write(p.resolve("etc/config/actions.xml"),
            "<oneoff_actions><component " + COMP + ">" + actions + "</component></oneoff_actions>");
        // files alternates path and text; a trailing path with no text is ignored.
        for (int i = 0; i + 1 < files.length; i += 2)
            ToolRunner.write(p.resolve(files[i]), files[i + 1]);
        return p;
    }

    ToolRunner.Result opatch(String... args) throws Exception
    {
        return ToolRunner.run(work, home, args);
    }

    void ok(ToolRunner.Result r)
    {
        assertEquals(0, r.code, r.toString());
    }

    /** A file of the home (a stand-in's state), "" when missing. */
    String state(String path) throws Exception
    {
        Path f = home.resolve(path);
        // A missing file and an empty one both read as "", so assertEquals("", ...) accepts
        // either.
        return Files.exists(f) ? new String(Files.readAllBytes(f), StandardCharsets.UTF_8) : "";
    }

    @Test
    void sqlScriptsRunOnEachInstance() throws Exception
    {
        // a.sql has rollback="false", so it runs only on apply; r.sql has apply="false", so it
        // runs only on rollback and drops T1.
        Path p = patch("1001", "<sql name=\"a.sql\" file_path=\"rdbms/admin\" rollback=\"false\"/>"
            + "<sql name=\"r.sql\" file_path=\"rdbms/admin\" apply=\"false\"/>",
            "files/rdbms/admin/a.sql", proc("T1", "NULL;"), "files/rdbms/admin/r.sql", "DROP PROCEDURE T1;\n");
        ok(opatch("apply", p.toString(), "-silent", "-runSql", "-connectString", "DB1,DB2"));
        for (String sid : SIDS) {
            assertTrue(state("dbs/" + sid + "/source/T1").startsWith("PROCEDURE T1 IS"), sid);
            // The sqlplus stub's log shows the script ran from its place in the home, not from the
            // patch folder.
            assertTrue(state("dbs/" + sid + "/sqlplus.log").contains(" @" + home.resolve("rdbms/admin/a.sql")), sid);
        }
        ToolRunner.Result r = opatch("lsinventory", "-detail");
        // lsinventory -detail records each SQL script that the apply ran.
        assertTrue(r.out.contains("Executed SQL:\n     " + home.resolve("rdbms/admin/a.sql") + "\n"), r.out);

        // This form of the connect string gives a user and password for each instance, while apply
        // used plain SIDs.
        ok(opatch("rollback", "-id", "1001", "-silent", "-runSql", "-connectString", "DB1:sys:pw:,DB2:sys:pw:"));
        for (String sid : SIDS) {
            assertEquals("", state("dbs/" + sid + "/source/T1"), sid);
            assertTrue(state("dbs/" + sid + "/sqlplus.log").contains(" @" + home.resolve("rdbms/admin/r.sql")), sid);
        }
    }

    @Test
    void oraErrorFailsTheSqlAction() throws Exception
    {
        Path p = patch("1002", "<sql name=\"bad.sql\" file_path=\"rdbms/admin\" rollback=\"false\"/>",
                       "files/rdbms/admin/bad.sql", "DROP PROCEDURE NOPE;\n");
        ToolRunner.Result r = opatch("apply", p.toString(), "-silent", "-runSql", "-connectString", "DB1,DB2");
        assertNotEquals(0, r.code, r.toString());
        // The ORA error from the stub reaches the output, and the failed apply must leave no patch
        // recorded.
        assertTrue(r.out.contains("ORA-04043: object NOPE does not exist"), r.out);
        assertTrue(opatch("lsinventory").out.contains("There are no interim patches installed"));
    }

    @Test
    void proceduresRestoredOnRollback() throws Exception
    {
        // proc_touched_list names the procedures the script changes, here P1 and P2, so their text
        // can be saved before apply and put back on rollback.
        Path p = patch("1003", "<sqlproc name=\"p.sql\" file_path=\"rdbms/admin\" proc_touched_list=\"p.txt\"/>",
                       "files/rdbms/admin/p.sql", proc("P1", "v2;") + proc("P2", "NULL;"),
                       "files/rdbms/admin/p.txt", "P1\nP2\n");
        ok(opatch("apply", p.toString(), "-silent", "-runSql", "-connectString", "DB1,DB2"));
        for (String sid : SIDS) {
            assertTrue(state("dbs/" + sid + "/source/P1").contains("v2;"), sid);
            assertTrue(state("dbs/" + sid + "/source/P2").startsWith("PROCEDURE P2 IS"), sid);
        }
        assertTrue(opatch("lsinventory", "-detail").out.contains("Procedures Touched:\n     P1, P2"));

        ok(opatch("rollback", "-id", "1003", "-silent", "-runSql", "-connectString", "DB1,DB2"));
        for (String sid : SIDS) {
            // P1 returns to exactly the text setUp wrote, and P2, which did not exist before the
            // apply, is gone.
            assertEquals("PROCEDURE P1 IS\nBEGIN\n  v1;\nEND;\n", state("dbs/" + sid + "/source/P1"), sid);
            assertEquals("", state("dbs/" + sid + "/source/P2"), sid);
        }
    }

    /**
     * Makes the home a cluster home of nodes n1 (this one) and n2, reached through the remote shell
     * stand-in: n2 sees this machine's work folder (shared) or keeps its own copy of the home.
     * Returns the environment of a run there.
     */
    Map<String, String> cluster(boolean shared) throws Exception
    {
        Path inv = work.resolve("oraInventory/ContentsXML/inventory.xml");
        // ToolRunner.home writes the HOME element ending in IDX="1"/>; this replace turns it into
        // an open element holding the node list n1, n2.
        ToolRunner.write(inv, new String(Files.readAllBytes(inv), StandardCharsets.UTF_8).replace("IDX=\"1\"/>",
            "IDX=\"1\"><NODE_LIST><NODE NAME=\"n1\"/><NODE NAME=\"n2\"/></NODE_LIST></HOME>"));
        // A copy of the tool goes into home/OPatch before any copy of the home is made, so n2's
        // own copy includes it.
        new ProcessBuilder("cp", "-r", System.getProperty("opatch.tool"), home.resolve("OPatch").toString())
            .inheritIO().start().waitFor();
        // n2's view is the absolute path placed under nodes/n2; for example, a shared work folder
        // /tmp/opatch-test1 gives /tmp/opatch-test1/nodes/n2/tmp/opatch-test1.
        Path view = work.resolve("nodes/n2" + (shared ? work : home));
        Files.createDirectories(view.getParent());
        // Shared storage links n2's view back to work, so both nodes see the same files; otherwise
        // n2 gets its own copy of the home.
        if (shared)
            Files.createSymbolicLink(view, work);
        else
            new ProcessBuilder("cp", "-rp", home.toString(), view.toString()).inheritIO().start().waitFor();
        Map<String, String> env = new HashMap<String, String>();
        env.put("RSH_STANDIN_ROOT", work.resolve("nodes").toString());
        // Files.copy returns the target, so the property names the script copied into work, which
        // run then opens to every user.
        env.put("OPATCH_JAVA_OPTS", "-Doracle.ops.remote.shell="
                + Files.copy(Paths.get("stubs/bin/rsh-standin"), work.resolve("rsh-standin")));
        return env;
    }

    /** DB2's password (with a quote) reaches n2 on the remote command's standard input. */
    static final String[] CLUSTER = { "-silent", "-local_node", "n1", "-connectString", "DB1:::n1,DB2:sys:it's:n2" };

    /** On a cluster home on storage both nodes share: DB2 runs on n2. */
    @Test
    void onlinePatchEnabledInEachInstance() throws Exception
    {
        // With shared storage, DB2's state on n2 is the same dbs folder that the checks below
        // read.
        Map<String, String> env = cluster(true);
        Path p = patch("1004", HOT, "files/hpatch/bug1001.pch", "online patch\n");
        ToolRunner.Result r = ToolRunner.run(work, home, env, concat(new String[] { "apply", p.toString() }, CLUSTER));
        ok(r);
        // DB2 is tied to node n2 in CLUSTER's connect string, and the output reports its online
        // patch there.
        assertTrue(r.out.contains("instances DB2 of node \"n2\""), r.out);
        assertEquals("online patch\n", state("hpatch/bug1001.pch"));
        // mkpatch is called with -fixup, the patch file and the home's oracle executable.
        assertTrue(state("hpatch/mkpatch.log").contains("-fixup bug1001.pch " + home.resolve("bin/oracle")));
        for (String sid : SIDS)
            assertEquals("bug1001.pch ENABLED\n", state("dbs/" + sid + "/online_patches"), sid);
        // util verify passes only if the online patch is enabled in each listed instance.
        ok(opatch("util", "verify", "-ph", p.toString(), "-connectString", "DB1,DB2"));

        ok(ToolRunner.run(work, home, env, concat(new String[] { "rollback", "-id", "1004" }, CLUSTER)));
        for (String sid : SIDS)
            assertEquals("", state("dbs/" + sid + "/online_patches"), sid);
    }

    /** object_name and modified_function may be left out; a later patch's conflict check reads that action. */
    @Test
    void onlinePatchWithoutObjectNames() throws Exception
    {
        Path p = patch("1008", "<hotpatch name=\"bug1001\" path=\"hpatch\" filename=\"hpatch/bug1001.pch\"/>",
                       "files/hpatch/bug1001.pch", "online patch\n");
        ok(opatch("apply", p.toString(), "-silent", "-connectString", "DB1,DB2"));
        // Applying 1009 checks it against 1008's online patch action, which has no object_name or
        // modified_function.
        ok(opatch("apply", patch("1009", HOT.replace("bug1001", "bug1009"), "files/hpatch/bug1009.pch", "online patch 2\n")
            .toString(), "-silent", "-connectString", "DB1,DB2"));
        for (String sid : SIDS)
            assertEquals("bug1001.pch ENABLED\nbug1009.pch ENABLED\n", state("dbs/" + sid + "/online_patches"), sid);
    }

    /** On a cluster home that n2 keeps a copy of: the files, the online patch and the record reach it. */
    @Test
    void nodeWithOwnCopyOfTheHomeFollows() throws Exception
    {
        // Written before cluster(false) copies the home, so n2's copy also starts with v1.
        ToolRunner.write(home.resolve("bin/tool.sh"), "v1\n");
        Map<String, String> env = cluster(false);
        // The same path that cluster() gives n2's copy of the home.
        Path n2 = work.resolve("nodes/n2" + home);
        Path p = patch("1007", "<copy file_path=\"bin\" name=\"tool.sh\"/>" + HOT, "files/bin/tool.sh", "v2\n",
                       "files/hpatch/bug1001.pch", "online patch\n");
        ok(ToolRunner.run(work, home, env, concat(new String[] { "apply", p.toString() }, CLUSTER)));
        assertEquals("v2\n", new String(Files.readAllBytes(n2.resolve("bin/tool.sh")), StandardCharsets.UTF_8));
        assertTrue(new String(Files.readAllBytes(n2.resolve("hpatch/mkpatch.log")), StandardCharsets.UTF_8)
            .contains("-fixup " + n2.resolve("hpatch/bug1001.pch") + " " + n2.resolve("bin/oracle")));
        assertEquals("bug1001.pch ENABLED\n",
                     new String(Files.readAllBytes(n2.resolve("dbs/DB2/online_patches")), StandardCharsets.UTF_8));
        // This node's copy of DB2's state stays empty because DB2 runs on n2.
        assertEquals("", state("dbs/DB2/online_patches"));
        assertTrue(Files.isDirectory(n2.resolve("inventory/oneoffs/1007")));

        ok(ToolRunner.run(work, home, env, concat(new String[] { "rollback", "-id", "1007" }, CLUSTER)));
        assertEquals("v1\n", new String(Files.readAllBytes(n2.resolve("bin/tool.sh")), StandardCharsets.UTF_8));
        // Read directly rather than through state(), so the file must still exist, emptied, after
        // rollback.
        assertEquals("", new String(Files.readAllBytes(n2.resolve("dbs/DB2/online_patches")), StandardCharsets.UTF_8));
        assertFalse(Files.exists(n2.resolve("inventory/oneoffs/1007")));
        assertFalse(Files.exists(n2.resolve(".patch_storage/1007")));
    }

    /** Also the util subcommands the other nodes of a cluster run (in the form the action builds). */
    @Test
    void verifyFailsWhereOnlinePatchNotEnabled() throws Exception
    {
        Path p = patch("1005", HOT, "files/hpatch/bug1001.pch", "online patch\n");
        ok(opatch("apply", p.toString(), "-silent", "-connectString", "DB1,DB2"));
        // Disables the online patch on DB2 only, in the form another node runs, using the patch
        // copy kept under .patch_storage/1005/original_patch.
        ok(opatch("util", "disableOnlinePatch", "-local", "-ph", home.resolve(".patch_storage/1005/original_patch").toString(),
                  "-oh", home.toString(), "-connectString", "DB2:sys:pw::"));
        assertEquals("", state("dbs/DB2/online_patches"));
        ToolRunner.Result r = opatch("util", "verify", "-ph", p.toString(), "-connectString", "DB1,DB2");
        // verify exits 1 and names only DB2, where the patch is no longer enabled.
        assertEquals(1, r.code, r.toString());
        assertTrue(r.out.contains("Verifying online patch \"bug1001.pch\" on database instance \"DB2\" failed"), r.out);
        assertFalse(r.out.contains("instance \"DB1\" failed"), r.out);

        ok(opatch("util", "enableOnlinePatch", "-local", "-id", "1005", "-oh", home.toString(), "-connectString", "DB2:sys:pw::"));
        // The enable scripts are written under .patch_storage/1005, not at the top of
        // .patch_storage.
        assertFalse(Files.exists(home.resolve(".patch_storage/oradebug_apply.sql")), "scripts go to .patch_storage/1005");
        ok(opatch("util", "verify", "-ph", p.toString(), "-connectString", "DB1,DB2"));
    }

    @Test
    void portalPatchScriptInstallsAndDeinstalls() throws Exception
    {
        Files.createDirectories(home.resolve("perl/bin"));
        // The portal script's logged environment must name these perl paths and oui/lib, so they
        // are created in the home first.
        Files.createSymbolicLink(home.resolve("perl/bin/perl"), Paths.get("/usr/bin/perl"));
        Files.createDirectories(home.resolve("perl/lib/5.36.0"));
        Files.createDirectories(home.resolve("oui/lib"));
        Path p = patch("1006", "<portal patch_name=\"portal/p1006_portal.zip\"/>", "files/portal/p1006_portal.zip", "bundle\n");
        // The password (with a blank) goes whole on the script's standard input.
        String[] ptl = { "-ptlSchema", "portal", "-ptlPassword", "my pw", "-ptlConnect", "db:1521:orcl" };
        // The home given by -oh, not ORACLE_HOME, is the one the portal script's environment names.
        ok(ToolRunner.run(work, null, concat(new String[] { "apply", p.toString(), "-silent", "-oh", home.toString() }, ptl)));
        // The stub records the patch id, the zip inside the patch folder, and schema@connect.
        assertEquals("1006 " + p.resolve("files/portal/p1006_portal.zip") + " portal@db:1521:orcl\n",
                     state("portal/bin/ptlpatch_installed"));
        assertTrue(state("portal/bin/ptlpatch.log").contains("PERL_BIN=" + home.resolve("perl/bin/perl")
            + " PERL5LIB=" + home.resolve("perl/lib/5.36.0") + " LD_LIBRARY_PATH="));
        assertTrue(state("portal/bin/ptlpatch.log").contains(home.resolve("oui/lib") + "\n"));

        // Rollback runs with ORACLE_HOME set and must be given the portal options again.
        ok(opatch(concat(new String[] { "rollback", "-id", "1006", "-silent" }, ptl)));
        assertEquals("", state("portal/bin/ptlpatch_installed"));
        // Rollback calls the script with -deinstall for patch 1006 and schema portal.
        assertTrue(state("portal/bin/ptlpatch.log").contains("-deinstall -z  -b 1006 -s portal"));
    }

    static String[] concat(String[] a, String[] b)
    {
        // Copies a and then b into one array; the tests use it to add CLUSTER or the portal
        // options to a command.
        String[] all = new String[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }
}
