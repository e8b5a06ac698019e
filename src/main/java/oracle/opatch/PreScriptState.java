/*
 * Represents the state that runs a patch's pre script. It counts as present only when the patch's
 * pre script action is not a no-op, and its message names the patch ID.
 */
package oracle.opatch;

/**
 * This state executes the pre script of the patch
 */

class PreScriptState extends OPatchState
{
   public PreScriptState()
   {
      super(9,
            100,
            101,
            "Pre-script processing",
            OLogger.INFO,
            false);
   }
   public void setPresent(PatchObject po)
   {
      // Starts true and is cleared for a no-op action, so a patch without a script file skips this
      // state.
      present = true;
      
      if (po.getPreScriptAction().isNoOp()) {
         present = false;
      }
      
   }
   protected String getStateAssociatedMessage(String oracleHome,
                                              PatchObject patchObject)
   {
      StringBuffer buff = new StringBuffer("");
      buff.append(new StringBuffer()
                        .append("Excute pre script for patch [")
                        .append(patchObject.getPatchID())
                        .append("].").toString());

      return buff.toString();
   }
}
