package oracle.opatch;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the built tool folder as a user does: a copy of target/OPatch in a folder every user can
 * read, started by its launcher as the unprivileged user nobody (the tool refuses root), on
 * homes made in a work folder that user can write.
 */
public class ToolRunner
{
    /**
     * One copy of the built tool, shared by every test in this JVM. tool() makes it on first use.
     */
    private static Path tool;

    public static class Result
    {
        public final int code;
        public final String out;

        Result(int code, String out) { this.code = code; this.out = out; }

        public String toString() { return "exit " + code + ":\n" + out; }
    }

    /** A fresh work folder every user can write. */
    public static Path workDir() throws Exception
    {
        Path dir = Files.createTempDirectory("opatch-test");
        open(dir);
        return dir;
    }

    /**
     * Synchronized so tests running in parallel never copy the tool twice. The copy lives inside
     * its own work folder.
     */
    static synchronized Path tool() throws Exception
    {
        if (tool == null) {
            tool = workDir().resolve("OPatch");
            exec(null, "cp", "-r", System.getProperty("opatch.tool"), tool.toString());
            // Opened after the copy so that nobody can read and run the new files. Without this
            // they would get the modes cp gave them.
            open(tool.getParent());
        }
        return tool;
    }

    /** Home with oraInst.loc, registered in its own central inventory when registered is set. */
    public static Path home(Path work, String name, boolean registered, String... comps) throws Exception
    {
        // All homes of one work folder share work/oraInventory. Each call re-reads the existing
        // home list, so several calls register several homes.
        Path home = Files.createDirectories(work.resolve(name));
        Path inv = Files.createDirectories(work.resolve("oraInventory/ContentsXML"));
        write(home.resolve("oraInst.loc"), "inventory_loc=" + inv.getParent() + "\n");
        Path invXml = inv.resolve("inventory.xml");
        // (?s) lets . match line breaks, so only the text between the HOME_LIST tags is kept. A
        // first call has no file yet and starts from "".
        String homes = Files.exists(invXml) ? new String(Files.readAllBytes(invXml), StandardCharsets.UTF_8)
            .replaceAll("(?s).*<HOME_LIST>(.*)</HOME_LIST>.*", "$1") : "";
        if (registered) {
            // Every home gets the same IDX="1"/> text. DbActionsTest.cluster replaces that exact
            // text.
            homes += "<HOME NAME=\"" + name + "\" LOC=\"" + home + "\" TYPE=\"O\" IDX=\"1\"/>\n";
            Path jlib = Files.createDirectories(home.resolve("oui/jlib"));
            // Each required jar name gets its own copy of the single file named by opatch.stubs.
            for (String jar : StringResource.REQUIRED_JLIBS)
                Files.copy(Paths.get(System.getProperty("opatch.stubs")), jlib.resolve(jar));
        }
        write(invXml, "<INVENTORY><HOME_LIST>\n" + homes + "</HOME_LIST></INVENTORY>\n");
        StringBuilder xml = new StringBuilder("<COMPS>\n");
        // comps holds name, version pairs. ("oracle.rdbms", "11.2.0.1.0") gives one COMP, and a
        // trailing odd entry is dropped.
        for (int i = 0; i + 1 < comps.length; i += 2)
            xml.append("<COMP NAME=\"").append(comps[i]).append("\" VER=\"").append(comps[i + 1]).append("\"/>\n");
        write(home.resolve("inventory/ContentsXML/comps.xml"), xml.append("</COMPS>\n").toString());
        return home;
    }

    public static void write(Path file, String text) throws IOException
    {
        Files.createDirectories(file.getParent());
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the launcher as nobody with ORACLE_HOME set to home (null: unset). */
    public static Result run(Path work, Path home, String... args) throws Exception
    {
        return run(work, home, new HashMap<String, String>(), args);
    }

    /** The same with more environment variables. */
    public static Result run(Path work, Path home, Map<String, String> env, String... args) throws Exception
    {
        // Reopened on each run, so files the test wrote since the last run are writable by nobody
        // too.
        open(work);
        // setpriv switches to uid and gid 65534 (nobody) with no supplementary groups. env then
        // adds the extra variables before the launcher starts.
        List<String> cmd = new ArrayList<String>(Arrays.asList(
            "setpriv", "--reuid=65534", "--regid=65534", "--clear-groups", "env"));
        for (Map.Entry<String, String> e : env.entrySet())
            cmd.add(e.getKey() + "=" + e.getValue());
        return launch(cmd, work, home, args);
    }

    /** Runs the launcher as the current user (root here). */
    public static Result runAsRoot(Path work, Path home, String... args) throws Exception
    {
        return launch(new ArrayList<String>(), work, home, args);
    }

    private static Result launch(List<String> cmd, Path work, Path home, String... args) throws Exception
    {
        cmd.add(tool().resolve("opatch").toString());
        cmd.addAll(Arrays.asList(args));
        ProcessBuilder pb = new ProcessBuilder(cmd).directory(work.toFile()).redirectErrorStream(true);
        // Removed first, so an ORACLE_HOME set in the test JVM's own environment never reaches a
        // run with home null.
        pb.environment().remove("ORACLE_HOME");
        if (home != null)
            pb.environment().put("ORACLE_HOME", home.toString());
        Process p = pb.start();
        // Standard input closes at once, so a prompt reads end of input instead of waiting
        // forever.
        p.getOutputStream().close();
        // Output is read to its end before waitFor. Waiting first could block once the pipe buffer
        // is full.
        String out = new String(readAll(p), StandardCharsets.UTF_8);
        return new Result(p.waitFor(), out);
    }

    private static byte[] readAll(Process p) throws IOException
    {
        java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[8192];
        int n;
        while ((n = p.getInputStream().read(b)) > 0)
            buf.write(b, 0, n);
        return buf.toByteArray();
    }

    /** Lets every user read and write the folder. */
    public static void open(Path dir) throws Exception
    {
        // Capital X adds execute only to folders and to files someone can already execute.
        exec(null, "chmod", "-R", "a+rwX", dir.toString());
    }

    static void exec(File dir, String... cmd) throws Exception
    {
        // The output of cp or chmod goes to the test console. A nonzero exit throws, with the
        // command in the message.
        Process p = new ProcessBuilder(cmd).directory(dir).inheritIO().start();
        if (p.waitFor() != 0)
            throw new IOException("failed: " + Arrays.asList(cmd));
    }
}
