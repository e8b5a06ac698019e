package oracle.opatch;

import java.io.File;

/*
 * This is the state where OCM is configured for the Oracle Home and,
 * when required, for the Middleware Home.
 */
class ConfigureOCMState extends OPatchState {

	/**
	 * Constructor
	 */
	public ConfigureOCMState() {
		super(22, 90, 90, "Configure OCM", OLogger.CONFIG, false);
	}

	/*
	 * ConfigureOCMState is never present in SDK mode. Otherwise it is present
	 * when OCM configuration should be done for the Oracle Home, or for the
	 * Middleware Home when Rules.shouldDoMiddlewareHomeOCM() allows it.
	 */
	public void setPresentForOCM(PatchObject po, GenericInventory gInv) {
		// Reset first so that an early SDK-mode return always leaves the state absent.
		this.present = false;
		String oracleHomePath = OPatchEnv.getOracleHome();

		if (OPatchEnv.isOPatchSDKMode()) {
			return;
		}

		this.present = shouldDoOCMConfiguration(oracleHomePath, false);

		if (Rules.shouldDoMiddlewareHomeOCM()) {
			// The middleware utils directory is checked whenever the Oracle Home itself does not
			// need configuring in middleware, or when it needs it but the Oracle Home check found
			// nothing to do. The result replaces the Oracle Home result.
			if ((!SCM.needToConfigureOHInMiddleware(gInv))
					|| ((SCM.needToConfigureOHInMiddleware(gInv)) && (this.present == false))) {
				// at this point we check the middleware HOME
				String mwHome = OPatchFmwEnv.getMwHome();
				String parentCCR = mwHome + File.separator + "utils";
				this.present = shouldDoOCMConfiguration(parentCCR, true);
			}
		}
	}

	@Override
	protected String getStateAssociatedMessage(String oracelHome,
			PatchObject po) {
		StringBuffer buff = new StringBuffer("");
		buff
				.append("Configure OCM from the perspective of a Middleware Home and Oracle Home.");
		return buff.toString();
	}

	/*
	 * If it is a ebs type OH, then not present. An exception to this is that if the
	 * current state is running through generic utils to patch the middleware home,
	 * then it should do ocm configuration
	 */
	private boolean shouldDoOCMConfiguration(String oracleHomePath,
			boolean isMwInstall) {
		// EBS homes are skipped only for Oracle Home checks; the middleware check passes true and
		// continues.
		if (SCM.isEBSHome(oracleHomePath) && (!isMwInstall)) {
			return false;
		}

		String curWorkDir = System.getProperty("OPatch.RUNNING_DIR");

		if ((curWorkDir == null) || (curWorkDir.equals(""))) {
			curWorkDir = oracleHomePath;
		}

		// OCM configuration is only done for platform specific setups
		if (SCM.isPlatformSpecific(curWorkDir, oracleHomePath)) {
			StringBuffer buff = new StringBuffer(curWorkDir);
			// When running from the home itself, the zip is looked for under OPatch/ocm, otherwise
			// directly under the running directory's ocm.
			if (curWorkDir.equals(oracleHomePath)) {
				buff.append(File.separator).append("OPatch");
			}
			buff.append(File.separator).append("ocm");
			buff.append(File.separator).append("generic.zip");
			File f = new File(buff.toString());

			// no configuration needed when ocm/generic.zip is present
			if ((f.exists()) && (!f.isDirectory())) {
				return false;
			}

			// in silent mode, skip when requested and no OCM response file is given
			if (OPatchEnv.isSilent() && OPatchEnv.isEmOcmSkip()
					&& !OPatchEnv.isOCMResponseFile()) {
				return false;
			}
			return true;
		}
		return false;
	}
}
