package oracle.opatch;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.opatch.opatchprereq.ConflictMatrixOutput;
import oracle.opatch.opatchprereq.PrereqAPI;
import oracle.opatch.opatchprereq.PrereqResult;

/**
 * The apply command: opatch apply [<patch folder>] (or -ph; else the current folder). It walks the
 * states of ApplySessionStateManager: loads the patch, shows the plan and asks to proceed (unless
 * -silent or -report), runs the init script, checks that the patch applies, checks it against the
 * applied patches (a conflict or a patch not needed stops the apply; the applied patches it
 * replaces, and under -force those it conflicts with, are rolled back), runs the pre script,
 * copies the patch into the patch storage, backs up and applies each action (a failure restores
 * the home), runs the post script and records the patch in the home. Under -report the actions and
 * scripts only say what they would do and nothing is written.
 */
public class ApplySession extends OPatchSession
{
    ApplySession(String name, boolean readOnly)
    {
        super(name, readOnly);
    }

    protected void process(String oracleHomePath) throws RuntimeException
    {
        OPatchStateManager sm = OPatchStateManagerFactory.getInstance();
        sm.setCurrentState("Oracle Home discovery");
        String patchLoc = OPatchEnv.getPatchloc();
        // With no -ph, the first operand is used, or else the working folder.
        if (patchLoc.equals(""))
            patchLoc = operands.isEmpty() ? System.getProperty("user.dir") : (String) operands.get(0);
        // Made absolute before it goes into OPatchEnv, so every later use resolves to the same
        // folder.
        patchLoc = new File(patchLoc).getAbsolutePath();
        OPatchEnv.setPatchloc(patchLoc);
        PatchObject po;
        try
        {
            po = new PatchObject(patchLoc);
            OPatchSessionHelper.constructJarActionTree(po, oracleHomePath);
        }
        catch (Exception e)
        {
            // fail sets exit code -1, so a patch that cannot be loaded ends the session as a
            // failed prerequisite.
            throw fail(OLogger.getString("OUI-67100", new Object[] { "OPatch", patchLoc }) + "\n" + e.getMessage());
        }
        String id = po.getPatchID();
        OPatchEnv.setCookedPatchID(id);
        OneOffEntry entry = po.toOneOffEntry(oracleHomePath);
        // Must come before confirm: checkConflicts names in OPatchEnv the patches to roll back,
        // and the plan printed by confirm shows them.
        ConflictMatrixOutput conflicts = checkConflicts(oracleHomePath, entry);
        confirm(patchLoc, po, oracleHomePath, this);
        // The init script runs only after the user has agreed to the plan.
        runScript(po.getInitScriptAction(), "Init-script processing", "init", "apply", id);

        sm.setCurrentState("Prerequisite for apply");
        OLogger.printlnres("OUI-67910");
        PrereqResult res = PrereqAPI.checkApplicable(oracleHomePath, new PatchObject[] { po });
        StringBuffer details = new StringBuffer();
        // Every line of detail counts as a failure, whether it comes from the prerequisite check
        // or from an action that is not applicable. Nothing has been written to the home yet.
        for (int i = 0; i < res.getResultDetails().size(); i++)
            details.append("\n    ").append(res.getResultDetails().get(i));
        PatchAction[] actions = actions(po);
        for (int i = 0; i < actions.length; i++)
            if (actions[i] instanceof Applicable && !((Applicable) actions[i]).applicable(oracleHomePath, patchLoc))
                details.append("\n    ").append(((Applicable) actions[i])
                        .getApplicableDesc(oracleHomePath, actions[i].getOwningComponentDesc()));
        if (details.length() > 0)
            throw fail(OLogger.getString("OUI-67446", new Object[] { id, details.toString() }));
        OLogger.printlnres("OUI-67911");

        // Rolling back the applied patches comes only after the prerequisites pass. False means
        // the patch was skipped, and the session returns without an error.
        if (!resolveConflicts(oracleHomePath, entry, conflicts))
            return;
        runScript(po.getPreScriptAction(), "Pre-script processing", "pre", "apply", id);

        sm.setCurrentState("Patch Oracle Home for apply");
        OLogger.printlnres("OUI-67443", new Object[] { id, oracleHomePath });
        File storage = new File(OPatchEnv.getPatchStorageDirectoryPath(oracleHomePath, id));
        // Under -report nothing is copied.
        if (Rules.SystemWrite_continue())
            copyTree(new File(patchLoc), new File(OPatchEnv.getPatchBackupDirectoryPath(oracleHomePath, id)));
        ArrayList done = new ArrayList();
        String[] ownCopies = new String[0];
        try
        {
            SQLUtilities.prepareApply(oracleHomePath, id, actions); // RUNSQL; restorable actions
            for (int i = 0; i < actions.length; i++)
            {
                // The action is recorded before its backup and apply. If either throws, undo still
                // rolls the action back.
                done.add(actions[i]);
                if (actions[i] instanceof Rollbackable)
                    ((Rollbackable) actions[i]).backupForRollback(oracleHomePath, id);
                if (actions[i] instanceof Applicable)
                    ((Applicable) actions[i]).apply(oracleHomePath, patchLoc);
            }
            // Propagation runs inside the try, so a failure on a remote node also undoes the local
            // actions.
            ownCopies = propagate(oracleHomePath, actions, true, id);
        }
        catch (RuntimeException e)
        {
            OLogger.printStackTrace(e);
            // The patch storage is deleted only when every undo succeeded. Otherwise the error
            // names the undo failures as well.
            String errors = undo(done, oracleHomePath, id);
            if (!errors.equals(""))
                throw fail(OLogger.getString("OUI-67445", new Object[] { id, e.getMessage(), errors }));
            OPatchSessionHelper.deleteTree(storage);
            throw fail(OLogger.getString("OUI-67444", new Object[] { id, e.getMessage() }));
        }
        try
        {
            runScript(po.getPostScriptAction(), "Post-script processing", "post", "apply", id);
        }
        finally
        {
            // The home is patched now: it keeps the record even when the post script fails, and so
            // do the nodes with their own copy of the home.
            if (Rules.SystemWrite_continue())
                HomeInventoryHelper.savePatchMetaFileToInventory(oracleHomePath, po);
            for (int n = 0; n < ownCopies.length; n++)
                Rac.copyToNode(ownCopies[n], new File(OPatchEnv.getPatchFilemapInfoLoc(oracleHomePath, id)));
        }
        // Under -report, a different message says the apply only reported what it would do.
        OLogger.printlnres(Rules.SystemWrite_continue() ? "OUI-67917" : "OUI-67451", new Object[] { id });
    }

