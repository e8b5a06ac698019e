/*
 * Each instance handles one copy line of a patch: a file name and an optional path relative to
 * both files/ and the home. All paths are built by join, so the patch source, home target, backup
 * and marker share one layout that differs only in the base folder. backupForRollback saves either
 * the old file or an empty marker, and rollback and isNewFile read which one exists to decide
 * between removing and restoring. When Rules.SystemWrite_continue() is false, apply and rollback
 * only log a REPORT line and backupForRollback does nothing. failureDesc is shared by the two
 * checks and their description getters.
 */
package oracle.opatch;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Copies a file of the patch, files/<file_path>/<name>, to <home>/<file_path>/<name>. Before
 * that the file in the home is saved to <rollback dir>/<file_path>/<name>; when the home has no
 * such file, an empty marker <name>_opatch_<patch id> is left there instead, and rollback removes
 * the file again.
 */
public class CopyAction extends PatchAction implements Applicable, Rollbackable, Verifiable, RemoteShellPropagate
{
    private String name;
    private String filePath;
    /**
     * Set when applicable or rollbackable fails and returned by both description getters, so it
     * holds the latest failure; it is empty until then.
     */
    private String failureDesc = "";

    public CopyAction(PatchComponent pc, ArrayList argNames, ArrayList argValues, Integer lineNumber)
    {
        super(pc, lineNumber.intValue());
        name = PatchObjectUtil.getArg(argNames, argValues, "name");
        filePath = PatchObjectUtil.filterString(PatchObjectUtil.getArg(argNames, argValues, "file_path"));
        // Only the name is required. An empty file_path puts the file directly under files/ in the
        // patch and directly under the home.
        if (name.equals(""))
            throw new NullPointerException("The copy action has no file name");
    }

    private static String join(String dir, String path, String file)
    {
        // Example: join("/oh", "bin", "x") gives /oh/bin/x, while join("/oh", "", "x") gives /oh/x
        // with no doubled separator.
        StringBuffer buff = new StringBuffer(dir);
        if (!path.equals(""))
            buff.append(File.separator).append(path);
        return buff.append(File.separator).append(file).toString();
    }

    public String getSourceFile(String patchLocation)
    {
        return join(patchLocation + File.separator + "files", filePath, name);
    }

    public String getParentFilePath(String oracleHomePath)
    {
        return join(oracleHomePath, filePath, name);
    }

    /** The file this action puts into the home, sent to the other nodes of a cluster. */
    public String getFilePathToPropagate(String oracleHomePath)
    {
        return getParentFilePath(oracleHomePath);
    }

    public String getChildPath() { return name; }

    private File backup(String oh, String id)
    {
        // The backup mirrors the home layout below the patch's rollback directory.
        return new File(join(OPatchEnv.getRollbackDirectoryPath(oh, id), filePath, name));
    }

    private File newFileMarker(String oh, String id)
    {
        // Example: name x, file_path bin and id 7 give <rollback dir>/bin/x_opatch_7, next to
        // where a backup of x would be.
        return new File(join(OPatchEnv.getRollbackDirectoryPath(oh, id), filePath, name + "_opatch_" + id));
    }

    public boolean isNewFile(String oracleHomePath, String cookedPatchID, boolean beforeApply)
    {
        // Before apply the home is checked directly. After apply the file exists in either case,
        // so only the marker tells whether it was new.
        if (beforeApply)
            return !new File(getParentFilePath(oracleHomePath)).exists();
        return newFileMarker(oracleHomePath, cookedPatchID).exists();
    }

    public boolean applicable(String oracleHomePath, String patchLocation)
    {
        File src = new File(getSourceFile(patchLocation));
        File dst = new File(getParentFilePath(oracleHomePath));
        // The target may be missing, since copy can add a new file. If it exists, it must be a
        // writable regular file.
        if (!src.isFile() || !src.canRead())
            failureDesc = "The patch file \"" + src + "\" does not exist or is not readable.";
        else if (dst.exists() && (!dst.isFile() || !dst.canWrite()))
            failureDesc = "The file \"" + dst + "\" is not a writable file.";
        else
            return true;
        return false;
    }

