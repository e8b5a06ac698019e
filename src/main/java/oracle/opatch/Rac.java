package oracle.opatch;

import java.io.File;
import java.nio.file.Files;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;

/**
 * Cluster helpers, working through the cluster's remote-execution layer.
 */
public class Rac
{
    /**
     * True when the location is on storage every remote node sees: a marker file written here
     * must be visible on each of them.
     */
    public static boolean isCFS(String location, String[] remoteNodes, String localNode)
        throws Exception
    {
        File dir = new File(location);
        if (!dir.isDirectory())
            throw new Exception("\"" + location + "\" is not a directory.");
        if (remoteNodes == null || remoteNodes.length == 0)
            throw new Exception("No remote nodes were given.");
        // This is a new, uniquely named file, so a node that reports it can only be seeing this
        // same folder.
        File marker = File.createTempFile(".opatch_cfs_" + localNode + "_", "", dir);
        try
        {
            String cmd = "test -f '" + marker.getAbsolutePath() + "' && echo yes || echo no";
            for (int i = 0; i < remoteNodes.length; i++)
            {
                // Blank entries and this node are skipped. If every entry is skipped, the result
                // is true.
                if (remoteNodes[i].equals("") || remoteNodes[i].equals(localNode))
                    continue;
                String out = new ClusterCmd().runCmd(remoteNodes[i], cmd).trim();
                OLogger.debug(new StringBuffer("Rac::isCFS() node ").append(remoteNodes[i])
                              .append(": ").append(out));
                // The check uses endsWith, not equals, so anything the remote shell prints before
                // the echo is tolerated. The first node that cannot see the marker decides the
                // result.
                if (!out.endsWith("yes"))
                    return false;
            }
            return true;
        }
        finally
        {
            // Runs on every return and every exception, so no marker is left behind.
            marker.delete();
        }
    }

    /**
     * Runs the command on the node, with input (null: none) on its standard input; a failure is a
     * RuntimeException.
     */
    public static void srvmRunRemoteCommand(String node, String cmd, byte[] input)
    {
        try
        {
            String out = new ClusterCmd().runCmd(node, cmd, input);
            OLogger.debug(new StringBuffer("Rac::srvmRunRemoteCommand() ").append(node)
                          .append(": ").append(out));
        }
        catch (ClusterException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Makes the node's copy of the path what it is here: a file is sent (its bytes on the standard
     * input of the remote command that writes it), a folder is sent anew with all it holds, and a
     * path gone here is removed there. A failure is a RuntimeException.
     */
    public static void copyToNode(String node, File f)
    {
        // Single-quoted so that blanks in the path survive the remote shell.
        String path = "'" + f.getAbsolutePath() + "'";
        try
        {
            // A file's parent folders are made first and its executable bit is carried over. A
            // folder is emptied and made anew, and a path missing here is only removed.
            if (f.isFile())
                new ClusterCmd().runCmd(node, "mkdir -p '" + f.getAbsoluteFile().getParent() + "' && cat > " + path
                                        + (f.canExecute() ? " && chmod +x " + path : ""),
                                        Files.readAllBytes(f.toPath()));
            else
                new ClusterCmd().runCmd(node, "rm -rf " + path + (f.isDirectory() ? " && mkdir -p " + path : ""));
        }
        catch (Exception e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
        // listFiles is null for a file or a missing path, so recursion stops there. A folder's
        // children are sent after the folder is recreated empty.
        File[] children = f.listFiles();
        for (int i = 0; children != null && i < children.length; i++)
            copyToNode(node, children[i]);
    }
}
