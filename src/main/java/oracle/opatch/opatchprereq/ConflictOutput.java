package oracle.opatch.opatchprereq;

import oracle.opatch.OLogger;
import oracle.opatch.OPatchEnv;
import oracle.opatch.OneOffEntry;

/**
 * Holds the four patch sets of the conflict analysis and turns them into a prereq result and a
 * summary for the user.
 */
public class ConflictOutput extends PrereqResult
{

    private boolean interConflict = false;

    // includes all patches that are safe to patch and can be safely applied in
    // ohome

    private PrereqSet patchesToGoIn = new PrereqSet();

    // patches that have conflicts and need a merged patch
    private PrereqSet patchesHavingConflicts = new PrereqSet();

    // patches that are not required because they are subsets
    private PrereqSet patchesNotNeeded = new PrereqSet();

    // a list of patches that have to be rolled back.
    private PrereqSet patchesToRollback = new PrereqSet();

    ConflictOutput()
    {
    }

    /**
     * Update the result for Intramatrix output
     * @param pToGo
     * @param pHavingConflict
     * @param pNotNeeded
     * @param pRollback
     */
    protected void update(PrereqSet pToGo,
                          PrereqSet pHavingConflict,
                          PrereqSet pNotNeeded,
                          PrereqSet pRollback)
    {

        // Marks this as the result that carries a rollback list, as opposed to the three-set
        // update, which clears it.
        interConflict = true;
        patchesToGoIn = pToGo;
        patchesHavingConflicts = pHavingConflict;
        patchesNotNeeded = pNotNeeded;
        patchesToRollback = pRollback;
        // if no patch has conflict patches, no patch is a subset and
        // nothing has to be rolled back, the result is pass. Otherwise fail
        if (patchesHavingConflicts.size() == 0 &&
            patchesNotNeeded.size() == 0 && patchesToRollback.size() == 0)
        {
            setResult(PrereqResult.ExecuteStatus.PASSED);
        }
        else
        {
            setResult(PrereqResult.ExecuteStatus.FAILED);
        }


    }

