/*
 * Verifies a patch against an Oracle home by loading the patch from its location, recording its ID
 * and building its jar action tree. It then returns the result of ApplySession.verify.
 */
package oracle.opatch.opatchutil;

import java.io.IOException;

import oracle.opatch.ApplySession;
import oracle.opatch.OLogger;
import oracle.opatch.OPatchSessionHelper;
import oracle.opatch.PatchObject;
import oracle.opatch.PatchObjectUtil;

public class VerifyPatch {
    public static boolean verify(String oracleHomePath, String patchLoc) throws IOException, Exception {
        StringBuffer buff = new StringBuffer("VerifyPatch::verify()");
        OLogger.debug(buff);

        // Build the jar action tree for the patch
        PatchObject po = PatchObjectUtil.loadPatch(patchLoc);
        // Any exception from loading or these setup steps propagates to the caller, so verify is
        // not reached.
        OnlinePatch.setPatchID(oracleHomePath, po.getPatchID());
        OPatchSessionHelper.constructJarActionTree(po, oracleHomePath);

        return ApplySession.verify(oracleHomePath, patchLoc);
    }
}
