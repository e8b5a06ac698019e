package oracle.opatch.opatchutil;

import java.io.File;

import oracle.opatch.OLogger;
import oracle.opatch.OPatchEnv;
import oracle.opatch.PatchAction;
import oracle.opatch.PatchComponent;
import oracle.opatch.PatchObject;
import oracle.opatch.PatchObjectUtil;
import oracle.opatch.opatchactions.hotpatchAction;

/**
 * opatch util enableOnlinePatch|disableOnlinePatch (-ph <patch> | -id <patch id>) -connectString
 * ...: enables or disables the online patches of the patch in the database instances of this
 * node. With -id the patch is the copy apply keeps in the home's patch storage. Apply and rollback
 * of an online patch run it on the other nodes of a cluster.
 */
public class OnlinePatch
{
    static void process(String subcommand, String oracleHomePath) throws Exception
    {
        boolean enable = subcommand.equalsIgnoreCase("enableOnlinePatch");
        String patchLoc = OPatchEnv.getPatchloc();
        String[] ids = OPatchEnv.getUserSuppliedPatchIDs();
        // A -ph location wins over -id, and with several IDs only the first is used.
        if (patchLoc.equals("") && ids.length > 0)
            patchLoc = OPatchEnv.getPatchBackupDirectoryPath(oracleHomePath, ids[0]);
        PatchObject po = PatchObjectUtil.loadPatch(patchLoc);
        setPatchID(oracleHomePath, po.getPatchID());
        int found = 0;
        boolean ok = true;
        PatchComponent[] comps = po.getIncludedPatchComponents();
        try
        {
            for (int i = 0; i < comps.length; i++)
            {
                PatchAction[] actions = po.getImmediatePatchActionsToExecuteForComponent(comps[i]);
                for (int j = 0; j < actions.length; j++)
                {
                    if (!(actions[j] instanceof hotpatchAction))
                        continue;
                    hotpatchAction hp = (hotpatchAction) actions[j];
                    found++;
                    // The &= still calls every later action after a failure, and found counts
                    // failing actions too.
                    ok &= hp.updateDBInstances(oracleHomePath, enable ? hp.APPLY_MODE : hp.ROLLBACK_MODE);
                }
            }
        }
        catch (RuntimeException e)
        {
            // Wrapped in a checked Exception so UtilSession prints it as an error and sets exit
            // code 1 instead of rethrowing.
            throw new Exception(e.getMessage(), e);
        }
        // A patch with no online patch action is an error, not a no-op.
        if (found == 0)
            throw new Exception(OLogger.getString("OUI-67528", new Object[] { po.getPatchID() }));
        if (!ok)
        {
            OLogger.printlnres("OUI-67527", new Object[] { po.getPatchID() });
            // Some instance update failed: the failure is reported and the exit code set to 1,
            // without throwing.
            OPatchEnv.setOpatchExitCode(1);
        }
        else
            OLogger.printlnres(enable ? "OUI-67525" : "OUI-67526", new Object[] { po.getPatchID() });
    }

    /**
     * The patch's ID is the session's, as in apply, so that the oradebug scripts go to the patch's
     * folder of the patch storage; fails when that folder cannot be made or written.
     */
    static void setPatchID(String oracleHomePath, String id) throws Exception
    {
        OPatchEnv.setCookedPatchID(id);
        File dir = new File(OPatchEnv.getPatchStorageDirectoryPath(oracleHomePath, id));
        // mkdirs is tried only when no directory exists; an existing unwritable one fails.
        if (!(dir.isDirectory() || dir.mkdirs()) || !dir.canWrite())
            throw new Exception("Cannot write the patch storage folder \"" + dir + "\".");
    }
}
