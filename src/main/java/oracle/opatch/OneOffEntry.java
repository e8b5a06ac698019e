/*
 * Holds the recorded details of one installed patch: its bugs, file map, patch actions,
 * prerequisite, corequisite and overlay patch IDs, components, shutdown lists and flags. The two
 * public constructors replace each null array argument with an empty array, so code reading these
 * fields can loop without null checks. combineConstituent folds several entries into this one by
 * concatenating their bugs, files and actions and merging components that share an ID.
 * getExecutedSql and getProceduresTouched read the properties that OPatchSessionHelper returns for
 * the cooked patch ID and report SQL work only when RUNSQL is true. Sorting follows OPatchEnv
 * settings, and equality uses the patch ID alone, ignoring case.
 */
package oracle.opatch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Properties;

import oracle.opatch.opatchactions.sqlAction;
import oracle.opatch.opatchactions.sqlprocAction;
import oracle.opatch.opatchext.Patch;
import oracle.opatch.opatchfmw.OPatchFmwDS;

/**
 * Comparable is the raw type, so compareTo takes any Object; the sort order depends on global
 * OPatchEnv settings read on every call, not on state held here.
 */
public class OneOffEntry
    implements Cloneable, Comparable {

    /**
     * Only the longest public constructor sets this, and clone passes it on; the other
     * constructors leave it false.
     */
    private boolean isComposite=false;
    /**
     * equals, hashCode and compareTo all read this ID; equals needs it to be non-null.
     */
    private String id;
    /**
     * Passed to OPatchSessionHelper as the key for the SQL properties read by getExecutedSql and
     * getProceduresTouched.
     */
    private String cookedID;
    private String pse;
    /**
     * Used by compareTo when patches are not sorted by ID, so it must be non-null before such a
     * sort.
     */
    private Date appliedDate;
    private String creationDate;
    /**
     * The public constructors replace null with "", so entries built that way never hold null
     * here.
     */
    private String relativePatchLocation = "";
    /**
     * Each row is one file-map entry; toString prints a row as name and path only when it has
     * exactly two elements.
     */
    private String[][] filesTouched = new String[0][0];

    /**
     * Entries may be null inside the array; getBugIDsFixed leaves a null slot for them.
     */
    private Bug[] bugsFixed = new Bug[0];
    private PatchAction[] patchActions = new PatchAction[0];
    private PatchComponent[] reqdComponents = new PatchComponent[0];
    private PatchComponent[] optComponents = new PatchComponent[0];
    /**
     * Defaults to true; only the public constructors change it.
     */
    private boolean rollbackable = true;
    private String[] prereqOneOffs = new String[0];
    private String[] coreqOneOffs = new String[0];
    /**
     * isOverlay searches this array with case-sensitive matching.
     */
    private String[] overLayOneOffs = new String[0];
    private WLSPatch[] wlsPrereqOneOffs = new WLSPatch[0];
    /**
     * isShutdown is returned by isInstanceShutdown; rolling is returned by isRolling.
     */
    private boolean isShutdown, rolling;
    private String instanceShutdownMsg;
    /**
     * Elements are instances of the inner NameVersionPair class, each bound to an enclosing
     * OneOffEntry.
     */
    private NameVersionPair[] systemComponentList = new NameVersionPair[0];
    private NameVersionPair[] applicationShutdownList = new NameVersionPair[0];
    /**
     * producType holds the productType constructor argument and is returned by getProductType.
     */
    private String patchType, productFamily, producType;
    private OPatchFmwDS.DeployDS[] deployList = new OPatchFmwDS.DeployDS[0];
    private InterviewContextVar[] interviewList = new InterviewContextVar[0];
    private boolean auto;
    private String patchDesc;

    private NameVersionPair[] productsList = new NameVersionPair[0];

    private Platform[] supportedPlatforms = new Platform[0];

    private String[] executables = new String[0];

    private boolean onlinePatch = false;
    private boolean portalPatch = false;

    private boolean miniPatchSet = false;
    private UpdateComponent[] updateCompsList = new UpdateComponent[0];

    // ^[,0-9]+,0-9+$ ie (2345,1234)
    private String constituentActiveField = null;

    /**
     * All array fields start as empty arrays.
     */
    protected OneOffEntry() {
    }

    /**
     * Returns the stored array itself, so changes made through it change this entry;
     * combineConstituent reads each constituent's actions through this method.
     */
    public PatchAction[] getPatchActions() {
        return patchActions;
    }

    /**
     * Unlike the constructors, this stores the argument as given without swapping null for an
     * empty array, so getExecutedSql, getProceduresTouched and clone expect a non-null array.
     */
    public void setPatchActions(PatchAction[] pa) {
        this.patchActions = pa;
    }

    /**
     * Only id, bugsFixed and overLayOneOffs are set here. Each bug gets an empty second argument.
     * The field initialisers supply empty arrays for the other array fields. overLayOneOffs takes
     * whatever getOverlayPatches() returns, with no null check.
     */
    protected OneOffEntry(Patch patch) {
        // appliedDate stays null here, so compareTo's date mode needs setAppliedDate to be called
        // before entries built this way are sorted.
        this.id = patch.getPatchID();

        String[] patchBugsFixed = patch.getBugFixes();
        String[] overlayPatches = patch.getOverlayPatches();
        Bug[] bugsFixed = new Bug[patchBugsFixed.length];
        for (int i = 0; i < patchBugsFixed.length; i++) {
            Bug b = new Bug(patchBugsFixed[i], "");
            bugsFixed[i] = b;
        }
        this.bugsFixed = bugsFixed;
        this.overLayOneOffs = overlayPatches;
    }

    /**
     * Every array argument is kept by reference, not copied, so later changes by the caller show
     * through this entry. Scalar strings such as id, pse and cookedID are stored even if null.
     * This is the only constructor that sets constituentActiveField, isComposite and patchDesc,
     * and clone uses it to build its copy.
     */
    public OneOffEntry(String constituentActiveField,
                       boolean isComposite,
                       String id,
                       String pse,
                       String cookedID,
                       Date appliedDate,
                       Bug[] bugsFixed,
                       String[][] filesTouched,
                       PatchAction[] patchActions,
                       String creationDate,
                       boolean rollbackable,
                       String[] prereqOneOffs, WLSPatch[] wlsPrereqOneOffs,
                       String[] coreqOneOffs, String[] overLayOneOffs,
                       String[] executables,
                       Platform[] supportedPlatforms,
                       boolean isShutdown, String instanceShutdownMsg,
                       boolean rolling, String patchType, String productFamily,
                       PatchComponent[] reqdComps, PatchComponent[] optComps,
                       NameVersionPair[] sysList,
                       NameVersionPair[] appList, String productType,
                       NameVersionPair[] productsList,
                       String relativePatchLocation,
                       boolean onlinePatch,
                       boolean portalPatch,
                       boolean miniPatchSet,
                       UpdateComponent[] updateCompsList,
                       OPatchFmwDS.DeployDS[] deployList,
                       InterviewContextVar[] interviewList,
                       boolean auto,
                       String patchDescription) {
        // getActiveConstituent reads this field and needs it to be non-null.
        this.constituentActiveField = constituentActiveField;
        this.isComposite = isComposite;
        this.id = id;
        this.pse = pse;
        this.cookedID = cookedID;
        this.appliedDate = appliedDate;
        this.creationDate = creationDate;
        this.rollbackable = rollbackable;
        this.isShutdown = isShutdown;
        this.instanceShutdownMsg = instanceShutdownMsg;
        this.rolling = rolling;
        this.patchType = patchType;
        // The argument name and the field name differ; getProductType returns this value.
        this.producType = productType;

        this.patchDesc = patchDescription;
        this.onlinePatch = onlinePatch;
        this.portalPatch = portalPatch;
        this.auto = auto;
        this.miniPatchSet = miniPatchSet;
        this.productFamily = productFamily;

        // Each array goes through the same null check: null becomes a zero-length array of the
        // right type. For example, a null bugsFixed makes getBugIDsFixed return String[0] and
        // toString print no bugs.
        if (updateCompsList == null) {
            this.updateCompsList = new UpdateComponent[0];
        } else {
            this.updateCompsList = updateCompsList;
        }

        if (deployList == null) {
            this.deployList = new OPatchFmwDS.DeployDS[0];
        } else {
            this.deployList = deployList;
        }

        if (interviewList == null) {
            this.interviewList = new InterviewContextVar[0];
        } else {
            this.interviewList = interviewList;
        }

        if (bugsFixed == null) {
            this.bugsFixed = new Bug[0];
        } else {
            this.bugsFixed = bugsFixed;
        }

        // An empty file map makes toString print its "no filemap entries" warning.
        if (filesTouched == null) {
            this.filesTouched = new String[0][0];
        } else {
            this.filesTouched = filesTouched;
        }

        if (patchActions == null) {
            this.patchActions = new PatchAction[0];
        } else {
            this.patchActions = patchActions;
        }

        if (prereqOneOffs == null) {
            this.prereqOneOffs = new String[0];
        } else {
            this.prereqOneOffs = prereqOneOffs;
        }

        if (wlsPrereqOneOffs == null) {
            this.wlsPrereqOneOffs = new WLSPatch[0];
        } else {
            this.wlsPrereqOneOffs = wlsPrereqOneOffs;
        }

        if (coreqOneOffs == null) {
            this.coreqOneOffs = new String[0];
        } else {
            this.coreqOneOffs = coreqOneOffs;
        }

        if (overLayOneOffs == null) {
            this.overLayOneOffs = new String[0];
        } else {
            this.overLayOneOffs = overLayOneOffs;
        }

        if (executables == null) {
            this.executables = new String[0];
        } else {
            this.executables = executables;
        }

        if (supportedPlatforms == null) {
            this.supportedPlatforms = new Platform[0];
        } else {
            this.supportedPlatforms = supportedPlatforms;
        }

        if (reqdComps == null) {
            this.reqdComponents = new PatchComponent[0];
        } else {
            this.reqdComponents = reqdComps;
        }

        if (optComps == null) {
            this.optComponents = new PatchComponent[0];
        } else {
            this.optComponents = optComps;
        }

        if (sysList == null) {
            this.systemComponentList = new NameVersionPair[0];
        } else {
            this.systemComponentList = sysList;
        }

        if (appList == null) {
            this.applicationShutdownList = new NameVersionPair[0];
        } else {
            this.applicationShutdownList = appList;
        }

        if (productsList == null) {
            this.productsList = new NameVersionPair[0];
        } else {
            this.productsList = productsList;
        }

        // An empty string rather than null, so callers can join it to a path without a null check.
        if (relativePatchLocation == null) {
            this.relativePatchLocation = "";
        } else {
            this.relativePatchLocation = relativePatchLocation;
        }
    }

    /**
     * Same assignments and null handling as the longer constructor, but constituentActiveField,
     * isComposite and patchDesc stay null, false and null. getActiveConstituent needs
     * setConstituentActiveField to be called first on entries built this way.
     */
    public OneOffEntry(String id,
                       String pse,
                       String cookedID,
                       Date appliedDate,
                       Bug[] bugsFixed,
                       String[][] filesTouched,
                       PatchAction[] patchActions,
                       String creationDate,
                       boolean rollbackable,
                       String[] prereqOneOffs, WLSPatch[] wlsPrereqOneOffs,
                       String[] coreqOneOffs, String[] overLayOneOffs,
                       String[] executables,
                       Platform[] supportedPlatforms,
                       boolean isShutdown, String instanceShutdownMsg,
                       boolean rolling,
                       String patchType, String productFamily,
                       PatchComponent[] reqdComps, PatchComponent[] optComps,
                       NameVersionPair[] sysList,
                       NameVersionPair[] appList, String productType,
                       NameVersionPair[] productsList,
                       String relativePatchLocation,
                       boolean onlinePatch,
                       boolean portalPatch,
                       boolean miniPatchSet,
                       UpdateComponent[] updateCompsList,
                       OPatchFmwDS.DeployDS[] deployList,
                       InterviewContextVar[] interviewList,
                       boolean auto) {
        this.id = id;
        this.pse = pse;
        this.cookedID = cookedID;
        this.appliedDate = appliedDate;
        this.creationDate = creationDate;
        this.rollbackable = rollbackable;
        this.isShutdown = isShutdown;
        this.instanceShutdownMsg = instanceShutdownMsg;
        this.rolling = rolling;
        this.patchType = patchType;
        this.producType = productType;
        this.onlinePatch = onlinePatch;
        this.portalPatch = portalPatch;
        this.auto = auto;
        this.miniPatchSet = miniPatchSet;
        this.productFamily = productFamily;

        // Null arrays are swapped for empty ones here just as in the longer constructor, so
        // getters never return null for these fields.
        if (updateCompsList == null) {
            this.updateCompsList = new UpdateComponent[0];
        } else {
            this.updateCompsList = updateCompsList;
        }

        if (deployList == null) {
            this.deployList = new OPatchFmwDS.DeployDS[0];
        } else {
            this.deployList = deployList;
        }

        if (interviewList == null) {
            this.interviewList = new InterviewContextVar[0];
        } else {
            this.interviewList = interviewList;
        }

        if (bugsFixed == null) {
            this.bugsFixed = new Bug[0];
        } else {
            this.bugsFixed = bugsFixed;
        }

        if (filesTouched == null) {
            this.filesTouched = new String[0][0];
        } else {
            this.filesTouched = filesTouched;
        }

        if (patchActions == null) {
            this.patchActions = new PatchAction[0];
        } else {
            this.patchActions = patchActions;
        }

        if (prereqOneOffs == null) {
            this.prereqOneOffs = new String[0];
        } else {
            this.prereqOneOffs = prereqOneOffs;
        }

        if (wlsPrereqOneOffs == null) {
            this.wlsPrereqOneOffs = new WLSPatch[0];
        } else {
            this.wlsPrereqOneOffs = wlsPrereqOneOffs;
        }

        if (coreqOneOffs == null) {
            this.coreqOneOffs = new String[0];
        } else {
            this.coreqOneOffs = coreqOneOffs;
        }

        if (overLayOneOffs == null) {
            this.overLayOneOffs = new String[0];
        } else {
            this.overLayOneOffs = overLayOneOffs;
        }

        if (executables == null) {
            this.executables = new String[0];
        } else {
            this.executables = executables;
        }

        if (supportedPlatforms == null) {
            this.supportedPlatforms = new Platform[0];
        } else {
            this.supportedPlatforms = supportedPlatforms;
        }

        if (reqdComps == null) {
            this.reqdComponents = new PatchComponent[0];
        } else {
            this.reqdComponents = reqdComps;
        }

        if (optComps == null) {
            this.optComponents = new PatchComponent[0];
        } else {
            this.optComponents = optComps;
        }

        if (sysList == null) {
            this.systemComponentList = new NameVersionPair[0];
        } else {
            this.systemComponentList = sysList;
        }

        if (appList == null) {
            this.applicationShutdownList = new NameVersionPair[0];
        } else {
            this.applicationShutdownList = appList;
        }

        if (productsList == null) {
            this.productsList = new NameVersionPair[0];
        } else {
            this.productsList = productsList;
        }

        if (relativePatchLocation == null) {
            this.relativePatchLocation = "";
        } else {
            this.relativePatchLocation = relativePatchLocation;
        }
    }

    /**
     * Replaces this entry's filesTouched, bugsFixed, patchActions and both component arrays with
     * the combined values of the given entries, taken in array order. This entry's previous values
     * are lost unless it appears in the array itself, and every other field is left as it was. An
     * empty array gives empty results.
     */
    public void combineConstituent(OneOffEntry[] oneoffs) {
    int newBugLength = 0;
        int newActionsLength = 0;
        int newPatchActionLength = 0;

        // A counting pass sizes each result array exactly. For example, constituents with 3 and 2
        // bugs give a bug array of length 5.
        for (int i = 0; i < oneoffs.length; i++) {
            newBugLength += oneoffs[i].bugsFixed.length;
            newPatchActionLength += oneoffs[i].getPatchActions().length;
            newActionsLength += oneoffs[i].filesTouched.length;
        }

        // Only the outer array is made here; each row is filled with a new String array so rows
        // are not shared with the constituents, although the strings inside are.
        String[][] newFilesTouched = new String[newActionsLength][];
        int counter = 0;
        for (int i = 0; i < oneoffs.length; i++) {
            for (int j = 0; j < oneoffs[i].filesTouched.length; j++) {
                newFilesTouched[counter] =
                    new String[oneoffs[i].filesTouched[j].length];
                System.arraycopy(oneoffs[i].filesTouched[j], 0,
                                 newFilesTouched[counter], 0,
                                 oneoffs[i].filesTouched[j].length);
                counter++;
            }
        }
        this.filesTouched = newFilesTouched;

        Bug[] newBugsFixed = new Bug[newBugLength];
        int currentIndex = 0;
        // currentIndex marks where the next constituent's bugs begin: with 3 and 2 bugs, the
        // second constituent's bugs are copied starting at index 3.
        for (int j = 0; j < oneoffs.length; j++) {
            System.arraycopy(oneoffs[j].bugsFixed, 0,
                             newBugsFixed, currentIndex,
                             oneoffs[j].bugsFixed.length);
            currentIndex += oneoffs[j].bugsFixed.length;
        }
        this.bugsFixed = newBugsFixed;

        // Reset because the bug loop left it at the total bug count.
        currentIndex = 0;
        PatchAction[] newPatchActions =
            new PatchAction[newPatchActionLength];
        for (int j = 0; j < oneoffs.length; j++) {
            System.arraycopy(oneoffs[j].patchActions, 0,
                             newPatchActions, currentIndex,
                             oneoffs[j].patchActions.length);
            currentIndex += oneoffs[j].patchActions.length;
        }
        this.patchActions = newPatchActions;

        // Component merge
        HashMap patchComponents = new HashMap();

        PatchComponent currentComponent;
        for (int i = 0; i < oneoffs.length; i++) {
            // For each constituent, optional components are visited before required ones; this
            // order decides which object becomes the stored one for a shared ID.
            for (int j = 0; j < oneoffs[i].getOptionalComponents().length; j++) {
                currentComponent =
                        oneoffs[i].getOptionalComponents()[j];
                // mergeTwoComponents changes the stored object in place, so the map already holds
                // the merged result without a new put.
                if (patchComponents.containsKey(currentComponent.getID())) {
                    PatchComponent existingComponent =
                        (PatchComponent)patchComponents.get(currentComponent.
                        getID());
                    existingComponent  =
                        mergeTwoComponents(existingComponent,
                            currentComponent);
                } else {
                    // new component
                    patchComponents.put(currentComponent.getID(),
                                        currentComponent);
                }
            }
            for (int j = 0; j < oneoffs[i].getRequiredComponents().length;
                 j++) {
                currentComponent = oneoffs[i].getRequiredComponents()[j];
                if (patchComponents.containsKey(currentComponent.getID())) {
                    PatchComponent existingComponent =
                        (PatchComponent)patchComponents.get(currentComponent.
                        getID());
                    existingComponent  =
                        mergeTwoComponents(existingComponent,
                            currentComponent);
                } else {
                    // new component
                    patchComponents.put(currentComponent.getID(),
                                        currentComponent);
                }
            }
        }
        // Components are sorted by their flag after merging. A component that is optional in one
        // constituent and required in another ends up required, because merging only ever raises
        // the flag. HashMap iteration order is unspecified, so the order of the resulting arrays
        // is too.
        Collection values = patchComponents.values();
        Iterator it = values.iterator();
        ArrayList optionalComponents = new ArrayList();
        ArrayList requiredComponents = new ArrayList();
        while (it.hasNext()) {
            currentComponent = (PatchComponent)it.next();
            if (currentComponent.required) {
                requiredComponents.add(currentComponent);
            } else {
                optionalComponents.add(currentComponent);
            }
        }

        PatchComponent[] optComponents =
            new PatchComponent[optionalComponents.size()];
        PatchComponent[] reqdComponents =
            new PatchComponent[requiredComponents.size()];
        // toArray fills the presized array and returns it; the cast is needed because the lists
        // are raw.
        optComponents =
                (PatchComponent[])optionalComponents.toArray(optComponents);
        reqdComponents =
                (PatchComponent[])requiredComponents.toArray(reqdComponents);
        this.optComponents = optComponents;
        this.reqdComponents = reqdComponents;

    }

    /**
     * Changes c1 and returns it; c2 is only read. required becomes true when either side is
     * required and is never reset to false. Each of the five lists is replaced by a new LinkedList
     * holding c1's elements followed by c2's, with duplicates kept: archive lists [a] and [a, b]
     * merge to [a, a, b]. Each list getter must return a non-null collection, because addAll
     * throws on null.
     */
    private static PatchComponent mergeTwoComponents(PatchComponent c1,
                                                     PatchComponent c2) {
        PatchComponent mergedComponent = c1;
        // The check goes through isRequired(), while the assignment writes the field directly.
        if (!mergedComponent.isRequired() && c2.isRequired()) {
            mergedComponent.required = true;
        }
        // New lists are built rather than adding to c1's own, so any other holder of c1's old list
        // objects keeps their old contents.
        LinkedList newArchiveList = new LinkedList();
        newArchiveList.addAll(c1.getArchiveList());
        newArchiveList.addAll(c2.getArchiveList());
        mergedComponent.archiveList = newArchiveList;

        LinkedList newCopyList = new LinkedList();
        newCopyList.addAll(c1.getCopyList());
        newCopyList.addAll(c2.getCopyList());
        mergedComponent.copyList = newCopyList;

        LinkedList newJarList = new LinkedList();
        newJarList.addAll(c1.getJarList());
        newJarList.addAll(c2.getJarList());
        mergedComponent.jarList = newJarList;

        LinkedList newMakeList = new LinkedList();
        newMakeList.addAll(c1.getMakeList());
        newMakeList.addAll(c2.getMakeList());
        mergedComponent.makeList = newMakeList;

        LinkedList newPluginList = new LinkedList();
        newPluginList.addAll(c1.getPluginList());
        newPluginList.addAll(c2.getPluginList());
        mergedComponent.pluginList = newPluginList;

        return mergedComponent;
    }

    /**
     * Same merge as the array overload, for a raw list whose elements must all be OneOffEntry
     * objects; any other element type throws ClassCastException at the cast.
     */
    public void combineConstituent(ArrayList oneoffs) {
        int newBugLength = 0;
        int newActionsLength = 0;
        int newPatchActionLength = 0;

        for (int i = 0; i < oneoffs.size(); i++) {
            OneOffEntry currentEntry = (OneOffEntry)oneoffs.get(i);
            newBugLength += currentEntry.bugsFixed.length;
            // Reads the field directly, while the array overload calls getPatchActions(); both see
            // the same array.
            newPatchActionLength += currentEntry.patchActions.length;
            newActionsLength += currentEntry.filesTouched.length;
        }

        // Rows are copied into new String arrays, as in the array overload, and bugs and actions
        // are then concatenated in list order.
        String[][] newFilesTouched = new String[newActionsLength][];
        int counter = 0;
        for (int i = 0; i < oneoffs.size(); i++) {
            OneOffEntry currentEntry = (OneOffEntry)oneoffs.get(i);
            for (int j = 0; j < currentEntry.filesTouched.length; j++) {
                newFilesTouched[counter] =
                        new String[currentEntry.filesTouched[j].length];
                System.arraycopy(currentEntry.filesTouched[j], 0,
                                 newFilesTouched[counter], 0,
                                 currentEntry.filesTouched[j].length);
                counter++;
            }
        }
        this.filesTouched = newFilesTouched;

        Bug[] newBugsFixed = new Bug[newBugLength];
        int currentIndex = 0;
        for (int j = 0; j < oneoffs.size(); j++) {
            OneOffEntry currentEntry = (OneOffEntry)oneoffs.get(j);
            System.arraycopy(currentEntry.bugsFixed, 0,
                             newBugsFixed, currentIndex,
                             currentEntry.bugsFixed.length);
            currentIndex += currentEntry.bugsFixed.length;
        }
        this.bugsFixed = newBugsFixed;

        currentIndex = 0;
        PatchAction[] newPatchActions =
            new PatchAction[newPatchActionLength];
        for (int j = 0; j < oneoffs.size(); j++) {
            OneOffEntry currentEntry = (OneOffEntry)oneoffs.get(j);
            System.arraycopy(currentEntry.patchActions, 0,
                             newPatchActions, currentIndex,
                             currentEntry.patchActions.length);
            currentIndex += currentEntry.patchActions.length;
        }
        this.patchActions = newPatchActions;

        // Component merge
        HashMap patchComponents = new HashMap();

        PatchComponent currentComponent;
        for (int i = 0; i < oneoffs.size(); i++) {
            OneOffEntry currentEntry = (OneOffEntry)oneoffs.get(i);
            for (int j = 0; j < currentEntry.getOptionalComponents().length;
                 j++) {
                currentComponent =
                        currentEntry.getOptionalComponents()[j];
                if (patchComponents.containsKey(currentComponent.getID())) {
                    PatchComponent existingComponent =
                        (PatchComponent)patchComponents.get(currentComponent.
                        getID());
                    existingComponent  =
                        mergeTwoComponents(existingComponent,
                                           currentComponent);
                } else {
                    // new component
                    patchComponents.put(currentComponent.getID(),
                                        currentComponent);
                }
            }
            for (int j = 0; j < currentEntry.getRequiredComponents().length;
                 j++) {
                currentComponent = currentEntry.getRequiredComponents()[j];
                if (patchComponents.containsKey(currentComponent.getID())) {
                    PatchComponent existingComponent =
                        (PatchComponent)patchComponents.get(currentComponent.
                        getID());
                    existingComponent  =
                        mergeTwoComponents(existingComponent,
                                           currentComponent);
                } else {
                    // new component
                    patchComponents.put(currentComponent.getID(),
                                        currentComponent);
                }
            }
        }
        // After merging, components are split by their required flag; the order comes from HashMap
        // iteration and so is unspecified.
        Collection values = patchComponents.values();
        Iterator it = values.iterator();
        ArrayList optionalComponents = new ArrayList();
        ArrayList requiredComponents = new ArrayList();
        while (it.hasNext()) {
            currentComponent = (PatchComponent)it.next();
            if (currentComponent.required) {
                requiredComponents.add(currentComponent);
            } else {
                optionalComponents.add(currentComponent);
            }
        }

        PatchComponent[] optComponents =
                new PatchComponent[optionalComponents.size()];
        PatchComponent[] reqdComponents =
                new PatchComponent[requiredComponents.size()];
        optComponents =
                (PatchComponent[])optionalComponents.toArray(optComponents);
        reqdComponents =
                (PatchComponent[])requiredComponents.toArray(reqdComponents);
        this.optComponents = optComponents;
        this.reqdComponents = reqdComponents;

    }


    /**
     * equals, hashCode and compareTo all build on this value.
     */
    public String getID() {
        return id;
    }

    public String getPSENumber() {
        return pse;
    }

    public String getPatchDesc() {
        return this.patchDesc;
    }

    public OPatchFmwDS.DeployDS[] getDeployList() {
        return this.deployList;
    }

    public InterviewContextVar[] getInterviewList() {
        return this.interviewList;
    }

    public boolean isRollbackable() {
        return rollbackable;
    }

    /**
     * Returns the flag as the literal text "true" or "false".
     */
    public String getRollbackableDesc() {
        if (rollbackable) {
            return "true";
        }
        return "false";
    }

    public boolean isMiniPatchSet() {
        return miniPatchSet;
    }

    public Date getAppliedDate() {
        return appliedDate;
    }

    public boolean isAuto() {
        return this.auto;
    }

    /**
     * Stored as given; unlike the constructors, null is not replaced here, and the public
     * getUpdateComps returns this same field.
     */
    protected void setUpdateCompsList(UpdateComponent[] uc) {
        this.updateCompsList = uc;
    }
    protected UpdateComponent[] getUpdateCompsList() {
        return this.updateCompsList;
    }

    /**
     * In date mode compareTo reads this value, so sorts done after this call use the new date.
     */
    protected void setAppliedDate(Date date) {
        this.appliedDate = date;
    }

    public String getCreationDate() {
        return creationDate;
    }

    /**
     * Returns an array of the same length as bugsFixed with each bug's ID at its index; a null Bug
     * leaves null in that slot. For example, bugs [B1, null, B3] give [id of B1, null, id of B3].
     * A debug line is logged before the work and another with the count after it.
     */
    public String[] getBugIDsFixed() {
        StringBuffer buff = new StringBuffer("OneOffEntry::getBugIDsFixed()");
        OLogger.debug(buff);
        int len = bugsFixed != null ? bugsFixed.length :0;
        String[] bugs = new String[len];

        for (int i = 0; i < bugsFixed.length; i++) {
            Bug bug = bugsFixed[i];
            // The "" start value is never stored: the slot is written only for a non-null bug, so
            // a null bug leaves a null slot, not an empty string.
            String id = "";
            if (bug != null) {
                id = bug.getBugID();
                bugs[i] = id;
            }
        }
        buff = new StringBuffer("OneOffEntry::getBugIDsFixed() returns ");
        buff.append(len);
        buff.append(" bugs.");
        OLogger.debug(buff);
        return bugs;
    }

    public Bug[] getBugsFixed() {
        return this.bugsFixed;
    }

    public String getRelativePatchLocation() {
        return relativePatchLocation;
    }

    /**
     * Returns the stored file map itself, not a copy, with the rows that toString reads as
     * name/path pairs.
     */
    public String[][] getFilesTouched(String oracleHomePath) {
        return filesTouched;
    }

    /**
     * Returns an empty array when no properties are found for the cooked ID under this home, or
     * when RUNSQL is missing, empty or not true. Otherwise it returns the parent file path of each
     * apply-type sqlAction, in patch-action order, with duplicates kept.
     */
    public String[] getExecutedSql(String oracleHomePath) {

        String cookedPatchID = this.getCookedPatchID();
        ArrayList dstPath = new ArrayList();

        Properties prop = OPatchSessionHelper.getSqlPropertyFromFile(oracleHomePath, cookedPatchID);

        if(prop != null){
        String runSql = prop.getProperty("RUNSQL");

        // a missing or empty RUNSQL property means no sql was executed
        if(runSql == null || runSql.equals("")){
            return new String[0];
        }

        // Boolean.valueOf gives true only for "true" in any case, so "TRUE" counts as run while
        // "yes" or "1" does not.
        boolean isRunSql = Boolean.valueOf(runSql).booleanValue();

        if(isRunSql){
            PatchAction[] pa = this.patchActions;
            for(int i=0;i< pa.length ;i++){
            // Only sqlAction objects are considered, and only those whose isApply() is true, so
            // other kinds of action are skipped.
            if(pa[i] instanceof sqlAction){
                sqlAction sa = (sqlAction)pa[i];
                if(sa.isApply()){ //Consider only apply sql actions
                    // The path is resolved against the home path that was passed in.
                    String dstLocation = sa.getParentFilePath(oracleHomePath);
                    dstPath.add(dstLocation);
                }
            }
            }

            // toArray copies the collected paths into an array of exactly that size.
            String[] retStr = new String[dstPath.size()];
            dstPath.toArray(retStr);
            return retStr;

        }else{
            return new String[0];
        }
        } else {
          return new String[0];
        }

    }

    /**
     * Builds one display string of the distinct procedure names from every sqlprocAction when
     * RUNSQL is true. Names are joined by ", ", and a name that pushes the running line count past
     * 74 starts a new line indented by five spaces. It returns "" when no properties are found or
     * RUNSQL is missing, empty or not true.
     */
    public String getProceduresTouched(String oracleHomePath){
    String cookedPatchID = this.getCookedPatchID();
        Properties prop = OPatchSessionHelper.getSqlPropertyFromFile(oracleHomePath, cookedPatchID);
    ArrayList procList = new ArrayList();
    ArrayList cleanList = new ArrayList();
        // The wrap width used for the running line count below.
        int maxScreenLength = 74;

        if(prop != null){

            
      String runSql = prop.getProperty("RUNSQL");

      // a missing or empty RUNSQL property means no sql was executed
      if(runSql == null || runSql.equals("")){
        return "";
      }

      boolean isRunSql = Boolean.valueOf(runSql).booleanValue();

      if(isRunSql){
        PatchAction[] pa = this.patchActions;
        int tempLength = 0; //length of current output line
        int totalCount = 0;
        for(int i=0;i< pa.length ;i++){
          if(pa[i] instanceof sqlprocAction){
            sqlprocAction spa = (sqlprocAction)pa[i];
            ArrayList procActionList = spa.getProcedureList();
            for(int j=0;j<procActionList.size();j++){
              String procedure = (String)procActionList.get(j);
              // Duplicates are dropped across all actions by String equality, which is
              // case-sensitive, and the first occurrence is kept.
              if (!cleanList.contains(procedure)){
                cleanList.add(procedure);
                // 3 is counted for each separator after a name, except after the last name of the
                // last action. With 20-character names the count runs 23, 46, 69, then 92: the
                // fourth name passes 74 and so gets the newline prefix.
                tempLength += procedure.length();
                if( j != procActionList.size() - 1){
                  tempLength += 3; //to consider commas
                }
                else if (j==procActionList.size() - 1 && i != pa.length - 1){ //to consider commas
                  tempLength += 3;
                }
                if (tempLength > maxScreenLength){
                  StringBuffer buff = new StringBuffer("\n     ");
                  buff.append(procedure);
                  procedure = buff.toString();
                  // The count restarts at zero, not at the length of the name just wrapped, so the
                  // next line's measure begins after that name.
                  tempLength=0;
                }
                procList.add(procedure);
              }
            }
          }
        }
        // ArrayList.toString gives "[a, b, c]"; both brackets become spaces and trim drops them,
        // leaving "a, b, c". Any '[' or ']' inside a procedure name is also turned into a space.
        String returnList = procList.toString();
        returnList = returnList.replace('[',' ');
        returnList = returnList.replace(']',' ');
        returnList = returnList.trim();
        return returnList;
      }else{
      return "";
      }
        }
        else{
          return "";
        }       
  }
    /**
     * Builds a new entry through the longest constructor. Each array is shallow-cloned: the new
     * arrays hold the same element objects, including PatchComponent and NameVersionPair objects,
     * and the Date object is shared as well. Every array field must be non-null, because clone()
     * is called on each one.
     */
    public Object clone() {
        String constituentActiveField = this.constituentActiveField;
        boolean isComposite = this.isComposite;
        String id = this.id;
        String pse = this.pse;
        String cookedID = this.cookedID;
        Date appliedDate = this.appliedDate;
        String creationDate = this.creationDate;
        String instanceShutdownMsg = this.instanceShutdownMsg;
        boolean rolling = this.rolling;
        boolean rollbackable = this.rollbackable;
        boolean auto = this.auto;
        boolean instanceShutdown = this.isShutdown;
        boolean miniPatchSet = this.miniPatchSet;
        String patchType = this.patchType;
        String productFamily = this.productFamily;
        String productType = this.producType;
        String relativePatchLocation = this.relativePatchLocation;
        String patchDesc = this.patchDesc;
        // Array clone() returns an array of the same type, so no cast is needed.
        Bug[] bugs = this.bugsFixed.clone();
        UpdateComponent[] updateCompsList = this.updateCompsList.clone();

        // Only the outer array is cloned; the String rows are shared with the original.
        String[][] filesTouched = this.filesTouched.clone();
        String[] prereqOneOffs = this.prereqOneOffs.clone();
        WLSPatch[] wlsPrereqOneOffs = this.wlsPrereqOneOffs.clone();
        String[] coreqOneOffs = this.coreqOneOffs.clone();
        String[] overLayOneOffs = this.overLayOneOffs.clone();
        PatchAction[] patchActions =
            this.patchActions.clone();
        Platform[] suppPlatforms =
            this.supportedPlatforms.clone();
        String[] executables = this.executables.clone();
        PatchComponent[] reqdComps =
            this.reqdComponents.clone();
        PatchComponent[] optComps =
            this.optComponents.clone();
        InterviewContextVar[] interviewList = this.interviewList.clone();
        OPatchFmwDS.DeployDS[] deployList = this.deployList.clone();
        NameVersionPair[] sysList =
            this.systemComponentList.clone();
        NameVersionPair[] appList =
            this.applicationShutdownList.clone();

        NameVersionPair[] productsList = this.productsList.clone();


        // onlinePatch and portalPatch are passed straight from the fields rather than through
        // locals.
        OneOffEntry oneOffEntry = new OneOffEntry(constituentActiveField, isComposite,
                id, pse, cookedID, appliedDate, bugs, filesTouched,
                                                  patchActions, creationDate,
                                                  rollbackable,
                                                  prereqOneOffs,
                                                  wlsPrereqOneOffs,
                                                  coreqOneOffs,
                                                  overLayOneOffs,
                                                  executables,
                                                  suppPlatforms,
                                                  instanceShutdown,
                                                  instanceShutdownMsg,
                                                  rolling,
                                                  patchType, productFamily,
                                                  reqdComps, optComps,
                                                  sysList,
                                                  appList,
                                                  productType,
                                                  productsList,
                                                  relativePatchLocation,
                                                  this.onlinePatch,
                                                  this.portalPatch,
                                                  miniPatchSet,
                                                  updateCompsList,
                                                  deployList,
                                                  interviewList,
                                                  auto,
                                                  patchDesc);
        return oneOffEntry;
    }

    /**
     * Shows the ID, description, dates, every bug's own text with no separator, the file map and
     * any non-empty prerequisite, WLS prerequisite, corequisite and overlay lists. Every Bug in
     * bugsFixed must be non-null, because toString is called on each one.
     */
    public String toString() {
        StringBuffer buff = new StringBuffer("[OneOffEntry: ");
        buff.append("id= ");
        buff.append(id);

        buff.append(", description= ");
        buff.append(patchDesc);

        buff.append(", appliedDate= ");
        buff.append(appliedDate);

        buff.append(", creationDate= ");
        buff.append(creationDate);

        buff.append(", ");

        Bug bug;
        Object obj = null;
        for (int i = 0; i < bugsFixed.length; i++) {
            bug = bugsFixed[i];
            buff.append(bug.toString());
        }

        buff.append(", ");

        // Guards against a null file map, which setters or combineConstituent could never produce
        // but direct field assignment could.
        int fEntryLen = (filesTouched != null ? filesTouched.length : 0);

        if (fEntryLen == 0) {
            buff.append("\n * Warning: no filemap entries available.");
        } else {
            String[] eachPath;
            String name;
            String path;
            for (int iFileEntry = 0; iFileEntry < fEntryLen; iFileEntry++) {
                eachPath = filesTouched[iFileEntry];
                int fPathLen = (eachPath != null ? eachPath.length : 0);
                buff.append("[Files Touched: ");
                // Rows without exactly two elements still print an empty "[Files Touched:  ]"
                // bracket.
                if (fPathLen == 2) {
                    name = eachPath[0];
                    path = eachPath[1];
                    buff.append("name: ");
                    buff.append(name);
                    buff.append(" , path: ");
                    buff.append(path);
                }
                buff.append(" ]");
            }
        }
        // Closes the bracket opened by "[OneOffEntry: ".
        buff.append(" ]");

        if (prereqOneOffs.length > 0) {
            buff.append(" [ Prereq OneOffs: ");
            for (int iter = 0; iter < prereqOneOffs.length; iter++) {
                buff.append(prereqOneOffs[iter]);
                buff.append(" ");
            }
            buff.append(" ]");
        }
        if (wlsPrereqOneOffs.length > 0) {
            buff.append(" [ WLS Prereq OneOffs: ");
            for (int iter = 0; iter < wlsPrereqOneOffs.length; iter++) {
                // Each WLS prerequisite shows its patch ID and whether it is required.
                buff.append("[Patch ID=" +
                            wlsPrereqOneOffs[iter].getPatchID());
                buff.append(" Required=" +
                            wlsPrereqOneOffs[iter].isRequired());
                buff.append("]   ");
            }
            buff.append(" ]");
        }
        if (coreqOneOffs.length > 0) {
            buff.append(" [ Coreq OneOffs: ");
            for (int iter = 0; iter < coreqOneOffs.length; iter++) {
                buff.append(coreqOneOffs[iter]);
                buff.append(" ");
            }
            buff.append(" ]");
        }
        if (overLayOneOffs.length > 0) {
            buff.append(" [ Overlay OneOffs: ");
            for (int iter = 0; iter < overLayOneOffs.length; iter++) {
                buff.append(overLayOneOffs[iter]);
                buff.append(" ");
            }
            buff.append(" ]");
        }
        return buff.toString();
    }

    /**
     * Two entries are equal when their IDs match ignoring case, so "abc" equals "ABC"; any other
     * kind of object gives false. This entry's ID must be non-null, while a null ID in the other
     * entry just gives false.
     */
    public boolean equals(Object o) {
        if (o instanceof OneOffEntry) {
            String myID = this.getID();
            OneOffEntry oneOff = (OneOffEntry)o;
            String itsID = oneOff.getID();
            if (myID.equalsIgnoreCase(itsID)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A numeric ID hashes to 37 * 17 + ID, which is 629 + ID: "12345" gives 12974. A null,
     * non-numeric or out-of-int-range ID such as "9999999999" makes parseInt throw, and the hash
     * stays 17. This matches equals, because IDs that differ only in case either parse to the same
     * number or are both non-numeric.
     */
    public int hashCode() {
        int result = 17;
        String myID = this.getID();
        int id = 12;

        try {
            id = Integer.parseInt(myID);
            result = 37 * result + id;
        } catch (NumberFormatException ne) {}
        return result;
    }

    /**
     * Has two modes chosen by OPatchEnv.isLsinv_patch_id: compare by numeric patch ID, or by
     * applied date. A configured order of "desc", in any case, reverses the result; any other
     * value keeps ascending order.
     */
    public int compareTo(Object other) {

        if (other instanceof OneOffEntry) {

            if (OPatchEnv.isLsinv_patch_id()) {
                // compare with id..

                String xPatchID = this.getID();
                String yPatchID = ((OneOffEntry)other).getID();

                int ret = 0;
                try {
                    // Parsed as long, so IDs too large for int still compare numerically here. If
                    // either ID fails to parse, the stack trace is logged and ret stays 0, so the
                    // two entries sort as equal.
                    long intPatchIDx = Long.parseLong(xPatchID);
                    long intPatchIDy = Long.parseLong(yPatchID);
                    if (intPatchIDx < intPatchIDy) {
                        ret = -1;
                    } else if (intPatchIDx > intPatchIDy) {
                        ret = 1;
                    } else {
                        ret = 0;
                    }
                } catch (Exception e) {
                    OLogger.printStackTrace(e);
                }

                //  negate ret based on the configured sort order
                String sortOption = OPatchEnv.getLsinv_patch_id_order();
                // The sort-order setting must be non-null, because compareToIgnoreCase is called
                // on it.
                if (sortOption.compareToIgnoreCase("desc") != 0) {
                    // not desc so probably its asc.. so leave the same order. else change
                    return ret;
                } else {
                    // In ID mode ret is always -1, 0 or 1, so these branches cover every case and
                    // the order is simply reversed.
                    if (ret == 0) {
                        return 0;
                    } else if (ret == 1) {
                        return -1;
                    } else if (ret == -1) {
                        return 1;
                    }
                }

            } else {

                // compare with actual applied date..
                Date itsDate = ((OneOffEntry)other).getAppliedDate();
                Date myDate = this.getAppliedDate();
                // Both applied dates must be non-null in this mode.
                int ret = myDate.compareTo(itsDate);

                //  negate ret based on the configured sort order
                String sortOption = OPatchEnv.getLsinv_patch_order();
                // As in ID mode, "desc" in any case swaps -1 and 1 and keeps 0.
                if (sortOption.compareToIgnoreCase("desc") != 0) {
                    // not desc so thr order will be asc..
                    return ret;
                } else {
                    if (ret == 0) {
                        return 0;
                    } else if (ret == 1) {
                        return -1;
                    } else if (ret == -1) {
                        return 1;
                    }
                }
            }
        }
        // Returned when other is not a OneOffEntry.
        return -1;
    }


    /**
     * This getter and the ones that follow return the stored arrays themselves, so callers that
     * change an element change this entry.
     */
    public String[] getOverLayPatchIDs() {
        return overLayOneOffs;
    }

    public String[] getPrereqPatchIDs() {
        return this.prereqOneOffs;
    }

    public WLSPatch[] getWlsPrereqPatchIDs() {
        return this.wlsPrereqOneOffs;
    }
    
    public String[] getCoreqPatchIDs() {
        return this.coreqOneOffs;
    }

    public String[] getExecutables() {
        return executables;
    }

    public Platform[] getSupportedPlatforms() {
        return this.supportedPlatforms;
    }

    /**
     * Returns the same field as the protected getUpdateCompsList.
     */
    public UpdateComponent[] getUpdateComps() {
        return this.updateCompsList;
    }

    public NameVersionPair[] getSystemComponentList() {
        return systemComponentList;
    }

    public NameVersionPair[] getApplicationShutdownList() {
        return applicationShutdownList;
    }

    public NameVersionPair[] getProducts() {
        return this.productsList;
    }

    public String getPatchType() {
        return patchType;
    }

    public String getProductFamily() {
        return productFamily;
    }

    public String getProductType() {
        return producType;
    }

    /**
     * The key under which OPatchSessionHelper looks up this patch's SQL properties.
     */
    public String getCookedPatchID() {
        return cookedID;
    }

    /**
     * Returns the isShutdown flag set at construction.
     */
    public boolean isInstanceShutdown() {
        return isShutdown;
    }

    public boolean isRolling() {
        return rolling;
    }

    public boolean isOnlinePatch() {
        return this.onlinePatch;
    }

    public boolean isPortalPatch() {
        return this.portalPatch;
    }

    public String getInstanceShutdownMessage() {
        return instanceShutdownMsg;
    }

    public PatchComponent[] getRequiredComponents() {
        return reqdComponents;
    }

    public PatchComponent[] getOptionalComponents() {
        return optComponents;
    }


    /**
     * @param name
     *   The name of the product/component
     * @param versions
     *   1. The version of the component if shutdown needed on only this major version.
     *   2. The version of the component if shutdown needed for all versions above the versions specified
     *   3. ALL if all versions of this component need to be shutdown
     *
     * @return NameVersionPair
     * @link NameVersionPair for more details.
     */

    public NameVersionPair getNameVersionPairObject(String name,
                                                    ArrayList versions) {
        // NameVersionPair is an inner class and needs an enclosing instance, so this creates a
        // pair bound to this entry with shutdown false. The versions list is kept by reference.
        return new NameVersionPair(name, versions);
    }

    public NameVersionPair getNameVersionPairObject(String name,
                                                    ArrayList versions,
                                                    boolean shutdown) {
        // Same as the two-argument overload, but with the given shutdown flag.
        return new NameVersionPair(name, versions, shutdown);
    }

    /**
     * Pairs a product or component name with a list of version strings and a shutdown flag. Being
     * a non-static inner class, each instance keeps a reference to the OneOffEntry that created
     * it.
     */
    public class NameVersionPair
        implements Cloneable {
        private String name;
        /**
         * Holds Strings; clone casts each element to String.
         */
        private ArrayList version;
        private boolean shutdown;

        /**
         * @param name
         *   The name of the product/component
         * @param ver
         *   1. The version of the component if shutdown needed on only this major version.
         *   2. The version of the component if shutdown needed for all versions above the versions specified
         *   3. ALL if all versions of this component need to be shutdown
         */
        public NameVersionPair(String name, String ver) {
            // Wraps the single version in a new one-element list.
            this.name = name;
            this.version = new ArrayList();
            this.version.add(ver);
            this.shutdown = false;
        }

        /**
         * The caller's list is stored itself, so the caller's later changes show here; addVersion
         * and clone need it to be non-null.
         */
        public NameVersionPair(String name, ArrayList ver) {
            this.name = name;
            this.version = ver;
            this.shutdown = false;
        }


        public NameVersionPair(String name, String ver, boolean shutdown) {
            this.name = name;
            this.version = new ArrayList();
            this.version.add(ver);
            this.shutdown = shutdown;
        }

        /**
         * Stores the list by reference together with the given shutdown flag.
         */
        public NameVersionPair(String name, ArrayList ver, boolean shutdown) {
            this.name = name;
            this.version = ver;
            this.shutdown = shutdown;
        }

        public String getName() {
            return name;
        }

        public ArrayList getVersions() {
            return version;
        }

        /**
         * @param   val - the new name
         */
        protected void setName(String val) {
            this.name = val;
        }

        /**
         * @param   ver - the new list of versions
         */
        protected void setVersions(ArrayList ver) {
            this.version = ver;
        }

        /**
         * Adds a version to the version list.
         * @param   ver - version to be added.
         */
        protected void addVersion(String ver) {
            // Appends to the stored list, which may be the same list the caller passed in.
            this.version.add(ver);
        }

        public boolean isShutdown() {
            return shutdown;
        }

        /**
         * Copies the version strings into a new list, so adding versions to the copy leaves the
         * original alone. The strings themselves are shared, and an element that is not a String
         * throws ClassCastException.
         */
        public Object clone() {
            String name = this.name;
            ArrayList versions = new ArrayList();
            for (int i = 0; i < this.version.size(); i++) {
                String version = (String)this.version.get(i);
                versions.add(version);
            }

            // Created from inside the inner class, so the copy is bound to the same enclosing
            // OneOffEntry as the original.
            NameVersionPair nvp = new NameVersionPair(name, versions, shutdown);
            return nvp;
        }
    }

    public boolean getIsComposite() {
        return isComposite;
    }

    public String getConstituentActiveField() {
        return constituentActiveField;
    }
    /**
     * Returns the text after the last comma, or the whole field when it has no comma. For example,
     * "2345,1234" gives "1234", and "2345," gives "". The field must be non-null.
     */
    public String getActiveConstituent() {
        int index = constituentActiveField.lastIndexOf(",");
        if (index==-1)
            return constituentActiveField; //this means that this
                                           //is not composite
        else
            return constituentActiveField.substring(index+1);


    }
    /**
     * Stored as given; getActiveConstituent reads it afterwards.
     */
    public void setConstituentActiveField(String val) {
       constituentActiveField = val;
    }

    /**
     * Unlike equals, this match is case-sensitive. With an empty overlay list it returns false
     * even for a null patchID, but otherwise patchID must be non-null.
     */
    public boolean isOverlay(String patchID) {
        String[] overlayIDs = getOverLayPatchIDs();
        for (int i = 0; i < overlayIDs.length; i++) {
            if (patchID.equals(overlayIDs[i])) { return true; }
        }
        return false;
    }
}
