/*
 * Builds the one-line summary shown while a patch is rolled back out of the Oracle Home. The
 * constructor hands OPatchState the same fixed settings as the apply state, with a rollback title
 * and INFO level. getStateAssociatedMessage gathers each included component's immediate actions
 * and counts the Applicable ones whose isAppliedOK() is true. It groups them as copies, archive
 * members, jar members or relinks and joins the non-zero groups into one sentence.
 */
package oracle.opatch;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>This class represents the state that patches the Oracle Home during rollback.</p>
 *
 */


class OHPatchForRollbackState extends OPatchState{

    public OHPatchForRollbackState() {
        super( 10,
                102, 114,
                "Patch Oracle Home for rollback",
                OLogger.INFO,
                false );
    }

    protected String getStateAssociatedMessage(String oracleHome,
                                                PatchObject patchObject) {

        StringBuffer buff = new StringBuffer("");
        String patchLocation = patchObject.getPatchLocation();
        String patchID = patchObject.getPatchID();

        PatchComponent includedComponents[] = patchObject.getIncludedPatchComponents();
        PatchAction applicablePatchActions[] = new PatchAction[0];
        int i,j;
        int includedLen = includedComponents.length;

        int copyFileNumber = 0;
        int makeFileNumber = 0;
        // Map size gives the number of distinct archive names, since a repeated name overwrites
        // its entry; archiveFileNumber still counts every action.
        Map archiveObjectMap = new HashMap();
        int archiveFileNumber = 0;
        Map jarObjectMap = new HashMap();
        int jarFileNumber = 0;

        for(i = 0; i < includedLen; i++) {
          PatchComponent pc = includedComponents[i];
          applicablePatchActions = patchObject.getImmediatePatchActionsToExecuteForComponent(pc);

          // Counting by type matches the apply state, so both messages stay alike; here the
          // filter is isAppliedOK().
          for(j = 0; j < applicablePatchActions.length; j++) {
            PatchAction p = applicablePatchActions[j];
            if(p instanceof Applicable) {
              Applicable ap = (Applicable)p;
              // The decision rests only on the action's own isAppliedOK() result; neither the
              // Oracle Home nor the patch location is consulted.
              boolean actionApplicable = p.isAppliedOK();

              if(actionApplicable) {
                // Count the applicable actions by type
                if(p instanceof CopyAction) {
                  copyFileNumber++;
                } else if(p instanceof JarAction) {
                  jarObjectMap.put(((JarAction)p).getJarName(), p);
                  jarFileNumber++;
                } else if(p instanceof ArchiveAction) {
                  archiveObjectMap.put(((ArchiveAction)p).getArchiveName(), p);
                  archiveFileNumber++;
                } else if(p instanceof MakeAction) {
                  makeFileNumber++;
                }
              }
            }
          }
        }

        if(copyFileNumber != 0) {
          buff.append(new StringBuffer().append("Copy ").append(copyFileNumber).append(" file(s) to Oracle Home").toString());
          // Example: copy 0, archive 1, make 2 skips this block entirely, so the text starts
          // "Archive 1 library file(s) with 1 Object file(s);\n" and ends "Do 2 relink(s)."
          if (archiveFileNumber + jarFileNumber + makeFileNumber != 0)
              buff.append(";\n");
        }
        if(archiveFileNumber != 0) {
          buff.append(new StringBuffer().append("Archive ").append(archiveObjectMap.size()).append(" library file(s) with ").append(archiveFileNumber).append(" Object file(s)").toString());
          if (jarFileNumber + makeFileNumber != 0)
              buff.append(";\n");
        }
        if(jarFileNumber != 0) {
          buff.append(new StringBuffer().append("Archive ").append(jarObjectMap.size()).append(" jar file(s) with ").append(jarFileNumber).append(" class file(s)").toString());
          if (makeFileNumber != 0)
              buff.append(";\n");
        }
        if(makeFileNumber != 0) {
          buff.append(new StringBuffer().append("Do ").append(makeFileNumber).append(" relink(s)").toString());
        }
        // Even when nothing was counted the result is the single character ".".
        buff.append(".");

        return buff.toString();
    }
}
