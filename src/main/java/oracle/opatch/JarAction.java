/*
 * Replaces one entry inside a jar of the home, possibly nested several jars deep, by walking a
 * JarActionTree with MultiJarUtil helpers. backupForRollback saves the current entry into the
 * patch's rollback folder. apply rebuilds the outer jar in the patch unzip area with the patch
 * file and copies it over the home's jar, and rollback rebuilds it the same way from the backup.
 * Each of these steps, and verify, calls root() first, which builds the tree if needed and clears
 * the node flags and errorMsg left by the previous call. errorMsg is shared by the checks, the
 * exception texts and the Desc getters.
 */
package oracle.opatch;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.ZipFile;

/**
 * Puts a file of the patch into an entry of a jar in the home, through JarActionTree and
 * MultiJarUtil. Attributes: `jar`, the jar relative to the home, with "!" before each nested jar
 * entry ("lib/app.war!WEB-INF/lib/in.jar"); `name`, the entry ("com/acme/A.class"). The patch
 * file is files/<jar with "!" as "/">/<name>; the old entry is saved under the same relative path
 * in the rollback folder (an empty file there marks an entry the patch added).
 */
public class JarAction extends PatchAction implements Applicable, Rollbackable, Verifiable, RemoteShellPropagate
{
    /**
     * Raw `jar` attribute with "!" separators; only the part before the first "!" is a real file
     * in the home.
     */
    private String jar;
    private String entry;
    /**
     * Stays null until setJarActionTree supplies a tree or root() first builds one.
     */
    private JarActionTree tree = null;
    /**
     * Last failure reason: reset by root(), set by applicable, rollbackable or setErrorMsg, and
     * read by the Desc getters and the exception messages.
     */
    private String errorMsg = "";
    private String backupForRollbackDesc = "";
    private boolean triedToBackUp = false;
    private boolean alreadyPatched = false;

    public JarAction(PatchComponent pc, ArrayList argNames, ArrayList argValues, Integer lineNumber)
    {
        super(pc, lineNumber.intValue());
        jar = PatchObjectUtil.getArg(argNames, argValues, "jar");
        entry = PatchObjectUtil.getArg(argNames, argValues, "name");
        // A blank attribute stops construction, so every later method can rely on both being
        // non-empty.
        if (jar.equals("") || entry.equals(""))
            throw new NullPointerException("The jar action needs \"jar\" and \"name\"");
    }

    public String getJarName() { return jar; }
    public String getEntryName() { return entry; }

    /** The entry's path from the home: jar path, nested jars and entry name (platform form). */
    public String getClassName()
    {
        // Example: jar "lib/app.war!WEB-INF/lib/in.jar" and entry "a/B.class" give
        // "lib/app.war/WEB-INF/lib/in.jar/a/B.class" before separators are converted; this one
        // path also names the patch file and the backup.
        return PatchObjectUtil.getPlatformDependentPath(jar.replace('!', '/') + "/" + entry);
    }

    /** Path of the entry inside the outer jar, starting with a separator. */
    public String getChildPath()
    {
        // Everything after the first "!" lies inside the outer jar.
        int i = jar.indexOf('!');
        String inner = i < 0 ? "" : jar.substring(i + 1).replace('!', '/') + "/";
        // Same example gives separator + "WEB-INF/lib/in.jar/a/B.class"; for a plain jar
        // "lib/x.jar" it gives separator + "a/B.class".
        return File.separator + PatchObjectUtil.getPlatformDependentPath(inner + entry);
    }

    public String getParentFilePath(String oracleHomePath)
    {
        int i = jar.indexOf('!');
        // Example: "<home>/lib/app.war" for the nested jar above, or "<home>/lib/x.jar" for a
        // plain one.
        return oracleHomePath + File.separator + PatchObjectUtil.getPlatformDependentPath(i < 0 ? jar : jar.substring(0, i));
    }

    /** The file this action puts into the home, sent to the other nodes of a cluster. */
    public String getFilePathToPropagate(String oracleHomePath)
    {
        // Nested jars live inside the outer jar, so that one file carries the whole change.
        return getParentFilePath(oracleHomePath);
    }

