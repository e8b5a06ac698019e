/*
 * Runs the prerequisite checks and builds the conflict matrices. Each check reports through a
 * PrereqResult that starts at NOT_EXECUTED and is set to PASSED or FAILED only when the check gets
 * to its end, so an exception caught on the way leaves only a detail line. The applied patches of
 * a home come from getAppliedPatchIDs, sorted by name. Both conflict entry points feed compare,
 * which classifies each row/column pair by bug sets, then by touched files and action reports, and
 * fills the matrix and the result sets.
 */
package oracle.opatch.opatchprereq;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Vector;

import oracle.opatch.ConflictDetectable;
import oracle.opatch.GenericInventory;
import oracle.opatch.OPatchEnv;
import oracle.opatch.OneOffEntry;
import oracle.opatch.PatchAction;
import oracle.opatch.PatchComponent;
import oracle.opatch.PatchObject;
import oracle.opatch.Platform;
import oracle.opatch.opatchprereq.ConflictMatrixOutput.ConflictType;
import oracle.opatch.opatchprereq.PrereqResult.ExecuteStatus;

/**
 * The prerequisite checks on a home and on patches. The applied patches of a home are the
 * folders of its inventory/oneoffs folder.
 */
public class PrereqAPI
{
    /** PASSED when the home is not listed in the central inventory. */
    public static PrereqResult checkStandAloneHome(String oracleHome)
    {
        PrereqResult res = new PrereqResult();
        try
        {
            if (GenericInventory.isHomeRegistered(oracleHome, OPatchEnv.getInvPtrLoc()))
            {
                res.addResultDetail("Oracle Home \"" + oracleHome
                                    + "\" is registered in the central inventory.");
                res.setResult(ExecuteStatus.FAILED);
            }
            else
            {
                res.setResult(ExecuteStatus.PASSED);
            }
        }
        catch (Exception e)
        {
            // setResult is not called here, so a failure to read the inventory leaves the status
            // NOT_EXECUTED rather than FAILED.
            res.addResultDetail("Cannot read the central inventory: " + e.getMessage());
        }
        return res;
    }

    /** FAILED when the home path does not exist, is not a directory or is not writable. */
    public static PrereqResult isOHPathOK(String oracleHome)
    {
        PrereqResult res = new PrereqResult();
        File oh = new File(oracleHome);
        // The tests run in order and the first one that fails names the reason, so a missing path
        // reports only that it does not exist.
        String what = !oh.exists() ? "does not exist" : !oh.isDirectory() ? "is not a directory"
                      : !oh.canWrite() ? "is not writable by this user" : null;
        if (what != null)
        {
            res.addResultDetail("The Oracle Home \"" + oracleHome + "\" " + what + ".");
            res.addResultDetail("Please give an existing, writable Oracle Home directory.");
        }
        res.setResult(what == null ? ExecuteStatus.PASSED : ExecuteStatus.FAILED);
        return res;
    }

    /**
     * Each required component of each patch must be installed in the home at a version the patch
     * names for it, and the platform must be one the patch names (if it names any).
     */
    public static PrereqResult checkApplicable(String oracleHome, PatchObject[] patches)
    {
        PrereqResult res = new PrereqResult();
        try
        {
            // Each row is read as {component name, version}. The inventory is loaded once and
            // shared by all patches.
            String[][] comps = GenericInventory.getComponents(oracleHome);
            for (int i = 0; i < patches.length; i++)
            {
                OneOffEntry patch = patches[i].toOneOffEntry(oracleHome);
                PatchComponent[] req = patch.getRequiredComponents();
                // A component may be listed several times with different versions, so each name is
                // handled once, against all of its listed versions.
                HashSet checked = new HashSet();
                for (int j = 0; j < req.length; j++)
                {
                    String name = req[j].getName();
                    if (!checked.add(name))
                        continue;
                    ArrayList versions = new ArrayList();
                    for (int k = 0; k < req.length; k++)
                        if (req[k].getName().equals(name))
                            versions.add(req[k].getVersion());
                    String installed = null;
                    // Scanning goes on until an acceptable version is found, so a listed version
                    // wins over the others. Example: X is required at [1.0, 2.0] and the home rows
                    // are X 3.0, then X 2.0. installed becomes 3.0, is replaced by 2.0, and then
                    // stays.
                    for (int k = 0; k < comps.length; k++)
                        if (comps[k][0].equals(name)
                            && (installed == null || !versions.contains(installed)))
                            installed = comps[k][1];
                    if (installed == null)
                        res.addResultDetail("Patch " + patch.getID() + ": required component "
                                            + name + " " + versions + " is not installed.");
                    else if (!versions.contains(installed))
                        res.addResultDetail("Patch " + patch.getID() + ": required component "
                                            + name + " " + versions
                                            + " is installed at version " + installed + ".");
                }
                Platform[] platforms = patch.getSupportedPlatforms();
                // A patch that names no platform fits any platform. Otherwise one matching entry
                // is enough.
                boolean platformOK = platforms.length == 0;
                for (int j = 0; j < platforms.length; j++)
                    platformOK |= isCurrentPlatform(platforms[j].toString());
                if (!platformOK)
                    res.addResultDetail("Patch " + patch.getID() + " is not for this platform ("
                                        + System.getProperty("os.name") + " "
                                        + System.getProperty("os.arch") + "); it is for "
                                        + Arrays.asList(platforms) + ".");
            }
            // Every problem of every patch is collected before the decision, and any detail line
            // means FAILED. An exception skips this line, so the status stays NOT_EXECUTED.
            res.setResult(res.getResultDetails().isEmpty() ? ExecuteStatus.PASSED
                          : ExecuteStatus.FAILED);
        }
        catch (Exception e)
        {
            res.addResultDetail("Cannot check the applicability: " + e.getMessage());
        }
        return res;
    }

