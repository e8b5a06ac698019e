package oracle.opatch;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Platform and environment services: the environment of this run with the values the tool
 * sets for its child processes, the platform folder name and the root check.
 */
public class OUIReplacer
{
    /**
     * System.getenv cannot be changed, so values set by the tool live in this map. They take
     * precedence over the real environment in getEnv and getEnvMap.
     */
    private static HashMap envOverrides = new HashMap();

    public static class Platform
    {
        /** Folder name of this platform's native libraries, e.g. "linux64". */
        public static String getCurrentPlatformDirectoryName()
        {
            // Example: os.name "Linux" and os.arch "amd64" give "linux64". Spaces are removed and
            // the name is lowercased.
            String os = System.getProperty("os.name").toLowerCase().replaceAll(" ", "");
            String bits = System.getProperty("os.arch").indexOf("64") != -1 ? "64" : "";
            return os + bits;
        }
    }

    public static String getEnv(String name)
    {
        // An override set to null still counts and hides the real variable.
        if (envOverrides.containsKey(name))
            return (String) envOverrides.get(name);
        return System.getenv(name);
    }

    public static void setEnv(String name, String value)
    {
        envOverrides.put(name, value);
    }

    /** With append, the value is added to the current one as a path list entry. */
    public static void setEnv(String name, String value, boolean append)
    {
        String current = getEnv(name);
        // The value is appended only to a non-empty current value; otherwise it replaces it.
        // Example on Unix: PATH "/a" plus "/b" gives "/a:/b".
        if (append && current != null && !current.equals(""))
            value = current + File.pathSeparator + value;
        setEnv(name, value);
    }

    /** The environment child processes get. */
    public static Map getEnvMap()
    {
        HashMap env = new HashMap(System.getenv());
        // Overrides take precedence over the process's own variables.
        env.putAll(envOverrides);
        return env;
    }

    public static boolean isRootAccess(String oracleHomePath)
    {
        // oracleHomePath is not used. Windows never counts as root, and elsewhere only the
        // user.name property is checked.
        return !OPatchEnv.isWindows() && "root".equals(System.getProperty("user.name"));
    }
}
