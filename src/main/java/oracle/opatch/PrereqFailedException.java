package oracle.opatch;

/**
 * A precondition of the session failed.
 */
public class PrereqFailedException extends RuntimeException
{
    /**
     * Unchecked, so session code can throw it without declaring it.
     */
    public PrereqFailedException(String msg)
    {
        super(msg);
    }
}
