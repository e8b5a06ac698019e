/*
 * Represents the state that runs prerequisite checks before apply. It returns one fixed message
 * whatever home or patch is passed.
 */
package oracle.opatch;

/**
 * This state invoke prereq command apply
 */

class PrereqForApplyState extends OPatchState
{
   public PrereqForApplyState()
   {
      super(3,
            30,
            44,
            "Prerequisite for apply",
            OLogger.INFO,
            true);
   }

   protected String getStateAssociatedMessage(String oracleHome,
                                              PatchObject patchObject)
   {
      StringBuffer buff = new StringBuffer("");
      buff.append("Invoke prerequisites to see if patch can be applied.");
      return buff.toString();
   }
}
