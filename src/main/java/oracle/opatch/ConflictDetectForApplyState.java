package oracle.opatch;

/*
 * ConflictDetectForApplyState.java This is the state where it checks if
 * there is any conflict between the input patch and previously applied
 * patches on the OraHome. If there is any conflict, it will give a
 * list of the conflicting patches and another state will help resolve the
 * conflict
 */
class ConflictDetectForApplyState extends OPatchState {
	/**
	 * Constructor
	 */
	public ConflictDetectForApplyState() {
		// The state is present by default and is logged at CONFIG level.
		super(4, 55, 69, "Patch conflict detection for apply patch",
				OLogger.CONFIG, true);
	}

	@Override
	protected String getStateAssociatedMessage(String oracleHome,
			PatchObject patchObject) {
		StringBuffer buff = new StringBuffer("");
		buff.append("Check if any conflict with already installed patches"
				+ " in Oracle Home.");
		return buff.toString();
	}
}
