package oracle.opatch;

/**
 * Propagates the patch to the other nodes of a cluster home; present only when the home has
 * nodes other than this one.
 */
public class RACPropagationState extends OPatchState
{
    public RACPropagationState()
    {
        super(11, 115, 130, "Patch propagation to remote nodes", OLogger.INFO, false);
    }

    public void setPresentForRac(PatchObject po, GenericInventory genInv)
    {
        // Absent when there is no inventory. Otherwise it is present only when the inventory lists
        // at least one remote node for this run's home.
        present = genInv != null && genInv.getRemoteNodes(OPatchEnv.getOracleHome()).length > 0;
    }

    protected String getStateAssociatedMessage(String oracleHome, PatchObject patchObject)
    {
        return "Propagate the patch to the remote nodes of the cluster.";
    }
}
