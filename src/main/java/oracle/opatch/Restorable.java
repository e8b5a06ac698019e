package oracle.opatch;

/**
 * A patch action that can restore its earlier state after a failed apply or rollback.
 */
public interface Restorable
{
    /**
     * A false here makes SQLUtilities.prepareApply throw before any action runs.
     */
    boolean restorable(String oracleHomePath, String cookedPatchID);

    void backupForRestore(String oracleHomePath, String cookedPatchID) throws RuntimeException;

    void restore(String oracleHomePath, String sessionID, boolean apply, boolean rollback,
                 String cookedPatchID) throws RuntimeException;

    /**
     * This text is the message thrown when restorable returns false.
     */
    String getBackupForRestoreDesc(String oracleHomePath, String cookedPatchID);
}
