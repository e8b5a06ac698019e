package oracle.opatch;

/**
 * A bug fixed by a patch: its number and a one-line description.
 */
public class Bug
{
    private String bugID;
    private String description;

    public Bug(String bugID, String description)
    {
        this.bugID = bugID;
        // A null description is stored as the empty string, so toString prints nothing after the
        // colon.
        this.description = description == null ? "" : description;
    }

    public String getBugID()
    {
        return bugID;
    }

    public String toString()
    {
        return new StringBuffer("[ Bug ").append(bugID).append(": ").append(description).append(" ]").toString();
    }
}