    /**
     * Re-evaluates the result when called from OUI, taking the ignore
     * conflict, ignore duplicate and ignore subset flags into account.
     * Does nothing otherwise.
     */
    protected void update(boolean isIgnoreConflict, boolean isIgnoreDuplicate,
                          boolean isIgnoreSubset)
    {
        // Read from a JVM system property set to "true"; when it is not present, this update
        // changes nothing.
        boolean calledFromOUI = Boolean.getBoolean(
            "oracle.opatch.opatchprereq.calledFromOUI");
        OLogger.printlnOnLog(OLogger.INFO,
                             "Called from oracle.opatch.opatchprereq.ConflictOUtput::update()");
        OLogger.printlnOnLog(OLogger.INFO,
                             new StringBuffer().append("Is it called from OUI? : ").
                             append(calledFromOUI).toString());

        // From the command line the result stays as the set-based update left it.
        if (!calledFromOUI)
        {
            // In this case, we always throw the conflicts all the subsets as
            // error to the command line user. So, just return.
            return;
        }

        // The same object as patchesToGoIn; delete and add return new sets, which are assigned
        // back here, so this reference is replaced, not changed.
        PrereqSet finalPatchList = patchesToGoIn;

        OLogger.printlnOnLog(OLogger.INFO,
                             new StringBuffer().append(
                "ConflictOutput::Update() has 'ignoreConflict'->").
                append(isIgnoreConflict).append(", 'ignore").
                append("Duplicate'->").append(isIgnoreDuplicate).append(
                ", 'ignoreSubset'->").append(isIgnoreSubset).append("").
                toString());

        PrereqResult.ExecuteStatus oldRes = getResult();
        boolean isModifiedToFail = false;
        // A scratch object used only to carry the running result; only its final status is copied
        // back to this object.
        ConflictOutput newResultObj = new ConflictOutput();
        newResultObj.setResult(oldRes);

        if (patchesHavingConflicts.size() != 0)
        {
            OLogger.printlnOnLog(OLogger.INFO, "There are conflicting patches.");
            if (isIgnoreConflict)
            {
                // with force conflict the conflict patches go in instead
                // of the patches to be rolled back
                if (OPatchEnv.isForceConflict())
                {
                    finalPatchList = finalPatchList.delete(patchesToRollback);
                    finalPatchList = finalPatchList.add(patchesHavingConflicts);
                }
                OLogger.printlnOnLog(OLogger.INFO, "Conflict between patches needs to be ignored.");
                newResultObj.setResult(PrereqResult.ExecuteStatus.PASSED);
            }
            else
            {
                // Once set, the later subset, duplicate and superset checks cannot turn the result
                // into a pass.
                isModifiedToFail = true;
            }
        }

        // check if there are subsets
        PrereqSet properSubsetHandList =patchesNotNeeded.delete(patchesToRollback);
        if (properSubsetHandList.size() != 0)
        {
            OLogger.printlnOnLog(OLogger.INFO, "There are subset patches.");

            if (isIgnoreSubset && !isModifiedToFail)
            {
                // update the prereq result
                OLogger.printlnOnLog(OLogger.INFO, "Subset patches needs to be ignored.");

                newResultObj.setResult(PrereqResult.ExecuteStatus.PASSED);
            }
            else
            {
                // Should Report failure - means the original prereq result
                newResultObj.setResult(oldRes);
                isModifiedToFail = true;
            }
        }
        // check if there are dups
        if (patchesToGoIn.isIntersect(patchesToRollback))
        {
            OLogger.printlnOnLog(OLogger.INFO, "There are duplicate patches.");
            if (isIgnoreDuplicate && !isModifiedToFail)
            {
                // remove dup from patchesToGoIn.
                finalPatchList = finalPatchList.delete(patchesToRollback);

                OLogger.printlnOnLog(OLogger.INFO, "Duplicate Patches needs to be ignored");

                // Sure, change result to Pass
                newResultObj.setResult(PrereqResult.ExecuteStatus.PASSED);
            }
        }
        // Supersets are read as rollback patches that are also not needed, or duplicates; this can
        // pass again what the subset step left alone if no failure was flagged.
        if (patchesToRollback.isIntersect(patchesNotNeeded) ||
            patchesToGoIn.isIntersect(patchesToRollback))
        {
            OLogger.printlnOnLog(OLogger.INFO, "There are superset patches");
            if (isModifiedToFail)
            {
                newResultObj.setResult(oldRes);
            }
            else
            {
                OLogger.printlnOnLog(OLogger.INFO, "Superset patches needs to be ignored");
                newResultObj.setResult(PrereqResult.ExecuteStatus.PASSED);
            }
        }

        // An empty final list fails whatever the flags say, e.g. when every to-go patch was also a
        // rollback patch and duplicates were ignored.
        if (finalPatchList.size() == 0)
        {
            // In any case, if there is nothing to patch, failure.
            newResultObj.setResult(PrereqResult.ExecuteStatus.FAILED);
        }
        setResult(newResultObj.getResult());
    }

    protected void update(PrereqSet pToGo,
                          PrereqSet pHavingConflict,
                          PrereqSet pNotNeeded)
    {

        // The three-set form always clears rollback, so the pass rule does not look at it.
        interConflict = false;
        patchesToGoIn = pToGo;
        patchesHavingConflicts = pHavingConflict;
        patchesNotNeeded = pNotNeeded;
        patchesToRollback = new PrereqSet();
        // if no patch has conflict patches and no patch is a subset,
        // the result is pass. Otherwise fail
        if (patchesHavingConflicts.size() == 0 &&
            patchesNotNeeded.size() == 0)
        {
            setResult(PrereqResult.ExecuteStatus.PASSED);
        }
        else
        {
            setResult(PrereqResult.ExecuteStatus.FAILED);
        }


    }

    protected void setListOfPatchesToBeMerged(OneOffEntry[] oneOffs)
    {
        patchesHavingConflicts = new PrereqSet(oneOffs);
    }

    protected void setListOfPatchesThatCanGoNow(OneOffEntry[] oneOffs)
    {
        patchesToGoIn = new PrereqSet(oneOffs);
    }

    protected void setListOfPatchesNotNeeded(OneOffEntry[] oneOffs)
    {
        patchesNotNeeded = new PrereqSet(oneOffs);
    }

    protected void setListOfPatchesThatNeedToBeRollback(OneOffEntry[] oneOffs)
    {
        patchesToRollback = new PrereqSet(oneOffs);
    }

