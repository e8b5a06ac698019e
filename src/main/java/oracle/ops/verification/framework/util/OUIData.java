package oracle.ops.verification.framework.util;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;
import oracle.cluster.verification.VerificationError;
import oracle.ops.mgmt.cluster.Constants;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class OUIData
{
   // Valid constants for element of interests in the OUI inventory file
   static final String TAG_INVENTORY_ROOT = "INVENTORY";
   static final String TAG_HOMELIST  = "HOME_LIST";
   static final String TAG_HOME      = "HOME";
   static final String TAG_NODELIST  = "NODE_LIST";
   static final String TAG_NODE      = "NODE";
   static final String TAG_NAME      = "NAME";
   static final String TAG_LOC       = "LOC";
   static final String TAG_CRS       = "CRS";
   static final String TAG_TYPE      = "TYPE";
   static final String TAG_REMOVED   = "REMOVED";

   private static boolean m_valid = false;
   

   private String m_invFile;
   private Hashtable m_oraHomes = new Hashtable();

   private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");

   // Only one CRS home is tracked
   private OraInvHome m_crsHome = null;

   private static OUIData m_thisInstance = null;

   private OUIData(String filename) throws InvalidOUIInventoryDataException
   {
      m_invFile = filename;
      readInventoryData();
   }

   public static OUIData getInstance()
   {
      // The no-argument form fails until getInstance(String) has succeeded at least once.
      if (m_valid == false)
      {
         throw new IllegalStateException(
            "OUIData has not been initialized");
      }
      return m_thisInstance;
   }

   public static OUIData getInstance(String filename) 
      throws InvalidOUIInventoryDataException
   {
      // Later calls return the first instance and ignore the filename, so the inventory is read
      // only once per process.
      if (m_thisInstance != null)
         return m_thisInstance;

      // If the constructor throws, the instance stays null and the valid flag stays false, so a
      // later call may retry with another file.
      m_thisInstance = new OUIData(filename);
      m_valid = true;
      return m_thisInstance;
   }

   public boolean isCRSInstalled()
   {
      return (m_crsHome != null);
   }

   /**
   * Return the CRS home location
   * @return The CRS home or null if no CRS home on the system
   */
   public String getCRSHomeLocation()
   {
      if (m_crsHome == null)
         return null;
      return m_crsHome.getLocation();
   }

   /**
   * Return an array of Oracle home locations
   * @return The array of locations. Empty if none exist on the system
   */
   public String[] getOracleHomeLocations()
   {
      // The map is created at construction and never set to null, so this always returns an array,
      // empty when no Oracle homes were read.
      if (m_oraHomes == null)
         return null;

      // Order follows the Hashtable enumeration, not the order in the inventory file.
      String[] locs = new String[m_oraHomes.size()];
      Enumeration e = m_oraHomes.elements();
      int i = 0;
      while (e.hasMoreElements())
      {
         locs[i] = ((OraInvHome) e.nextElement()).getLocation();
         i++;
      }
      return locs;
   }

   public boolean isCRSInstalledOnNode(String node)
   {
      if (m_crsHome == null)
         return false;
      boolean found = false;
      String[] nodes = getNodesAsStrArr(m_crsHome);

      // Everything after the first dot is dropped, e.g. "n1.example.com" becomes "n1".
      int dotIdx = node.indexOf("."); 
      String nodeNoDomain = node;

      if (dotIdx != -1)
      {
          nodeNoDomain = node.substring(0, dotIdx);
      }
 
      for (int i = 0; i < nodes.length; i++)
      {
         String crsNdWODmn = VerificationUtil.getShortHostname(nodes[i]);

         // A node matches when the full name matches, when its part before the first dot matches
         // the stored name, or when both short names match; comparisons ignore case.
         if(node.equalsIgnoreCase(nodes[i]) || 
         nodeNoDomain.equalsIgnoreCase(nodes[i]) ||
         nodeNoDomain.equalsIgnoreCase(crsNdWODmn))
         {
            found = true;
            Trace.out("==== CRS is installed on "+node);
            break;
         }
      }
      return found;
   }

   /**
   * Retrieve the list of CRS nodes as seen by OUI
   */
   public String[] getCRSNodes()
   {
      // Returns null when there is no CRS home.
      return getNodesAsStrArr(m_crsHome);
   }

   public boolean isaCRSHome(String loc)
   {
      // The CRS home is kept apart from the Oracle home map, so isaOracleHome returns false for
      // the CRS home location.
      return (m_crsHome != null && 
      m_crsHome.getLocation().equalsIgnoreCase(loc));
   }

   /**
   * Return true if the location passed is a known home location
   * from the inventory file
   */
   public boolean isaOracleHome(String loc)
   {
      if (m_oraHomes == null)
         return false;
      boolean matched = false;
      Enumeration e = m_oraHomes.elements();
      while (e.hasMoreElements())
      {
         OraInvHome home = (OraInvHome) e.nextElement();
         if (home.getLocation().equalsIgnoreCase(loc))
         {
            matched = true;
            break;
         }
      }
      return matched;
   }

   // ============ PRIVATE METHODS ================== //

   /**
   * <pre>
   * Builds a hash of all homes.
   * Will identify and store the active CRS home.
   * Homes without a CRS attribute that are marked as 'removed'
   * are ignored.
   *
   * Current Assumptions:
   * 1. Oracle Universal Installer always groups together
   *    all NODE elements within ONE NODELIST element under the
   *    HOME element.
   * 2. There's always   ONE CRS home.
   * 3. There's at least ONE Oracle home.
   *
   * </pre>
   */
   private void readInventoryData() throws InvalidOUIInventoryDataException   
   {
      try
      {
        // TAG_HOMELIST is a perfect child of TAG_INVENTORY_ROOT
        // but TAG_HOME is NOT a perfect clild of TAG_HOMELIST <br>
        // e.g. to access all properties of "HOME" with NAME=foo,
        // use getElementsByTagName(TAG_HOME) to retrieve
        // all TAG_HOME then filterout by matching the NAME
        // or use getChildNodes during iteration thru the HOME
        // without using getElementsByTagName

        DocumentBuilderFactory factory = 
           DocumentBuilderFactory.newInstance();
        // Do not resolve external entities or DTDs
        disableFeature(factory,
           "http://xml.org/sax/features/external-general-entities");
        disableFeature(factory,
           "http://xml.org/sax/features/external-parameter-entities");
        disableFeature(factory,
           "http://apache.org/xml/features/nonvalidating/load-external-dtd");
        DocumentBuilder parser         = 
           factory.newDocumentBuilder();
        
        // Setup the error handler to take the job
        // away from the SAX parser so that 
        // SAXException would be thrown during error.
        ErrorHandler handler = new DefaultHandler();
        // With this handler errors are reported as SAXException instead of being printed and
        // ignored, which the catch below turns into InvalidOUIInventoryDataException.
        parser.setErrorHandler(handler);
        // The path is prefixed with "file:" so the parser treats it as a file URI.
        Document doc = parser.parse("file:"+m_invFile);

         // <entry element>
         Element rootElm    = doc.getDocumentElement();
         String rootElmStr = rootElm.getTagName();
        
         // abort if root element is not TAG_INVENTORY_ROOT
         if( !rootElmStr.equalsIgnoreCase(TAG_INVENTORY_ROOT))
         {
            Trace.out("ERROR: Invalid root element "+rootElmStr);
            throw new InvalidOUIInventoryDataException(
               "Invalid root element '"+rootElmStr+"'");
         }

         NodeList all_homelist = 
             rootElm.getElementsByTagName(TAG_HOMELIST);
         Trace.out("==== "+all_homelist.getLength()+
           "'"+TAG_HOMELIST+"' found in "+m_invFile);
         
         // An inventory with no HOME_LIST yields no homes and no CRS home rather than an error.
         if( all_homelist.getLength() <= 0)
         {
            Trace.out("==== HOMELIST does not exist in "+m_invFile);
            return;
         }

         // only ONE HOMELIST
         Element hmListElm  = (Element)all_homelist.item(0);
         // Only the first HOME_LIST is read; getElementsByTagName also returns HOME elements
         // nested at any depth below it.
         NodeList allHomes = hmListElm.getElementsByTagName(TAG_HOME);
         Trace.out("==== "+allHomes.getLength()+
           "'"+TAG_HOME+"' found in "+m_invFile);     
         
         for(int k= 0; k < allHomes.getLength();k++)
         {
            Element home = (Element)allHomes.item(k);

            // Get the needed properties of the 'home'
            String homeName = home.getAttribute(TAG_NAME);
            String homeLoc = home.getAttribute(TAG_LOC);
            String homeRmStat = home.getAttribute(TAG_REMOVED);
            boolean isHomeRemoved = false;


            // REMOVED counts only when it equals "T" ignoring case; any other value leaves the
            // home active.
            if (VerificationUtil.isStringGood(homeRmStat))
               isHomeRemoved = homeRmStat.equalsIgnoreCase("T");
               

            // Default to Oracle home for this node (not CRS)
            boolean isCrsHome = false;

            // NODELIST
            Vector nodes_v = null;
            
            String homeCrs = home.getAttribute(TAG_CRS);
            if (VerificationUtil.isStringGood(homeCrs))
               isCrsHome = homeCrs.equalsIgnoreCase("true");
            else
            {
               // A home with no CRS attribute is skipped when it is marked removed or has no
               // location; homes that carry a CRS attribute are kept even if marked removed.
               if(isHomeRemoved || !VerificationUtil.isStringGood(homeLoc))
                 {
                 Trace.out("==== ORACLE home marked 'removed'. Skipping : "
                                                            +homeLoc);
                 continue;
               }
                String curVersion = null;
                //getting the version of the current home
                ClusterwareInfo clwInfo = new ClusterwareInfo();
                try
                {
                  // A failure to read the version is only logged, which leaves the version null
                  // and sends this home down the non-CRS path below.
                  Version version = clwInfo.getSRVCTLVersion(homeLoc);
                  curVersion = version.toString4();
                }
                catch(InstallException cie)
                {
                   Trace.out("Caught InstallException");
                   Trace.out("Failed to get SRVCTL Version for home location "+
                             homeLoc+" The error is => "+cie.getMessage());
                }
                /*
                 *If we can determine the version and if the version is post 11.2
                 * check in OLR if the property has same value as current home location
                */
                if(VerificationUtil.isStringGood(curVersion) &&
                   VerificationUtil.isVersionPost(curVersion, "11.2"))
                {
                    String crsHomePropertyOlr = null;
      
                    Result result = new Result("localnode");
                    
                    crsHomePropertyOlr = VerificationUtil.getOLRPropertyValueLocalNode("crs_home", result, true);
                    
                    // Any status other than SUCCESSFUL from the OLR lookup aborts the whole inventory read,
                    // not just this home, with the collected error messages joined by line
                    // separators.
                    if(result.getStatus() != Result.SUCCESSFUL)
                    {
                       List<VerificationError> errors =  result.getErrors();
                       String errMsg = "";
                       for(VerificationError err : errors)
                       {
                          errMsg += (err.getErrorMessage() != null? 
                                Constants.LINE_SEPARATOR+err.getErrorMessage():"");
                       }
                        throw new InvalidOUIInventoryDataException(errMsg);
                    }
               
                   // Only an exact match after trimming both sides marks the home as CRS; case
                   // differences or trailing separators leave it an ordinary Oracle home.
                   if(VerificationUtil.isStringGood(crsHomePropertyOlr) &&
                      crsHomePropertyOlr.trim().equals(homeLoc.trim()))
                      isCrsHome = true;
                 }
                 else
                 { 
                    Trace.out("Either CRS version could not be determined  Or CRS is Pre 11.2.0 and Inventory does not have CRS=TRUE entry.");
                    Trace.out("Could not determine if the home "+homeLoc+" is CRS Home or Not");
                 }
            }

            //Get the nodes which are part of this home
            NodeList allNodelist  = home.getElementsByTagName(TAG_NODELIST);
            // Only the first NODE_LIST of a home is used; a home without one gets an empty node
            // list.
            if( allNodelist.getLength() > 0)
            {
               nodes_v = getOraHomeNodes(
               (Element) allNodelist.item(0));
            }
            else
            {
               // This indicates it is local oracle home.
               // The home is installed into the current node (ON this node).
               nodes_v = new Vector(1);
            }
            OraInvHome oihome = null;
   
            // Each CRS home found replaces the previous one, so with several CRS homes the last in
            // document order wins.
            if(isCrsHome)
            {
                // 1 marks a CRS home and 2 an Oracle home in OraInvHome.
                oihome= new OraInvHome(homeName,homeLoc,1,nodes_v);
                
                // CRS home is set to only ONE at this point
                m_crsHome = oihome;
                Trace.out("==== CRS home added: "+oihome);
            }
            else
            {
                oihome= new OraInvHome(homeName,homeLoc,2,nodes_v);
                // Homes are keyed by NAME, so a later home with the same name replaces the earlier
                // one, and one with an empty name is stored under the empty key.
                m_oraHomes.put(homeName,oihome);
                Trace.out("==== ORACLE home added: "+oihome);
            }
         }
      }
      catch (SAXException e) 
      {
         // The text opens with a quote before the file name that is never closed.
         String errtxt = "'"+m_invFile+" is not well-formed. ";
         throw new InvalidOUIInventoryDataException(
            errtxt+e.getMessage());
      }
      catch( IOException e)
      {
         throw new InvalidOUIInventoryDataException(e.getMessage());
      }
      catch (FactoryConfigurationError e) 
      {
         throw new InvalidOUIInventoryDataException(e.getMessage());
      }
      catch (ParserConfigurationException e) 
      {
         throw new InvalidOUIInventoryDataException(e.getMessage());
      }
   }

   /**
    * Turn off a parser feature, ignoring parsers that do not support it
    */
   private static void disableFeature(DocumentBuilderFactory factory,
                                      String feature)
   {
      try
      {
         // A parser that rejects a feature only logs it, so parsing continues with that feature at
         // its default.
         factory.setFeature(feature, false);
      }
      catch (ParserConfigurationException e)
      {
         Trace.out("XML parser feature not supported: "+feature);
      }
   }
   

   /**
    * Return the list of nodes part of the ONE NODE element
    */
   private Vector getOraHomeNodes(Element ndlist)
   {
      Vector nodes = new Vector();
     
      String nodename;
      NodeList allNodes = ndlist.getElementsByTagName(TAG_NODE);
      for (int i = 0; i < allNodes.getLength(); i++)
      {
         Element aNode = (Element) allNodes.item(i);
      
         nodename = aNode.getAttribute(TAG_NAME);
         // Names of one character or less after trimming are dropped, so a single-letter node name
         // is never listed.
         if( nodename != null && nodename.trim().length() > 1)
            nodes.add(nodename);
      }
      return nodes;
   }

   
   protected String[] getNodesAsStrArr(OraInvHome home)
   {
      if( home == null)
      return null;
     
      return home.getNodelistAsStrArr();
   }


   public static void main(String args[])
   {
      if (args.length <= 0)
      {
         System.out.println(
            "ERROR: Provide the OUI inventory file as the first arg");
         return;
      }
      try
      {
         OUIData.getInstance(args[0]);
         OUIData ouiData = OUIData.getInstance();
      System.out.println("Is CRS installed? "+ouiData.isCRSInstalled());
         System.out.println("Get CRS home. " + 
                            ouiData.getCRSHomeLocation());
         System.out.println("Get CRS Nodes: ");
      String crsNodes[]=ouiData.getCRSNodes();
      for(int i=0;crsNodes != null && i<crsNodes.length;i++)
         System.out.println("\t"+crsNodes[i]);
      System.out.println("All OHs: ");
      String ohomes[]= ouiData.getOracleHomeLocations();
      for(int k=0;k<ohomes.length;k++)
         System.out.println("\t"+ohomes[k]);
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }
}
