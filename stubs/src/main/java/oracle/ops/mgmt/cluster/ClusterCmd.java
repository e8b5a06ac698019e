/*
 * A small replacement, for this project, of the cluster library's remote command runner. It runs
 * a command on a node through the remote shell named by the system property
 * oracle.ops.remote.shell (default "ssh"), called as: <shell> <node> <command>, with the given
 * bytes, if any, on the command's standard input.
 */
package oracle.ops.mgmt.cluster;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ClusterCmd
{
    public static final String REMOTE_SHELL_PROPERTY = "oracle.ops.remote.shell";

    /** Runs the command on the node; returns its output, throws when it exits non-zero. */
    public String runCmd(String node, String command) throws ClusterException
    {
        return runCmd(node, command, null);
    }

    /** The same with the bytes on the command's standard input (null: none). */
    public String runCmd(String node, String command, byte[] input) throws ClusterException
    {
        String shell = System.getProperty(REMOTE_SHELL_PROPERTY, "ssh");
        try
        {
            Process p = new ProcessBuilder(shell, node, command).redirectErrorStream(true).start();
            if (input != null)
                p.getOutputStream().write(input);
            p.getOutputStream().close();
            InputStream in = p.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; )
                out.write(buf, 0, n);
            int rc = p.waitFor();
            if (rc != 0)
                throw new ClusterException("Command \"" + command + "\" failed on node " + node
                                           + " (exit " + rc + "): " + out.toString().trim());
            return out.toString();
        }
        catch (ClusterException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new ClusterException("Cannot run \"" + shell + "\" for node " + node + ": "
                                       + e.getMessage());
        }
    }
}