    public String getSourceFile(String patchLocation)
    {
        // Example: "<patch>/files/lib/app.war/WEB-INF/lib/in.jar/a/B.class".
        return patchLocation + File.separator + "files" + File.separator + getClassName();
    }

    void setJarActionTree(JarActionTree tree) { this.tree = tree; }
    public void setTriedToBackUp(boolean tried) { triedToBackUp = tried; }
    public void setErrorMsg(String msg) { errorMsg = msg; }
    public void setAlreadyPatched(boolean patched) { alreadyPatched = patched; }
    public void setBackupForRollbackDesc(String desc) { backupForRollbackDesc = desc; }

    /** The tree (built by OPatchSessionHelper.constructJarActionTree, else here), its flags cleared. */
    private JarActionTree.TreeNode root()
    {
        // Built here only when no tree was supplied through setJarActionTree.
        if (tree == null)
            tree = new JarActionTree(this);
        // Flags from an earlier walk (for example the backup before apply) are reset, so each
        // MultiJarUtil pass starts from the same tree state; errorMsg is cleared so descriptions
        // show only this pass's failure.
        clearFlags(tree.getRoot());
        errorMsg = "";
        return tree.getRoot();
    }

    private static void clearFlags(JarActionTree.TreeNode node)
    {
        // Recurses through every level down to the leaf.
        node.setEntryExist(false);
        for (int i = 0; i < node.getChilds().size(); i++)
            clearFlags((JarActionTree.TreeNode) node.getChilds().get(i));
    }

    private String backupDir(String oh, String id)
    {
        return OPatchEnv.getRollbackDirectoryPath(oh, id);
    }

    /** Puts the jar MultiJarUtil rebuilt in the scratch area over the jar in the home. */
    private void replaceJar(String rebuilt, String oracleHomePath, ArrayList failed)
    {
        // A null result or any collected failure leaves the home's jar untouched; the message
        // carries errorMsg.
        if (rebuilt == null || !failed.isEmpty())
            throw new RuntimeException("Jar action on \"" + getParentFilePath(oracleHomePath) + "\" failed: " + errorMsg);
        try
        {
            MultiJarUtil.copyFile(rebuilt, getParentFilePath(oracleHomePath));
        }
        catch (IOException e)
        {
            // Wrapped so callers that catch RuntimeException also see copy failures.
            throw new RuntimeException(e.getMessage(), e);
        }
        // The scratch copy is removed only after the copy into the home has succeeded.
        new File(rebuilt).delete();
    }

    public boolean isNewFile(String oracleHomePath, String cookedPatchID, boolean beforeApply)
    {
        if (!beforeApply)
            return new File(MultiJarUtil.getBackupForRollbackPath(backupDir(oracleHomePath, cookedPatchID), getClassName())).length() == 0;
        // Before apply, nested entries are reported as not new without opening the inner jars.
        if (jar.indexOf('!') >= 0)
            return false;
        try
        {
            ZipFile zf = new ZipFile(getParentFilePath(oracleHomePath));
            boolean found = zf.getEntry(entry) != null;
            zf.close();
            // Only the outer zip is searched for a plain jar's entry.
            return !found;
        }
        catch (IOException e)
        {
            // A missing or unreadable jar counts as a new file.
            return true;
        }
    }

    public boolean applicable(String oracleHomePath, String patchLocation)
    {
        File src = new File(getSourceFile(patchLocation));
        File jarFile = new File(getParentFilePath(oracleHomePath));
        // The first failing check wins: the patch file must be readable before the jar's
        // writability is tested.
        if (!src.isFile() || !src.canRead())
            errorMsg = "The patch file \"" + src + "\" does not exist or is not readable.";
        else if (!jarFile.isFile() || !jarFile.canWrite())
            errorMsg = "The jar \"" + jarFile + "\" does not exist or is not writable.";
        else
            return true;
        return false;
    }

