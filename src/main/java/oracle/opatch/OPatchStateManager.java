/*
 * Holds a session's states in a map keyed by insertion order (0, 1, 2, ...) and tracks the current
 * one through a static index, so every manager instance shares the same pointer. States are added
 * with insertStateEntry. setCurrentState then selects one by name and, unless the user fixed log
 * levels or turned on debug or verbose mode, applies that state's default log level. The
 * error-code accessors act on whichever state is current. The two print methods refresh which
 * states are present for a patch, then print the mandatory or the optional ones as aligned,
 * bracketed lines with their messages.
 */
package oracle.opatch;

import java.util.HashMap;
import java.util.Map;

/**
*  Keeps the ordered states of a session and tracks the current one.
*/
public class OPatchStateManager
{
  /**
   * An empty name turns both print methods into no-ops; the factory's fallback manager is built
   * with one.
   */
  protected String managerName = "";
  /**
   * Keys are Integer 0..stateNum-1; every loop below looks states up by these keys and assumes
   * there are no gaps, so entries go in only through insertStateEntry.
   */
  protected Map stateMap;
  /**
  * Static variable that will hold a pointer to the current state the
  * application is in at any given time.
  */
  protected static int currentStatePtr;
  /**
   * Set only by the two-argument constructor and null otherwise; the print methods use their own
   * patchLoc parameter instead.
   */
  protected String patchLoc;
  /**
   * Count of inserted states, which is also the key the next insertion gets.
   */
  protected int stateNum;
  
  /**
   * Resets the shared static pointer to 0, so creating any manager moves every manager's current
   * state back to the first entry.
   */
  public OPatchStateManager(String path, String name)
  {
    this.managerName = name;
    this.stateMap = new HashMap();
    this.currentStatePtr = 0;
    this.patchLoc = path;
  }
  
  /**
   * Leaves patchLoc null.
   */
  public OPatchStateManager(String name)
  {
    this.managerName = name;
    this.stateMap = new HashMap();
    this.currentStatePtr = 0;
  }
  
  public void insertStateEntry(OPatchState state)
  {
    // The key is the count before insertion, so the first state gets key 0, which is what
    // getCurrentState returns right after construction.
    stateMap.put(new Integer(stateNum), state);
    stateNum++;
  }

  public void setCurrentState(String name)
  {
    // Scans in insertion order and stops at the first state whose name matches case-insensitively
    // and that is present. If none matches, the pointer stays where it was and no log level
    // changes.
    for (int i=0; i<stateNum; i++)
    {
      if (((OPatchState)stateMap.get(new Integer(i))).getStateName().equalsIgnoreCase(name) &&
          ((OPatchState)stateMap.get(new Integer(i))).isPresent())
      {
        this.currentStatePtr = i;
        // The state's default level replaces the console levels only when no console level was set
        // (0) and none of debug, verbose or SDK mode is on.
        if (OPatchEnv.getConsoleLogLevel() == 0 && 
                !OLogger.isDebug() && !OPatchEnv.isVerbose() &&
                !OPatchEnv.isOPatchSDKMode())
        {
          OLogger.setLogLevel(((OPatchState)stateMap.get(new Integer(this.currentStatePtr))).getDefaultLogLevel());
          OLogger.setCurrentLogLevel(((OPatchState)stateMap.get(new Integer(this.currentStatePtr))).getDefaultLogLevel());
        }

        // The file log level follows the same rule, except that SDK mode does not block it.
        if (OPatchEnv.getFileLogLevel() == 0 && 
          !OLogger.isDebug() && !OPatchEnv.isVerbose())
        {
          OLogger.setLogFileLevel(((OPatchState)stateMap.get(new Integer(this.currentStatePtr))).getDefaultLogLevel());
        }

        // A banner with the state name is logged only for states whose order is non-zero.
        if ((((OPatchState)stateMap.get(new Integer(this.currentStatePtr))).getStateOrder() != 0) &&
            ((OPatchState)stateMap.get(new Integer(this.currentStatePtr))).isPresent())
          OLogger.justlog(OLogger.INFO, "\n--------------------- "+((OPatchState)stateMap.get(new Integer(this.currentStatePtr))).getStateName()+" ---------------------\n");
        break;
      }
    }
  }
  
  public OPatchState getCurrentState()
  {
    // Returns null when nothing is stored at the current index, for example on a manager with no
    // entries.
    return (OPatchState)stateMap.get(new Integer(this.currentStatePtr));
  }
  
  /**
   * The code is stored on the current state, not on the manager, so after setCurrentState moves
   * on, getErrorCode reports the new state's code.
   */
  public void setErrorCode(int errorcode)
  {
    ((OPatchState)stateMap.get(new Integer(this.currentStatePtr))).setCurrentErrorCode(errorcode);
  }

  public int getErrorCode()
  {
    return ((OPatchState)stateMap.get(new Integer(this.currentStatePtr))).getCurrentErrorCode();
  }

