package oracle.opatch;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Holds what is read for one patch: identity, description, creation date, flags, and lists of
 * one-offs, components and products. Every list starts empty, never null, but the setters below
 * store whatever list they are given.
 */
public class PatchInventory
{

    String patchID;
    private String pseNumber = "";

    boolean instanceShutdown;
    boolean rollingPatch;
    boolean rollbackable;
    boolean auto;
    private String patchDescription = "";

    /**
     * These two have no default and stay null until set, so toString may print "null" for the
     * creation date.
     */
    private String rawCreationDate;
    private String formatCreationDate;
    protected String creationYear = "";
    protected String creationMonth = "";
    protected String creationDay = "";
    protected String creationTime = "";
    protected String creationZone = "";

    protected String minOPatchVersion = "";
    protected String instanceShutdownMessage = "";
    protected String patchType = "";
    protected String applicableProductType = "";
    protected String productFamily = "";
    protected ArrayList productsList;

    protected boolean sqlMigrate = false;
    protected boolean isMiniPatchSet = false;

    protected ArrayList updateComps;

    public String constituentActiveField = null;

    LinkedList bugsToFix;
    LinkedList supportedPlatforms;
    LinkedList executablesList;
    protected ArrayList prereqOneOffs;
    protected ArrayList coreqOneOffs;
    protected ArrayList overLayOneOffs;
    /**
     * Unlike the other one-off lists, this one holds WLSPatch objects, and getWlsPrereqOneOffs
     * casts each entry to that type.
     */
    protected ArrayList wlsPrereqOneOffs; 
    protected ArrayList systemComponentList;
    protected ArrayList applicationShutdownList;

    public PatchInventory()
    {
        auto = false;
        rollingPatch = false;
        instanceShutdown = false;
        // Initially, consider patches are rollbackable.
        rollbackable = true;
        bugsToFix = new LinkedList();
        supportedPlatforms = new LinkedList();
        executablesList = new LinkedList();
        // We need to allocate this so that at least we will have an empty
        // list,
        // rather than a null.
        prereqOneOffs = new ArrayList();
        // holds the weblogic prereq patches
        wlsPrereqOneOffs = new ArrayList();
        coreqOneOffs = new ArrayList();
        overLayOneOffs = new ArrayList();

        systemComponentList = new ArrayList();
        applicationShutdownList = new ArrayList();
        productsList = new ArrayList();
        updateComps = new ArrayList();
    }