    public void apply(String oracleHomePath, String patchLocation) throws RuntimeException
    {
        // Dry run: only the report line is logged.
        if (!Rules.SystemWrite_continue())
        {
            OLogger.println("REPORT: " + getApplyDescription(oracleHomePath));
            return;
        }
        ArrayList failed = new ArrayList();
        String home = getParentFilePath(oracleHomePath);
        // Returns the path of the rebuilt outer jar in the scratch area; failed receives what
        // could not be patched.
        String out = MultiJarUtil.patchingBaseOnJarTree(root(), home, OPatchSessionHelper.getPatchUnzipArea(),
                                                        patchLocation, "", home, failed);
        try
        {
            replaceJar(out, oracleHomePath, failed);
        }
        catch (RuntimeException e)
        {
            // Marks this action failed before passing the error on.
            setApplyFailed();
            throw e;
        }
    }

    public void backupForRollback(String oracleHomePath, String cookedPatchID) throws RuntimeException
    {
        // Unlike apply, a dry run here logs nothing.
        if (!Rules.SystemWrite_continue())
            return;
        ArrayList failed = new ArrayList();
        MultiJarUtil.backUpForRollbackBaseOnJarTree(root(), getParentFilePath(oracleHomePath),
                backupDir(oracleHomePath, cookedPatchID), OPatchSessionHelper.getPatchUnzipArea(), "", failed);
        // Any failed item aborts the backup, which should stop the apply that would follow it.
        if (!failed.isEmpty())
            throw new RuntimeException("Back up of \"" + getClassName() + "\" failed: " + errorMsg);
    }

    public boolean rollbackable(String oracleHomePath, String cookedPatchID)
    {
        // Even an empty backup counts, since rollback must then remove the added entry.
        if (new File(MultiJarUtil.getBackupForRollbackPath(backupDir(oracleHomePath, cookedPatchID), getClassName())).exists())
            return true;
        errorMsg = "No backup of \"" + getClassName() + "\" exists.";
        return false;
    }

    public void rollback(String oracleHomePath, String cookedPatchID) throws RuntimeException
    {
        if (!Rules.SystemWrite_continue())
        {
            OLogger.println("REPORT: " + getRollbackDescription(oracleHomePath));
            return;
        }
        ArrayList failed = new ArrayList();
        // The argument order differs from apply: the unzip area comes before the rollback folder.
        String out = MultiJarUtil.rollbackBaseOnJarTree(root(), getParentFilePath(oracleHomePath),
                OPatchSessionHelper.getPatchUnzipArea(), backupDir(oracleHomePath, cookedPatchID), "", failed);
        try
        {
            replaceJar(out, oracleHomePath, failed);
        }
        catch (RuntimeException e)
        {
            setRollbackFailed();
            throw e;
        }
    }

    public boolean verify(String oracleHomePath, String patchLocation) throws IOException
    {
        HashMap result = new HashMap();
        MultiJarUtil.verifyBaseOnJarTree(root(), result, getParentFilePath(oracleHomePath),
                                         OPatchSessionHelper.getPatchUnzipArea(), patchLocation, "");
        // The result map is keyed by getClassName(); a missing key or any value other than TRUE
        // fails verification.
        return Boolean.TRUE.equals(result.get(getClassName()));
    }

    /**
     * Meaningful only after the matching applicable or rollbackable call has set errorMsg.
     */
    public String getApplicableDesc(String oracleHomePath, String owningComponent) { return errorMsg; }
    public String getRollbackableDesc(String oracleHomePath, String owningComponent) { return errorMsg; }
    public String getRollbackScriptEntry(String oracleHomePath, String cookedPatchID) { return ""; }

    public String getApplyDescription(String oracleHomePath)
    {
        return "Put \"" + entry + "\" into \"" + getParentFilePath(oracleHomePath) + "\"" ;
    }

    public String getRollbackDescription(String oracleHomePath)
    {
        return "Restore \"" + entry + "\" in \"" + getParentFilePath(oracleHomePath) + "\"";
    }

    public String getBackupForRollbackDesc(String oracleHomePath)
    {
        // A description given through setBackupForRollbackDesc replaces the default text.
        return backupForRollbackDesc.equals("") ? "Back up \"" + getClassName() + "\"" : backupForRollbackDesc;
    }

    public String getActionName() { return "jar"; }
    public String getActionDesc() { return "Put a file of the patch into a jar of the Oracle Home."; }

    public String toString()
    {
        return "   Jar \"" + entry + "\" into \"" + jar + "\"";
    }
}
