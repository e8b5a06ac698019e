// A small replacement of the outside cluster verification library (oracle.cluster.verification)
// for this project: one error of a verification.
package oracle.cluster.verification;

public class VerificationError
{
   private String m_msg;

   public VerificationError(String msg)
   {
      m_msg = msg;
   }

   public String getErrorMessage()
   {
      return m_msg;
   }
}
