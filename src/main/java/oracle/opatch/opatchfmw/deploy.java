/*
 * Registers each named target with the product driver and then runs the deploy sequence:
 * prerequisite checks, then deploy, then an optional bounce. Every target gets the same type,
 * taken from the current command target action, and is marked as needing both restart and
 * redeploy. The driver's preReq_Deploy result decides whether to stop early, skip deployment or
 * deploy.
 */
package oracle.opatch.opatchfmw;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import oracle.opatch.OLogger;
import oracle.opatch.OPatchFmwEnv;

public class deploy
{
  public static void deploy(HashSet targetList, ProductDriverFMW prodDriver)
    throws RuntimeException
  { 
    StringBuffer buff = new StringBuffer("deploy::deploy()");
    OLogger.debug(buff);

    // The given targets reach the driver's target list, which every driver call passes on.
    Iterator it = targetList.iterator();
    while (it.hasNext())
    {
      TargetFmw target = new TargetFmw(TargetFmw.getTargetType(OPatchFmwEnv.getCmdTargetType()));
      HashMap attribs = new HashMap();
      attribs.put("TARGET_NAME", it.next());
      attribs.put("TARGET_RESTART_REQUIRED", new Boolean(true));
      attribs.put("REDEPLOY_REQUIRED", new Boolean(true));
      target.setAttributes(attribs);
      prodDriver.addTarget(target);
    }

    // Step 1. Check prerequisites.
    OLogger.println("[FMW] Running opatch deploy [-auto] prerequisite checks...\n");
    // Product prerequisites always run, before the check that decides whether deployment is
    // needed.
    prodDriver.preReq_Product();

    // A true result means deployment can be skipped. Without -auto the method returns here, before
    // lifecycle checks and the bounce.
    boolean ignoreDeploy = prodDriver.preReq_Deploy();
    if (!OPatchFmwEnv.isAuto() && ignoreDeploy)
    {
      OLogger.println("None of the artifacts touched by this patch require redeploying");
      return;
    }

    prodDriver.preReq_LifeCycle();
    
    StringBuffer ts = null;
    if (ignoreDeploy)
    {
      ts = new StringBuffer("[FMW] Ignoring Deploy operations as all artifacts affected by this patch are deployed in 'No Stage' mode");
      OLogger.println(ts.toString());
      OLogger.logTime(ts);
    }
    else
    {    
      // Step 2. Deploy
      ts = new StringBuffer("[FMW] Performing Deploy Operations ");
      OLogger.println(ts.toString());
      OLogger.logTime(ts);
      try
      {
        // A deploy failure, real or simulated, is only printed and not rethrown, so the auto
        // post-deploy bounce still runs after a failed deploy.
        prodDriver.deploy();
        if (OPatchFmwEnv.simulateDeployFail())
          throw new RuntimeException("Simulated Deploy Failure");
      }
      catch (RuntimeException re)
      {
        OLogger.println("[FMW] Redeploy failed: " + re.getMessage());
      }
    }
    // Step 3. Post Deploy
    if (OPatchFmwEnv.isAuto())
    {
      ts = new StringBuffer("[FMW] Performing Auto Post-Deploy Actions ");
      OLogger.println(ts.toString());
      OLogger.logTime(ts);
      prodDriver.bounce(7);
    }
    // This closing message is logged on every path that reaches the end, whether or not the bounce
    // ran.
    ts = new StringBuffer("[FMW] Performing Auto Post-Bounce Actions ");
    OLogger.println(ts.toString());
    OLogger.logTime(ts);
  }
}
