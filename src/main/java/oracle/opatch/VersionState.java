/*
 * Describes the "OPatch version check" state, the same name VersionSession passes to
 * setCurrentState, logged at INFO level.
 */
package oracle.opatch;

/**
 * <b>Description</b><br>
 * Called for VERSION state.
 */
class VersionState extends OPatchState
{
	public VersionState()
	{

		super(
            1,
            1,
            255,
            "OPatch version check",
            OLogger.INFO,
            false
		);
	}
}
