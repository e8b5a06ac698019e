// A small replacement of the outside cluster management library (oracle.ops.mgmt.cluster) for
// this project: its shared constants.
package oracle.ops.mgmt.cluster;

public class Constants
{
   public static final String LINE_SEPARATOR = System.getProperty("line.separator");
}
