/*
 * Turns a patch's metadata into objects: either constructor fixes two roots, one for the metadata
 * and one for the files and scripts, and load then reads the inventory before the actions, so the
 * components listed there exist when the actions file attaches its actions to them by name and
 * version. The component list built this way is shared by later steps: getIncludedPatchComponents
 * filters it once against the home and caches the result,
 * getImmediatePatchActionsToExecuteForComponent orders each component's actions, and toOneOffEntry
 * gathers both into an inventory entry. actionsToXML writes the actions back from the raw entries
 * kept while reading, and the static helpers give the file layout under any root.
 */
package oracle.opatch;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import oracle.opatch.opatchactions.hotpatchAction;
import oracle.opatch.opatchactions.portalAction;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A loaded patch: etc/config/inventory.xml into a PatchInventory and the components it names,
 * etc/config/actions.xml into the components' actions (one element per action, its tag choosing
 * the class: copy, jar, archive, make here, any other tag t oracle.opatch.opatchactions.tAction),
 * and the scripts custom/scripts/{init,pre,post}. A patch applied to a home is read back from the
 * copy of its metadata in the home, with its files and scripts from the patch storage.
 */
public class PatchObject
{
    /**
     * Tags whose action classes sit in this package, named by capitalising the tag: "copy" becomes
     * oracle.opatch.CopyAction.
     */
    private static final List OWN_ACTIONS = Arrays.asList(new String[]{"copy", "jar", "archive", "make"});

    /**
     * Root of the files and scripts: the patch folder, or the patch storage copy for an applied
     * patch.
     */
    private String patchLocation;
    /**
     * Root whose etc/config holds inventory.xml and actions.xml.
     */
    private String metadataLocation;
    /**
     * Set only by the applied-patch constructor; when null, getIncludedPatchComponents uses
     * OPatchEnv's home instead.
     */
    private String oracleHome = null;
    private PatchInventory inventory = new PatchInventory();
    /**
     * Components in inventory.xml order, followed by any that only actions.xml names, appended by
     * component().
     */
    private ArrayList components = new ArrayList();
    /**
     * Filled on the first call of getIncludedPatchComponents and then returned as is.
     */
    private PatchComponent[] included = null;
    private InitScriptAction initScript;
    private PreScriptAction preScript;
    private PostScriptAction postScript;

    /**
     * Loads a patch from its own folder, with metadata and files sharing one root. If
     * inventory.xml has no patch_id, the folder name becomes the ID, so /stage/12345 gives 12345.
     */
    public PatchObject(String patchLocation) throws Exception
    {
        // Making the path absolute means the script paths and each action's files location stay
        // valid whatever the working directory is later.
        String loc = new File(patchLocation).getAbsolutePath();
        load(loc, loc);
        // text() gives "" rather than null for a missing tag, so this comparison cannot fail on
        // null.
        if (inventory.patchID.equals(""))
            inventory.patchID = new File(loc).getName();
    }

    /** The patch applied to the home, from what apply saved at OPatchEnv.getPatchFilemapInfoLoc. */
    public PatchObject(String oracleHomePath, String patchID) throws Exception
    {
        // Recorded first so the included components are matched against this home, not against
        // OPatchEnv's.
        oracleHome = oracleHomePath;
        // The metadata comes from what apply saved, while files and scripts come from the patch
        // storage, so the action file locations point into the backup.
        load(OPatchEnv.getPatchFilemapInfoLoc(oracleHomePath, patchID),
             OPatchEnv.getPatchBackupDirectoryPath(oracleHomePath, patchID));
        if (inventory.patchID.equals(""))
            inventory.patchID = patchID;
    }

    /**
     * Order matters: readInventory creates the listed components, and readActions then reuses them
     * through component(). A missing inventory throws, but a missing actions file just leaves the
     * components without actions.
     */
    private void load(String metadata, String patch) throws Exception
    {
        metadataLocation = metadata;
        patchLocation = patch;
        readInventory();
        readActions();
        // Script objects are built from these paths whether or not the scripts exist.
        String scripts = patch + File.separator + "custom" + File.separator + "scripts" + File.separator;
        initScript = new InitScriptAction(scripts + "init");
        preScript = new PreScriptAction(scripts + "pre");
        postScript = new PostScriptAction(scripts + "post");
    }

