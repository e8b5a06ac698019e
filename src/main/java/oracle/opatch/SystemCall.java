package oracle.opatch;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Child processes and file copies. A command is given as an array whose first element may be a
 * whole command line (split on blanks); null elements are skipped. A null environment means the
 * environment of this run as OUIReplacer sees it (its overrides included); otherwise the child gets
 * exactly the given "NAME=value" entries.
 */
public class SystemCall
{
    /**
     * When both switches are on, the console wins (see echo).
     */
    private static boolean consoleOutput = false;
    private static boolean opatchLogOutput = false;

    /** Result of one child process: exit code and its collected output. */
    public static class ExecReturn
    {
        private int returnCode;
        private String normalMessage;
        private String errorMessage;

        ExecReturn(int returnCode, String normalMessage, String errorMessage)
        {
            this.returnCode = returnCode;
            this.normalMessage = normalMessage;
            this.errorMessage = errorMessage;
        }

        public int getReturnCode() { return returnCode; }
        public String getNormalMessage() { return normalMessage; }
        public String getErrorMessage() { return errorMessage; }
        public boolean isOK() { return returnCode == 0; }

        public String toString()
        {
            return new StringBuffer("[ExecReturn: code=").append(returnCode).append(", output=")
                    .append(normalMessage).append(", error=").append(errorMessage).append("]").toString();
        }
    }

    /** While set, each output line of a child is also shown on the console (and logged). */
    public static void setConsoleOutput(boolean on)
    {
        consoleOutput = on;
    }

    /** While set, each output line of a child is also written to the log file. */
    public static void setOPatchLogOutput(boolean on)
    {
        opatchLogOutput = on;
    }

    public static ExecReturn runtimeExec(String[] cmd, String runDir)
    {
        return runtimeExec(cmd, null, runDir, null, true);
    }

    public static ExecReturn runtimeExec(String[] cmd, String[] envp, String runDir)
    {
        return runtimeExec(cmd, envp, runDir, null, true);
    }

    /**
     * Runs the command in runDir (the current directory if null) and waits for it. input, if not
     * null, is written to the child's standard input, which is then closed. A command that cannot
     * be started gives return code -1 with the reason as error message.
     */
    public static ExecReturn runtimeExec(String[] cmd, String[] envp, String runDir,
                                         final String input, boolean wait)
    {
        ArrayList args = new ArrayList();
        for (int i = 0; i < cmd.length; i++)
        {
            if (cmd[i] == null)
                continue;
            // Only the first element is split. Later elements pass whole, so they may hold blanks:
            // {"ls -l", "a b"} gives [ls, -l, a b].
            if (i > 0)
            {
                args.add(cmd[i]);
                continue;
            }
            StringTokenizer st = new StringTokenizer(cmd[i]);
            while (st.hasMoreTokens())
                args.add(st.nextToken());
        }
        OLogger.debug(new StringBuffer("SystemCall::runtimeExec() ").append(args).append(" in ").append(runDir));

        ProcessBuilder pb = new ProcessBuilder(args);
        if (runDir != null)
            pb.directory(new File(runDir));
        Map env = pb.environment();
        // Cleared so the child gets only what is listed here, not this JVM's environment.
        env.clear();
        if (envp == null)
        {
            Iterator it = OUIReplacer.getEnvMap().entrySet().iterator();
            while (it.hasNext())
            {
                Map.Entry e = (Map.Entry) it.next();
                env.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        else
        {
            for (int i = 0; i < envp.length; i++)
            {
                // Entries with no '=' or a leading '=' are dropped. Only the first '=' splits, so
                // the value may contain '='.
                int eq = envp[i] == null ? -1 : envp[i].indexOf('=');
                if (eq > 0)
                    env.put(envp[i].substring(0, eq), envp[i].substring(eq + 1));
            }
        }

        try
        {
            final Process p = pb.start();
            final StringBuffer err = new StringBuffer();
            // stderr is drained on its own thread while stdout is read here. Reading them one
            // after the other could stall a child that fills the pipe not being read.
            Thread errReader = new Thread()
            {
                public void run() { readLines(p.getErrorStream(), err, false); }
            };
            errReader.start();
            OutputStream stdin = p.getOutputStream();
            if (input != null)
            {
                // A child that exits without reading its input makes this write fail, and the
                // failure is ignored.
                try { stdin.write(input.getBytes()); } catch (IOException e) { /* child closed its input */ }
            }
            // Closed even with no input, so a child reading stdin sees end of file instead of
            // waiting.
            stdin.close();
            StringBuffer out = new StringBuffer();
            // Read to the end before waitFor, so the child never blocks on a full stdout pipe.
            readLines(p.getInputStream(), out, true);
            int rc = p.waitFor();
            // The join ensures err holds all of stderr before it is echoed and returned.
            errReader.join();
            // stderr is echoed as one block after the child ends, while stdout lines are echoed as
            // they arrive.
            if (err.length() > 0)
                echo(err.toString());
            return new ExecReturn(rc, out.toString(), err.toString());
        }
        catch (Exception e)
        {
            OLogger.debug("SystemCall::runtimeExec() failed: " + e.getMessage());
            // -1 also covers an interrupted wait or join, and isOK reports it as a failure.
            return new ExecReturn(-1, "", String.valueOf(e.getMessage()));
        }
    }

    private static void readLines(InputStream in, StringBuffer to, boolean echo)
    {
        try
        {
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = br.readLine()) != null)
            {
                // Lines are joined with \n and no trailing newline, and \r\n arrives as \n.
                if (to.length() > 0)
                    to.append("\n");
                to.append(line);
                if (echo)
                    echo(line);
            }
            br.close();
        }
        catch (IOException e)
        {
            // A read error ends the collection and appends its message to the collected text.
            to.append(e.getMessage());
        }
    }

    private static void echo(String s)
    {
        if (consoleOutput)
            OLogger.println(s);
        else if (opatchLogOutput)
            OLogger.printlnOnLog(s);
    }

    /** Copies src over dst (keeping src's permissions), creating dst's folders. */
    public static void copyFile(File src, File dst) throws RuntimeException
    {
        copy(src, dst, false);
    }

    /** Like copyFile, but also keeps the time stamps of src: a faithful backup copy. */
    public static void backupFile(File src, File dst) throws RuntimeException
    {
        copy(src, dst, true);
    }

    private static void copy(File src, File dst, boolean attributes)
    {
        try
        {
            File parent = dst.getAbsoluteFile().getParentFile();
            // The parent is made first because Files.copy does not create folders.
            if (parent != null && !parent.isDirectory() && !parent.mkdirs())
                throw new IOException("cannot create directory " + parent);
            if (attributes)
                Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING,
                           StandardCopyOption.COPY_ATTRIBUTES);
            else
                Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        catch (IOException e)
        {
            // Rethrown unchecked, with both paths and the cause kept.
            throw new RuntimeException(new StringBuffer("Copy of \"").append(src).append("\" to \"")
                    .append(dst).append("\" failed: ").append(e.toString()).toString(), e);
        }
    }
}
