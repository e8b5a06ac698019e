/*
 * Represents the state that runs prerequisite checks before rollback. It passes the same
 * constructor values as the apply prerequisite state and returns one fixed message.
 */
package oracle.opatch;

/**
 * This state invoke prereq command for rollback
 */

class PrereqForRollbackState extends OPatchState
{
   public PrereqForRollbackState()
   {
      super(3,
            30,
            44,
            "Prerequisite for rollback",
            OLogger.INFO,
            true);
   }

   protected String getStateAssociatedMessage(String oracleHome,
                                              PatchObject patchObject)
   {
      StringBuffer buff = new StringBuffer("");
      buff.append("Invoke prerequisites to see if patch can be rolled back.");
      return buff.toString();
   }
}
