package oracle.opatch.opatchprereq;

import java.util.Vector;

/**
 * The outcome of one prerequisite check: a status and the detail lines that explain it.
 */
public class PrereqResult
{
    public enum ExecuteStatus { PASSED, FAILED, NOT_EXECUTED }

    /**
     * A check that never sets a status reports NOT_EXECUTED.
     */
    private ExecuteStatus result = ExecuteStatus.NOT_EXECUTED;
    private Vector details = new Vector();

    public PrereqResult()
    {
    }

    public ExecuteStatus getResult()
    {
        return result;
    }

    protected void setResult(ExecuteStatus status)
    {
        result = status;
    }

    /** The detail lines (Strings), in the order they were added. */
    public Vector getResultDetails()
    {
        // The live Vector is returned, so changes made by the caller show in this result and its
        // toString.
        return details;
    }

    protected void addResultDetail(String line)
    {
        details.add(line);
    }

    public String toString()
    {
        StringBuffer buff = new StringBuffer("\nPrereq result: ").append(result);
        for (int i = 0; i < details.size(); i++)
        {
            buff.append("\n    ").append(details.get(i));
        }
        return buff.toString();
    }
}