    /////////////////////////////////////  XML reading  /////////////////////////////////////

    private static Element[] children(Element parent, String tag)
    {
        // Looks only at direct children, skipping text and comments. A null tag takes every
        // element, and a null parent gives an empty array.
        ArrayList list = new ArrayList();
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && (tag == null || tag.equals(((Element) n).getTagName())))
                list.add(n);
        return (Element[]) list.toArray(new Element[list.size()]);
    }

    /**
     * Only the first listTag element counts, so a second <bugs> list is ignored, and a missing
     * list gives an empty array through children(null, ...).
     */
    private static Element[] items(Element root, String listTag, String itemTag)
    {
        Element[] list = children(root, listTag);
        return children(list.length == 0 ? null : list[0], itemTag);
    }

    private static String text(Element root, String tag)
    {
        Element[] e = children(root, tag);
        // getTextContent joins the text of nested elements too; the result is trimmed, so "  7 "
        // reads as "7".
        return e.length == 0 ? "" : e[0].getTextContent().trim();
    }

    private static boolean flag(Element root, String tag, boolean dflt)
    {
        String t = text(root, tag);
        // An absent or empty tag gives dflt. Otherwise Boolean.valueOf is true only for "true" in
        // any case, so "TRUE" is true and "yes" is false.
        return t.equals("") ? dflt : Boolean.valueOf(t).booleanValue();
    }

    private static ArrayList versions(Element e)
    {
        // Splits on commas without trimming: "1.0,2.0" gives two versions, while "1.0, 2.0" keeps
        // a leading space on the second.
        return new ArrayList(Arrays.asList(e.getAttribute("version").split(",")));
    }

    private static File existing(String withXML, String withoutXML)
    {
        File f = new File(withXML);
        // Returns the name without .xml whenever the .xml one is not a file, even if neither
        // exists, so callers must still test isFile.
        return f.isFile() ? f : new File(withoutXML);
    }

    private void readInventory() throws Exception
    {
        File f = existing(getInventoryFilePath(metadataLocation), getInventoryWithOutXMLFilePath(metadataLocation));
        // The message names the .xml path even when both names were looked for.
        if (!f.isFile())
            throw new Exception("The patch inventory \"" + getInventoryFilePath(metadataLocation) + "\" does not exist.");
        Element r = PatchObjectUtil.parseXMLFile(f).getDocumentElement();
        PatchInventory pi = inventory;
        // Fields are written straight into the inventory object that the constructors and getters
        // share.
        pi.patchID = text(r, "patch_id");
        pi.setPSENumber(text(r, "unique_patch_id"));
        pi.setPatchDescription(text(r, "description"));
        Element[] d = children(r, "date_of_patch");
        // The creation date is set only when date_of_patch is present, joined as "day month year,
        // time zone" from what setCreationTime stored; the raw and formatted dates get the same
        // string.
        if (d.length > 0)
        {
            pi.setCreationTime(d[0].getAttribute("year"), d[0].getAttribute("month"), d[0].getAttribute("day"),
                               d[0].getAttribute("time"), d[0].getAttribute("zone"));
            String date = new StringBuffer(pi.creationDay).append(" ").append(pi.creationMonth).append(" ")
                    .append(pi.creationYear).append(", ").append(pi.creationTime).append(" ")
                    .append(pi.creationZone).toString().trim();
            pi.setRawCreationDate(date);
            pi.setFormatCreationDate(date);
        }
        pi.minOPatchVersion = text(r, "min_opatch_version");
        pi.patchType = text(r, "patch_type");
        pi.productFamily = text(r, "product_family");
        pi.applicableProductType = text(r, "product_type");
        // rollbackable defaults to true when absent, and the other flags default to false.
        pi.instanceShutdown = flag(r, "instance_shutdown", false);
        pi.instanceShutdownMessage = text(r, "instance_shutdown_message");
        pi.rollingPatch = flag(r, "online_rac_installable", false);
        pi.rollbackable = flag(r, "rollbackable", true);
        pi.auto = flag(r, "auto", false);
        pi.sqlMigrate = flag(r, "sql_migrate", false);
        pi.isMiniPatchSet = flag(r, "mini_patchset", false);
        // Replaced only when the tag has text, so otherwise PatchInventory's own initial value
        // stays.
        if (!text(r, "constituent_active").equals(""))
            pi.constituentActiveField = text(r, "constituent_active");

        // Any missing attribute comes back from getAttribute as an empty string.
        Element[] e = items(r, "bugs", "bug");
        for (int i = 0; i < e.length; i++)
            pi.bugsToFix.add(new Bug(e[i].getAttribute("number"), e[i].getAttribute("description")));
        e = items(r, "platforms", "platform");
        for (int i = 0; i < e.length; i++)
            pi.supportedPlatforms.add(new Platform(e[i].getAttribute("id"), e[i].getAttribute("name")));
        e = items(r, "executables", "executable");
        for (int i = 0; i < e.length; i++)
            pi.executablesList.add(e[i].getAttribute("path"));
        e = items(r, "components", "component");
        for (int i = 0; i < e.length; i++)
            components.add(new PatchComponent(e[i].getAttribute("name"), e[i].getAttribute("version"),
                                              !"false".equals(e[i].getAttribute("required"))));
        // oneOffLists[l] and targets[l] must stay paired by position, since each list's ids go to
        // the target of the same index.
        String[] oneOffLists = {"prereq_oneoffs", "coreq_oneoffs", "overlay_oneoffs"};
        ArrayList[] targets = {pi.prereqOneOffs, pi.coreqOneOffs, pi.overLayOneOffs};
        for (int l = 0; l < targets.length; l++)
        {
            e = items(r, oneOffLists[l], "oneoff");
            for (int i = 0; i < e.length; i++)
                targets[l].add(e[i].getAttribute("id"));
        }
        e = items(r, "wls_prereq_oneoffs", "oneoff");
        for (int i = 0; i < e.length; i++)
            pi.wlsPrereqOneOffs.add(new WLSPatch(e[i].getAttribute("id"), !"false".equals(e[i].getAttribute("required"))));
        // The shutdown flag here needs exactly "true", which is stricter than the required test
        // above.
        e = items(r, "system_components", "component");
        for (int i = 0; i < e.length; i++)
            pi.systemComponentList.add(pi.getNameVersionPairObject(e[i].getAttribute("name"), versions(e[i]),
                                                                   "true".equals(e[i].getAttribute("shutdown"))));
        e = items(r, "application_shutdown", "component");
        for (int i = 0; i < e.length; i++)
            pi.applicationShutdownList.add(pi.getNameVersionPairObject(e[i].getAttribute("name"), versions(e[i])));
        e = items(r, "products", "product");
        for (int i = 0; i < e.length; i++)
            pi.productsList.add(pi.getNameVersionPairObject(e[i].getAttribute("name"), versions(e[i])));
        e = items(r, "update_components", "component");
        for (int i = 0; i < e.length; i++)
            pi.updateComps.add(new UpdateComponent(e[i].getAttribute("name"), e[i].getAttribute("from"),
                                                   e[i].getAttribute("to")));
    }

    /**
     * Finds the component by exact name and version. One that only actions.xml names is added as
     * required, at the end of the list.
     */
    private PatchComponent component(String name, String version)
    {
        for (int i = 0; i < components.size(); i++)
        {
            PatchComponent pc = (PatchComponent) components.get(i);
            if (pc.getName().equals(name) && pc.getVersion().equals(version))
                return pc;
        }
        PatchComponent pc = new PatchComponent(name, version, true);
        components.add(pc);
        return pc;
    }

    private void readActions() throws Exception
    {
        File f = existing(getActionFilePath(metadataLocation), getActionWithOutXMLFilePath(metadataLocation));
        // A patch without an actions file simply has no actions.
        if (!f.isFile())
            return;
        Element[] comps = children(PatchObjectUtil.parseXMLFile(f).getDocumentElement(), "component");
        // A running count across all components, 1 for the first action. It is passed as each
        // action's number, which orders getAllActions.
        int line = 0;
        for (int c = 0; c < comps.length; c++)
        {
            PatchComponent pc = component(comps[c].getAttribute("name"), comps[c].getAttribute("version"));
            // Every child element is an action, whatever its tag.
            Element[] acts = children(comps[c], null);
            for (int a = 0; a < acts.length; a++)
            {
                String tag = acts[a].getTagName();
                // Attribute names and values are parallel lists in NamedNodeMap order, which DOM
                // does not tie to document order.
                ArrayList names = new ArrayList();
                ArrayList values = new ArrayList();
                // The entry is rebuilt with escaped values so actionsToXML can write it back. It
                // always ends as a self-closing tag, so any children or text inside an action are
                // not kept.
                StringBuffer raw = new StringBuffer("<").append(tag);
                NamedNodeMap attrs = acts[a].getAttributes();
                for (int i = 0; i < attrs.getLength(); i++)
                {
                    names.add(attrs.item(i).getNodeName());
                    values.add(attrs.item(i).getNodeValue());
                    raw.append(" ").append(attrs.item(i).getNodeName()).append("=\"")
                       .append(escape(attrs.item(i).getNodeValue())).append("\"");
                }
                // This pseudo-attribute is added after the real ones and left out of the raw
                // entry, so it is recomputed from patchLocation each time the patch is read.
                names.add("PATCH_FILES_LOCATION_TAG");
                values.add(patchLocation + File.separator + "files");
                // "jar" gives oracle.opatch.JarAction, and "hotpatch" gives
                // oracle.opatch.opatchactions.hotpatchAction; the tag's case is kept as written.
                String cls = OWN_ACTIONS.contains(tag)
                        ? "oracle.opatch." + Character.toUpperCase(tag.charAt(0)) + tag.substring(1) + "Action"
                        : "oracle.opatch.opatchactions." + tag + "Action";
                PatchAction pa;
                try
                {
                    // getConstructor needs a public constructor taking exactly (PatchComponent,
                    // ArrayList, ArrayList, Integer). The pre-increment numbers the first action
                    // 1.
                    pa = (PatchAction) Class.forName(cls)
                            .getConstructor(new Class[]{PatchComponent.class, ArrayList.class, ArrayList.class, Integer.class})
                            .newInstance(new Object[]{pc, names, values, new Integer(++line)});
                }
                catch (ClassNotFoundException e)
                {
                    throw new Exception("Unknown action <" + tag + "> in \"" + f + "\"");
                }
                catch (InvocationTargetException e)
                {
                    // The exception raised inside the constructor is unwrapped, so its message and
                    // cause reach the caller.
                    throw new Exception("Action <" + tag + "> in \"" + f + "\": " + e.getCause(), e.getCause());
                }
                pa.setRawActionEntry(raw.append("/>").toString());
                pc.addAction(pa);
            }
        }
    }

    private static String escape(String s)
    {
        // & is replaced first so that the entities added afterwards are not escaped again: "a<b&c"
        // becomes "a&lt;b&amp;c", whereas replacing & last would turn &lt; into &amp;lt;.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /////////////////////////////////////  the patch  /////////////////////////////////////

    public String getPatchID() { return inventory.patchID; }
    /** The patch folder; for a patch read back from a home, its copy in the patch storage. */
    public String getPatchLocation() { return patchLocation; }
    /**
     * Each getter returns the single object built in load.
     */
    public PatchInventory getPatchInventory() { return inventory; }
    public InitScriptAction getInitScriptAction() { return initScript; }
    public PreScriptAction getPreScriptAction() { return preScript; }
    public PostScriptAction getPostScriptAction() { return postScript; }

    /**
     * The components this patch changes in the home: the required ones, and the optional ones the
     * home has installed at the patch's version (GenericInventory.getComponents).
     */
    public PatchComponent[] getIncludedPatchComponents()
    {
        // Computed once per object, so later changes to the home are not picked up.
        if (included != null)
            return included;
        String oh = oracleHome != null ? oracleHome : OPatchEnv.getOracleHome();
        String[][] installed = new String[0][];
        // With no home, nothing counts as installed and only the required components are taken.
        if (!oh.equals(""))
        {
            try
            {
                installed = GenericInventory.getComponents(oh);
            }
            catch (Exception e)
            {
                // A failed inventory read is logged and treated as nothing installed.
                OLogger.printStackTrace(e);
            }
        }
        ArrayList list = new ArrayList();
        for (int i = 0; i < components.size(); i++)
        {
            PatchComponent pc = (PatchComponent) components.get(i);
            boolean take = pc.isRequired();
            for (int j = 0; !take && j < installed.length; j++)
                take = installed[j][0].equals(pc.getName()) && installed[j][1].equals(pc.getVersion());
            if (take)
                list.add(pc);
        }
        included = (PatchComponent[]) list.toArray(new PatchComponent[list.size()]);
        return included;
    }

    /** The component's actions in action-file order, the delayed ones (SQL) last. */
    public PatchAction[] getImmediatePatchActionsToExecuteForComponent(PatchComponent pc)
    {
        // getAllActions comes back sorted by action number.
        PatchAction[] all = pc.getAllActions();
        ArrayList now = new ArrayList();
        ArrayList later = new ArrayList();
        for (int i = 0; i < all.length; i++)
            (all[i].isExecutionDelayed() ? later : now).add(all[i]);
        now.addAll(later);
        return (PatchAction[]) now.toArray(new PatchAction[now.size()]);
    }

    /** actions.xml of this patch, as PatchObject reads it back. */
    public String actionsToXML()
    {
        StringBuffer buff = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<oneoff_actions>\n");
        // All components are written, not only the included ones, so optional components keep
        // their actions; a component with no actions still gets an empty element.
        for (int i = 0; i < components.size(); i++)
        {
            PatchComponent pc = (PatchComponent) components.get(i);
            buff.append("  <component name=\"").append(escape(pc.getName())).append("\" version=\"")
                .append(escape(pc.getVersion())).append("\">\n");
            PatchAction[] actions = pc.getAllActions();
            for (int j = 0; j < actions.length; j++)
                buff.append("    ").append(actions[j].getRawActionEntry()).append("\n");
            buff.append("  </component>\n");
        }
        return buff.append("</oneoff_actions>\n").toString();
    }

    private static OneOffEntry.NameVersionPair[] pairs(OneOffEntry outer, List list)
    {
        OneOffEntry.NameVersionPair[] result = new OneOffEntry.NameVersionPair[list.size()];
        for (int i = 0; i < result.length; i++)
        {
            PatchInventory.NameVersionPair p = (PatchInventory.NameVersionPair) list.get(i);
            // getNameVersionPairObject is called on an OneOffEntry instance, and the versions go
            // into a new ArrayList rather than sharing the inventory's list.
            result[i] = outer.getNameVersionPairObject(p.getName(), new ArrayList(p.getVersions()), p.isShutdown());
        }
        return result;
    }

    /**
     * The patch as an inventory entry; files touched are given below oracleHomePath (a real home,
     * or a placeholder such as "ORACLE_HOME"). The applied date is when actions.xml was written,
     * i.e. the apply for a patch read back from a home.
     */
    public OneOffEntry toOneOffEntry(String oracleHomePath)
    {
        PatchInventory pi = inventory;
        ArrayList actions = new ArrayList();
        ArrayList files = new ArrayList();
        ArrayList reqd = new ArrayList();
        ArrayList opt = new ArrayList();
        boolean online = false;
        boolean portal = false;
        // Actions and touched files come only from the included components, in execution order.
        PatchComponent[] inc = getIncludedPatchComponents();
        for (int i = 0; i < inc.length; i++)
        {
            PatchAction[] a = getImmediatePatchActionsToExecuteForComponent(inc[i]);
            for (int j = 0; j < a.length; j++)
            {
                actions.add(a[j]);
                files.addAll(a[j].getFilesTouched(oracleHomePath));
                // The entry is flagged online or portal if any action is a hotpatchAction or a
                // portalAction.
                online |= a[j] instanceof hotpatchAction;
                portal |= a[j] instanceof portalAction;
            }
        }
        // The required and optional lists, by contrast, cover every component.
        for (int i = 0; i < components.size(); i++)
            (((PatchComponent) components.get(i)).isRequired() ? reqd : opt).add(components.get(i));
        OneOffEntry outer = new OneOffEntry();
        // lastModified returns 0 when actions.xml does not exist (for instance, only "actions"
        // exists), giving time zero.
        Date applied = new Date(new File(getActionFilePath(metadataLocation)).lastModified());
        // The arguments must follow OneOffEntry's constructor order. The typed zero-length arrays
        // make toArray return arrays of the right element type.
        return new OneOffEntry(pi.constituentActiveField, false, getPatchID(), pi.getPSENumber(), getPatchID(),
                applied, (Bug[]) pi.bugsToFix.toArray(new Bug[0]), (String[][]) files.toArray(new String[0][]),
                (PatchAction[]) actions.toArray(new PatchAction[0]), pi.getFormatCreationDate(), pi.rollbackable,
                pi.getPrereqOneOffs(), pi.getWlsPrereqOneOffs(), pi.getCoreqOneOffs(), pi.getOverLayOneOffs(),
                (String[]) pi.executablesList.toArray(new String[0]),
                (Platform[]) pi.supportedPlatforms.toArray(new Platform[0]), pi.instanceShutdown,
                pi.instanceShutdownMessage, pi.rollingPatch, pi.patchType, pi.productFamily,
                (PatchComponent[]) reqd.toArray(new PatchComponent[0]), (PatchComponent[]) opt.toArray(new PatchComponent[0]),
                pairs(outer, pi.systemComponentList), pairs(outer, pi.applicationShutdownList),
                pi.applicableProductType, pairs(outer, pi.productsList), null, online, portal, pi.isMiniPatchSet,
                (UpdateComponent[]) pi.updateComps.toArray(new UpdateComponent[0]), null, null, pi.auto,
                pi.getPatchDescription());
    }

    //////////////////////////  layout of a patch (or its copy in a home)  //////////////////////////

    private static String path(String root, String rel)
    {
        // rel is written with '/' and passed through PatchObjectUtil.getPlatformDependentPath
        // before being joined to root.
        return root + File.separator + PatchObjectUtil.getPlatformDependentPath(rel);
    }

    /**
     * Every layout helper takes a root, which may be a patch folder or a patch's saved copy.
     */
    public static String getEtcPath(String root) { return path(root, "etc"); }
    public static String getEtcConfigPath(String root) { return path(root, "etc/config"); }
    public static String getActionFilePath(String root) { return path(root, "etc/config/actions.xml"); }
    /**
     * The names without an extension are the fallbacks that existing() tries when the .xml file is
     * absent.
     */
    public static String getActionWithOutXMLFilePath(String root) { return path(root, "etc/config/actions"); }
    public static String getInventoryFilePath(String root) { return path(root, "etc/config/inventory.xml"); }
    public static String getInventoryWithOutXMLFilePath(String root) { return path(root, "etc/config/inventory"); }
    public static String getCompositeFilePath(String root) { return path(root, "etc/config/composite.xml"); }
    public static String getDeployFilePath(String root) { return path(root, "etc/config/deploy.xml"); }
    public static String getInterviewFilePath(String root) { return path(root, "etc/config/sequence.xml"); }
    public static String getEmXmlFilePath(String root) { return path(root, "etc/config/em.xml"); }
    public static String getJlibPath(String root) { return path(root, "jlib"); }
    public static String getExternalJarFilePath(String root) { return path(root, "jlib/oext.jar"); }
}