  public void printMandatoryStates(String patchLoc,PatchObject patchObject)
  {
    StringBuffer buff = new StringBuffer("");
    int outputLength = 0;
    if (!(this.managerName.equals("")))
    {
      buff.append("OPatch will do the following:\n");
      // The first pass calls setPresent on each mandatory state and records the longest name among
      // the present ones; the second pass prints only present, non-empty-named mandatory states.
      for (int i=0; i<stateNum; i++)
      {
       if (((OPatchState)stateMap.get(new Integer(i))).isMandatory())
        {
          ((OPatchState)stateMap.get(new Integer(i))).setPresent(patchObject);
          if ((((OPatchState)stateMap.get(new Integer(i))).getStateName().length() > outputLength) &&
              ((OPatchState)stateMap.get(new Integer(i))).isPresent())
            outputLength = ((OPatchState)stateMap.get(new Integer(i))).getStateName().length();
        }
      }
      // The column width is the longest name plus 3. Example: names "Apply" (5) and "Backup" (6)
      // give width 9, so "[Apply]" gets 4 spaces and "[Backup]" gets 3, and both colons land in
      // the same column.
      outputLength+=3;
      for (int i = 0; i<stateNum; i++)
      {
        if (((OPatchState)stateMap.get(new Integer(i))).isMandatory() &&
            ((OPatchState)stateMap.get(new Integer(i))).isPresent() &&
            (!((OPatchState)stateMap.get(new Integer(i))).getStateName().equals("")))
        {
          int spaceLength = outputLength - ((OPatchState)stateMap.get(new Integer(i))).getStateName().length();
          buff.append("[" + ((OPatchState)stateMap.get(new Integer(i))).getStateName() + "]"+OPatchEnv.getSpaceString(spaceLength)+": ");
          String stateAssociateMessage = ((OPatchState)stateMap.get(new Integer(i))).getStateAssociatedMessage(patchLoc,patchObject);
          // Each continuation line of a multi-line message is indented by width+4: the two
          // brackets, the padded name and ": " take exactly that, so wrapped text starts under the
          // message start.
          buff.append(stateAssociateMessage.trim().replaceAll("\n","\n"+OPatchEnv.getSpaceString(outputLength+4))+"\n");
        }
      }
      // The whole list is printed as one block.
      OLogger.println(buff.toString());
    }
  }

    /**
     * Unlike printMandatoryStates, this refreshes presence on every state. RAC and OCM states also
     * get their inventory-based presence check after the generic setPresent. It then lists only
     * the present non-mandatory states, with the same column layout.
     */
    public void printFollowingStates(String patchLoc,PatchObject patchObject,GenericInventory genInv)
    {
      StringBuffer buff = new StringBuffer("");
      int outputLength = 0;
      if (!(this.managerName.equals("")))
      {
        buff.append("To continue, OPatch will do the following:\n");
        for (int i=0; i<stateNum; i++)
        {
          ((OPatchState)stateMap.get(new Integer(i))).setPresent(patchObject);

          // for OPatch RAC related states.
          if (stateMap.get(new Integer(i)) instanceof RACPropagationState)
            ((RACPropagationState)stateMap.get(new Integer(i))).setPresentForRac(patchObject,genInv);

          if (stateMap.get(new Integer(i)) instanceof InstallOCMState)
            ((InstallOCMState)stateMap.get(new Integer(i))).setPresentForOCM(patchObject,genInv);

          if (stateMap.get(new Integer(i)) instanceof ConfigureOCMState)
            ((ConfigureOCMState)stateMap.get(new Integer(i))).setPresentForOCM(patchObject,genInv);

          if (!((OPatchState)stateMap.get(new Integer(i))).isMandatory() &&
              ((OPatchState)stateMap.get(new Integer(i))).isPresent())
          {
            if (((OPatchState)stateMap.get(new Integer(i))).getStateName().length() > outputLength)
              outputLength = ((OPatchState)stateMap.get(new Integer(i))).getStateName().length();
          }
         }
        // Same width rule as in printMandatoryStates: the longest present optional name plus 3.
        outputLength+=3;
        for (int i = 0; i<stateNum; i++)
        {
          if (!((OPatchState)stateMap.get(new Integer(i))).isMandatory() &&
              ((OPatchState)stateMap.get(new Integer(i))).isPresent() &&
              (!((OPatchState)stateMap.get(new Integer(i))).getStateName().equals("")))
            {
              int spaceLength = outputLength - ((OPatchState)stateMap.get(new Integer(i))).getStateName().length();
              buff.append("[" + ((OPatchState)stateMap.get(new Integer(i))).getStateName() + "]"+OPatchEnv.getSpaceString(spaceLength)+": ");
                String stateAssociateMessage = ((OPatchState)stateMap.get(new Integer(i))).getStateAssociatedMessage(patchLoc,patchObject);
                buff.append(stateAssociateMessage.trim().replaceAll("\n","\n"+OPatchEnv.getSpaceString(outputLength+4))+"\n");
            }
         }
         OLogger.println(buff.toString());
      }
    }

  public void returnToNonChangeState()
  {
    // Moves the shared pointer to whichever state was inserted first, without the logging or
    // log-level changes that setCurrentState makes.
    this.currentStatePtr = 0;
  }
}
