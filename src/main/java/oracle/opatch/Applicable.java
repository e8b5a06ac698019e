package oracle.opatch;

/**
 * A patch action that can be applied to a home.
 */
public interface Applicable
{
    /**
     * ApplySession checks this for every action before anything is written. False stops the apply,
     * and getApplicableDesc supplies the reason.
     */
    boolean applicable(String oracleHomePath, String patchLocation);

    void apply(String oracleHomePath, String patchLocation) throws RuntimeException;

    String getApplicableDesc(String oracleHomePath, String owningComponent);

    String getApplyDescription(String oracleHomePath);
}
