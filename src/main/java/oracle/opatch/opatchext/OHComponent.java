package oracle.opatch.opatchext;

/**
 * A component installed in (or patched into) a home: name and version. The flag tells an optional
 * component from a required one (Component passes false).
 */
public class OHComponent
{
    private String name;
    private String version;
    protected boolean optional;

    /**
     * Name and version are stored as given, null included, and Component.equals calls methods on
     * them.
     */
    public OHComponent(String name, String version, boolean optional)
    {
        this.name = name;
        this.version = version;
        this.optional = optional;
    }

    public String getName()
    {
        return name;
    }

    public String getVersion()
    {
        return version;
    }
}
