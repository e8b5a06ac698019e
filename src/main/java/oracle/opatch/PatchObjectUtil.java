package oracle.opatch;

import java.io.File;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Patch loading and path helpers.
 */
public class PatchObjectUtil
{
    /**
     * Parses with a default DocumentBuilderFactory, and any parse or I/O failure reaches the
     * caller as an exception.
     */
    public static Document parseXMLFile(File file) throws Exception
    {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
    }

    public static PatchObject loadPatch(String patchLocation) throws Exception
    {
        return new PatchObject(patchLocation);
    }

    /** Turns the '/' of a path from a patch's XML into the platform's separator. */
    public static String getPlatformDependentPath(String path)
    {
        return path == null ? null : path.replace('/', File.separatorChar);
    }

    public static String[] getPlatformDependentPath(String[] paths)
    {
        if (paths == null)
            return null;
        // A null element stays null in the result, and the input array is left unchanged.
        String[] result = new String[paths.length];
        for (int i = 0; i < paths.length; i++)
            result[i] = getPlatformDependentPath(paths[i]);
        return result;
    }

    /** A relative path of the XML in platform form, without surrounding blanks or a trailing separator. */
    public static String filterString(String path)
    {
        if (path == null)
            return null;
        // Blanks are trimmed before separators are converted, so " a/b/ " becomes "a\b" on
        // Windows.
        String p = getPlatformDependentPath(path.trim());
        // The length check keeps a lone separator, so "/" stays a root path instead of becoming
        // empty.
        while (p.length() > 1 && p.endsWith(File.separator))
            p = p.substring(0, p.length() - 1);
        return p;
    }

    /**
     * Value of the action attribute `name` from the parallel name/value lists of an action
     * constructor; a missing attribute gives "".
     */
    static String getArg(ArrayList names, ArrayList values, String name)
    {
        // lastIndexOf makes the last value win when a name repeats, and values must hold an entry
        // at every index names has.
        int i = names.lastIndexOf(name);
        return i < 0 ? "" : (String) values.get(i);
    }
}
