package oracle.opatch;

import java.io.IOException;

/**
 * A patch action that can check, after apply, that the home holds what the patch brought.
 */
public interface Verifiable
{
    /**
     * Takes both locations as path strings; an implementation may report a read failure as
     * IOException.
     */
    boolean verify(String oracleHomePath, String patchLocation) throws IOException;
}
