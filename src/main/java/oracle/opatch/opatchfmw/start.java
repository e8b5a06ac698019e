/*
 * Starts the FMW targets named in the environment's target list through the product driver. It
 * builds one TargetFmw for each name, all with the type derived from the command target action and
 * all marked as needing restart, and passes them to the driver in a single start call.
 */
package oracle.opatch.opatchfmw;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import oracle.opatch.OLogger;
import oracle.opatch.OPatchFmwEnv;

public class start
{
  public static void start(ProductDriverFMW prodDriver  )
  {
    StringBuffer ts = null;

    ts = new StringBuffer("[FMW] Performing Start Actions ");
    OLogger.println(ts.toString());
    OLogger.logTime(ts);

    // Step 1. Call the product driver start
    HashSet targetList = OPatchFmwEnv.getFmwTargetList();
    String opatchCmdAction = OPatchFmwEnv.getCmdTargetType();

    int targetType = TargetFmw.getTargetType(opatchCmdAction);

    // The container-restart flag is true only when the action is fmwContainer, ignoring case, and
    // it applies to every target built below.
    boolean contStart = (opatchCmdAction.equalsIgnoreCase("fmwContainer")) ? true:false;
    int ti = 0;
    // The array is sized to the set and filled in iteration order, so each target name gets
    // exactly one slot.
    TargetFmw[] targets = new TargetFmw[targetList.size()];
    Iterator it = targetList.iterator();
    while(it.hasNext())
    {
      String targetName = (String)it.next();
      TargetFmw target = new TargetFmw(targetType);
      HashMap attribs = new HashMap();
      attribs.put("TARGET_NAME", targetName);
      attribs.put("TARGET_RESTART_REQUIRED", new Boolean(true));
      attribs.put("CONTAINER_RESTART_REQUIRED", new Boolean(contStart));
      target.setAttributes(attribs);
      targets[ti] = target;
      ti++;
    }
    // All targets go to the driver at once, after every attribute map has been filled.
    prodDriver.start(targets);

    ts = new StringBuffer("[FMW] Finished Start Actions ");
    OLogger.println(ts.toString());
    OLogger.logTime(ts);
  } 
}
