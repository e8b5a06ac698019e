package oracle.opatch.opatchfmw;

import java.util.HashMap;

import oracle.opatch.OLogger;
import oracle.opatch.Target;

/**
 * Class implementing Target for OAFM operations
 */
public class TargetFmw implements Target
{
  /**
   * Target type code from getTargetType(String): 6 for application or container, 5 for server, 7
   * for cluster, 0 for anything else.
   */
  private int targetType;

  // the varaibles here define the interface to the FMW Product Driver class
  private HashMap targetAttribs;

  /**
   * targetAttribs stays null until setAttributes is called, so every getter that reads it throws
   * NullPointerException before then.
   */
  public TargetFmw( int targetType )
  {
    this.targetType = targetType;
  }

  public int getTargetType()
  {
    return this.targetType;
  }

  public String getTargetName()
  {
    // Returns null when the map has no TARGET_NAME entry; a value that is not a String fails the
    // cast.
    return (String) targetAttribs.get( "TARGET_NAME" );
  }

  /**
   * This is the interface used by opatch to communicate target informaion
   * to product drivers.  It is expected that implementations will typecast
   * settings and retrieval to construct thier new object.  Opatch will atleast
   * pass TARGET_NAME, and TARGET_RESTART_REQUIRED.  Additionally, the driver
   * may also include CONTAINER_RESTART_REQUIRED and REDEPLOY_REQUIRED.  If their
   * driver does not support restarts or redeploy in some way, then they should
   * return FALSE for canStart or canStop, and false for needRestart, 
   * needContainerRestart, and needRedeploy.  Opatch will try to retrieve these
   * in a variety of scenarios, but your implementation should expect null value
   * to signify that the feature is not supported.
   */
  public void setAttributes(HashMap attribs)
  {
    // The caller's map is stored as given, so later changes the caller makes to it are seen here.
    this.targetAttribs = attribs;
  }

  /**
   * Indicates whether target can be Started
   *
   * @return true iff the target can perform "start" operation
   */
  public boolean canStart()
  {
    return false;
  }

  /**
   * Indicates whether target can be Stopped
   *
   * @return true iff the target can perform "stop" operation
   */
  public boolean canStop()
  {
    return false;
  }

  /**
   * Flag identifying whether a container restart is necessary.
   */
  
  public boolean needContainerRestart()
  {
    // 6 is the application target type
    if (this.targetType == 6)
    {
      // The value must be a Boolean or the cast throws ClassCastException; only type 6 consults
      // this key, and every other type answers false.
      Boolean contRestart = (Boolean) targetAttribs.get("CONTAINER_RESTART_REQUIRED");
      if (contRestart != null)
        return contRestart.booleanValue();
      StringBuffer dbuff = 
        new StringBuffer("No value set for Container restart"); 
    }
    // defaults to false when no value is set
    return false;
  }

  /**
   * Flag identifying whether a restart is necessary.
   * For applications, this means that patch install has restarted 
   * either the Application or Container
   */
  public boolean needRestart()
  {
    // For applications the target flag wins over the container flag; a container value is used
    // only when TARGET_RESTART_REQUIRED is absent.
    if (this.targetType == 6)
    {
      Boolean appRestart = (Boolean) targetAttribs.get("TARGET_RESTART_REQUIRED");
      if (appRestart != null)
        return appRestart.booleanValue();
      Boolean contRestart = (Boolean) targetAttribs.get("CONTAINER_RESTART_REQUIRED");
      if (contRestart != null)
        return contRestart.booleanValue();
      StringBuffer dbuff = 
        new StringBuffer("No value set for Application or Container restart"); 
      OLogger.debug(dbuff);
    }
    else
    {
      // Non-application targets look only at TARGET_RESTART_REQUIRED and ignore any container
      // flag.
      Boolean contRestart = (Boolean) targetAttribs.get("TARGET_RESTART_REQUIRED");
      if (contRestart != null)
        return contRestart.booleanValue();
      StringBuffer dbuff = 
        new StringBuffer("No value set for Target restart"); 
      OLogger.debug(dbuff);
    }
    // defaults to true when no value is set
    return true;
  }

  /**
   * Flag identifying whether a redeploy is necessary.  This flag may not
   * be set unless needRestart is set.  This flag is valid for applications.
   */

  public boolean needRedeploy()
  {
    // Read for every target type, not only applications; an absent key means no redeploy.
    Boolean toRedeploy = 
      (Boolean) targetAttribs.get("REDEPLOY_REQUIRED");
    if (toRedeploy != null)
      return toRedeploy.booleanValue();
    StringBuffer dbuff = 
      new StringBuffer("No value set for Application redeploy - assume NOT required"); 
    OLogger.debug(dbuff);
    // defaults to false when no value is set
    return false;
  }

  /**
   * Return the parent target (in case of Augmentation targets)
   * In case of master targets, this will return itself
   */
  public Target getMasterTarget()
  {
    return this;
  }

  /**
   * Maps the command target action to a target type
   * (6 application/container, 5 server, 7 cluster, otherwise 0).
   */
  protected static int getTargetType(String cmdTargetAction)
  {
    // The checks are case-insensitive and independent, so any unmatched action, such as
    // "fmwDomain", leaves 0; a null action throws NullPointerException.
    int targetType = 0;
    if (cmdTargetAction.equalsIgnoreCase("fmwApplication") || 
        cmdTargetAction.equalsIgnoreCase("fmwContainer"))
    {
      targetType = 6;      
    }
    if (cmdTargetAction.equalsIgnoreCase("fmwServer"))
    {
      targetType = 5;      
    }
    if (cmdTargetAction.equalsIgnoreCase("fmwCluster"))
    {
      targetType = 7;      
    }
    return targetType;
  }
}
