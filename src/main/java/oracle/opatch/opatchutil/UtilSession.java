/*
 * Dispatches opatch util subcommands by their first operand to verify, isShared, the FMW util
 * commands, or enabling and disabling of online patches. A checked exception from a subcommand
 * becomes a message and exit code 1, while runtime exceptions pass up unchanged.
 */
package oracle.opatch.opatchutil;

import oracle.opatch.OLogger;
import oracle.opatch.OPatchEnv;
import oracle.opatch.OPatchSession;
import oracle.opatch.opatchfmw.FmwSession;

/**
 * The util command: "opatch util <subcommand> [options]" runs the subcommand named by the first
 * operand.
 */
public class UtilSession extends OPatchSession
{
    public UtilSession(String name, boolean readOnly)
    {
        super(name, readOnly);
    }

    protected void process(String oracleHomePath) throws RuntimeException
    {
        // With no operand the name is empty. It matches no branch and ends in the final else, with
        // exit code 1.
        String subcommand = operands.isEmpty() ? "" : (String) operands.get(0);
        try
        {
            if (subcommand.equalsIgnoreCase("verify"))
            {
                String patchLoc = OPatchEnv.getPatchloc();
                if (VerifyPatch.verify(oracleHomePath, patchLoc))
                    OLogger.printlnres("OUI-67346", new Object[] { patchLoc, oracleHomePath });
                else
                {
                    OLogger.printlnres("OUI-67347", new Object[] { patchLoc, oracleHomePath });
                    OPatchEnv.setOpatchExitCode(1);
                }
            }
            else if (subcommand.equalsIgnoreCase("isShared"))
            {
                IsShared.isShared(oracleHomePath);
            }
            else if (FmwSession.UTIL_COMMANDS.contains(subcommand))
            {
                // verify and isShared are tested first, so the FMW set is consulted only for other
                // names.
                FmwSession.processUtil(subcommand, oracleHomePath);
            }
            else if (subcommand.equalsIgnoreCase("enableOnlinePatch") || subcommand.equalsIgnoreCase("disableOnlinePatch"))
            {
                OnlinePatch.process(subcommand, oracleHomePath);
            }
            else
            {
                OLogger.printlnres("OUI-67345", new Object[] { subcommand });
                OPatchEnv.setOpatchExitCode(1);
            }
        }
        catch (RuntimeException e)
        {
            // Runtime exceptions go to the session unchanged. OnlinePatch wraps its runtime
            // failures in Exception, so those end in the message below instead.
            throw e;
        }
        catch (Exception e)
        {
            OLogger.printlnres("OUI-67034", new Object[] { "util " + subcommand, e.getMessage() });
            OPatchEnv.setOpatchExitCode(1);
        }
    }
}
