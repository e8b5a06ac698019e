/*
 * Holds the English text of the messages that the actions of this package report, each looked up
 * by its OUI- key. Numbered placeholders such as {0}, {1} and {2} stand for the arguments given
 * with the key, in order: for OUI-67518, {0} is the sql script, {1} the database instance and {2}
 * the failure text.
 */
package oracle.opatch.opatchactions;

import java.util.ListResourceBundle;

/**
 * Base bundle of the messages of the actions in this package (OLogger.getString searches it).
 */
public class OPatchActionsRuntimeRes extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this to build its lookup by key; it hands back the shared static
     * table itself, so every lookup reads the same rows.
     */
    public Object[][] getContents() { return contents; }

    /**
     * Each row is a {key, pattern} pair. A key missing here falls through to the bundle's parent,
     * if one is set. In the failure patterns (OUI-67506 to OUI-67508 and OUI-67518), the \n puts
     * the failure text {2} on its own line.
     */
    static final Object[][] contents =
    {
        {"OUI-67008", "OPatch failed to copy \"{0}\" to \"{1}\". {2}"},
        {"OUI-67261", "Errors were found running the sql script \"{0}\" on database instance \"{1}\"."},
        {"OUI-67502", "Enabling online patch \"{0}\" on database instance \"{1}\"."},
        {"OUI-67503", "Disabling online patch \"{0}\" on database instance \"{1}\"."},
        {"OUI-67504", "Building online patch \"{0}\" with mkpatch."},
        {"OUI-67505", "Enabling the online patch failed on some instances. Run \"{0}\" to enable it and \"{1}\" to verify it."},
        {"OUI-67506", "Enabling online patch \"{0}\" on database instance \"{1}\" failed:\n{2}"},
        {"OUI-67507", "Disabling online patch \"{0}\" on database instance \"{1}\" failed:\n{2}"},
        {"OUI-67508", "Verifying online patch \"{0}\" on database instance \"{1}\" failed:\n{2}"},
        {"OUI-67509", "Disabling the online patch failed on some instances. Run \"{0}\" to disable it and \"{1}\" to verify it."},
        {"OUI-67510", "Verifying online patch \"{0}\" on database instance \"{1}\"."},
        {"OUI-67511", "Enabling online patch \"{0}\" on database instances {1} of node \"{2}\"."},
        {"OUI-67512", "Disabling online patch \"{0}\" on database instances {1} of node \"{2}\"."},
        {"OUI-67513", "Component \"{0}\", online patch file \"{1}\"."},
        {"OUI-67515", "Component \"{0}\", sql file \"{1}\"."},
        {"OUI-67516", "Running sql script \"{0}\" for apply on database instance \"{1}\"."},
        {"OUI-67517", "Running sql script \"{0}\" for rollback on database instance \"{1}\"."},
        {"OUI-67518", "Running sql script \"{0}\" on database instance \"{1}\" failed:\n{2}"},
        {"OUI-67519", "The sql script \"{0}\" is not run: option -runSql was not given."},
        {"OUI-67520", "The sql procedure action is not applicable: {0}\nComponent \"{1}\", procedure file \"{2}\"."},
        {"OUI-67521", "The sql procedure action cannot be rolled back: {0}\nComponent \"{1}\", procedure file \"{2}\"."},
        {"OUI-67522", "The portal action is not applicable: {0}\nComponent \"{1}\", portal patch \"{2}\"."},
        {"OUI-67523", "The portal action cannot be rolled back: {0}\nComponent \"{1}\", portal patch \"{2}\"."},
        {"OUI-67525", "The online patches of patch \"{0}\" are enabled on the database instances of this node."},
        {"OUI-67526", "The online patches of patch \"{0}\" are disabled on the database instances of this node."},
        {"OUI-67527", "Enabling or disabling the online patches of patch \"{0}\" failed on some database instances of this node."},
        {"OUI-67528", "The patch \"{0}\" has no online patch."},
    };
}
