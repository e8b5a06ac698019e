/*
 * Builds the one-line summary shown while a patch is applied to the Oracle Home. The constructor
 * passes fixed settings, this title and the INFO log level to OPatchState.
 * getStateAssociatedMessage walks each included component, asks the PatchObject for that
 * component's immediate actions, and keeps those whose applicable check passes. It tallies them as
 * copies, archive members, jar members or relinks, then joins the non-zero tallies into one
 * sentence.
 */
package oracle.opatch;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>This class represents the state that patches the Oracle Home during apply.</p>
 *
 */


class OHPatchForApplyState extends OPatchState {

    public OHPatchForApplyState() {
        super( 10,
                102, 114,
                "Patch Oracle Home for apply",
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
        // Keyed by archive name, so repeated names collapse: the map size counts distinct
        // libraries, while archiveFileNumber counts every archive action.
        Map archiveObjectMap = new HashMap();
        int archiveFileNumber = 0;
        Map jarObjectMap = new HashMap();
        int jarFileNumber = 0;

        for(i = 0; i < includedLen; i++) {
          PatchComponent pc = includedComponents[i];
          applicablePatchActions = patchObject.getImmediatePatchActionsToExecuteForComponent(pc);

          // Only actions that are Applicable and can be applied to this run's Oracle Home are
          // counted; everything else is skipped silently.
          for(j = 0; j < applicablePatchActions.length; j++) {
            PatchAction p = applicablePatchActions[j];
            if(p instanceof Applicable) {
              Applicable ap = (Applicable)p;
              // Applicability is checked against the Oracle Home from OPatchEnv and the patch
              // location, not against the oracleHome argument.
              boolean actionApplicable = ap.applicable(OPatchEnv.getOracleHome(), patchLocation);

              if(actionApplicable) {
                // Count the applicable actions by type
                if(p instanceof CopyAction) {
                  copyFileNumber++;
                } else if(p instanceof JarAction) {
                  // Example: three JarActions naming two jars leave the map size at 2 and
                  // jarFileNumber at 3, giving "Archive 2 jar file(s) with 3 class file(s)".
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
          // A separator is added only when a later group is non-zero, so copy 2 with make 1 yields
          // "Copy 2 file(s) to Oracle Home;\nDo 1 relink(s)."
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
        // The period is always appended, so a patch with no counted actions yields just ".".
        buff.append(".");

        return buff.toString();
    }
}
