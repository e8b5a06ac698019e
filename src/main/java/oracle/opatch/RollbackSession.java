package oracle.opatch;

import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import oracle.opatch.opatchprereq.PrereqAPI;
import oracle.opatch.opatchprereq.PrereqResult;

/**
 * The rollback command: opatch rollback -id <patch ID>. The patch is rebuilt from what apply saved
 * in the home; after the plan and the prompt, its pre script runs, its actions are undone (the
 * others in reverse order, then the make actions), its post script runs, and its record and
 * storage leave the home (and the copies of the home that other nodes of a cluster keep). Under
 * -report nothing is changed.
 */
public class RollbackSession extends OPatchSession
{
    RollbackSession(String name, boolean readOnly)
    {
        super(name, readOnly);
    }

    protected void process(String oracleHomePath) throws RuntimeException
    {
        OPatchStateManager sm = OPatchStateManagerFactory.getInstance();
        sm.setCurrentState("Oracle Home discovery");
        String[] ids = OPatchEnv.getUserSuppliedPatchIDs();
        // Rollback takes exactly one patch id. None or several fail before anything is read.
        if (ids.length != 1)
            throw ApplySession.fail(OLogger.getString("OUI-67452"));
        String id = ids[0];
        // The patch must be installed in the home before its saved data is loaded.
        PrereqResult res = PrereqAPI.checkInstalledOneOffs(oracleHomePath, ids, new Vector(), new Vector());
        if (res.getResult() != PrereqResult.ExecuteStatus.PASSED)
            throw ApplySession.fail(OLogger.getString("OUI-67447", new Object[] { id, res.toString() }));
        OPatchEnv.setCookedPatchID(id);
        PatchObject po = load(oracleHomePath, id);
        ApplySession.confirm(po.getPatchLocation(), po, oracleHomePath, this);

        sm.setCurrentState("Prerequisite for rollback");
        // All checks finish before the first change, so a patch that cannot be rolled back leaves
        // the home untouched.
        check(oracleHomePath, po);
        rollback(oracleHomePath, po, "Patch Oracle Home for rollback");
    }

    /** The applied patch id as apply saved it in the home. */
    static PatchObject load(String oracleHomePath, String id)
    {
        try
        {
            return new PatchObject(oracleHomePath, id);
        }
        catch (Exception e)
        {
            throw ApplySession.fail(OLogger.getString("OUI-67100", new Object[] { "OPatch", oracleHomePath })
                                    + "\n" + e.getMessage());
        }
    }

    /** Fails when the applied patch cannot be rolled back: marked so, or an action that cannot. */
    static void check(String oracleHomePath, PatchObject po)
    {
        String id = po.getPatchID();
        // Every reason is collected, not just the first, so a single failure message lists them
        // all.
        StringBuffer details = new StringBuffer();
        if (!po.getPatchInventory().rollbackable)
            details.append("\n    The patch is marked as not rollbackable.");
        PatchAction[] actions = ApplySession.actions(po);
        // Actions that are not Rollbackable never block the rollback.
        for (int i = 0; i < actions.length; i++)
            if (actions[i] instanceof Rollbackable && !((Rollbackable) actions[i]).rollbackable(oracleHomePath, id))
                details.append("\n    ").append(((Rollbackable) actions[i])
                        .getRollbackableDesc(oracleHomePath, actions[i].getOwningComponentDesc()));
        if (details.length() > 0)
            throw ApplySession.fail(OLogger.getString("OUI-67447", new Object[] { id, details.toString() }));
    }

    /**
     * Rolls the applied patch back (also for apply, which rolls back the patches a new one
     * replaces): pre script, the actions undone in the state undoState, post script, then its
     * record and storage leave the home.
     */
    static void rollback(String oracleHomePath, PatchObject po, String undoState)
    {
        String id = po.getPatchID();
        PatchAction[] actions = ApplySession.actions(po);
        // Runs before any action is undone.
        ApplySession.runScript(po.getPreScriptAction(), "Pre-script processing", "pre", "rollback", id);

        OPatchStateManagerFactory.getInstance().setCurrentState(undoState);
        OLogger.printlnres("OUI-67448", new Object[] { id, oracleHomePath });
        // undo returns the collected errors, or "" when every action was undone. Any error throws
        // before propagation, the post script and the finally block, so the patch stays recorded.
        String errors = ApplySession.undo(Arrays.asList(actions), oracleHomePath, id);
        if (!errors.equals(""))
            throw ApplySession.fail(OLogger.getString("OUI-67449", new Object[] { id, errors }));
        // These are the nodes that keep their own copy of the home. They are mirrored after the
        // local removal below.
        String[] ownCopies = ApplySession.propagate(oracleHomePath, actions, false, id);
        try
        {
            ApplySession.runScript(po.getPostScriptAction(), "Post-script processing", "post", "rollback", id);
        }
        finally
        {
            // The home is restored now: the record and the backups go even when the post script fails.
            if (Rules.SystemWrite_continue())
            {
                try
                {
                    // The filemap record is removed before the storage. An exception here is
                    // rethrown unchecked and replaces any exception from the post script.
                    HomeInventoryHelper.removePatchDirectoryStructure(OPatchEnv.getPatchFilemapInfoLoc(oracleHomePath, id));
                }
                catch (Exception e)
                {
                    throw new RuntimeException(e);
                }
                OPatchSessionHelper.deleteTree(new File(OPatchEnv.getPatchStorageDirectoryPath(oracleHomePath, id)));
                for (int n = 0; n < ownCopies.length; n++)
                {
                    // copyToNode removes a path that is gone here, so each node's copy loses the
                    // record and storage as well.
                    Rac.copyToNode(ownCopies[n], new File(OPatchEnv.getPatchFilemapInfoLoc(oracleHomePath, id)));
                    Rac.copyToNode(ownCopies[n], new File(OPatchEnv.getPatchStorageDirectoryPath(oracleHomePath, id)));
                }
            }
        }
        // Under -report nothing was removed, so a different message is printed.
        OLogger.printlnres(Rules.SystemWrite_continue() ? "OUI-67450" : "OUI-67451", new Object[] { id });
    }
}
