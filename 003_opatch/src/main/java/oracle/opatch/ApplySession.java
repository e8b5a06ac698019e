package oracle.opatch;

/**
 * The apply command.
 */
public class ApplySession extends OPatchSession
{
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
