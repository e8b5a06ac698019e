package oracle.opatch;

/**
 * A platform a patch supports, as the patch's inventory.xml names it (numeric ID and name).
 */
public class Platform
{
    private String id;
    private String name;

    public Platform(String id, String name)
    {
        this.id = id;
        this.name = name;
    }

    public String toString()
    {
        // Gives "name (id)". A null name throws here, while a null id prints as "null".
        return new StringBuffer(name).append(" (").append(id).append(")").toString();
    }
}