    public OneOffEntry[] getListOfPatchesToBeMerged()
    {
        return patchesHavingConflicts.getAllElements();
    }

    /**
     * Gets an array of OneOffEntry representing the list of patches that can
     * be applied directly to the current Oracle Home.
     * @return  An array of OneOffEntry representing a list of one-off patches.
     *          An empty array is returned if no patches can be applied right
     *          now
     */
    public OneOffEntry[] getListOfPatchesThatCanGoNow()
    {
        return patchesToGoIn.getAllElements();
    }

    /**
     * Gets an array of OneOffEntry representing the list of patches that were
     * given as part of input for the API, but considered as redundant because
     * they are sub-sets of other patches.
     * @return  An array of OneOffEntry representing a list of one-off patches.
     *          An empty array is returned if none of the patches are
     *          redundant.
     */
    public OneOffEntry[] getListOfPatchesNotNeeded()
    {
        return patchesNotNeeded.getAllElements();
    }

    /**
     * Gets an array of OneOffEntry representing the list of patches that has
     * to be rolled back from the ORacle Home, before applying the pathces
     * given as part of input to the API
     * @return  An array of OneOffEntry representing a list of one-off patches.
     *          An empty array is returned if no patches need to be rolled
     *          back
     */
    public OneOffEntry[] getListOfPatchesThatNeedToBeRollback()
    {
        return patchesToRollback.getAllElements();
    }

