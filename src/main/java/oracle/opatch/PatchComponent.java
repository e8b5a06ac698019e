package oracle.opatch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * A component a patch changes (name and version) and its actions, kept by kind. OneOffEntry merges
 * components by replacing the lists, so getAllActions always gathers them anew, in action-file
 * line order.
 */
public class PatchComponent
{
    private String name;
    private String version;
    boolean required;
    List archiveList = new LinkedList();
    List copyList = new LinkedList();
    List jarList = new LinkedList();
    List makeList = new LinkedList();
    List pluginList = new LinkedList();

    public PatchComponent(String name, String version, boolean required)
    {
        this.name = name;
        this.version = version;
        this.required = required;
    }

    /** Files the action into the list of its kind; actions of oracle.opatch.opatchactions are plugins. */
    void addAction(PatchAction pa)
    {
        // Only the four built-in kinds get their own list; every other action, such as a hotpatch
        // action, lands in pluginList.
        if (pa instanceof ArchiveAction) archiveList.add(pa);
        else if (pa instanceof CopyAction) copyList.add(pa);
        else if (pa instanceof JarAction) jarList.add(pa);
        else if (pa instanceof MakeAction) makeList.add(pa);
        else pluginList.add(pa);
    }

    public String getName() { return name; }
    public String getVersion() { return version; }
    /** Components are the same when name and version are. */
    public String getID() { return name + ":" + version; }
    public boolean isRequired() { return required; }
    public List getArchiveList() { return archiveList; }
    public List getCopyList() { return copyList; }
    public List getJarList() { return jarList; }
    public List getMakeList() { return makeList; }
    public List getPluginList() { return pluginList; }

    public PatchAction[] getAllActions()
    {
        ArrayList all = new ArrayList();
        // The order of gathering does not decide the result, because the sort orders by line
        // number. Only actions with equal line numbers keep this kind order, since
        // Collections.sort is stable.
        all.addAll(archiveList);
        all.addAll(copyList);
        all.addAll(jarList);
        all.addAll(makeList);
        all.addAll(pluginList);
        Collections.sort(all);
        // A new array is made on each call, so changing it leaves the lists untouched.
        return (PatchAction[]) all.toArray(new PatchAction[all.size()]);
    }

    public String toString()
    {
        return name + ", " + version;
    }
}
