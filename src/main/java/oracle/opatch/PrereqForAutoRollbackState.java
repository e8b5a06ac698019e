package oracle.opatch;

/**
 * This state invoke prereq command auto rollback to see if the conflict
 * patches are rollbackable.
 */

class PrereqForAutoRollbackState extends OPatchState
{
   public PrereqForAutoRollbackState()
   {
      super(5,
            70,
            70,
            "Prerequisite for auto rollback",
            OLogger.INFO,
            false);
   }

   public void setPresent(PatchObject po)
   {
      // Present only when OPatchEnv reports that conflicting patches need rolling back.
      present = OPatchEnv.isNeedToRollback();
   }

   protected String getStateAssociatedMessage(String  oracleHome,
                                              PatchObject patchObject)
   {
      StringBuffer buff = new StringBuffer("");
      buff.append("Check if the conflict patches are rollbackable.");
      return buff.toString();
   }
}
