/*
 * Keeps one static manager for the process: initializeSpecifiedSessionStateManager replaces it by
 * session type, and getInstance lazily builds an unnamed manager holding only a NonChangeState if
 * none was set.
 */
package oracle.opatch;

public class OPatchStateManagerFactory
{
  private static OPatchStateManager stateManager;
  
  public OPatchStateManagerFactory()
  {}

  public static void initializeSpecifiedSessionStateManager(String sessType, String patchLoc)
  {
    // An unrecognized session type leaves the previous manager in place.
    if (sessType.equals("apply"))
      stateManager = new ApplySessionStateManager(patchLoc);
      
    if (sessType.equals("rollback"))
      stateManager = new RollbackSessionStateManager(patchLoc);

    if (sessType.equals("version"))
      stateManager = new VersionSessionStateManager();
  }
  
  public static OPatchStateManager getInstance()
  {
      if (null == stateManager)
      {
        stateManager = new OPatchStateManager("","");
        stateManager.insertStateEntry(new NonChangeState());
      }
      return stateManager;
  }
}
