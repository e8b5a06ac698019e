/*
 * Holds the shared constants of the FMW patching code: string keys, command code names and integer
 * status codes. The class has no methods and no state. Every field is a public static final
 * compile-time constant, so Java copies each value into the classes that use it when they are
 * compiled, and those classes must be recompiled after any value here changes. The integer codes
 * sit in ranges that do not overlap: negative odd values, 101 to 122, 151 to 159, and the small
 * powers of two 1, 2, 4 and 8.
 */
package oracle.opatch.opatchfmw;

public class FmwConstants {

	/**
	 * The key names start here. A Java name and its text often differ: FMW_ADMIN_NAME holds
	 * "AS_NAME" and FMW_MW_HOME holds "FMW_MWHOME". Anything that compares text must use the
	 * value, not the identifier.
	 */
	public static final String OPATCH_LOG_NAME = "OPATCH_LOG_NAME";
	public static final String OPATCH_FMW_SCRIPTPATH = "OPATCH_FMW_SCRIPTPATH";
	public static final String FMW_ADMIN_USER = "ADMIN_USER";
	public static final String FMW_ADMIN_PASSWORD = "ADMIN_PASSWORD";
	public static final String FMW_ADMIN_URL = "ADMIN_URL";
	public static final String FMW_DOMAIN_NAME = "DOMAIN_NAME";
	public static final String FMW_DOMAIN_HOME = "DOMAIN_HOME";
	public static final String FMW_DOMAIN_APPSDIR = "APPLICATIONS_DIR";
	public static final String FMW_COMMONHOME_GUID = "COMMONHOME_GUID";
	public static final String FMW_MW_HOME = "FMW_MWHOME";
	public static final String FMW_WL_HOME = "FMW_WLHOME";
	/**
	 * Admin server and managed server each get four keys, for name, host, HTTP port and HTTPS
	 * port, marked by the AS_ and MS_ prefixes.
	 */
	public static final String FMW_ADMIN_NAME = "AS_NAME";
	public static final String FMW_ADMIN_HOST_NAME = "AS_HOST";
	public static final String FMW_ADMIN_HTTP_PORT = "AS_HTTP_PORT";
	public static final String FMW_ADMIN_HTTPS_PORT = "AS_HTTPS_PORT";
	public static final String FMW_MS_NAME = "MS_NAME";
	public static final String FMW_MS_HOST = "MS_HOST";
	public static final String FMW_MS_HTTP_PORT = "MS_HTTP_PORT";
	public static final String FMW_MS_HTTPS_PORT = "MS_HTTPS_PORT";
	public static final String FMW_CLASSPATH = "CLASSPATH";
	public static final String FMW_ROLLINGINSTALLATION = "ROLLINGINSTALLATION";
	/**
	 * Unlike its neighbours, this value is six asterisks rather than an upper-case key name.
	 */
	public static final String FMW_ANONYMOUS_APP = "******";

	// Definitions for FMW_COMMANDCODE
	public static final String FMW_COMMANDCODE = "FMW_COMMANDCODE";
	/**
	 * The thirteen command code values are camelCase and all distinct. Stop and start each come in
	 * four scopes (application, container, server, cluster), while bounce exists only for
	 * application and container.
	 */
	public static final String FMW_PREREQLIFECYCLE = "prereqLifecycle";
	public static final String FMW_PREREQDEPLOY = "prereqDeploy";
	public static final String FMW_APPLICATIONSTOP = "applicationStop";
	public static final String FMW_CONTAINERSTOP = "containerStop";
	public static final String FMW_SERVERSTOP = "serverStop";
	public static final String FMW_CLUSTERSTOP = "clusterStop";
	public static final String FMW_APPLICATIONSTART = "applicationStart";
	public static final String FMW_CONTAINERSTART = "containerStart";
	public static final String FMW_SERVERSTART = "serverStart";
	public static final String FMW_CLUSTERSTART = "clusterStart";
	public static final String FMW_REALDEPLOY = "realDeploy";
	public static final String FMW_APPLICATIONBOUNCE = "applicationBounce";
	public static final String FMW_CONTAINERBOUNCE = "containerBounce";

	/**
	 * This user config and key file pair is mirrored by the NodeManager pair below, which spells
	 * its values in capitalised CamelCase.
	 */
	public static final String FMW_USER_CONFIG_FILE = "userConfigFile";
	public static final String FMW_USER_KEY_FILE = "userKeyFile";

	/**
	 * These are the username and password key names for the node manager, the counterpart of the
	 * ADMIN_USER and ADMIN_PASSWORD keys above.
	 */
	public static final String FMW_NODE_MANAGER_USERNAME = "NodeManagerUsername";
	public static final String FMW_NODE_MANAGER_PASSWORD = "NodeManagerPassword";
	public static final String FMW_NODE_MANAGER_CONFIG_FILE = "NodeManagerConfigFile";
	public static final String FMW_NODE_MANAGER_KEY_FILE = "NodeManagerKeyFile";

	public static final String FMW_TARGETS  = "FMW_TARGETS";
	public static final String FMW_DEPLOYREQUEST = "FMW_DEPLOYREQUEST";
	public static final String FMW_RESTARTREQUEST = "FMW_RESTARTREQUEST";

	/**
	 * A single colon; its value is just that one character.
	 */
	public static final String FMW_PARAMSEPARATOR     = ":";