    public void apply(String oracleHomePath, String patchLocation) throws RuntimeException
    {
        if (!Rules.SystemWrite_continue())
        {
            OLogger.println("REPORT: " + getApplyDescription(oracleHomePath));
            return;
        }
        OLogger.debug(getApplyDescription(oracleHomePath));
        try
        {
            SystemCall.copyFile(new File(getSourceFile(patchLocation)), new File(getParentFilePath(oracleHomePath)));
        }
        catch (RuntimeException e)
        {
            setApplyFailed();
            throw e;
        }
    }

    public void backupForRollback(String oracleHomePath, String cookedPatchID) throws RuntimeException
    {
        if (!Rules.SystemWrite_continue())
            return;
        File dst = new File(getParentFilePath(oracleHomePath));
        // Only one form of backup is made: a copy of the existing file, or the marker when the
        // home has none.
        if (dst.exists())
        {
            SystemCall.backupFile(dst, backup(oracleHomePath, cookedPatchID));
            return;
        }
        File marker = newFileMarker(oracleHomePath, cookedPatchID);
        try
        {
            // mkdirs is needed because the rollback directory may not yet have the file_path
            // subfolders.
            marker.getParentFile().mkdirs();
            marker.createNewFile();
        }
        catch (IOException e)
        {
            throw new RuntimeException("Cannot create \"" + marker + "\": " + e.getMessage(), e);
        }
    }

    public boolean rollbackable(String oracleHomePath, String cookedPatchID)
    {
        if (newFileMarker(oracleHomePath, cookedPatchID).exists() || backup(oracleHomePath, cookedPatchID).exists())
            return true;
        failureDesc = "No backup of \"" + getParentFilePath(oracleHomePath) + "\" exists.";
        return false;
    }

    public void rollback(String oracleHomePath, String cookedPatchID) throws RuntimeException
    {
        if (!Rules.SystemWrite_continue())
        {
            OLogger.println("REPORT: " + getRollbackDescription(oracleHomePath));
            return;
        }
        File dst = new File(getParentFilePath(oracleHomePath));
        File marker = newFileMarker(oracleHomePath, cookedPatchID);
        // A marker means the patch added the file, so rollback deletes it. A file that is already
        // gone counts as done.
        if (marker.exists())
        {
            if (dst.exists() && !dst.delete())
            {
                setRollbackFailed();
                throw new RuntimeException("Cannot remove \"" + dst + "\"");
            }
            return;
        }
        // Without a marker or a saved copy there is nothing to restore, so rollback is flagged as
        // failed.
        if (!backup(oracleHomePath, cookedPatchID).exists())
        {
            setRollbackFailed();
            throw new RuntimeException("No backup of \"" + dst + "\" to restore");
        }
        // backupFile is called with source and target swapped compared with backupForRollback,
        // copying the saved file back over the home file.
        SystemCall.backupFile(backup(oracleHomePath, cookedPatchID), dst);
    }

    public boolean verify(String oracleHomePath, String patchLocation) throws IOException
    {
        File src = new File(getSourceFile(patchLocation));
        File dst = new File(getParentFilePath(oracleHomePath));
        // Both files must be regular files; otherwise the result is false without comparing
        // contents.
        if (!src.isFile() || !dst.isFile())
            return false;
        return fileCompare(src, dst);
    }

    public String getApplicableDesc(String oracleHomePath, String owningComponent) { return failureDesc; }
    public String getRollbackableDesc(String oracleHomePath, String owningComponent) { return failureDesc; }
    public String getRollbackScriptEntry(String oracleHomePath, String cookedPatchID) { return ""; }

    public String getApplyDescription(String oracleHomePath)
    {
        // The source path comes from the session's patch location, because this method receives
        // only the home.
        return "Copy \"" + getSourceFile(OPatchEnv.getPatchloc()) + "\" to \"" + getParentFilePath(oracleHomePath) + "\"";
    }

    public String getRollbackDescription(String oracleHomePath)
    {
        return "Restore \"" + getParentFilePath(oracleHomePath) + "\"";
    }

    public String getBackupForRollbackDesc(String oracleHomePath)
    {
        return "Back up \"" + getParentFilePath(oracleHomePath) + "\"";
    }

    public String getActionName() { return "copy"; }
    public String getActionDesc() { return "Copy a file of the patch into the Oracle Home."; }

    public String toString()
    {
        // Shows the patch-relative source, for example "files/bin/x".
        return "   Copy file \"" + join("files", filePath, name) + "\"";
    }
}
