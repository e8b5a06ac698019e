/*
 * Relinks the home by running a make target. Apply and rollback both call make(), which copies
 * OUIReplacer's environment with ORACLE_HOME forced to this home, runs make as an argument list in
 * the makefile's folder, logs its standard output and throws on failure. Nothing is backed up,
 * since rollback just runs the target again. applicable also serves as the rollback check, and
 * both share failureDesc. getRemoteCommand gives the equivalent shell line for other nodes.
 */
package oracle.opatch;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Runs `make -f <makefile> <target>` in the folder of <home>/<makefile> (ORACLE_HOME set to the
 * home), to relink what the other actions changed. Rollback runs the same target again. On a
 * cluster whose other nodes keep their own copy of the home, it runs there too.
 */
public class MakeAction extends PatchAction implements Applicable, Rollbackable, RemoteShellRunCommand
{
    /**
     * Path relative to the home, passed through filterString.
     */
    private String makefile;
    private String target;
    /**
     * Written only by applicable; returned by both Desc getters.
     */
    private String failureDesc = "";

    public MakeAction(PatchComponent pc, ArrayList argNames, ArrayList argValues, Integer lineNumber)
    {
        super(pc, lineNumber.intValue());
        makefile = PatchObjectUtil.filterString(PatchObjectUtil.getArg(argNames, argValues, "makefile"));
        target = PatchObjectUtil.getArg(argNames, argValues, "target");
        // Both attributes are required, so make() never runs with an empty name.
        if (makefile.equals("") || target.equals(""))
            throw new NullPointerException("The make action needs \"makefile\" and \"target\"");
    }

    /**
     * Not a file entry, so there is no inner path.
     */
    public String getChildPath() { return ""; }

    public String getParentFilePath(String oracleHomePath)
    {
        return oracleHomePath + File.separator + makefile;
    }

    public boolean isNewFile(String oracleHomePath, String cookedPatchID, boolean beforeApply)
    {
        // Make creates nothing that rollback would need to delete.
        return false;
    }

    private void make(String oracleHomePath)
    {
        File mk = new File(getParentFilePath(oracleHomePath));
        ArrayList env = new ArrayList();
        Iterator it = OUIReplacer.getEnvMap().entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry e = (Map.Entry) it.next();
            // Any inherited ORACLE_HOME is dropped so the one added below is the only one the
            // child sees.
            if (!"ORACLE_HOME".equals(e.getKey()))
                env.add(e.getKey() + "=" + e.getValue());
        }
        env.add("ORACLE_HOME=" + oracleHomePath);
        // Run without a shell, in the makefile's folder, so "-f" takes the bare file name; e.g.
        // "make -f ins.mk ioracle" in <home>/rdbms/lib.
        SystemCall.ExecReturn ret = SystemCall.runtimeExec(
                new String[]{"make", "-f", mk.getName(), target},
                (String[]) env.toArray(new String[env.size()]), mk.getParent());
        // Standard output goes to the log only.
        OLogger.printlnOnLog(ret.getNormalMessage());
        // A failed run throws with the return code and standard error.
        if (!ret.isOK())
            throw new RuntimeException(new StringBuffer("make -f ").append(mk).append(" ").append(target)
                    .append(" failed (").append(ret.getReturnCode()).append("): ")
                    .append(ret.getErrorMessage()).toString());
    }

    public boolean applicable(String oracleHomePath, String patchLocation)
    {
        if (new File(getParentFilePath(oracleHomePath)).isFile())
            return true;
        failureDesc = "The makefile \"" + getParentFilePath(oracleHomePath) + "\" does not exist.";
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
        try
        {
            make(oracleHomePath);
        }
        catch (RuntimeException e)
        {
            // Marks this action failed before passing the error on.
            setApplyFailed();
            throw e;
        }
    }

    public boolean rollbackable(String oracleHomePath, String cookedPatchID)
    {
        // Rollback needs only the makefile to exist; applicable never reads the patch location.
        return applicable(oracleHomePath, null);
    }

    /** Nothing to save: rollback rebuilds the target from the restored files. */
    public void backupForRollback(String oracleHomePath, String cookedPatchID) throws RuntimeException
    {
    }

    public void rollback(String oracleHomePath, String cookedPatchID) throws RuntimeException
    {
        if (!Rules.SystemWrite_continue())
        {
            OLogger.println("REPORT: " + getRollbackDescription(oracleHomePath));
            return;
        }
        try
        {
            make(oracleHomePath);
        }
        catch (RuntimeException e)
        {
            setRollbackFailed();
            throw e;
        }
    }

    public String getRemoteCommand(String oracleHomePath, boolean patchApply)
    {
        File mk = new File(getParentFilePath(oracleHomePath));
        // Example: makefile "rdbms/lib/ins.mk", target "ioracle" and home "/u01/oh" give "cd
        // '/u01/oh/rdbms/lib' && ORACLE_HOME='/u01/oh' make -f 'ins.mk' 'ioracle'"; the quotes
        // keep paths with spaces whole, and apply and rollback use the same line.
        return "cd '" + mk.getParent() + "' && ORACLE_HOME='" + oracleHomePath + "' make -f '" + mk.getName()
            + "' '" + target + "'";
    }

    /** Nothing more to run: the make target is the remote command. */
    public void runRemoteCommand(String oracleHomePath, boolean patchApply, String cookedPatchID,
                                 String[] remoteNodes, String localNode)
    {
    }

    /**
     * Both return failureDesc, which is only set after applicable has failed.
     */
    public String getApplicableDesc(String oracleHomePath, String owningComponent) { return failureDesc; }
    public String getRollbackableDesc(String oracleHomePath, String owningComponent) { return failureDesc; }
    public String getRollbackScriptEntry(String oracleHomePath, String cookedPatchID) { return ""; }

    public String getApplyDescription(String oracleHomePath)
    {
        return "Run make target \"" + target + "\" of \"" + getParentFilePath(oracleHomePath) + "\"";
    }

    /**
     * Rollback runs the same command, so it shares the text.
     */
    public String getRollbackDescription(String oracleHomePath) { return getApplyDescription(oracleHomePath); }
    public String getBackupForRollbackDesc(String oracleHomePath) { return ""; }

    public String getActionName() { return "make"; }
    public String getActionDesc() { return "Run a make target in the Oracle Home."; }

    public String toString()
    {
        return "   Make target \"" + target + "\" of \"" + makefile + "\"";
    }
}
