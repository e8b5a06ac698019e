// A small replacement of the outside cluster management library (oracle.ops.mgmt.cluster) for
// this project: a dotted version such as 11.2.0.3.0.
package oracle.ops.mgmt.cluster;

public class Version
{
   private int[] m_parts;

   public Version(String dotted)
   {
      String[] s = dotted.trim().split("\\.");
      m_parts = new int[s.length];
      for (int i = 0; i < s.length; i++)
         m_parts[i] = Integer.parseInt(s[i]);
   }

   /** The first four numbers, missing ones as 0, e.g. "11.2.0.3". */
   public String toString4()
   {
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < 4; i++)
      {
         if (i > 0)
            sb.append('.');
         sb.append(i < m_parts.length ? m_parts[i] : 0);
      }
      return sb.toString();
   }
}
