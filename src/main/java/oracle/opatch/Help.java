package oracle.opatch;

/**
 * A command session that has its own help text.
 */
public interface Help
{
    /**
     * Reports whether this session has its own help text to display.
     */
    boolean helpPresent();

    void displayHelp();
}
