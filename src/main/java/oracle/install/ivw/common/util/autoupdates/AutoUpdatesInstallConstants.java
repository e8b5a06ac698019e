package oracle.install.ivw.common.util.autoupdates;

import java.io.File;

/**
 * Directory constants are relative paths joined with File.separator, so they are resolved against
 * a download or scratch location by the caller.
 */
public interface AutoUpdatesInstallConstants 
{
    /**
     * Constant used to store the directory name where updates are downloaded
     */
    String UPDATES_DIR = "LatestUpdates";
    
    /**
     * Constant used to store the ship home directry name
     */
    String SHIPHOME_UPDATES_DIR = "Shiphome";
    
    /**
     * Constant used to store the prereq updates directry name
     */
    String PREREQ_UPDATES_DIR = "stage" + File.separator + "cvu";
    
    /**
     * Constant used to store the oneoffs directry name
     */
    String ONEOFFS_DIR = "OneOffs";
    
    /**
     * Constant used to store the CPUs directry name
     */
    String CPUS_DIR = "CPUs";
    
    /**
     * Constant used to store metadata directry name
     */
    String METADATA_DIR = "metadata";
    
    /**
     * Constant used to store patched jars directory .
     */
    String SCRATCHPATH_SHIPHOME_UPDATES_DIR = "ext" + File.separator + "jlib";
    
    /**
     * Constant used to store the patched jars directory in a way for installer to interpret as a location to pull restartable
     * beans from .
     */    
    String RESTART_SHIPHOME_UPDATES_DIR = "stage" + File.separator + "ext" + File.separator + "jlib"; 
    
    /**
     * Constant used to store location of restore beans xml file location in patched shiphome
     */
    String RESTORE_BEANS_XML = "restoreBeans.xml";
    
    /**
     * Constant used to store oui directory name
     */
    String OUI_UPDATES_DIR = "cd"+File.separator+"Disk1"+File.separator+"install"+File.separator+"runInstaller";
    
    /**
     * Constant used to store opatch directory name
     */
    String OPATCH_UPDATES_DIR = "OPatch"+File.separator+"bin"+File.separator+"opatch";
    
    /**
     * Constant used to store the section name in metadata file name
     */
    String UPDATES_SECTION_NAME = "Updates";
    
    /**
     * Constant used to store the token name in metadata file name
     */
    String UPDATES_BUGID_TAG = "UPDATE_BUGID";
    
    /**
     * Constant used to store the metadata file name
     */
    String METADATA_FILE_NAME = "patches.xml"; 
    
    /**
     * Constant used to store the string UPDATE_VERSION
     */
    String UPDATES_VERSION_TAG = "UPDATE_VERSION";
    
    /**
     * Constant used to store the base URL of a support note, completed by the note id
     */
    String METALINK_NOTE_ID_URL = "https://support.oracle.com/CSP/main/article?cmd=show&type=NOT&id=";
    
    /**
     * Constant used to store the text shown when no support note is available
     */
    String NO_METALINK_NOTE = "Not Available";
    
    /**
     * Constant held to enable/disable auto updates from installer code.
     */
    String AUTO_UPDATES_SWITCH = "ENABLE_SOFTWARE_UPDATES";
}
