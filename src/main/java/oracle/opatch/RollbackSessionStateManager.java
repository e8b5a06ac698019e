/*
 * Registers the rollback session's states, from the no-change state through discovery,
 * prerequisite check, pre script, home patching, cluster propagation and post script.
 */
package oracle.opatch;

/**
 * States of the "rollback" session, in their order.
 */
public class RollbackSessionStateManager extends OPatchStateManager
{
    public RollbackSessionStateManager(String patchLoc)
    {
        super(patchLoc, "rollback");
        insertStateEntry(new NonChangeState());
        insertStateEntry(new DiscoverOHState());
        insertStateEntry(new PrereqForRollbackState());
        insertStateEntry(new PreScriptState());
        insertStateEntry(new OHPatchForRollbackState());
        // Always listed; setPresentForRac marks it present only when the home has remote nodes.
        insertStateEntry(new RACPropagationState());
        insertStateEntry(new PostScriptState());
    }
}
