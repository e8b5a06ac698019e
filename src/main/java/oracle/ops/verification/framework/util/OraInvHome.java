package oracle.ops.verification.framework.util;

import java.util.Vector;

/**
 * One home of the central inventory: name, location, type (1 cluster home, 2 other home) and
 * the nodes it is on.
 */
public class OraInvHome
{
   private String m_name;
   private String m_loc;
   private int m_type;
   private Vector m_nodes;

   /**
    * Keeps the caller's vector itself, not a copy, so later changes to it show in this home.
    */
   public OraInvHome(String name, String loc, int type, Vector nodes)
   {
      m_name = name;
      m_loc = loc;
      m_type = type;
      m_nodes = nodes;
   }

   public String getLocation()
   {
      return m_loc;
   }

   public String[] getNodelistAsStrArr()
   {
      // Every node must be a String, else toArray throws ArrayStoreException; no nodes gives an
      // empty array.
      return (String[]) m_nodes.toArray(new String[m_nodes.size()]);
   }

   public String toString()
   {
      return m_name + " (" + m_loc + ", type " + m_type + ", nodes " + m_nodes + ")";
   }
}
