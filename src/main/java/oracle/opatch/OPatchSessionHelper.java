package oracle.opatch;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Properties;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;

/**
 * Odd jobs shared by commands and actions.
 */
public class OPatchSessionHelper
{
    /**
     * There is one scratch folder per JVM, shared by every caller until cleanupPatchUnzipArea
     * runs.
     */
    private static File unzipArea = null;

    /**
     * Scratch folder of this run for jar and library entries taken out while patching; created on
     * first use, removed by cleanupPatchUnzipArea.
     */
    static String getPatchUnzipArea()
    {
        try
        {
            // The folder is created on the first call, and later calls return the same path.
            if (unzipArea == null)
                unzipArea = Files.createTempDirectory("opatch_unzip").toFile();
        }
        catch (IOException e)
        {
            // Rethrown as unchecked so callers need no throws clause, and the cause is kept.
            throw new RuntimeException("Cannot create a scratch folder: " + e.getMessage(), e);
        }
        return unzipArea.getPath();
    }

    public static void cleanupPatchUnzipArea()
    {
        if (unzipArea != null)
            deleteTree(unzipArea);
        // Reset so the next getPatchUnzipArea call creates a new folder.
        unzipArea = null;
    }

    /** Removes a file, or a folder with all it holds. */
    static void deleteTree(File f)
    {
        // listFiles returns null for a plain file or an unreadable folder, which ends the
        // recursion. Children are removed first because File.delete cannot remove a folder that is
        // not empty.
        File[] children = f.listFiles();
        for (int i = 0; children != null && i < children.length; i++)
            deleteTree(children[i]);
        f.delete();
    }

    /** Builds the tree of every jar action of the patch (jar paths are relative to the home). */
    public static void constructJarActionTree(PatchObject patchObject, String oracleHomePath) throws Exception
    {
        // Only the included components are covered.
        PatchComponent[] comps = patchObject.getIncludedPatchComponents();
        for (int i = 0; i < comps.length; i++)
        {
            // Every element of a jar list must be a JarAction, or the cast throws
            // ClassCastException.
            Object[] jars = comps[i].getJarList().toArray();
            for (int j = 0; j < jars.length; j++)
                ((JarAction) jars[j]).setJarActionTree(new JarActionTree((JarAction) jars[j]));
        }
        // oracleHomePath is used only in this log line.
        OLogger.debug(new StringBuffer("Jar action trees built for home ").append(oracleHomePath));
    }

    /** The portal patch tool of the home: <home>/portal/bin/ptlpatch.csh. */
    public static String getPtlToolLocation() throws Exception
    {
        String oh = OPatchEnv.getOracleHome();
        // An empty home string means the home is not set.
        if (oh.equals(""))
            throw new Exception("The Oracle Home is not set, so the portal patch tool cannot be located.");
        return new StringBuffer(oh).append(File.separator).append("portal").append(File.separator)
                .append("bin").append(File.separator).append("ptlpatch.csh").toString();
    }

    /** The SQL properties of an applied patch (key RUNSQL), or null when there are none. */
    public static Properties getSqlPropertyFromFile(String oracleHomePath, String cookedPatchID)
    {
        File f = new File(OPatchEnv.getSqlPropertyFilePath(oracleHomePath, cookedPatchID));
        // A missing file and a failed read both give null, so callers cannot tell them apart.
        if (!f.isFile())
            return null;
        Properties prop = new Properties();
        try
        {
            FileInputStream in = new FileInputStream(f);
            prop.load(in);
            in.close();
            return prop;
        }
        catch (IOException e)
        {
            OLogger.printStackTrace(e);
            return null;
        }
    }

    public static String readTextFile(String fileName) throws Exception
    {
        StringBuffer buff = new StringBuffer();
        // FileReader decodes with the platform charset. Every line in the result, including the
        // last, ends with "\n", whatever line endings the file used.
        BufferedReader br = new BufferedReader(new FileReader(fileName));
        String line;
        while ((line = br.readLine()) != null)
            buff.append(line).append("\n");
        br.close();
        return buff.toString();
    }

    /** Declares the encoding the file is written in (the platform's, as FileWriter uses). */
    public static void setFileEncodingValue(Transformer t, String fileName)
    {
        // This must match the writer that produces the file, or the declared encoding will not
        // match the bytes.
        t.setOutputProperty(OutputKeys.ENCODING, Charset.defaultCharset().name());
        OLogger.debug(new StringBuffer("Encoding of ").append(fileName).append(": ").append(Charset.defaultCharset().name()));
    }
}
