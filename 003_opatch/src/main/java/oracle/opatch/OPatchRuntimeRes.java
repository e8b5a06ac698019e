package oracle.opatch;

import java.util.ListResourceBundle;

/**
 * Base bundle of the patch tool's runtime messages (searched first by OLogger.getString).
 */
public class OPatchRuntimeRes extends ListResourceBundle
{
    public Object[][] getContents() { return contents; }

    static final Object[][] contents =
    {
        {"OUI-67021", "The command failed with the following error:\n{0}\nReturn code = {1}"},
        {"OUI-67032", "Exception: {0}"},
        {"OUI-67034", "The {0} operation failed: {1}"},
        {"OUI-67038", "    at {0}"},
        {"OUI-67040", "\"{0}\" is not a command of OPatch. The commands are: apply, rollback, lsinventory, util, fmw, version."},
        {"OUI-67041", "The option \"{0}\" is not valid for the command \"{1}\"."},
        {"OUI-67042", "The command \"{0}\" is not available in this build of OPatch."},
        {"OUI-67043", "The options given to the command \"{0}\" do not go together."},
        {"OUI-67089", "\nOPatch Version {0}\n{1}\n"},
        {"OUI-67100", "{0} cannot read the patch at \"{1}\"."},
        {"OUI-67102", "Output of the command \"{0}\":\n{1}\nReturn code = {2}"},
        {"OUI-67108", "The help file \"{0}\" cannot be found."},
        {"OUI-67124", "{0}"},
        {"OUI-67213", "Copyright (c) {0}. All rights reserved."},
    };
}
