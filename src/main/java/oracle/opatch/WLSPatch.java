package oracle.opatch;

/**
 * An application-server patch that must (or should) be present before a patch is applied.
 */
public class WLSPatch
{
    private String patchID;
    /**
     * True when the patch must be present; false when it only should be.
     */
    private boolean required;

    public WLSPatch(String patchID, boolean required)
    {
        this.patchID = patchID;
        this.required = required;
    }

    public String getPatchID()
    {
        return patchID;
    }

    public boolean isRequired()
    {
        return required;
    }
}