	/*
	 * Error codes for FMW Driver
	 */
	public static final int FMW_SERVER_NOTRUNNING = -65;
	/**
	 * These values step down by 2 from -65 to -83 and are all odd, so the next code in this
	 * pattern would be -85.
	 */
	public static final int FMW_SERVER_ALREADYRUNNING = -67;
	public static final int FMW_STOPSERVER_FAILED = -69;
	public static final int FMW_STARTSERVER_FAILED = -71;
	public static final int FMW_STOPCLUSTER_FAILED = -73;
	public static final int FMW_STARTCLUSTER_FAILED = -75;
	public static final int FMW_STOPAPPLICATION_FAILED = -77;
	public static final int FMW_STARTAPPLICATION_FAILED = -79;
	public static final int FMW_REDEPLOY_FAILED = -81;
	public static final int FMW_NO_MACHINES_CONFIGURED = -83;

	/*
	 * Driver error codes, offset from FMW_DRIVER_ERRORCODES
	 */
	public static final int FMW_DRIVER_ERRORCODES = 100;
	/**
	 * Offsets 1 to 22 give 101 (FMW_ADMINCONNECT_FAILED) up to 122 (FMW_ADMINSERVER_START_FAILED).
	 * An offset of 50 or more would reach 150 and the success range, so new error offsets must
	 * stay at 49 or below.
	 */
	public static final int FMW_ADMINCONNECT_FAILED  = FMW_DRIVER_ERRORCODES + 1;
	public static final int FMW_NOT_ADMINSERVER  = FMW_DRIVER_ERRORCODES + 2;
	public static final int FMW_DOMAINNAME_MISMATCH  = FMW_DRIVER_ERRORCODES + 3;
	public static final int FMW_APPS_NOTCONFIGURED  = FMW_DRIVER_ERRORCODES + 4;
	public static final int FMW_NMCONNECT_FAILED  = FMW_DRIVER_ERRORCODES + 5;
	public static final int FMW_STOPSERVERS_FAILED  = FMW_DRIVER_ERRORCODES + 6;
	public static final int FMW_STARTSERVERS_FAILED  = FMW_DRIVER_ERRORCODES + 7;
	public static final int FMW_STOPCONTAINERS_FAILED  = FMW_DRIVER_ERRORCODES + 8;
	public static final int FMW_STARTCONTAINERS_FAILED  = FMW_DRIVER_ERRORCODES + 9;
	public static final int FMW_STOPAPPLICATIONS_FAILED  = FMW_DRIVER_ERRORCODES + 10;
	public static final int FMW_STARTAPPLICATIONS_FAILED  = FMW_DRIVER_ERRORCODES + 11;
	public static final int FMW_STOPCLUSTERS_FAILED  = FMW_DRIVER_ERRORCODES + 12;
	public static final int FMW_STARTCLUSTERS_FAILED  = FMW_DRIVER_ERRORCODES + 13;
	public static final int FMW_BOUNCEAPPLICATION_FAILED  = FMW_DRIVER_ERRORCODES + 14;
	public static final int FMW_BOUNCECONTAINERS_FAILED  = FMW_DRIVER_ERRORCODES + 15;
	public static final int FMW_STAGEDAPPS_UNAVAILABLE  = FMW_DRIVER_ERRORCODES + 16;
	public static final int FMW_APPS_REDEPLOY_FAILED  = FMW_DRIVER_ERRORCODES + 17;
	public static final int FMW_DOMAINHOME_MISMATCH  = FMW_DRIVER_ERRORCODES + 18;
	public static final int FMW_CONFIGERROR_NOMACHINES  = FMW_DRIVER_ERRORCODES + 19;
	public static final int FMW_CONFIGERROR_NMHOSTPORT  = FMW_DRIVER_ERRORCODES + 20;
	public static final int FMW_CONFIGERROR_WLSLISTENADDR  = FMW_DRIVER_ERRORCODES + 21;
	public static final int FMW_ADMINSERVER_START_FAILED  = FMW_DRIVER_ERRORCODES + 22;


	/*
	 * Driver success codes, offset from FMW_DRIVER_SUCCESSCODES
	 */
	public static final int FMW_DRIVER_SUCCESSCODES = 150;
	/**
	 * Offsets 1 to 9 give 151 up to 159. No upper base bounds this range.
	 */
	public static final int FMW_ALL_NOSTAGE_APPS = FMW_DRIVER_SUCCESSCODES + 1;
	public static final int FMW_ALLAPPS_CONFIG = FMW_DRIVER_SUCCESSCODES + 2;
	public static final int FMW_SOMEAPPS_CONFIG = FMW_DRIVER_SUCCESSCODES + 3;
	public static final int FMW_SOMETARGETS_STOPPED = FMW_DRIVER_SUCCESSCODES + 4;
	public static final int FMW_NONETARGETS_STOPPED= FMW_DRIVER_SUCCESSCODES + 5;
	public static final int FMW_SOMETARGETS_STARTED = FMW_DRIVER_SUCCESSCODES + 6;
	public static final int FMW_NONETARGETS_STARTED= FMW_DRIVER_SUCCESSCODES + 7;
	public static final int FMW_SOMEAPPS_DEPLOYED = FMW_DRIVER_SUCCESSCODES + 8;
	public static final int FMW_ALLAPPS_ONCLASSPATH = FMW_DRIVER_SUCCESSCODES + 9;




	// WL_HOME Values
	public static final int FMW_WL_HOME_VALID = 1;


	// MW_HOME Values
	public static final int FMW_MW_HOME_VALID = 2;
	/**
	 * The values 1, 2, 4 and 8 are distinct powers of two, so they can be combined with bitwise OR
	 * and tested with AND. For example, 2 | 4 = 6 marks both FMW_MW_HOME_VALID and
	 * FMW_MW_HOME_CONTAINS_OH.
	 */
	public static final int FMW_MW_HOME_CONTAINS_OH = 4;
	public static final int FMW_MWHOME_NEEDS_USERSPEC = 8;


}
