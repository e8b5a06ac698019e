/*
 * Locates the stage/cvu folder inside a downloaded shiphome update. getInstance caches one shared
 * instance, and getPrereqUpdateDir searches LatestUpdates/Shiphome under either the given download
 * location or the installer scratch path.
 */
package oracle.install.ivw.common.util.autoupdates;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.install.commons.util.ProxyFactory;

/**
 * Class usage:
 * Use UpdatesHelper.getInstance() to get the work instance of UpdatesHelper; a proxy created by
 * ProxyFactory is returned when one is available
 */
public class UpdatesHelper
{
private static UpdatesHelper instance = null;
private String scratchPathLoc = System.getProperty("oracle.installer.scratchPath");
private String sep = File.separator;
private static final Logger logger = Logger.getLogger(UpdatesHelper.class.getName());

/**
 * 
 * @return the work instance of Updateshelper class 
 */
public static UpdatesHelper getInstance()
{
    // Built on the first call only: a ProxyFactory proxy if one is returned, otherwise a plain
    // instance. Later calls return the cached object.
    if(UpdatesHelper.instance == null)
    {
        ProxyFactory proxyFactory  = ProxyFactory.getInstance();
        UpdatesHelper.instance = (UpdatesHelper)proxyFactory.createProxy(UpdatesHelper.class);
        if (UpdatesHelper.instance == null)
        {
           UpdatesHelper.instance = new UpdatesHelper();
        }    
    }
    return UpdatesHelper.instance;
}

public String getPrereqUpdateDir(String downloadLoc)
{
    String prereqLoc = null;
    String updatesDir = AutoUpdatesInstallConstants.UPDATES_DIR;
    String shiphomeDir = AutoUpdatesInstallConstants.SHIPHOME_UPDATES_DIR;
    File parentFile = new File(this.scratchPathLoc+sep+updatesDir+sep+shiphomeDir);
    
    // A non-empty downloadLoc replaces the scratch-path base; null or empty keeps the scratch
    // path.
    if(downloadLoc!=null && downloadLoc.length() > 0)
    {
        logger.log(Level.INFO, "Updates download location: "+ downloadLoc);
        parentFile = new File(downloadLoc+sep+updatesDir+sep+shiphomeDir);
    }
    
    if(parentFile!=null && parentFile.exists())
    {
        // Each entry under Shiphome is tried in the order File.list returns, which Java does not
        // guarantee to be sorted. The first entry that holds stage/cvu wins; for base /dl on Unix
        // that is /dl/LatestUpdates/Shiphome/123/stage/cvu. A missing folder, a null listing or no
        // match returns null.
        String [] bugNumbers = parentFile.list();
        if (bugNumbers != null)
        {
            for(String bug : bugNumbers)
            {
                String prereqDir = AutoUpdatesInstallConstants.PREREQ_UPDATES_DIR;
                File f = new File(parentFile+sep+bug+sep+prereqDir);
                if(f.exists())
                {
                    prereqLoc = f.getAbsolutePath();
                    break;
                }
            }
        }
    }
    return prereqLoc;   
}
}