    /**
     * save the date info. to access by string value
     */
    protected void setCreationTime( String aYear, 
                                    String aMonth, String aDay, 
                                    String aTime, String aZone )
    {
        // Stores the date parts as given, without parsing or checking. They are kept apart from
        // the raw and formatted date strings.
        this.creationYear = aYear;
        this.creationMonth = aMonth;
        this.creationDay = aDay;
        this.creationTime = aTime;
        this.creationZone = aZone;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show here. It must not be null and
     * must hold only NameVersionPair entries, because toString casts each one.
     */
    protected void setProductsList( ArrayList pList )
    {
        this.productsList = pList;
    }

    /**
     * Knob to enable/disable auto feature
     * @param value specifying whether auto is true or not
     */
    protected void setAuto(boolean value)
    {
        this.auto = value;
    }

    /**
     * arraylist of updateComps
     * @param compList arraylist of updatecomps
     */
    protected void setUpdateCompsList(ArrayList compList)
    {
        // As with the products list, the reference is kept. toString needs it non-null and holding
        // only UpdateComponent entries.
        this.updateComps = compList;
    }

    /**
     * set the patch Description
     * @param desc a string specifying the Patch Description
     */
    protected void setPatchDescription(String desc)
    {
        this.patchDescription = desc;
    }

    /**
     * set the Unique Patch Identifier
     * @param inNumber a string specifying the Patch UPI
     */
    protected void setPSENumber(String inNumber)
    {
        this.pseNumber = inNumber;
    }

    /**
     * set the formatted creation date
     * @param date a string specifying the formatted date
     */
    protected void setFormatCreationDate( String date )
    {
        this.formatCreationDate = date;
    }

    /**
     * set the raw creation date
     * @param date a string specifying the raw creation date for the patch
     */
    protected void setRawCreationDate( String date )
    {
        this.rawCreationDate = date;
    }

    protected String getMinOPatchVersion()
    {
        return minOPatchVersion;
    }

    protected void setMinOPatchVersion(String version) { 
	this.minOPatchVersion = version; 
    }

    /**
     * get the formatted creation date
     * @return the formatted creation date
     */
    protected String getFormatCreationDate()
    {
        return formatCreationDate;
    }

    /**
     * get the raw creation date
     * @return the raw creation date
    */
    protected String getRawCreationDate() {
        return rawCreationDate;
    }

    /**
     * get the unique identified patch number for the patch
     * @return a string containing Patch Unique Identifier
     */
    protected String getPSENumber()
    {

        return pseNumber;

    }

    /**
     * get the Patch Description for the patch
     * @return a string containing the Patch Description
     */
    protected String getPatchDescription()
    {
        return patchDescription;
    }

    /**
     * get the arraylist of update comps
     * @return arraylist of UpdateComponent objects
     */
    public ArrayList getUpdateCompsList()
    {

        return updateComps;

    }

    /**
     * to check if patch taken from mini patch set
     * @return boolean true if it is a mini patch set
     */
    public boolean isMiniPatchSet()
    {
        return isMiniPatchSet;
    }

    /**
     * to check if patch enabled as auto
     * @return boolean true if patch has auto set to true
     */
    public boolean isAuto()
    {
        return auto;
    }

    /**
     * set the patch to be part of a mini patchset
     */
    protected void setMiniPatchSet(boolean value)
    {
        this.isMiniPatchSet = value;
    }

    /**
     * Get the one-off patch ID's need to be applied before the patch
     * 
     */
    protected String[] getPrereqOneOffs()
    {
        // Returns a fresh array, zero-length when there are none, never null. Every entry must be
        // a String or toArray throws ArrayStoreException. The coreq and overlay getters below
        // follow the same rule.
        String[] oneOffs = new String[prereqOneOffs.size()];
        prereqOneOffs.toArray(oneOffs);
        return oneOffs;
    }

    /**
     * Get the WLS patches need to be applied before the patch
     */
    protected WLSPatch[] getWlsPrereqOneOffs() {

        // Copies by index with a cast rather than toArray, so an entry that is not a WLSPatch
        // throws ClassCastException here.
        WLSPatch[] wp = new WLSPatch[wlsPrereqOneOffs.size()];
        for (int i=0; i<wp.length; i++) {
            wp[i] = (WLSPatch)wlsPrereqOneOffs.get(i);
        }
        return wp;

    }

    /**
     * Get the one-off patch ID's need to be applied with the patch
     */
    protected String[] getCoreqOneOffs()
    {
        String[] oneOffs = new String[coreqOneOffs.size()];
        coreqOneOffs.toArray(oneOffs);
        return oneOffs;
    }

    /**
     * Get the one-off patch ID's need to be over laid the patch
     */
    protected String[] getOverLayOneOffs()
    {
        String[] oneOffs = new String[overLayOneOffs.size()];
        overLayOneOffs.toArray(oneOffs);
        return oneOffs;
    }

    /**
     * Get the migrate field from patch inventory
     */
    protected boolean isSqlMigrate()
    {
        return sqlMigrate;
    }

    @Override
    public String toString()
    {
        // Builds one line for logging. The bug, platform, executable and one-off lists skip
        // entries of an unexpected type. The component, shutdown, product and update lists cast
        // every entry, so they require the right type.
        StringBuffer sb = new StringBuffer();
        sb.append("[PatchInventory: " + "PatchID= ");
        sb.append(patchID);

        sb.append(", isMiniPatchSet = ");
        sb.append(isMiniPatchSet);

        sb.append(", CreationDate = ");
        sb.append(formatCreationDate);
        sb.append(", [ Bug = ");
        ListIterator iter = bugsToFix.listIterator();
        // A fresh iterator sits at index 0, where hasPrevious is always false, so this only tests
        // whether the list is empty.
        if (!iter.hasNext() && !iter.hasPrevious())
            sb.append(" No bug ");
        while (iter.hasNext())
        {
            Object obj = iter.next();
            if (obj instanceof Bug)
            {
                Bug bug = (Bug) obj;
                sb.append(bug.toString());
                sb.append(", ");
            }
        }
        sb.append("], [ Platform = ");
        iter = supportedPlatforms.listIterator();
        if (!iter.hasNext() && !iter.hasPrevious())
            sb.append(" No platform ");
        while (iter.hasNext())
        {
            Object obj = iter.next();
            if (obj instanceof Platform)
            {
                Platform plf = (Platform) obj;
                sb.append(plf.toString());
                sb.append(", ");
            }
        }
        sb.append(", [ Executables = ");
        iter = executablesList.listIterator();
        if (!iter.hasNext() && !iter.hasPrevious())
            sb.append(" No executables ");
        while (iter.hasNext())
        {
            Object obj = iter.next();
            if (obj instanceof String)
            {
                String exe = (String) obj;
                sb.append(" (");
                sb.append(exe);
                sb.append("), ");
            }
        }
        sb.append("], Instance_shutdown = ");
        sb.append(Boolean.toString(instanceShutdown));
        sb.append("], Instance shutdown message = ");
        sb.append(instanceShutdownMessage);
        sb.append(", Online_rac_installable= ");
        sb.append(Boolean.toString(rollingPatch));
        sb.append(", SQl_migrate= ");
        sb.append(Boolean.toString(sqlMigrate));
        sb.append("], Patch Type : ");
        sb.append(patchType);
        sb.append("], Product Family : ");
        sb.append(productFamily);
        sb.append("}, Unique Patch Identifier : ");
        sb.append(pseNumber);

        sb.append("], Applicable Product Type : ");
        sb.append(applicableProductType);
        sb.append("]");

        sb.append(", [ Prereq Oneoffs = ");
        iter = prereqOneOffs.listIterator();
        while (iter.hasNext())
        {
            Object obj = iter.next();
            if (obj instanceof String)
            {
                String oneoff = (String) obj;
                sb.append(oneoff);
                sb.append(" ");
            }
        }

        sb.append("]");

        sb.append(", [ WLS Prereq Oneoffs = ");
        iter = wlsPrereqOneOffs.listIterator();
        while (iter.hasNext())
        {
            Object obj = iter.next();
            if (obj instanceof WLSPatch)
            {
                WLSPatch oneoff = (WLSPatch) obj;
                sb.append("[");
                sb.append(oneoff.getPatchID());
                sb.append(" Required=" + oneoff.isRequired());
                sb.append("] ");
            }
        }

        sb.append("]");

        sb.append(", [ Coreq Oneoffs = ");
        iter = coreqOneOffs.listIterator();
        while (iter.hasNext())
        {
            Object obj = iter.next();
            if (obj instanceof String)
            {
                String oneoff = (String) obj;
                sb.append(oneoff);
                sb.append(" ");
            }
        }
        sb.append("]");

        sb.append(", [ Overlay Oneoffs = ");
        iter = overLayOneOffs.listIterator();
        while (iter.hasNext())
        {
            Object obj = iter.next();
            if (obj instanceof String)
            {
                String oneoff = (String) obj;
                sb.append(oneoff);
                sb.append(" ");
            }
        }
        sb.append("]");

        sb.append(", [ System component List = ");
        iter = systemComponentList.listIterator();
        while (iter.hasNext())
        {
            Object obj = iter.next();
            // Every entry must be a NameVersionPair with a non-null version list, or this throws.
            NameVersionPair p = (NameVersionPair) obj;
            sb.append(" [ Name : ");
            sb.append(p.getName());
            sb.append(" ] , [ Version : ");
            sb.append(p.getVersions().toString());
            sb.append(" ] , [Shutdown : ");
            sb.append(p.isShutdown());
            sb.append(" ] ");
        }
        sb.append("]");

        sb.append(", [ Application shutdown List = ");
        iter = applicationShutdownList.listIterator();
        while (iter.hasNext())
        {
            Object obj = iter.next();
            NameVersionPair p = (NameVersionPair) obj;
            sb.append(" [ Name : ");
            sb.append(p.getName());
            sb.append(" ] , [ Version : ");
            sb.append(p.getVersions().toString());
            sb.append(" ] ");
        }
        sb.append("]");

        sb.append(", [ Products = ");
        iter = productsList.listIterator();
        while (iter.hasNext())
        {
            Object obj = iter.next();
            NameVersionPair p = (NameVersionPair) obj;
            sb.append(" [ Name : ");
            sb.append(p.getName());
            sb.append(" ] , [ Version : ");
            sb.append(p.getVersions().toString());
            sb.append(" ] ");
        }
        sb.append("]");

        sb.append(", [ Components to be upgraded = ");
        iter = updateComps.listIterator();
        while (iter.hasNext())
        {
            Object obj = iter.next();
            UpdateComponent uc = (UpdateComponent) obj;
            sb.append("[ upgrade " + uc.getCompName());
            sb.append(" from  " + uc.getFromVersion());
            sb.append(" to " + uc.getToVersion() + " ] ");
        }
        sb.append("]");

        return sb.toString();
    }

    /**
     * NameVersionPair is an inner class, so creating one needs an enclosing PatchInventory. These
     * factories supply this instance, so callers need not write outer.new.
     */
    public NameVersionPair getNameVersionPairObject(String name, String ver)
    {
        return new NameVersionPair(name, ver);
    }

    public NameVersionPair getNameVersionPairObject(String name, ArrayList ver)
    {
        return new NameVersionPair(name, ver);
    }

    public NameVersionPair getNameVersionPairObject(String name, String ver,
            boolean shutdown)
    {
        return new NameVersionPair(name, ver, shutdown);
    }

    public NameVersionPair getNameVersionPairObject(String name,
            ArrayList ver, boolean shutdown)
    {
        return new NameVersionPair(name, ver, shutdown);
    }

    /**
     * A name with one or more versions and a shutdown flag. The String constructors wrap the
     * version in a new list. The ArrayList constructors keep the caller's list, so addVersion and
     * outside changes affect the same list.
     */
    public class NameVersionPair
    {
        private String name;
        private ArrayList version;
        private boolean shutdown;

        public NameVersionPair(String name, String ver)
        {
            this.name = name;
            // A null version still becomes a one-element list holding null.
            this.version = new ArrayList();
            this.version.add(ver);
            this.shutdown = false;
        }

        public NameVersionPair(String name, String ver, boolean shutdown)
        {
            this.name = name;
            this.version = new ArrayList();
            this.version.add(ver);
            this.shutdown = shutdown;
        }

        public NameVersionPair(String name, ArrayList ver)
        {
            this.name = name;
            // The list must not be null, because addVersion and equals call methods on it.
            this.version = ver;
            this.shutdown = false;
        }

        public NameVersionPair(String name, ArrayList ver,
                boolean shutdown)
        {
            this.name = name;
            this.version = ver;
            this.shutdown = shutdown;
        }

        public String getName()
        {
            return name;
        }

        public ArrayList getVersions()
        {
            return version;
        }

        protected void setName(String val)
        {
            this.name = val;
        }

        protected void setVersions(ArrayList ver)
        {
            version = ver;
        }

        protected void addVersion(String ver)
        {
            this.version.add(ver);
        }

        public boolean isShutdown()
        {
            return shutdown;
        }

        /**
         * The argument must be a NameVersionPair, since it is cast without a check. Names must
         * match exactly. Equality then holds only when both sides carry exactly one version and
         * those versions are equal. For example, ("db", [11.2]) equals ("db", [11.2]), but ("db",
         * [11.2, 12.1]) matches no pair, not even an equal copy. The shutdown flag is ignored.
         */
        public boolean equals(Object nv)
        {
            NameVersionPair check = (NameVersionPair) nv;

            if (!this.getName().equals(check.getName()))
                return false;

            // only pairs whose other side holds a single version are compared
            if (check.getVersions().size() == 1)
            {
                if (this.getVersions().equals(check.getVersions()))
                    return true;
                else
                    return false;
            }
            return false;
        }
    }

}
