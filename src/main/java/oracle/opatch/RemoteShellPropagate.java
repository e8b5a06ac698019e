package oracle.opatch;

/**
 * A patch action whose file has to be copied to the other nodes of a cluster.
 */
public interface RemoteShellPropagate
{
    /**
     * The path of the file that must reach the remote nodes for this home.
     */
    String getFilePathToPropagate(String oracleHomePath);
}
