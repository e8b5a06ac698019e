/*
 * Defines the Oracle Home discovery phase as an OPatchState logged at INFO level, with one fixed
 * descriptive message.
 */
package oracle.opatch;

class DiscoverOHState extends OPatchState {
	/**
	 * DiscoverOHState constructor.
	 */
	public DiscoverOHState() {
		super(1, 20, 29, "Oracle Home discovery", OLogger.INFO, true);
	}

	@Override
	protected String getStateAssociatedMessage(String oracleHome,
			PatchObject patchObject) {
		// The message is the same for every call; both the Oracle Home and patch arguments are
		// ignored.
		StringBuffer buff = new StringBuffer("");
		buff.append("Configure and Validate Oracle Home info.");
		return buff.toString();
	}
}
