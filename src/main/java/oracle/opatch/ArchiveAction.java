/*
 * Each instance handles one archive line of a patch: the object file name and the library it goes
 * into. applicable, rollbackable, backupForRollback, apply, rollback and verify all run the ar
 * tool through one helper, and that helper turns a failed call into a RuntimeException. The empty
 * marker file links backup to rollback: backupForRollback writes it, and rollbackable, rollback
 * and isNewFile read it. When Rules.SystemWrite_continue() is false, apply and rollback only log a
 * REPORT line and backupForRollback does nothing. failureDesc is written by the two checks and
 * read back by the two description getters.
 */
package oracle.opatch;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Puts an object file of the patch, files/<archive>/<name>, into the static library
 * <home>/<archive> with `ar`. The library's old member is first extracted to
 * <rollback dir>/<archive>/<name>; when the library has no such member, an empty marker
 * <name>_opatch_<patch id> is left there instead, and rollback deletes the member again.
 */
public class ArchiveAction extends PatchAction implements Applicable, Rollbackable, Verifiable, RemoteShellPropagate
{
    private String name;
    private String archive;
    /**
     * Set when applicable or rollbackable fails, and returned by both getApplicableDesc and
     * getRollbackableDesc. It holds the message of whichever check failed last and stays empty
     * until one fails.
     */
    private String failureDesc = "";

    public ArchiveAction(PatchComponent pc, ArrayList argNames, ArrayList argValues, Integer lineNumber)
    {
        super(pc, lineNumber.intValue());
        name = PatchObjectUtil.getArg(argNames, argValues, "name");
        // Only the library path goes through PatchObjectUtil.filterString. The name is used as
        // given, both as the ar member name and as a file name on disk.
        archive = PatchObjectUtil.filterString(PatchObjectUtil.getArg(argNames, argValues, "archive"));
        // Both arguments are required, and either one being empty ends construction with this
        // message.
        if (name.equals("") || archive.equals(""))
            throw new NullPointerException("The archive action needs \"name\" and \"archive\"");
    }

    /** The library, relative to the home. */
    public String getArchiveName() { return archive; }

    public String getChildPath() { return name; }

    public String getParentFilePath(String oracleHomePath)
    {
        return oracleHomePath + File.separator + archive;
    }

    /** The file this action puts into the home, sent to the other nodes of a cluster. */
    public String getFilePathToPropagate(String oracleHomePath)
    {
        return getParentFilePath(oracleHomePath);
    }

    public String getSourceFile(String patchLocation)
    {
        // Example: location /p, archive lib/libx.a, name a.o gives /p/files/lib/libx.a/a.o, so the
        // patch keeps each member under a folder named like its library.
        return new StringBuffer(patchLocation).append(File.separator).append("files").append(File.separator)
                .append(archive).append(File.separator).append(name).toString();
    }

    private File backupDir(String oh, String id)
    {
        // Each library gets its own folder under the rollback directory, named by its
        // home-relative path. Members with the same name in different libraries therefore don't
        // overwrite each other's backups.
        return new File(OPatchEnv.getRollbackDirectoryPath(oh, id) + File.separator + archive);
    }

    private File newMemberMarker(String oh, String id)
    {
        // Example: member a.o with patch id 123 gives <rollback dir>/lib/libx.a/a.o_opatch_123.
        // The file's presence alone records that the library had no such member before.
        return new File(backupDir(oh, id), name + "_opatch_" + id);
    }

    /** Runs `ar <args>` in dir; a failure throws with ar's message. */
    private SystemCall.ExecReturn ar(String[] args, String dir)
    {
        // ar is looked up by name, and the given arguments follow it unchanged, so {"t", lib} runs
        // "ar t lib".
        String[] cmd = new String[args.length + 1];
        cmd[0] = "ar";
        System.arraycopy(args, 0, cmd, 1, args.length);
        SystemCall.ExecReturn ret = SystemCall.runtimeExec(cmd, null, dir);
        // The message reads args[0] and args[1], so every caller passes at least the operation
        // letter and the library.
        if (!ret.isOK())
            throw new RuntimeException(new StringBuffer("ar ").append(args[0]).append(" on \"").append(args[1])
                    .append("\" failed: ").append(ret.getErrorMessage()).toString());
        return ret;
    }

    /** Extracts the member from the library in the home into dir. */
    private boolean extractMember(String oh, File dir)
    {
        String lib = getParentFilePath(oh);
        // "ar t" prints one member name per line. Each line is trimmed and must equal the name
        // exactly; a library without the member returns false and extracts nothing.
        String[] members = ar(new String[]{"t", lib}, null).getNormalMessage().split("\n");
        for (int i = 0; i < members.length; i++)
        {
            if (members[i].trim().equals(name))
            {
                // The folder is created only when the member is found. "ar x" runs with dir as its
                // working directory, so the member lands in dir under its own name.
                dir.mkdirs();
                ar(new String[]{"x", lib, name}, dir.getPath());
                return true;
            }
        }
        return false;
    }

    public boolean isNewFile(String oracleHomePath, String cookedPatchID, boolean beforeApply)
    {
        // Before apply this is always false, and unlike CopyAction it never looks into the
        // library. After apply only the marker written by backupForRollback tells that the member
        // was new.
        return !beforeApply && newMemberMarker(oracleHomePath, cookedPatchID).exists();
    }