    /**
     * Builds the user summary; under OUI with force conflict or skip duplicate it also changes
     * patchesToGoIn and patchesToRollback, so calling it twice can give different text.
     */
    public String toString()
    {
        StringBuffer buff = new StringBuffer(super.toString());
        buff.append("\nSummary of Conflict Analysis:\n");
        // These arrays are taken before the lists are changed below; later steps build new arrays
        // from the changed sets.
        OneOffEntry[] patchesToBeMerged = getListOfPatchesToBeMerged();
        OneOffEntry[] patchesNotNeeded = getListOfPatchesNotNeeded();
        OneOffEntry[] patchesThatCanGoNow = getListOfPatchesThatCanGoNow();
        OneOffEntry[] patchesToBeRollbacked = getListOfPatchesThatNeedToBeRollback();
        // Display choices follow the OPatchEnv flags only when called from OUI; from the command
        // line conflicts and subsets are always shown and duplicates are kept.
        boolean calledFromOUI = Boolean.getBoolean(
            "oracle.opatch.opatchprereq.calledFromOUI");
        boolean shouldDisplayConflict;

        shouldDisplayConflict = !OPatchEnv.isIgnoreConflict() &&
                                        !OPatchEnv.isForceConflict();

        shouldDisplayConflict = (shouldDisplayConflict || !calledFromOUI);

        OLogger.printlnOnLog(OLogger.INFO,
                             new StringBuffer().append("Should display conflict? ").
                             append(shouldDisplayConflict).toString());

        boolean shouldDisplaySubset;
        shouldDisplaySubset = !OPatchEnv.isSkipSubset();

        shouldDisplaySubset = (shouldDisplaySubset || !calledFromOUI);

        OLogger.printlnOnLog(OLogger.INFO,
                             new StringBuffer().append("Should display subset? ").
                             append(shouldDisplaySubset).toString());

        boolean shouldRemoveDuplicates;
        shouldRemoveDuplicates = OPatchEnv.isSkipDuplicate();

        shouldRemoveDuplicates = (shouldRemoveDuplicates && calledFromOUI);

        OLogger.printlnOnLog(OLogger.INFO,
                             new StringBuffer().append("Should remove duplicates? ").
                             append(shouldRemoveDuplicates).toString());


        OLogger.printlnOnLog(OLogger.INFO,
                             new StringBuffer().append("Initial 'to Go' Patches -> ").
                             append(patchesToGoIn.toString()).toString());
        OLogger.printlnOnLog(OLogger.INFO,
                             new StringBuffer().append(
                "Initial 'to Rollback' patches -> ").append(
                patchesToRollback.toString()).toString());
        OLogger.printlnOnLog(OLogger.INFO,
                             new StringBuffer().append(
                "Initial 'conflict' patches -> ").append(
                patchesHavingConflicts.toString()).toString());

        PrereqSet goIn = null, getOut = null;

        if (patchesThatCanGoNow.length != 0)
        {
            if (OPatchEnv.isIgnoreConflict() && calledFromOUI)
            {
                // skip the conflict patches
                goIn = patchesToGoIn.delete(patchesHavingConflicts);
                patchesThatCanGoNow = goIn.getAllElements();
                OLogger.printlnOnLog(OLogger.INFO,
                                     new StringBuffer().append(
                    "Modified 'to Go' list after Skip Conflict -> ").
                                     append(patchesToGoIn.toString()).toString());
            }

            //force conflcit.. remove conflict patches
            if (OPatchEnv.isForceConflict() && calledFromOUI)
            {
                // Remove the intra matrix conflict patches also from the 'to GO' list
                if (patchesHavingConflicts.isIntersect(patchesToRollback))
                {
                    // The conflicting patches that are not being rolled back are added to the
                    // to-go set, then any that still conflict among themselves are taken out
                    // again.
                    PrereqSet conflictHandPatches = patchesHavingConflicts.delete(patchesToRollback);

                    // add the conflict patches that are not rolled back
                    patchesToGoIn = patchesToGoIn.add(conflictHandPatches);

                    // Calls the conflict check again for just those patches; this costs another
                    // full analysis against the Oracle Home.
                    ConflictMatrixOutput intraOutput = PrereqAPI.
                        checkConflictAmongPatchesWithDetail(
                            OPatchEnv.getOracleHome(),
                            conflictHandPatches.getAllElements());

                    PrereqSet intraConflictPatches = new PrereqSet(
                        intraOutput.getListOfPatchesToBeMerged());

                    patchesToGoIn = patchesToGoIn.delete(intraConflictPatches);
                }
                else
                {
                    // to go list - conflict list
                    patchesToGoIn = patchesToGoIn.delete(patchesHavingConflicts);
                }
                OLogger.printlnOnLog(OLogger.INFO,
                                     new StringBuffer().append(
                    "Modified 'to Go' list after Force Conflict -> ").
                                     append(patchesToGoIn.toString()).toString());
                patchesThatCanGoNow = patchesToGoIn.getAllElements();

            }

            //SKIP_DUPLICATE and OUI -> change the "can be applied" output
            if (shouldRemoveDuplicates && calledFromOUI)
            {
                // remove elements that are the same object from
                // toRollback and toGo. Output also removes those

                getOut = patchesToRollback.delete(patchesToGoIn);
                goIn = null;
                goIn = patchesToGoIn.delete(patchesToRollback);
                patchesToGoIn = goIn;
                patchesToRollback = getOut;
                OLogger.printlnOnLog(OLogger.INFO,
                                     new StringBuffer().append(
                    "Modified 'to Go' list after Remove Duplicates -> ").
                                     append(patchesToGoIn.toString()).
                                     toString());
                OLogger.printlnOnLog(OLogger.INFO,
                                     new StringBuffer().append(

                    "Modified 'to rollback' list after Remove Duplicates -> ").
                                     append(patchesToRollback.toString()).
                                     toString());

                patchesToBeRollbacked = getOut.getAllElements();
                patchesThatCanGoNow = goIn.getAllElements();

            }
            if (patchesThatCanGoNow.length != 0)
            {
                buff.append("\nPatches that can be applied now without any conflicts are : \n");
            }

            for (int i = 0; i < patchesThatCanGoNow.length; i++)
            {
                buff.append(patchesThatCanGoNow[i].getID());
                if ((i + 1) == patchesThatCanGoNow.length)
                {
                    buff.append("\n");
                }
                else
                {
                    buff.append(", ");
                }
            }

            // The command line prints no "no patches" line here, unlike the branch below, which
            // prints it either way.
            if (patchesThatCanGoNow.length == 0)
            {
              if(calledFromOUI){
                buff.append("\nThere are no patches that can be applied now.\n");
              }
            }
        }
        else
        {
            if (OPatchEnv.isForceConflict() && calledFromOUI)
            {
                if (patchesHavingConflicts.isIntersect(patchesToRollback))
                {
                    // to go list + conflict list - rollback list,
                    // without the intra matrix conflict patches
                    patchesToGoIn = patchesToGoIn.add(patchesHavingConflicts);
                    patchesToGoIn = patchesToGoIn.delete(patchesToRollback);

                    ConflictMatrixOutput intraOutput = PrereqAPI.
                        checkConflictAmongPatchesWithDetail(
                            OPatchEnv.getOracleHome(),
                            patchesHavingConflicts.delete(patchesToRollback).
                            getAllElements());

                    PrereqSet intraConflictPatches = new PrereqSet(
                        intraOutput.getListOfPatchesToBeMerged());

                    patchesToGoIn = patchesToGoIn.delete(intraConflictPatches);
                }
                else
                {
                    // to go list - conflict list
                    patchesToGoIn = patchesToGoIn.delete(patchesHavingConflicts);
                }
                OLogger.printlnOnLog(OLogger.INFO,
                                     new StringBuffer().append(
                    "Modified 'to Go' list after Force Conflict -> ").
                                     append(patchesToGoIn.toString()).toString());
                patchesThatCanGoNow = patchesToGoIn.getAllElements();
            }

            if (patchesThatCanGoNow.length != 0)
            {
                buff.append("\nPatches that can be applied now without any conflicts are : \n");
            }

            for (int i = 0; i < patchesThatCanGoNow.length; i++)
            {
                buff.append(patchesThatCanGoNow[i].getID());
                if ((i + 1) == patchesThatCanGoNow.length)
                {
                    buff.append("\n");
                }
                else
                {
                    buff.append(", ");
                }
            }

            // Checks the set, not the array; they agree only because the array is rebuilt from the
            // set under force conflict.
            if (patchesToGoIn.size() == 0)
            {
                buff.append("\nThere are no patches that can be applied now.\n");
            }
        }
        // Uses the array taken at the start, so the merge list shows the patches as they were
        // before the force-conflict changes.
        if (patchesToBeMerged.length != 0)
        {
            if (shouldDisplayConflict)
            {   /* There is conflict and the FORCE_MERGE, IGNORE_CONLICT flag was not set */
                buff.append("\nFollowing patches have conflicts. Please contact Oracle Support and get the merged patch of the patches : \n");
                for (int i = 0; i < patchesToBeMerged.length; i++)
                {
                    buff.append(patchesToBeMerged[i].getID());
                    if ((i + 1) == patchesToBeMerged.length)
                    {
                        buff.append("\n");
                    }
                    else
                    {
                        buff.append(", ");
                    }
                }
            }
        }
        if (patchesNotNeeded.length != 0)
        {
            if (shouldDisplaySubset)
            {
                /* There is a subset and the SKIP_SUBSETS flag was not set */
                buff.append(

                    "\nFollowing patches are not required, ");
                buff.append("as they are subset of the patches in Oracle Home or subset of the patches in the given list : \n");
                for (int i = 0; i < patchesNotNeeded.length; i++)
                {
                    buff.append(patchesNotNeeded[i].getID());
                    if ((i + 1) == patchesNotNeeded.length)
                    {
                        buff.append("\n");
                    }
                    else
                    {
                        buff.append(", ");
                    }
                }
            }
        }
        if (patchesToBeRollbacked.length != 0)
        {

            // Without force conflict under OUI, conflicting patches are not shown as rolled back;
            // only the printed array changes, and the log line shows the full set.
            if (!OPatchEnv.isForceConflict() && calledFromOUI)
            {

                getOut = patchesToRollback.delete(patchesHavingConflicts);
                OLogger.printlnOnLog(OLogger.INFO,
                                     new StringBuffer().append(
                    "Modified 'to rollback' list if there is no force conflict -> ").
                                     append(patchesToRollback.toString()).
                                     toString());
                patchesToBeRollbacked = getOut.getAllElements();

            }

            if (patchesToBeRollbacked.length != 0)
            {
              buff.append("\nFollowing patches will be rolled back from Oracle Home on application of the patches in the given list : \n");

              for (int i = 0; i < patchesToBeRollbacked.length; i++)
              {
                buff.append(patchesToBeRollbacked[i].getID());
                if ((i + 1) == patchesToBeRollbacked.length)
                {
                  buff.append("\n");
                }
                else
                {
                  buff.append(", ");
                }
              }
            }
        }

        return buff.toString();
    }



}
