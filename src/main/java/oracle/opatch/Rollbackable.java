package oracle.opatch;

/**
 * A patch action that backs up what it changes and can undo itself.
 */
public interface Rollbackable
{
    /**
     * RollbackSession.check asks this before anything changes. A false blocks the rollback.
     */
    boolean rollbackable(String oracleHomePath, String cookedPatchID);

    void rollback(String oracleHomePath, String cookedPatchID) throws RuntimeException;

    void backupForRollback(String oracleHomePath, String cookedPatchID) throws RuntimeException;

    String getRollbackScriptEntry(String oracleHomePath, String cookedPatchID) throws RuntimeException;

    /**
     * Explains why the action cannot roll back. RollbackSession.check passes the action's owning
     * component description.
     */
    String getRollbackableDesc(String oracleHomePath, String owningComponent);

    String getRollbackDescription(String oracleHomePath);

    String getBackupForRollbackDesc(String oracleHomePath);
}
