package oracle.opatch;

/**
 * Policy switches that actions and states consult.
 */
public class Rules
{
    /** False in -report mode: actions then only describe what they would do. */
    public static boolean SystemWrite_continue()
    {
        // The rollback's writes and SQLUtilities.prepareApply check this, so under -report they
        // change nothing.
        return !OPatchEnv.isReport();
    }

    /** Online patches are built with mkpatch on every platform but Windows. */
    public static boolean isMkPatchRequired()
    {
        // True everywhere but Windows.
        return !OPatchEnv.isWindows();
    }

    /** OCM is also handled for the middleware home when one is given or set in the environment. */
    public static boolean shouldDoMiddlewareHomeOCM()
    {
        // An empty string, not null, means there is no middleware home.
        return !OPatchEnv.getMiddlewareHome().equals("");
    }
}
