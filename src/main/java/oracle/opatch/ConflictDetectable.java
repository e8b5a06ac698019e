package oracle.opatch;

/**
 * A patch action that reports the files it touches and its conflicts with installed patches.
 */
public interface ConflictDetectable
{
    /**
     * Whether the conflict check applies to this action for the given home.
     */
    boolean conflictDetectable(String oracleHomePath);

    String[] filesTouched(String oracleHomePath) throws RuntimeException;

    String checkConflict(String oracleHomePath, OneOffEntry[] oneoffs) throws RuntimeException;
}
