// A small replacement of the outside cluster verification engine
// (oracle.ops.verification.framework.engine) for this project: the outcome of a check on a node.
package oracle.ops.verification.framework.engine;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.verification.VerificationError;

public class Result
{
   public static final int SUCCESSFUL = 1;
   public static final int FAILED = 2;

   private int m_status;
   private List<VerificationError> m_errors = new ArrayList<VerificationError>();

   /** A result of the check on the given node. */
   public Result(String node)
   {
   }

   public int getStatus()
   {
      return m_status;
   }

   public void setStatus(int status)
   {
      m_status = status;
   }

   public List<VerificationError> getErrors()
   {
      return m_errors;
   }

   /** Records an error of this node and marks the check failed. */
   public void addError(VerificationError err)
   {
      m_errors.add(err);
      m_status = FAILED;
   }
}
