/*
 * An OPatchSession help handler for FMW that always reports help as present and, when processed,
 * shows "fmw_help.txt" through a displayHelp(String) overload that this class does not define.
 */
package oracle.opatch.opatchfmw;

import oracle.opatch.Help;
import oracle.opatch.OPatchSession;

/**
 *
 * The help class for FMW
 */
public class FmwHelp extends OPatchSession implements Help
{

    public FmwHelp(String name, boolean readOnly)
    {
        super(name, readOnly);
    }

    public boolean helpPresent()
    {
        return true;
    }

    public void process()
    {
        displayHelp();
    }

    public void displayHelp()
    {
        String fileName = "fmw_help.txt";
        displayHelp(fileName);
    }
}