    /**
     * The patch against the patches applied to the home. Unless the apply is to stop, the applied
     * patches to roll back first (superseded ones, the same patch, under -force the conflicting
     * ones) are named in OPatchEnv, so that the plan shows them.
     */
    static ConflictMatrixOutput checkConflicts(String oracleHomePath, OneOffEntry patch)
    {
        ConflictMatrixOutput co;
        try
        {
            co = PrereqAPI.checkConflictAgainstOHWithDetail(oracleHomePath, new OneOffEntry[] { patch });
        }
        catch (RuntimeException e)
        {
            // Any conflict-check failure becomes a prerequisite failure with exit code -1.
            throw fail(e.getMessage());
        }
        OneOffEntry[] old = co.getListOfPatchesThatNeedToBeRollback();
        OPatchEnv.setConflictPatches(old);
        // A rollback is flagged only when the apply will go on, so a stopped apply shows no
        // rollback in its plan.
        OPatchEnv.setNeedToRollback(old.length > 0 && !stops(co, patch));
        return co;
    }

    /**
     * True when the apply stops after the analysis: conflicts without -force, or the patch is not
     * needed (a bug subset of an applied patch, or under -skip_duplicate the same patch applied).
     */
    private static boolean stops(ConflictMatrixOutput co, OneOffEntry patch)
    {
        // && binds tighter than ||, so there are three cases: conflicts without -force, a patch
        // that is not needed, or the same patch already applied under -skip_duplicate.
        return co.getListOfPatchesToBeMerged().length > 0 && !OPatchEnv.isForceConflict()
               || Arrays.asList(co.getListOfPatchesNotNeeded()).contains(patch)
               || OPatchEnv.isSkipDuplicate() && Arrays.asList(co.getListOfPatchesThatNeedToBeRollback()).contains(patch);
    }

