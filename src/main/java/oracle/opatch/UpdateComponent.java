package oracle.opatch;

/**
 * A component whose version a patch raises in the home's inventory: name, from and to version.
 */
public class UpdateComponent
{
    private String compName;
    private String fromVersion;
    private String toVersion;

    /**
     * Values are stored as given, with no null or format check, and the getters return them
     * unchanged.
     */
    public UpdateComponent(String compName, String fromVersion, String toVersion)
    {
        this.compName = compName;
        this.fromVersion = fromVersion;
        this.toVersion = toVersion;
    }

    public String getCompName()
    {
        return compName;
    }

    public String getFromVersion()
    {
        return fromVersion;
    }

    public String getToVersion()
    {
        return toVersion;
    }
}
