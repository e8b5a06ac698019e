package oracle.opatch;

import java.io.File;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

/**
 * The tool's properties: the bundled defaults (opatch.properties beside this class) under the
 * user's own, given as system properties of the same name (-DOPatch.NAME=value).
 */
public class OPatchProperty
{
    private Properties bundled = new Properties();

    public OPatchProperty()
    {
        try {
            // A missing resource gives a null stream. load then fails, the failure is caught, and
            // the bundled set stays empty.
            InputStream is = this.getClass().getResourceAsStream("opatch.properties");
            bundled.load(is);
            is.close();
        } catch (Exception e) {
            OLogger.debug("OPatchProperty::OPatchProperty() cannot read the bundled properties");
        }
    }

    public static Properties getUserProperty()
    {
        Properties user = new Properties();
        Enumeration names = System.getProperties().propertyNames();
        while (names.hasMoreElements()) {
            String name = (String) names.nextElement();
            // Names keep their "OPatch." prefix, so they match the bundled keys such as
            // OPatch.MKPATCH_CMD.
            if (name.startsWith("OPatch."))
                user.setProperty(name, System.getProperty(name));
        }
        return user;
    }

    public Properties getBundledProperty()
    {
        return bundled;
    }

    /** The user's values win over the bundled ones. */
    public static Properties mergeProperties(Properties user, Properties bundled)
    {
        Properties merged = new Properties();
        merged.putAll(bundled);
        merged.putAll(user);
        return merged;
    }

    /** A path of the merged properties, relative to the home unless absolute. */
    private String getHomePath(String name)
    {
        // The properties are merged on every call, so a system property set later is seen. An
        // unset name gives "", which resolves to the home path followed by a separator.
        String value = mergeProperties(getUserProperty(), bundled).getProperty(name, "");
        File f = new File(value);
        // A relative "bin/mkpatch" becomes <home>/bin/mkpatch.
        return f.isAbsolute() ? value : OPatchEnv.getOracleHome() + File.separator + value;
    }

    /** The online-patch builder; fails when the home has none. */
    public String getMkPatchCommand() throws Exception
    {
        String cmd = getHomePath("OPatch.MKPATCH_CMD");
        // A directory at that path also fails here.
        if (!new File(cmd).isFile())
            throw new Exception("Cannot find the mkpatch command " + cmd);
        return cmd;
    }

    public String getOracleBinary()
    {
        return getHomePath("OPatch.ORACLE_BINARY");
    }
}
