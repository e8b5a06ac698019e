package oracle.opatch;

/**
 * A patch action that has to run a command on the other nodes of a cluster.
 */
public interface RemoteShellRunCommand
{
    /**
     * patchApply tells an apply from a rollback.
     */
    String getRemoteCommand(String oracleHomePath, boolean patchApply) throws RuntimeException;

    /**
     * localNode is this node, and remoteNodes are the nodes to run on.
     */
    void runRemoteCommand(String oracleHomePath, boolean patchApply, String cookedPatchID,
                          String[] remoteNodes, String localNode) throws RuntimeException;
}
