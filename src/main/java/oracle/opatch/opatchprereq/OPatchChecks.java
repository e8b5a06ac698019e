package oracle.opatch.opatchprereq;

/**
 * Helpers of the prerequisite checks.
 */
public class OPatchChecks
{
    /** True when the tool runs with -DOPatch.DEBUG=true. */
    public static boolean inDebugMode()
    {
        // Case is ignored; a missing property or any other value gives false.
        return "true".equalsIgnoreCase(System.getProperty("OPatch.DEBUG"));
    }
}
