/*
 * Reads two XML inventories with the JDK DOM parser. createInstance follows the pointer file to
 * the central inventory and keeps each home not marked removed, together with its node names.
 * getOracleHome and getRemoteNodes then look up those entries by comparing canonical paths.
 * getComponents reads a home's component list separately and does not use an instance. A missing
 * pointer or XML file gives an empty result instead of an error.
 */
package oracle.opatch;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The central inventory (the homes installed on this machine) and the home's own list of
 * installed components.
 * Central inventory: a pointer file oraInst.loc (inventory_loc=dir), from -invPtrLoc or else
 * in the home; dir/ContentsXML/inventory.xml lists the homes (HOME_LIST/HOME, NODE_LIST/NODE).
 * Components: home/inventory/ContentsXML/comps.xml (COMPS/COMP with NAME and VER).
 */
public class GenericInventory
{
    /**
     * Filled only by createInstance with OPatchSDK.OracleHome entries, in the order the HOME
     * elements appear.
     */
    private ArrayList homes = new ArrayList();

    public static GenericInventory createInstance(String oracleHome, String invPtrLoc,
                                                  OPatchSession session) throws Exception
    {
        GenericInventory inv = new GenericInventory();
        File xml = getInventoryFile(oracleHome, invPtrLoc);
        // With no central inventory, the instance simply lists no homes.
        if (xml == null)
            return inv;
        NodeList list = parse(xml).getElementsByTagName("HOME");
        for (int i = 0; i < list.getLength(); i++) {
            Element home = (Element) list.item(i);
            // Homes whose REMOVED attribute is "T", in any case, are skipped. getAttribute returns
            // "" when the attribute is absent, so such homes are kept.
            if (home.getAttribute("REMOVED").equalsIgnoreCase("T"))
                continue;
            // getElementsByTagName searches all descendants, so NODE elements anywhere under this
            // HOME are collected.
            NodeList nodeList = home.getElementsByTagName("NODE");
            String[] nodes = new String[nodeList.getLength()];
            for (int j = 0; j < nodes.length; j++)
                nodes[j] = ((Element) nodeList.item(j)).getAttribute("NAME");
            inv.homes.add(new OPatchSDK.OracleHome(home.getAttribute("NAME"),
                                                   home.getAttribute("LOC"), nodes));
        }
        return inv;
    }

    public OPatchSDK.OracleHome[] getOracleHomes()
    {
        return (OPatchSDK.OracleHome[]) homes.toArray(new OPatchSDK.OracleHome[homes.size()]);
    }

    /** The inventory's entry for the home, or null if it is not listed. */
    OPatchSDK.OracleHome getOracleHome(String oracleHome)
    {
        for (int i = 0; i < homes.size(); i++) {
            OPatchSDK.OracleHome home = (OPatchSDK.OracleHome) homes.get(i);
            // Paths are compared in canonical form, so /u01/oh and /u01/./oh match the same entry.
            if (samePath(home.getLocation(), oracleHome))
                return home;
        }
        return null;
    }

    /** The home's cluster nodes other than this one. */
    String[] getRemoteNodes(String oracleHome)
    {
        ArrayList remote = new ArrayList();
        OPatchSDK.OracleHome home = getOracleHome(oracleHome);
        // A home that is not listed has no remote nodes. The local node is dropped by a
        // case-insensitive name match.
        String[] nodes = home == null ? new String[0] : home.getNodes();
        for (int i = 0; i < nodes.length; i++)
            if (!nodes[i].equalsIgnoreCase(OPatchEnv.getLocalNode()))
                remote.add(nodes[i]);
        return (String[]) remote.toArray(new String[remote.size()]);
    }

    public static boolean isHomeRegistered(String oracleHome, String invPtrLoc) throws Exception
    {
        // The whole inventory is parsed again on every call; the session argument is passed as
        // null.
        return createInstance(oracleHome, invPtrLoc, null).getOracleHome(oracleHome) != null;
    }

    /** {name, version} of each component installed in the home. */
    public static String[][] getComponents(String oracleHome) throws Exception
    {
        File xml = new File(oracleHome + File.separator + "inventory" + File.separator
                            + "ContentsXML" + File.separator + "comps.xml");
        // A home without comps.xml gives an empty array rather than an error.
        if (!xml.isFile())
            return new String[0][];
        NodeList list = parse(xml).getElementsByTagName("COMP");
        String[][] comps = new String[list.getLength()][];
        for (int i = 0; i < comps.length; i++) {
            Element comp = (Element) list.item(i);
            comps[i] = new String[] { comp.getAttribute("NAME"), comp.getAttribute("VER") };
        }
        return comps;
    }

    /** inventory.xml of the central inventory, or null when there is none. */
    private static File getInventoryFile(String oracleHome, String invPtrLoc) throws Exception
    {
        // The pointer file is chosen in this order: the argument, then OPatchEnv.getInvPtrLoc(),
        // then oraInst.loc in the home.
        if (invPtrLoc == null || invPtrLoc.equals(""))
            invPtrLoc = OPatchEnv.getInvPtrLoc();
        if (invPtrLoc.equals(""))
            invPtrLoc = oracleHome + File.separator + "oraInst.loc";
        File ptr = new File(invPtrLoc);
        if (!ptr.isFile())
            return null;
        // The pointer file is read in properties format, so a line "inventory_loc=/u01/inv" leads
        // to /u01/inv/ContentsXML/inventory.xml.
        Properties p = new Properties();
        FileInputStream in = new FileInputStream(ptr);
        p.load(in);
        in.close();
        File xml = new File(p.getProperty("inventory_loc", "") + File.separator + "ContentsXML"
                            + File.separator + "inventory.xml");
        return xml.isFile() ? xml : null;
    }

    private static Document parse(File xml) throws Exception
    {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml);
    }

    private static boolean samePath(String a, String b)
    {
        try {
            return new File(a).getCanonicalPath().equals(new File(b).getCanonicalPath());
        } catch (Exception e) {
            // If a canonical path can't be built, the two paths must match exactly as strings.
            return a.equals(b);
        }
    }
}
