/*
 * Builds the state list of an apply session for a patch location. The base class receives the
 * location and the session name "apply" first. The thirteen state entries are then inserted one
 * after another.
 */
package oracle.opatch;

/**
 * States of the "apply" session, in their order.
 */
public class ApplySessionStateManager extends OPatchStateManager
{
    public ApplySessionStateManager(String patchLoc)
    {
        // The call to super must come first, so the base part holds the location and session name
        // before any entry is inserted.
        super(patchLoc, "apply");
        insertStateEntry(new NonChangeState());
        insertStateEntry(new DiscoverOHState());
        insertStateEntry(new InitScriptState());
        insertStateEntry(new PrereqForApplyState());
        insertStateEntry(new ConflictDetectForApplyState());
        insertStateEntry(new PrereqForAutoRollbackState());
        insertStateEntry(new ConflictResolveForApplyState());
        insertStateEntry(new PreScriptState());
        insertStateEntry(new OHPatchForApplyState());
        insertStateEntry(new RACPropagationState());
        insertStateEntry(new PostScriptState());
        insertStateEntry(new InstallOCMState());
        insertStateEntry(new ConfigureOCMState());
    }
}