    /**
     * The conflict states: prints the analysis and stops where it says so (a patch skipped under
     * -skip_subset or -skip_duplicate returns false), then checks that the applied patches named
     * in OPatchEnv can be rolled back and rolls them back. True when the apply goes on.
     */
    static boolean resolveConflicts(String oracleHomePath, OneOffEntry patch, ConflictMatrixOutput co)
    {
        OPatchStateManager sm = OPatchStateManagerFactory.getInstance();
        sm.setCurrentState("Patch conflict detection for apply patch");
        // A failed analysis goes to the console. A passed one goes only to the log, and only when
        // some patch is applied.
        if (co.getResult() != PrereqResult.ExecuteStatus.PASSED)
            OLogger.println(co.toString());
        else if (co.getColumnLength() > 0) // the report needs an applied patch
            OLogger.printlnOnLog(co.toString());
        OneOffEntry[] merge = co.getListOfPatchesToBeMerged();
        // Checked first: without -force, a conflict always fails, whatever the skip options.
        if (merge.length > 0 && !OPatchEnv.isForceConflict())
            throw fail(OLogger.getString("OUI-67301", new Object[] { ids(merge) }));
        String notNeeded = OLogger.getString("OUI-67302", new Object[] { patch.getID() });
        // A patch that is not needed is an error unless -skip_subset is given. With that option,
        // stops() ends the apply quietly below.
        if (Arrays.asList(co.getListOfPatchesNotNeeded()).contains(patch) && !OPatchEnv.isSkipSubset())
            throw fail(notNeeded);
        // Only the skip cases reach here, so the apply ends with a message and no error.
        if (stops(co, patch))
        {
            OLogger.println(notNeeded);
            return false;
        }
        if (!OPatchEnv.isNeedToRollback())
            return true;
        OneOffEntry[] old = OPatchEnv.getConflictPatches();
        PatchObject[] pos = new PatchObject[old.length];
        sm.setCurrentState("Prerequisite for auto rollback");
        // Every patch is loaded and checked before any is rolled back. One that cannot be rolled
        // back stops the session before the home changes.
        for (int i = 0; i < old.length; i++)
            RollbackSession.check(oracleHomePath, pos[i] = RollbackSession.load(oracleHomePath, old[i].getID()));
        OLogger.printlnres("OUI-67303", new Object[] { ids(old) });
        for (int i = 0; i < old.length; i++)
        {
            sm.setCurrentState("Patch conflict resolution for apply patch");
            OPatchEnv.setAutoRollbackCookedPatchID(old[i].getID());
            try
            {
                RollbackSession.rollback(oracleHomePath, pos[i], "Patch conflict resolution for apply patch");
            }
            finally
            {
                // Cleared even when the rollback throws, so the ID never outlives its rollback.
                OPatchEnv.setAutoRollbackCookedPatchID("");
            }
        }
        return true;
    }

    private static String ids(OneOffEntry[] patches)
    {
        StringBuffer buff = new StringBuffer();
        // Each ID gets a leading space, e.g. {123, 456} gives " 123 456".
        for (int i = 0; i < patches.length; i++)
            buff.append(' ').append(patches[i].getID());
        return buff.toString();
    }

    /** The state's failure: its first error code becomes the exit code, the message is printed. */
    static PrereqFailedException fail(String msg)
    {
        // Returned, not thrown, so callers write "throw fail(...)" and the compiler sees that
        // control ends.
        OPatchStateManagerFactory.getInstance().setErrorCode(-1);
        return new PrereqFailedException(msg);
    }

