/*
 * Small replacement of the installer library's path helpers, written for this project from
 * what its callers use. A home carries it in oui/jlib (see README, "stubs").
 */
package oracle.sysman.oii.oiix;

import java.io.File;

public class OiixPathOps
{
    /** Joins a folder and a name with one separator. */
    public static String concatPath(String dir, String name)
    {
        if (dir.endsWith(File.separator))
            return dir + name;
        return dir + File.separator + name;
    }

    /** The path in this platform's form. */
    public static String getNativeForm(String path)
    {
        return path.replace('/', File.separatorChar).replace('\\', File.separatorChar);
    }
}
