/*
 * Loads shiphome properties from an XML file into a bean and answers whether the shiphome is
 * 32-bit. newInstance reads the file through the bean store with a bundled XSL stylesheet and
 * restores a ShiphomeMetadata whose properties map holds the values. is32BitShiphome wraps this
 * and turns any load failure into false.
 */
package oracle.install.driver.oui;

import java.io.File;
import java.net.URL;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.install.commons.bean.BeanStoreUtils;
import oracle.install.commons.bean.annotation.BeanDef;
import oracle.install.commons.bean.annotation.PropertyDef;
import oracle.install.commons.bean.xml.XmlBeanStoreFormat;
import oracle.install.commons.bean.xml.XmlBeanStoreSource;

@BeanDef(value="shiphome-metadata", beanStore=true)
public class ShiphomeMetadata 
{
  private static final Logger logger = 
    Logger.getLogger(ShiphomeMetadata.class.getName());
  public static final String ARCHITECTURE                                       = "ARCHITECTURE";
  /**
   * Null when the system property is unset, and then string concatenation makes METADATA_FILE_LOC
   * begin with the text "null".
   */
  public static final String STARTUP_LOC                                        = 
    System.getProperty("oracle.installer.startup_location");
  /**
   * Resolves to the stage directory that sits beside the startup location, e.g. "/x/bin" gives
   * "/x/bin/../stage/shiphomeproperties.xml" on Unix.
   */
  public static final String METADATA_FILE_LOC                                  = 
    STARTUP_LOC + File.separator + ".." + File.separator + "stage" + File.separator + "shiphomeproperties.xml";
  private Map<String,String> properties;
  
  @PropertyDef("properties")
  public Map<String, String> getProperties() {
    return properties;
  }
  
  public void setProperties(Map<String,String> properties) {
    this.properties = properties;
  }
  
  public String getArchitecture()
  {
    return getProperty(ARCHITECTURE);
  }
  
  /**
   * Returns null both when no map has been set and when the key is absent.
   */
  public String getProperty(String key) {
    if (this.properties != null)
      return this.properties.get(key);
    return null;
  }

  /**
   * Looked up relative to this class's package, and passed as the third argument of the XML format
   * in newInstance.
   */
  private static final URL ext2raw = 
    ShiphomeMetadata.class.getResource("resource/shiphomemetadatafmt_ext2raw.xsl");
  
  public static ShiphomeMetadata newInstance(File metadataFile) throws Exception { 
    logger.log(Level.INFO, "Reading shiphome metadata from {0}", metadataFile);
    XmlBeanStoreSource source = 
      new XmlBeanStoreSource(metadataFile.toURL(), 
      new XmlBeanStoreFormat(null, 
      null, 
      ext2raw, 
      null)); 
    return (ShiphomeMetadata)BeanStoreUtils.restoreFromXML(source, 
      ShiphomeMetadata.class);
  } 
  
  /**
   * True only when ARCHITECTURE is exactly "32"; a missing or unreadable file, a missing property
   * or any other value such as "64" gives false, and load errors are logged as warnings rather
   * than thrown.
   */
  public static boolean is32BitShiphome(String metadataFileLoc) {
    
    ShiphomeMetadata metadata = null;
    boolean is32BitShiphome                                  = false;
    File metadata_file                                       = new File(metadataFileLoc);
    
    try {
      metadata = newInstance(metadata_file);
    }
    catch (Exception e) {
      logger.log(Level.WARNING, "Error in retriving metadata from shiphomeproperties xml",e);
    }
    
    if (metadata != null && metadata.getArchitecture() != null && 
      (metadata.getArchitecture().equals("32"))) {
      is32BitShiphome = true;
    }
    
    return is32BitShiphome;
  }
}