    /** Prints the plan and, unless -silent or -report, asks the user to go on. */
    static void confirm(String patchLoc, PatchObject po, String oracleHomePath, OPatchSession session)
    {
        OPatchStateManager sm = OPatchStateManagerFactory.getInstance();
        sm.printMandatoryStates(patchLoc, po);
        try
        {
            sm.printFollowingStates(patchLoc, po,
                    GenericInventory.createInstance(oracleHomePath, OPatchEnv.getInvPtrLoc(), session));
        }
        catch (Exception e)
        {
            throw fail(e.getMessage());
        }
        if (OPatchEnv.isSilent() || OPatchEnv.isReport())
            return;
        OLogger.print(OLogger.getString("OUI-67440") + " ");
        String answer = null;
        try
        {
            answer = new BufferedReader(new InputStreamReader(System.in)).readLine();
        }
        catch (IOException e)
        {
            // A read error leaves answer null, which counts as a refusal.
            OLogger.printStackTrace(e);
        }
        OLogger.printlnOnLog("User responded with: " + answer);
        // Only "y", trimmed and in any case, goes on. "yes" refuses.
        if (answer != null && answer.trim().equalsIgnoreCase("y"))
            return;
        // Marks the exit as the user's choice before failing.
        OPatchEnv.setExitWithUserReq(true);
        throw fail(OLogger.getString("OUI-67441"));
    }

    /** Enters the script's state and runs it with the option of the same name; non-zero fails. */
    static void runScript(PatchAction script, String state, String option, String operation, String id)
    {
        OPatchStateManagerFactory.getInstance().setCurrentState(state);
        // The script gets the command-line option of the same name, e.g. the value of -pre for the
        // pre script.
        int rc = script.process(OPatchEnv.getOption(option), operation, id);
        if (rc != 0)
            throw fail(OLogger.getString("OUI-67442", new Object[] { option, id, String.valueOf(rc) }));
    }

    /** The actions of the patch's included components, in the order they are applied. */
    static PatchAction[] actions(PatchObject po)
    {
        ArrayList list = new ArrayList();
        PatchComponent[] comps = po.getIncludedPatchComponents();
        // Components in their order, then each component's actions in theirs. This is also the
        // apply order.
        for (int i = 0; i < comps.length; i++)
            Collections.addAll(list, po.getImmediatePatchActionsToExecuteForComponent(comps[i]));
        return (PatchAction[]) list.toArray(new PatchAction[list.size()]);
    }

    /**
     * Undoes the actions given in apply order: the others in reverse order, then the make actions
     * (they rebuild from the restored files). Returns the failures, one per line ("" if none).
     */
    static String undo(List applied, String oracleHomePath, String id)
    {
        // Example: applied [A, M, B] with M a make action. Reversed it is [B, M, A], and moving M
        // to the end gives [B, A, M]. Several make actions keep their apply order: [M1, A, M2]
        // becomes [A, M1, M2].
        ArrayList order = new ArrayList(applied);
        Collections.reverse(order);
        for (int i = 0; i < applied.size(); i++)
            if (applied.get(i) instanceof MakeAction)
            {
                order.remove(applied.get(i));
                order.add(applied.get(i));
            }
        StringBuffer errors = new StringBuffer();
        for (int i = 0; i < order.size(); i++)
        {
            // Actions that are not Rollbackable are skipped. A failed rollback is collected, and
            // the rest still run.
            if (!(order.get(i) instanceof Rollbackable))
                continue;
            try
            {
                ((Rollbackable) order.get(i)).rollback(oracleHomePath, id);
            }
            catch (RuntimeException e)
            {
                OLogger.printStackTrace(e);
                errors.append("\n    ").append(e.getMessage());
            }
        }
        return errors.toString();
    }

