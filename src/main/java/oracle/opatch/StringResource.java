package oracle.opatch;

import java.io.File;

/**
 * Fixed names the tool uses.
 */
public class StringResource
{
    /** Log folder under the home. */
    public static String CENTRAL_LOG_DIR = "cfgtoollogs" + File.separator + "opatch";

    /** Installer library jars a registered home carries in oui/jlib. */
    public static String[] REQUIRED_JLIBS = { "oui.jar", "srvm.jar" };

    /** The application server's scripting host, under its home. */
    public static String WLST_CMD_WIN = "\\common\\bin\\wlst.cmd";
    /**
     * Appended to the server home on non-Windows platforms.
     */
    public static String WLST_CMD_UNIX = "/common/bin/wlst.sh";
}
