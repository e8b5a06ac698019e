/*
 * Maps ZOP error codes to fixed message texts and prints them. The static block fills a 60-slot
 * array once, using each code constant directly as its index; getZOPCode reads a slot and
 * printErrorMessage formats it for output.
 */
package oracle.opatch;

public class ZOPErrorMessage
{
	public static final int PATCH_NOT_INSTALLED    = 30;
	public static final int PATCH_NOT_ROLLBACK     = 42;
	public static final int CHECK_PATCH_SHIPHOME   = 43;
	public static final int CONFLICT_ERROR         = 40;
	public static final int PATCH_LOCK_ERROR       = 41;
	public static final int SUPERSET_ERROR         = 47;
	public static final int COMPS_NOT_APPLICABLE   = 45;
	public static final int ACTIONS_NOT_APPLICABLE = 46;
	public static final int ISSHARED_ERROR         = 48;
	public static final int MIN_OPATCH_VERSION_ERROR         = 49;
	/**
	 * Sized 60 so every code constant, from 30 to 49, is a valid index; slots with no text stay
	 * null.
	 */
	private static String[] ZOP = new String[ 60 ];

	static 
	{
		
		ZOP[ PATCH_NOT_INSTALLED ]    = "Some or all of the patch(es) are not installed in the Oracle Home.";
		ZOP[ PATCH_NOT_ROLLBACK ]     = "The patch(es) cannot be rolled back from Oracle Home";
		ZOP[ CHECK_PATCH_SHIPHOME ]   = "The patch(es) give does not have a valid patch structure.";
		ZOP[ CONFLICT_ERROR ]         = "The patch(es) has conflicts with other patches installed in the Oracle Home (or) among themselves.";
		ZOP[ SUPERSET_ERROR ]         = "The patch(es) has supersets with other patches installed in the Oracle Home (or) among themselves.";
		ZOP[ PATCH_LOCK_ERROR ]       = "The patch file has lock status.";
		ZOP[ COMPS_NOT_APPLICABLE ]   = "The patch(es) are not applicable on the Oracle Home because some required components are not installed.";
		ZOP[ ACTIONS_NOT_APPLICABLE ] = "The patch(es) are not applicable on the Oracle Home because some patch actions are not applicable. All required components, however, are installed.";
		ZOP[ ISSHARED_ERROR ]         = "Cannot tell if the given Oracle Home is shared or not.";
		ZOP[ MIN_OPATCH_VERSION_ERROR ]         = "Not able to execute the prereq. OPatch cannot inform if the patch satisfies minimum version requirement.";
	}

	public static String getZOPCode( int code )
	{
		// A code in 0..59 without a text gives null, and a code outside that range throws
		// ArrayIndexOutOfBoundsException.
		return ZOP[ code ];
	}
	
	public static void printErrorMessage( int code )
	{
        String ZOPErrorMsg = getZOPCode(code);
        // For code 48 this prints a blank line, then "ZOP-48: Cannot tell if the given Oracle Home
        // is shared or not."
        OLogger.println(new StringBuffer().append("\nZOP-").append(code).append(": ").append(ZOPErrorMsg).toString());
	}
}
