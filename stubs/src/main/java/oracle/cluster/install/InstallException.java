// A small replacement of the outside cluster install library (oracle.cluster.install) for this
// project: its checked failure.
package oracle.cluster.install;

public class InstallException extends Exception
{
   public InstallException(String msg)
   {
      super(msg);
   }
}
