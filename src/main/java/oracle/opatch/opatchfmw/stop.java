/*
 * Stops the FMW targets named in the environment's target list through the product driver. It
 * builds one TargetFmw for each name, all with the type derived from the command target action and
 * all marked as needing restart, and passes them to the driver in a single stop call.
 */
package oracle.opatch.opatchfmw;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import oracle.opatch.OLogger;
import oracle.opatch.OPatchFmwEnv;

public class stop
{
  public static void stop(ProductDriverFMW prodDriver  )
  {
    StringBuffer ts = null;
    ts = new StringBuffer("[FMW] Performing Stop Actions ");
    OLogger.println(ts.toString());
    OLogger.logTime(ts);

    // Step 1. Call the product driver stop
    HashSet targetList = OPatchFmwEnv.getFmwTargetList();
    String opatchCmdAction = OPatchFmwEnv.getCmdTargetType();

    int targetType = TargetFmw.getTargetType(opatchCmdAction);

    // The container-stop flag is true only for the fmwContainer action, ignoring case, and it is
    // stored in each target as CONTAINER_RESTART_REQUIRED.
    boolean contStop = (opatchCmdAction.equalsIgnoreCase("fmwContainer")) ? true:false;
    int ti = 0;
    // The array length equals the set size, and ti moves forward once per name, so no slot is left
    // null.
    TargetFmw[] targets = new TargetFmw[targetList.size()];
    Iterator it = targetList.iterator();
    while(it.hasNext())
    {
      String targetName = (String)it.next();
      TargetFmw target = new TargetFmw(targetType);
      HashMap attribs = new HashMap();
      attribs.put("TARGET_NAME", targetName);
      attribs.put("TARGET_RESTART_REQUIRED", new Boolean(true));
      attribs.put("CONTAINER_RESTART_REQUIRED", new Boolean(contStop));
      target.setAttributes(attribs);
      targets[ti] = target;
      ti++;
    }
    // The driver receives the complete array only after every target has its TARGET_NAME and
    // restart attributes set.
    prodDriver.stop(targets);
    ts = new StringBuffer("[FMW] Finished Stop Actions ");
    OLogger.println(ts.toString());
    OLogger.logTime(ts);
  }
}
