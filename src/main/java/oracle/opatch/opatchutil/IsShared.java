/*
 * Prints true or false to the OPatch log according to Rac.isCFS for the patch location and the
 * user-supplied local and remote nodes read from OPatchEnv.
 */
package oracle.opatch.opatchutil;

import oracle.opatch.OLogger;
import oracle.opatch.OPatchEnv;
import oracle.opatch.Rac;
import oracle.opatch.ZOPErrorMessage;

public class IsShared
{


    protected static void isShared(String ohome) throws RuntimeException
    {

        try {
            String LOC     = OPatchEnv.getPatchloc();
            String lnode   = OPatchEnv.getUserSuppliedLocalNode();
            String[] rnode = OPatchEnv.getUserSuppliedRemoteNodes();
            if (Rac.isCFS(LOC, rnode, lnode)){
                OLogger.println("true");
            }
            else {
                OLogger.println("false");
            }
        }
        catch (Throwable t) {
            // Any failure lands here. The error message and the stack trace replace the true or
            // false line, and nothing reaches the caller.
            ZOPErrorMessage.printErrorMessage(ZOPErrorMessage.ISSHARED_ERROR);
            OLogger.printStackTrace(t);
        }
    }
}
