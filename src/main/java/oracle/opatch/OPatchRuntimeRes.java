/*
 * Supplies the text of the tool's runtime messages as a Java resource bundle, mapping each
 * OUI-numbered key to a message pattern whose {0}, {1}, ... slots take the caller's arguments in
 * order.
 */
package oracle.opatch;

import java.util.ListResourceBundle;

/**
 * Base bundle of the patch tool's runtime messages (searched first by OLogger.getString).
 */
public class OPatchRuntimeRes extends ListResourceBundle
{
    /**
     * ListResourceBundle builds its key lookup from what this returns, and it hands out the shared
     * static array itself rather than a copy, so no caller may change the rows.
     */
    public Object[][] getContents() { return contents; }

    /**
     * Each row is {key, pattern}, and lookup goes by key, so row order carries no meaning
     * (OUI-67360 comes after OUI-67453). Embedded \n splits a message over lines: OUI-67021 with
     * "disk full" and 2 prints the command-failed line, then disk full, then "Return code = 2".
     * OUI-67124 passes its single argument through unchanged.
     */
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
        {"OUI-67345", "\"{0}\" is not a subcommand of \"opatch util\"."},
        {"OUI-67346", "The patch \"{0}\" is verified: the home \"{1}\" holds what it applies."},
        {"OUI-67347", "Verification of the patch \"{0}\" in the home \"{1}\" failed:\nsome of its actions do not match the home (each one is in the log; -verbose prints it)."},
        {"OUI-67440", "Do you want to proceed? [y|n]"},
        {"OUI-67441", "OPatch stops: the user did not confirm."},
        {"OUI-67442", "The {0} script of patch {1} failed with return code {2}."},
        {"OUI-67443", "Applying patch {0} to the Oracle Home \"{1}\"..."},
        {"OUI-67444", "Applying patch {0} failed: {1}\nOPatch restored the Oracle Home."},
        {"OUI-67445", "Applying patch {0} failed: {1}\nOPatch could not restore the Oracle Home:{2}"},
        {"OUI-67446", "Patch {0} cannot be applied:{1}"},
        {"OUI-67447", "Patch {0} cannot be rolled back:{1}"},
        {"OUI-67448", "Rolling back patch {0} from the Oracle Home \"{1}\"..."},
        {"OUI-67449", "Rolling back patch {0} failed:{1}"},
        {"OUI-67450", "Patch {0} successfully rolled back"},
        {"OUI-67451", "Report mode: OPatch changed nothing."},
        {"OUI-67452", "Give the ID of the patch to roll back with -id <patch ID>."},
        {"OUI-67453", "Lsinventory output file location : {0}"},
        {"OUI-67360", "\"{0}\" is not a subcommand of \"opatch fmw\" (start, stop, deploy; \"opatch fmw -help\" lists them)."},
        {"OUI-67361", "\"opatch fmw {0}\" needs the option -{1}."},
    };
}