    /** Sorts the given patch IDs into those applied to the home and those not applied. */
    public static PrereqResult checkInstalledOneOffs(String oracleHome, String[] patchIDs,
                                                     Vector installed, Vector notInstalled)
    {
        PrereqResult res = new PrereqResult();
        // With no IDs the status stays NOT_EXECUTED and the caller's vectors are left untouched.
        if (patchIDs == null || patchIDs.length == 0)
        {
            res.addResultDetail("No patch IDs were given.");
            return res;
        }
        String[] applied = getAppliedPatchIDs(oracleHome);
        for (int i = 0; i < patchIDs.length; i++)
        {
            // IDs are trimmed and compared with the folder names without regard to case. The
            // trimmed form is appended to the caller's vectors, which are not cleared first.
            String id = patchIDs[i].trim();
            boolean found = false;
            for (int j = 0; j < applied.length; j++)
                found |= applied[j].equalsIgnoreCase(id);
            if (found)
            {
                installed.add(id);
            }
            else
            {
                notInstalled.add(id);
                res.addResultDetail("Patch " + id + " is not installed in the Oracle Home \""
                                    + oracleHome + "\".");
            }
        }
        res.setResult(notInstalled.isEmpty() ? ExecuteStatus.PASSED : ExecuteStatus.FAILED);
        return res;
    }

    /** The given patches checked against each other (rows and columns are the same list). */
    public static ConflictMatrixOutput checkConflictAmongPatchesWithDetail(String oracleHome,
                                                                         OneOffEntry[] patches)
    {
        // The same array is on both axes and againstOH is false, so compare skips the diagonal and
        // marks nothing for rollback.
        return compare(oracleHome, patches, patches, false);
    }

    /**
     * The given patches (rows) checked against the patches applied to the home (columns). Sets
     * of the result: patches that can go in; conflicting patches with the applied patches they
     * conflict with; patches not needed (given patches that are bug subsets, applied patches that
     * a given one supersedes); applied patches to roll back (superseded, conflicting, or the
     * same patch applied again).
     */
    public static ConflictMatrixOutput checkConflictAgainstOHWithDetail(String oracleHome,
                                                                      OneOffEntry[] patches)
    {
        String[] ids = getAppliedPatchIDs(oracleHome);
        OneOffEntry[] applied = new OneOffEntry[ids.length];
        for (int i = 0; i < ids.length; i++)
        {
            try
            {
                // Any applied patch that cannot be read aborts the whole check with a
                // RuntimeException, and no partial matrix is returned.
                applied[i] = new PatchObject(oracleHome, ids[i]).toOneOffEntry(oracleHome);
            }
            catch (Exception e)
            {
                throw new RuntimeException("Cannot read the applied patch " + ids[i] + ": "
                                           + e.getMessage(), e);
            }
        }
        // Columns follow the sorted folder order of getAppliedPatchIDs.
        return compare(oracleHome, patches, applied, true);
    }