    public boolean applicable(String oracleHomePath, String patchLocation)
    {
        File src = new File(getSourceFile(patchLocation));
        File lib = new File(getParentFilePath(oracleHomePath));
        // The patch file is checked first, so when both checks would fail, only its message is
        // kept. The library must already exist, because this action only adds to an existing one.
        if (!src.isFile() || !src.canRead())
            failureDesc = "The patch file \"" + src + "\" does not exist or is not readable.";
        else if (!lib.isFile() || !lib.canWrite())
            failureDesc = "The library \"" + lib + "\" does not exist or is not writable.";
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
        try
        {
            // "ar r" replaces a member of the same name or appends a new one. It takes the member
            // name from the source file's base name, which is name.
            ar(new String[]{"r", getParentFilePath(oracleHomePath), getSourceFile(patchLocation)}, null);
        }
        catch (RuntimeException e)
        {
            // The action is flagged as failed before the same exception is rethrown, so the caller
            // gets both the flag and ar's message.
            setApplyFailed();
            throw e;
        }
    }

    public void backupForRollback(String oracleHomePath, String cookedPatchID) throws RuntimeException
    {
        if (!Rules.SystemWrite_continue())
            return;
        // When the member exists, extracting it into the backup folder is the whole backup and no
        // marker is written.
        if (extractMember(oracleHomePath, backupDir(oracleHomePath, cookedPatchID)))
            return;
        File marker = newMemberMarker(oracleHomePath, cookedPatchID);
        try
        {
            // mkdirs is needed here because extractMember creates the backup folder only when it
            // finds the member.
            marker.getParentFile().mkdirs();
            // If a marker is already there, createNewFile returns false and the existing marker is
            // kept.
            marker.createNewFile();
        }
        catch (IOException e)
        {
            throw new RuntimeException("Cannot create \"" + marker + "\": " + e.getMessage(), e);
        }
    }

    public boolean rollbackable(String oracleHomePath, String cookedPatchID)
    {
        // Either form of backup is enough. The marker is checked first, in the same order rollback
        // uses.
        if (newMemberMarker(oracleHomePath, cookedPatchID).exists()
            || new File(backupDir(oracleHomePath, cookedPatchID), name).exists())
            return true;
        failureDesc = "No backup of member \"" + name + "\" of \"" + getParentFilePath(oracleHomePath) + "\" exists.";
        return false;
    }

    public void rollback(String oracleHomePath, String cookedPatchID) throws RuntimeException
    {
        if (!Rules.SystemWrite_continue())
        {
            OLogger.println("REPORT: " + getRollbackDescription(oracleHomePath));
            return;
        }
        String lib = getParentFilePath(oracleHomePath);
        File saved = new File(backupDir(oracleHomePath, cookedPatchID), name);
        try
        {
            // The marker takes priority: it means the patch added the member, so "ar d" removes
            // it. Otherwise the saved copy goes back with "ar r", which takes the member name from
            // the saved file's name.
            if (newMemberMarker(oracleHomePath, cookedPatchID).exists())
                ar(new String[]{"d", lib, name}, null);
            else if (saved.exists())
                ar(new String[]{"r", lib, saved.getPath()}, null);
            else
                throw new RuntimeException("No backup of member \"" + name + "\" of \"" + lib + "\" to restore");
        }
        catch (RuntimeException e)
        {
            setRollbackFailed();
            throw e;
        }
    }

    public boolean verify(String oracleHomePath, String patchLocation) throws IOException
    {
        // The member is extracted into an "archive" folder in the patch unzip area. A leftover
        // copy there from an earlier check is deleted first.
        File dir = new File(OPatchSessionHelper.getPatchUnzipArea(), "archive");
        File member = new File(dir, name);
        member.delete();
        try
        {
            if (!extractMember(oracleHomePath, dir))
                return false;
        }
        catch (RuntimeException e)
        {
            // A failing ar call is logged and counted as a mismatch rather than thrown.
            OLogger.printlnOnLog(e.getMessage());
            return false;
        }
        try
        {
            return fileCompare(new File(getSourceFile(patchLocation)), member);
        }
        finally
        {
            // The extracted copy is removed whether the comparison matches, differs or throws.
            member.delete();
        }
    }

    public String getApplicableDesc(String oracleHomePath, String owningComponent) { return failureDesc; }
    public String getRollbackableDesc(String oracleHomePath, String owningComponent) { return failureDesc; }
    public String getRollbackScriptEntry(String oracleHomePath, String cookedPatchID) { return ""; }

    public String getApplyDescription(String oracleHomePath)
    {
        return "Archive \"" + name + "\" into \"" + getParentFilePath(oracleHomePath) + "\"";
    }

    public String getRollbackDescription(String oracleHomePath)
    {
        return "Restore member \"" + name + "\" of \"" + getParentFilePath(oracleHomePath) + "\"";
    }

    public String getBackupForRollbackDesc(String oracleHomePath)
    {
        return "Back up member \"" + name + "\" of \"" + getParentFilePath(oracleHomePath) + "\"";
    }

    public String getActionName() { return "archive"; }
    public String getActionDesc() { return "Put an object file into a library of the Oracle Home."; }

    public String toString()
    {
        return "   Archive \"" + name + "\" into \"" + archive + "\"";
    }
}
