package oracle.opatch.opatchfmw;

/**
 * Holder of the application-server data structures of a patch.
 */
public class OPatchFmwDS
{
    /**
     * One deployment entry of a patch (etc/config/deploy.xml). Patches read here carry none, so the
     * type only gives OneOffEntry its (empty) list.
     */
    public static class DeployDS
    {
    }
}