    /**
     * Each pair is classified by the first test that holds: identical, bug subset, bug superset,
     * shared bugs, then file conflicts. PrereqSet cannot be changed, so every add or delete
     * returns a new set and the variable is reassigned.
     */
    private static ConflictMatrixOutput compare(String oh, OneOffEntry[] rows,
                                                OneOffEntry[] cols, boolean againstOH)
    {
        ConflictMatrixOutput out = new ConflictMatrixOutput(rows.length, cols.length);
        PrereqSet conflicts = new PrereqSet(), notNeeded = new PrereqSet();
        PrereqSet rollback = new PrereqSet();
        for (int i = 0; i < rows.length; i++)
        {
            for (int j = 0; j < cols.length; j++)
            {
                // IDs are set for every cell, including the skipped diagonal and cells with no
                // conflict, so each cell names its pair.
                out.setRowPatchID(i, j, rows[i].getID());
                out.setColumnPatchID(i, j, cols[j].getID());
                if (!againstOH && i == j)
                    continue;
                HashSet rb = getBugs(rows[i]), cb = getBugs(cols[j]);
                ArrayList common = new ArrayList(rb);
                common.retainAll(cb);
                Collections.sort(common);
                ConflictType type = ConflictType.NO_CONFLICT;
                // The sorted shared bug IDs are the details for every type except
                // GENERIC_CONFLICT.
                String[] details = (String[]) common.toArray(new String[common.size()]);
                // Among given patches with equal bug sets, only the later one is a subset.
                // Example: A at 0 and B at 1 both fix {1, 2}. Cell (1, 0) makes B not needed,
                // while cell (0, 1) falls through to BUG_SUPERSET, which changes no set here, so A
                // remains. Against the home, equal non-empty bug sets make the given patch the
                // subset.
                if (rows[i].equals(cols[j]))
                    type = ConflictType.IDENTICAL_PATCH;
                // same bugs: the applied (or the earlier given) patch stays
                else if (!rb.isEmpty() && cb.containsAll(rb)
                         && (againstOH || i > j || !rb.equals(cb)))
                    type = ConflictType.BUG_SUBSET;
                else if (!cb.isEmpty() && rb.containsAll(cb))
                    type = ConflictType.BUG_SUPERSET;
                else if (!common.isEmpty())
                    type = ConflictType.BUG_CONFLICT;
                else
                {
                    // Only pairs with no shared bug reach the file comparison. If no files are
                    // shared and no action reports anything, the cell gets no entry.
                    details = getFileConflicts(oh, rows[i], cols[j]);
                    if (details.length == 0)
                        continue;
                    type = ConflictType.GENERIC_CONFLICT;
                }
                out.add(i, j, details, type);
                PrereqSet row = new PrereqSet(new OneOffEntry[] { rows[i] });
                PrereqSet col = new PrereqSet(new OneOffEntry[] { cols[j] });
                if (type == ConflictType.BUG_SUBSET)
                {
                    // A subset row fixes nothing the column lacks, so it is not needed.
                    notNeeded = notNeeded.add(row);
                }
                else if (type == ConflictType.BUG_SUPERSET)
                {
                    // Only an applied patch that a given patch supersedes is dropped and rolled
                    // back. Between given patches a superset is recorded in the matrix only.
                    if (againstOH)
                    {
                        notNeeded = notNeeded.add(col);
                        rollback = rollback.add(col);
                    }
                }
                else if (type != ConflictType.IDENTICAL_PATCH)
                {
                    // Both BUG_CONFLICT and GENERIC_CONFLICT land here. Among given patches, the
                    // partner is added only when its own row finds a conflict in cell (j, i).
                    conflicts = conflicts.add(row);
                    if (againstOH)
                    {
                        conflicts = conflicts.add(col);
                        rollback = rollback.add(col);
                    }
                }
                else if (againstOH)
                {
                    // The same patch already in the home is rolled back, and the given patch is
                    // not taken out of toGo.
                    rollback = rollback.add(col);
                }
            }
        }
        // Example: for rows A, B and C, where B is a bug subset of an applied patch and C
        // conflicts, toGo is [A].
        PrereqSet toGo = new PrereqSet(rows).delete(notNeeded).delete(conflicts);
        // Only the check against the home passes a rollback set.
        if (againstOH)
            out.update(toGo, conflicts, notNeeded, rollback);
        else
            out.update(toGo, conflicts, notNeeded);
        return out;
    }

    private static HashSet getBugs(OneOffEntry patch)
    {
        // Null and empty IDs are removed so they never count as a shared bug.
        HashSet bugs = new HashSet(Arrays.asList(patch.getBugIDsFixed()));
        bugs.remove(null);
        bugs.remove("");
        return bugs;
    }

