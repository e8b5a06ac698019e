package oracle.opatch;

/**
 * One phase of a session: its order, the range of error codes it reports, its name, the log
 * level it runs at, and whether it always runs (mandatory) or only when present.
 */
public class OPatchState
{
    /**
     * Starts true. setPresent in this class ignores the patch and marks the state present again.
     */
    protected boolean present = true;
    private int stateOrder;
    private int errorCodeLow;
    private int errorCodeHigh;
    private String stateName;
    private int defaultLogLevel;
    private boolean mandatory;
    private int currentErrorCode = 0;

    public OPatchState(int order, int errLow, int errHigh, String name, int logLevel, boolean mandatory)
    {
        this.stateOrder = order;
        this.errorCodeLow = errLow;
        this.errorCodeHigh = errHigh;
        this.stateName = name;
        this.defaultLogLevel = logLevel;
        this.mandatory = mandatory;
    }

    public void setPresent(PatchObject po) { present = true; }
    public boolean isPresent() { return present; }
    public boolean isMandatory() { return mandatory; }
    public String getStateName() { return stateName; }
    public int getStateOrder() { return stateOrder; }
    public int getDefaultLogLevel() { return defaultLogLevel; }

    /** The state's first error code stands for a failure whose code is outside its range. */
    public void setCurrentErrorCode(int code)
    {
        // Example: with a range of 100..199, the code 150 is stored as is, but 250 is stored as
        // 100. A code of 0 outside the range also becomes errorCodeLow.
        currentErrorCode = (code >= errorCodeLow && code <= errorCodeHigh) ? code : errorCodeLow;
    }
    public int getCurrentErrorCode() { return currentErrorCode; }

    protected String getStateAssociatedMessage(String oracleHome, PatchObject patchObject)
    {
        // An empty message leaves only the bracketed name and ": " in the state listings.
        return "";
    }
}
