// A small replacement of the outside cluster trace library (oracle.ops.mgmt.trace) for this
// project: debug lines go to stderr when the system property ops.trace is true.
package oracle.ops.mgmt.trace;

public class Trace
{
   private static final boolean ON = Boolean.getBoolean("ops.trace");

   public static void out(String msg)
   {
      if (ON)
         System.err.println("[TRACE] " + msg);
   }
}
