package oracle.opatch;

import java.util.ArrayList;

/**
 * The nested-jar path of a jar action as MultiJarUtil walks it: the root is the jar in the home,
 * each inner node a jar entry holding the next level, the leaf the patched entry carrying the
 * JarAction. For jar "lib/app.war!WEB-INF/lib/in.jar" and entry "a/B.class":
 * app.war -> WEB-INF/lib/in.jar -> a/B.class.
 */
public class JarActionTree
{
    private TreeNode root;

    public JarActionTree(JarAction jarAction)
    {
        // A name without "!" gives one element, so the root's only child is the leaf for the
        // entry.
        String[] jars = jarAction.getJarName().split("!");
        String top = jars[0];
        // Only '/' is searched for; with none, lastIndexOf gives -1 and the whole first part stays
        // as the root name.
        root = new TreeNode(top.substring(top.lastIndexOf('/') + 1), null);
        TreeNode node = root;
        for (int i = 1; i < jars.length; i++)
        {
            // Inner jar names after the first "!" are kept whole, since they are entry paths
            // inside their parent jar.
            TreeNode inner = new TreeNode(jars[i], null);
            node.childs.add(inner);
            node = inner;
        }
        node.childs.add(new TreeNode(jarAction.getEntryName(), jarAction));
    }

    public TreeNode getRoot()
    {
        return root;
    }

    public static class TreeNode
    {
        private String entryName;
        private JarAction jarAction;
        private ArrayList childs = new ArrayList();
        private boolean entryExist = false;

        TreeNode(String entryName, JarAction jarAction)
        {
            this.entryName = entryName;
            this.jarAction = jarAction;
        }

        /**
         * Only the leaf built at the end gets a JarAction, so a non-null action is what marks it.
         */
        public boolean isLeaf() { return jarAction != null; }
        public ArrayList getChilds() { return childs; }
        /** Name of the scratch folder for this jar's inner entries (kept apart from the jar's own file). */
        public String getJarPath() { return entryName + "_d"; }
        /** Entry name inside the parent jar ("/"-separated); for the root, the jar's file name. */
        public String getEntryName() { return entryName; }
        public void setEntryExist(boolean exist) { entryExist = exist; }
        public boolean isEntryExist() { return entryExist; }
        public JarAction getJarAction() { return jarAction; }
    }
}
