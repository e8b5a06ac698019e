/*
 * Builds the lsinventory report in a single buffer: the home path, the components read through
 * GenericInventory, then one block per patch folder under the home's inventory/oneoffs, loaded
 * through HomeInventoryHelper and sorted in OneOffEntry's natural order. Without -detail each
 * block stops after the applied date and description. The finished text is printed first and then
 * written to the file OLogger names, so a write failure only loses the copy.
 */
package oracle.opatch;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The lsinventory command: the home, its installed components and the patches applied to it
 * (sorted by applied date, or by ID with -patch_id; -order desc reverses), with -detail each
 * patch's bugs, files, executed SQL and procedures. The output also goes to a file under the
 * home's log folder.
 */
public class LsInventorySession extends OPatchSession
{
    LsInventorySession(String name, boolean readOnly)
    {
        // The session is always read-only: listing changes nothing in the home.
        super(name, true);
    }

    protected void process(String oracleHomePath) throws RuntimeException
    {
        StringBuffer buff = new StringBuffer("Oracle Home       : ").append(oracleHomePath).append("\n");
        String[][] comps;
        try
        {
            comps = GenericInventory.getComponents(oracleHomePath);
        }
        catch (Exception e)
        {
            // Unreadable components become a prerequisite failure, so nothing is printed.
            throw new PrereqFailedException(e.getMessage());
        }
        buff.append("\nInstalled components (").append(comps.length).append("):\n");
        for (int i = 0; i < comps.length; i++)
            buff.append("  ").append(comps[i][0]).append(OPatchEnv.getSpaceString(Math.max(1, 40 - comps[i][0].length())))
                .append(comps[i][1]).append("\n");

        // An empty id names the oneoffs folder itself; list() gives null when it is missing, which
        // the loop guard turns into the "no interim patches" text.
        String[] ids = new File(OPatchEnv.getPatchFilemapInfoLoc(oracleHomePath, "")).list();
        ArrayList patches = new ArrayList();
        for (int i = 0; ids != null && i < ids.length; i++)
            patches.add(HomeInventoryHelper.getOneOffEntry(oracleHomePath, ids[i]));
        Collections.sort(patches);
        if (patches.isEmpty())
            buff.append("\nThere are no interim patches installed in this Oracle Home.\n");
        else
            buff.append("\nInterim patches (").append(patches.size()).append("):\n");
        for (int i = 0; i < patches.size(); i++)
        {
            OneOffEntry p = (OneOffEntry) patches.get(i);
            buff.append("\nPatch  ").append(p.getID()).append("      : applied on ").append(p.getAppliedDate()).append("\n");
            if (!p.getPatchDesc().equals(""))
                buff.append("   ").append(p.getPatchDesc()).append("\n");
            // Without -detail, the rest of the block is skipped.
            if (!OPatchEnv.isOption("detail"))
                continue;
            // The creation date may be null as well as empty.
            if (p.getCreationDate() != null && !p.getCreationDate().equals(""))
                buff.append("   Created on ").append(p.getCreationDate()).append("\n");
            buff.append("   Bugs fixed:\n     ")
                .append(String.join(", ", p.getBugIDsFixed())).append("\n");
            buff.append("   Files Touched:\n");
            String[][] files = p.getFilesTouched(oracleHomePath);
            for (int j = 0; j < files.length; j++)
                buff.append("     ").append(files[j][1]).append(" [").append(files[j][0]).append("]\n");
            String[] sql = p.getExecutedSql(oracleHomePath);
            if (sql.length > 0)
                buff.append("   Executed SQL:\n     ").append(String.join("\n     ", sql)).append("\n");
            String procs = p.getProceduresTouched(oracleHomePath);
            if (!procs.equals(""))
                buff.append("   Procedures Touched:\n     ").append(procs).append("\n");
        }
        OLogger.println(buff.toString());

        String file = OLogger.getOutputFileNameForLsInv(oracleHomePath, "lsinventory");
        try
        {
            FileWriter out = new FileWriter(file);
            out.write(buff.toString());
            out.close();
            OLogger.printlnres("OUI-67453", new Object[] { file });
        }
        catch (IOException e)
        {
            // A failed write is only logged; the console output has already been shown.
            OLogger.printStackTrace(e);
        }
    }
}
