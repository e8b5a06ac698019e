/*
 * Builds the state sequence of the "version" session: a NonChangeState entry, then a VersionState
 * entry.
 */
package oracle.opatch;

/**
 * States of the "version" session.
 */
public class VersionSessionStateManager extends OPatchStateManager
{
    public VersionSessionStateManager()
    {
        super("version");
        insertStateEntry(new NonChangeState());
        insertStateEntry(new VersionState());
    }
}
