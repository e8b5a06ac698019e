package oracle.opatch;

/**
 * Holder of the types the tool hands to its callers.
 */
public class OPatchSDK
{
    /** A home of the central inventory. */
    public static class OracleHome
    {
        private String name;
        private String location;
        private String[] nodes;

        /**
         * Package-private, so only classes in oracle.opatch create homes. The nodes array is
         * stored as given, not copied.
         */
        OracleHome(String name, String location, String[] nodes)
        {
            this.name = name;
            this.location = location;
            this.nodes = nodes;
        }

        public String getName() { return name; }
        public String getLocation() { return location; }
        String[] getNodes() { return nodes; }
    }
}