    /**
     * The files, jar entries and archive members both patches touch, then what the first patch's
     * conflict-detecting actions report against the second.
     */
    private static String[] getFileConflicts(String oh, OneOffEntry a, OneOffEntry b)
    {
        ArrayList lines = new ArrayList();
        // Entries of different lengths never match, because compareFilesForConflict requires equal
        // lengths.
        String[][] fa = getFilesTouched(oh, a), fb = getFilesTouched(oh, b);
        for (int i = 0; i < fa.length; i++)
        {
            for (int j = 0; j < fb.length; j++)
            {
                if (ConflictHandler.compareFilesForConflict(fa[i], fb[j]))
                {
                    String child = fa[i][0], parent = fa[i][fa[i].length - 1];
                    // A two-element entry shows as parent:child unless the child is empty or
                    // already ends the parent. Other lengths show their last element. Example:
                    // {a/B.class, lib/x.jar} gives lib/x.jar:a/B.class, and {bin/tool, bin/tool}
                    // gives bin/tool.
                    String line = fa[i].length != 2 || child.equals("") || parent.endsWith(child)
                                  ? parent : parent + ":" + child;
                    if (!lines.contains(line))
                        lines.add(line);
                }
            }
        }
        PatchAction[] actions = a.getPatchActions();
        // Action reports are asked for only when the second patch has actions of its own, and only
        // from actions that say they can detect conflicts in this home.
        for (int i = 0; b.getPatchActions().length > 0 && i < actions.length; i++)
        {
            if (actions[i] instanceof ConflictDetectable
                && ((ConflictDetectable) actions[i]).conflictDetectable(oh))
            {
                String[] found = ((ConflictDetectable) actions[i]).
                    checkConflict(oh, new OneOffEntry[] { b }).split("\n");
                for (int j = 0; j < found.length; j++)
                {
                    // Each reported line is trimmed and stripped of trailing commas. Blank lines
                    // and lines already collected, including those from the file comparison, are
                    // dropped.
                    String line = found[j].trim().replaceAll(",+$", "");
                    if (!line.equals("") && !lines.contains(line))
                        lines.add(line);
                }
            }
        }
        return (String[]) lines.toArray(new String[lines.size()]);
    }

    /** {child, parent} of each file the patch's actions touch. */
    private static String[][] getFilesTouched(String oh, OneOffEntry patch)
    {
        PatchAction[] actions = patch.getPatchActions();
        // Without actions the patch's own list is used. Otherwise the lists of all actions are
        // joined, and duplicates are kept.
        if (actions.length == 0)
            return patch.getFilesTouched(oh);
        ArrayList files = new ArrayList();
        for (int i = 0; i < actions.length; i++)
            files.addAll(actions[i].getFilesTouched(oh));
        return (String[][]) files.toArray(new String[files.size()][]);
    }

    private static String[] getAppliedPatchIDs(String oracleHome)
    {
        // A missing folder makes listFiles return null, which gives no applied patches. Plain
        // files are skipped, and sorting gives a fixed column order.
        File[] dirs = new File(OPatchEnv.getPatchFilemapInfoLoc(oracleHome, "")).listFiles();
        ArrayList ids = new ArrayList();
        for (int i = 0; dirs != null && i < dirs.length; i++)
            if (dirs[i].isDirectory())
                ids.add(dirs[i].getName());
        Collections.sort(ids);
        return (String[]) ids.toArray(new String[ids.size()]);
    }

    /**
     * A platform (its name; an ID in parentheses is left out) matches when it is generic, or
     * names this OS with the same word size.
     */
    private static boolean isCurrentPlatform(String platform)
    {
        // Example: "Linux x86-64" becomes linuxx8664. With os.name Linux and os.arch amd64, os is
        // linux and bits64 is true, so it matches. "Linux x86" has no 64 in its name and does not
        // match.
        String p = platform.replaceAll("\\(.*?\\)", "").toLowerCase();
        p = p.replaceAll("[^a-z0-9]", "");
        String os = System.getProperty("os.name").toLowerCase().replaceAll("[^a-z]", "");
        os = os.startsWith("sunos") ? "solaris" : os.startsWith("windows") ? "windows"
             : os.startsWith("mac") ? "mac" : os;
        // The word size counts as 64 when os.arch contains 64; on the platform side, when 64
        // appears anywhere in the cleaned name.
        boolean bits64 = System.getProperty("os.arch").indexOf("64") != -1;
        return p.indexOf("generic") != -1
               || (p.indexOf(os) != -1 && (p.indexOf("64") != -1) == bits64);
    }
}
