package oracle.opatch;

/*
 * ConflictResolveForApplyState.java This is the state where it will rollback
 * the conflict patches if the previous state detected any conflict.
 */
class ConflictResolveForApplyState extends OPatchState {
	/**
	 * Constructor
	 */
	public ConflictResolveForApplyState() {
		// The state starts absent; only setPresent turns it on.
		super(7, 70, 99, "Patch conflict resolution for apply patch",
				OLogger.INFO, false);
	}

	/**
	 * Determines whether the state is present. ConflictResolveForApplyState
	 * state will be present only when conflicting patches need to be rolled
	 * back.
	 * @param po Patch object that contains input patch info.
	 */
	public void setPresent(PatchObject po) {
		// The patch object is ignored; presence depends only on the global rollback flag.
		this.present = OPatchEnv.isNeedToRollback();
	}

	@Override
	protected String getStateAssociatedMessage(String oracleHome,
			PatchObject patchObject) {
		StringBuffer buff = new StringBuffer("");
		buff.append("Rollback patch(es) [");
		OneOffEntry[] oneOffsToRollback = OPatchEnv.getConflictPatches();
		for (int i = 0; i < oneOffsToRollback.length; i++) {
			// IDs are separated by " , ", e.g. two conflicts give "Rollback patch(es) [1 , 2].".
			buff.append(oneOffsToRollback[i].getID());
			if (i != oneOffsToRollback.length - 1) {
				buff.append(" , ");
			}
		}

		buff.append("].");
		return buff.toString();
	}
}
