/*
 * Session state that is marked present only when the patch has an init script to run.
 */
package oracle.opatch;

/**
* Session state for running the patch init script.
*/
class InitScriptState extends OPatchState
{
   public InitScriptState() {
      super(2,
            29,
            29,
            "Init-script processing",
            OLogger.INFO,
            true);
   }

   /**
    * Present becomes false when the patch's init script action is a no-op, for example when the
    * script file does not exist.
    */
   public void setPresent(PatchObject po) {
      present = true;
      if ( po.getInitScriptAction().isNoOp() ){
         present = false;
      }
   }

   protected String getStateAssociatedMessage(String oracleHome, PatchObject patchObject)
   {
      StringBuffer buff = new StringBuffer("");

      buff.append( new StringBuffer()
                       .append("Excute init script for patch [").append(patchObject.getPatchID())
                       .append("].")
                       .toString() );

      return buff.toString();
   }

}
