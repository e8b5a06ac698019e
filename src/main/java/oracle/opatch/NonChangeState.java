package oracle.opatch;

/**
 * The idle state a session is in before any phase starts (order 0).
 */
public class NonChangeState extends OPatchState
{
    public NonChangeState()
    {
        // Every argument is fixed, so all NonChangeState instances are alike whichever session
        // creates them.
        super(0, 0, 0, "", OLogger.INFO, false);
    }
}