    /**
     * RAC propagation on a cluster home (the home's nodes in the central inventory). Where the other
     * nodes keep their own copy of the home (not on storage this node shares with them), each of
     * them first gets the file of every action that sends one (on rollback, as restored) and, on
     * apply, the patch storage, then runs the actions' remote commands. Then each action that runs
     * a command on the other nodes does so. Returns the nodes that keep their own copy.
     */
    static String[] propagate(String oracleHomePath, PatchAction[] actions, boolean apply, String id)
    {
        String[] nodes;
        try {
            nodes = GenericInventory.createInstance(oracleHomePath, "", null).getRemoteNodes(oracleHomePath);
        } catch (Exception e) {
            // Wrapped as a RuntimeException so the apply's catch undoes the local actions.
            throw new RuntimeException(e.getMessage(), e);
        }
        // With no remote nodes, or under -report, nothing is sent and no node keeps its own copy.
        if (nodes.length == 0 || !Rules.SystemWrite_continue())
            return new String[0];
        OPatchStateManagerFactory.getInstance().setCurrentState("Patch propagation to remote nodes");
        boolean shared;
        try {
            shared = Rac.isCFS(oracleHomePath, nodes, OPatchEnv.getLocalNode());
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
        // On shared storage the nodes already see the patched home, so no files are sent.
        for (int n = 0; !shared && n < nodes.length; n++)
        {
            for (int i = 0; i < actions.length; i++)
                if (actions[i] instanceof RemoteShellPropagate)
                    Rac.copyToNode(nodes[n], new File(((RemoteShellPropagate) actions[i])
                                                      .getFilePathToPropagate(oracleHomePath)));
            if (apply) // on rollback the node has it from the apply
                Rac.copyToNode(nodes[n], new File(OPatchEnv.getPatchStorageDirectoryPath(oracleHomePath, id)));
            for (int i = 0; i < actions.length; i++)
            {
                String cmd = actions[i] instanceof RemoteShellRunCommand
                    ? ((RemoteShellRunCommand) actions[i]).getRemoteCommand(oracleHomePath, apply) : "";
                // An empty command means the action has nothing to run on that node.
                if (!cmd.equals(""))
                    Rac.srvmRunRemoteCommand(nodes[n], cmd, null);
            }
        }
        // Runs whether or not the storage is shared.
        for (int i = 0; i < actions.length; i++)
            if (actions[i] instanceof RemoteShellRunCommand)
                ((RemoteShellRunCommand) actions[i]).runRemoteCommand(oracleHomePath, apply, id, nodes,
                                                                      OPatchEnv.getLocalNode());
        return shared ? new String[0] : nodes;
    }

    static void copyTree(File src, File dst)
    {
        File[] children = src.listFiles();
        // listFiles returns null for a plain file, and also for a folder that cannot be listed.
        // Either is copied as a file.
        if (children == null)
            SystemCall.copyFile(src, dst);
        for (int i = 0; children != null && i < children.length; i++)
            copyTree(children[i], new File(dst, children[i].getName()));
    }

    /**
     * Checks the home against the patch: every Verifiable action of the patch's included
     * components (copied files, jar entries, library members) must find the patch's content in the
     * home. True if all do.
     */
    public static boolean verify(String oracleHomePath, String patchLocation) throws Exception
    {
        PatchObject po = new PatchObject(patchLocation);
        OPatchSessionHelper.constructJarActionTree(po, oracleHomePath);
        boolean ok = true;
        PatchComponent[] comps = po.getIncludedPatchComponents();
        for (int i = 0; i < comps.length; i++)
        {
            PatchAction[] actions = po.getImmediatePatchActionsToExecuteForComponent(comps[i]);
            for (int j = 0; j < actions.length; j++)
            {
                // Checking goes on after a failure, so every failing action is printed.
                if (actions[j] instanceof Verifiable
                    && !((Verifiable) actions[j]).verify(oracleHomePath, po.getPatchLocation()))
                {
                    actions[j].printVerificationFailure(actions[j], actions[j].getChildPath(),
                                                        actions[j].getParentFilePath(oracleHomePath));
                    ok = false;
                }
            }
        }
        return ok;
    }
}
