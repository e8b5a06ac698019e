/*
 * Checks whether one patch, loaded from patchLocation, can be applied to each listed Oracle Home
 * and prints one combined report. The patch is built once, the lock on the source home is
 * released, and then each home is checked in turn with PrereqAPI.checkApplicable. Each home's pass
 * or fail line and result text go into one shared buffer, and the lock on that home is released
 * after its check. At the end, failures either abort with the whole report or only produce a
 * warning, depending on whether a middleware home was given.
 */
package oracle.opatch.opatchfmw;

import oracle.opatch.OLogger;
import oracle.opatch.OPatchACL;
import oracle.opatch.PatchObject;
import oracle.opatch.opatchprereq.PrereqAPI;
import oracle.opatch.opatchprereq.PrereqResult;

public class checkApplicable
{
	public static void checkApplicable(String srcHome, String[] oracleHomes,
      String patchLocation, String mwHome, boolean isAll) 
      throws RuntimeException
  {
    StringBuffer buff = 
      new StringBuffer("oracle.opatch.opatchfmw::checkApplicable()");
    OLogger.debug(buff);
    PatchObject po = null;
    try
    {
      // Any failure while loading the patch is rethrown as a RuntimeException with the same
      // message and stack trace, so callers only need to handle unchecked exceptions.
      po = new PatchObject(patchLocation);
    }
    catch(Exception e) 
    {
      RuntimeException t =  new RuntimeException(e.getMessage());
      t.setStackTrace(e.getStackTrace());
      throw t;
    }
    boolean failFlag = false;
    // buff is reused here and starts empty, so the debug text above never appears in the report.
    buff = new StringBuffer();

    // Release the OUI lock on the source home before checking each home

    try
    {
      OPatchACL.releaseOUILock(new checkApplicable(), srcHome );
    }
    catch(Throwable t)
    {
      RuntimeException e = new RuntimeException(t.getMessage());
      e.setStackTrace(t.getStackTrace());
      throw e;
    }

    for (int i = 0; i < oracleHomes.length; i++)
    {
      String homePath = oracleHomes[i];
      StringBuffer debugBuff =
        new StringBuffer("Testing applicability of Patch \"" 
        + po.getPatchID() + "\" on Oracle Home \"" + homePath + "\"...");
      OLogger.debug(debugBuff);

      PrereqResult applicableRes = PrereqAPI.checkApplicable(homePath, 
        new PatchObject[] {po});

      // Only NOT_EXECUTED and FAILED count as failure; any other status is reported as passed,
      // with its result text appended either way.
      if (applicableRes.getResult() == PrereqResult.ExecuteStatus.NOT_EXECUTED 
        || applicableRes.getResult() == PrereqResult.ExecuteStatus.FAILED)
      {
        failFlag = true;
        buff.append("\n\"checkApplicable\" failed for " 
          + "Patch \"" + po.getPatchID() + "\" and Oracle Home \"" 
          + homePath + "\".");
        buff.append(applicableRes.toString());
      }
      else
      {
        buff.append("\n\"checkApplicable\" passed for " 
          + "Patch \"" + po.getPatchID() + "\" and Oracle Home \"" 
          + homePath + "\".");
        buff.append(applicableRes.toString());
      }

      try
      {
        // If releasing the lock throws, the loop stops and the report for the homes already
        // checked is neither printed nor thrown.
        OPatchACL.releaseOUILock(new checkApplicable(), homePath );
      }
      catch(Throwable t)
      {
        RuntimeException e = new RuntimeException(t.getMessage());
        e.setStackTrace(t.getStackTrace());
        throw e;
      }
    }

    if (failFlag)
    {
      // A null or empty mwHome makes any failure fatal. For example, if one of three homes fails,
      // the exception message holds the entries for all three homes.
      if (mwHome == null || mwHome.equals(""))
      {
        throw new RuntimeException(buff.toString());
      }
      else
      {
        OLogger.println(buff.toString());
        OLogger.warn("OUI-67124", 
          new Object[]{"Some of the Oracle Homes under the Middleware Home \"" 
            + mwHome + "\" have failed this check."});
      }
    }
    else
    {
      OLogger.println(buff.toString());
    }
  }
}
