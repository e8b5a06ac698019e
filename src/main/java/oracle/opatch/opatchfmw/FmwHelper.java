package oracle.opatch.opatchfmw;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashSet;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.opatch.OPatchFmwEnv;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the domains of a middleware home and the homes each domain uses, from plain files:
 * MW_HOME/domain-registry.xml lists the domains (domain elements with a location attribute);
 * a domain's name is the name child of the root of DOMAIN/config/config.xml (else the folder
 * name); DOMAIN/config/oracle_homes.txt lists the homes the domain uses, one path a line.
 * The admin server is the server element of config.xml named by its admin-server-name child.
 */
public class FmwHelper
{
    /**
     * With a domain name or folder: the homes that domain uses. Otherwise the domains of the
     * middleware home (mwHome, else this run's) as "name;path", only those using oracleHome if
     * it is given. Null when the domain or the middleware home's registry is not found.
     */
    public static HashSet getDomainOracleHomeMap(String domain, String domainPath,
                                                 String oracleHome, String mwHome)
    {
        // Any failure, including an XML parse error or an I/O error, is rethrown as a
        // RuntimeException carrying the original as its cause, so callers only have to catch one
        // unchecked type.
        try
        {
            // A domain name or folder switches the result to a set of home paths, and oracleHome
            // and mwHome are then ignored.
            if (!isBlank(domainPath) || !isBlank(domain))
            {
                // An explicit folder wins over the name. The name is looked up only in this run's
                // middleware home, never in mwHome.
                String dir = isBlank(domainPath) ? findDomain(OPatchFmwEnv.getMwHome(), domain)
                             : domainPath;
                // Duplicate lines of oracle_homes.txt collapse into one entry. A domain without
                // that file gives an empty set, not null.
                return dir == null ? null : new HashSet(getHomes(dir));
            }
            String[] domains = getDomains(isBlank(mwHome) ? OPatchFmwEnv.getMwHome() : mwHome);
            if (domains == null)
                return null;
            HashSet result = new HashSet();
            for (int i = 0; i < domains.length; i++)
            {
                // Homes are compared by canonical path, so different spellings of the same folder
                // still match.
                if (isBlank(oracleHome) || usesHome(domains[i], oracleHome))
                    result.add(getDomainName(domains[i]) + ";" + domains[i]);
            }
            return result;
        }
        catch (Exception e)
        {
            throw new RuntimeException("Cannot read the domains: " + e.getMessage(), e);
        }
    }

    /** The folder of the named domain of this run's middleware home. */
    public static String getDomainHome(String domainName) throws Exception
    {
        String mwHome = OPatchFmwEnv.getMwHome();
        String dir = findDomain(mwHome, domainName);
        if (dir == null)
            throw new Exception("Domain \"" + domainName + "\" is not registered in the "
                                + "Middleware Home \"" + mwHome + "\".");
        return dir;
    }

    private static String findDomain(String mwHome, String domainName) throws Exception
    {
        String[] domains = getDomains(mwHome);
        // A missing registry gives null, and the loop condition turns that into "not found". The
        // first domain whose name matches exactly, case included, wins.
        for (int i = 0; domains != null && i < domains.length; i++)
            if (getDomainName(domains[i]).equals(domainName))
                return domains[i];
        return null;
    }

    /** The domain folders listed in MW_HOME/domain-registry.xml, null if there is none. */
    private static String[] getDomains(String mwHome) throws Exception
    {
        File registry = new File(mwHome, "domain-registry.xml");
        // A blank middleware home counts as having no registry.
        if (isBlank(mwHome) || !registry.isFile())
            return null;
        // getElementsByTagName matches domain elements at any depth, in document order. A registry
        // without any gives an empty array, not null.
        NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(registry)
                        .getElementsByTagName("domain");
        String[] domains = new String[list.getLength()];
        for (int i = 0; i < domains.length; i++)
            domains[i] = ((Element) list.item(i)).getAttribute("location").trim();
        return domains;
    }

    /**
     * The admin server's address from the domain's config.xml, "t3://listen-address:listen-port"
     * (the server's defaults localhost and 7001 when not set).
     */
    public static String getAdminServerURL(String domainDir) throws Exception
    {
        Element root = getConfig(domainDir);
        String admin = childText(root, "admin-server-name");
        // A domain without config.xml has a null root and ends at the exception below.
        NodeList servers = root == null ? null : root.getElementsByTagName("server");
        // Server elements are matched at any depth, not only as direct children of the root.
        for (int i = 0; servers != null && i < servers.getLength(); i++)
        {
            Element server = (Element) servers.item(i);
            if (childText(server, "name").equals(admin))
                return "t3://" + orDefault(childText(server, "listen-address"), "localhost") + ":"
                       + orDefault(childText(server, "listen-port"), "7001");
        }
        throw new Exception("The domain \"" + domainDir + "\" has no admin server in "
                            + "config/config.xml.");
    }

    private static String getDomainName(String domainDir) throws Exception
    {
        // Each call parses config.xml again. A missing file or blank name falls back to the last
        // path element, so "/u01/domains/base_domain" gives "base_domain".
        return orDefault(childText(getConfig(domainDir), "name"), new File(domainDir).getName());
    }

    /** The root of DOMAIN/config/config.xml, null if there is none. */
    private static Element getConfig(String domainDir) throws Exception
    {
        File config = new File(domainDir, "config" + File.separator + "config.xml");
        return config.isFile() ? DocumentBuilderFactory.newInstance().newDocumentBuilder()
                                 .parse(config).getDocumentElement() : null;
    }

    private static String childText(Element parent, String tag)
    {
        // Only direct children are searched, and the first match wins. Missing children and a null
        // parent both give "".
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null;
             n = n.getNextSibling())
            if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals(tag))
                return n.getTextContent().trim();
        return "";
    }

    private static String orDefault(String s, String dflt)
    {
        return isBlank(s) ? dflt : s;
    }

    private static ArrayList getHomes(String domainDir) throws Exception
    {
        ArrayList homes = new ArrayList();
        File list = new File(domainDir, "config" + File.separator + "oracle_homes.txt");
        if (!list.isFile())
            return homes;
        // The file is read with the platform default charset.
        BufferedReader in = new BufferedReader(new FileReader(list));
        // Lines are trimmed first. Blank lines and lines starting with '#' are skipped, while
        // order and duplicates are kept.
        for (String line; (line = in.readLine()) != null; )
            if (!line.trim().equals("") && !line.trim().startsWith("#"))
                homes.add(line.trim());
        in.close();
        return homes;
    }

    private static boolean usesHome(String domainDir, String oracleHome) throws Exception
    {
        // Both sides are canonicalised, so "/a/../b" and "/b" compare equal. A path that cannot be
        // resolved raises IOException.
        String oh = new File(oracleHome).getCanonicalPath();
        ArrayList homes = getHomes(domainDir);
        for (int i = 0; i < homes.size(); i++)
            if (new File((String) homes.get(i)).getCanonicalPath().equals(oh))
                return true;
        return false;
    }

    private static boolean isBlank(String s)
    {
        return s == null || s.trim().equals("");
    }
}
