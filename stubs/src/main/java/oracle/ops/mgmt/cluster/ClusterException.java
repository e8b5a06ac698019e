/*
 * A small replacement, for this project, of the cluster library's exception for a failed
 * operation on the cluster nodes.
 */
package oracle.ops.mgmt.cluster;

public class ClusterException extends Exception
{
    public ClusterException(String message)
    {
        super(message);
    }
}
