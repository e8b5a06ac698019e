/*
 * Supplies the default English texts for OPatch utility messages as a ListResourceBundle, keyed by
 * OUI message codes. ResourceBundle.getBundle loads the locale classes named with a _de, _es, _fr,
 * _it or _ja suffix and chains them to this base bundle, so a key that a locale class lacks
 * resolves here. OUI-67323 to OUI-67325 exist only in this class, so the shown locale classes show
 * them in English.
 */
package oracle.opatch.opatchutil;

import java.util.ListResourceBundle;

public class OPatchUtilRuntimeRes extends ListResourceBundle{

    @Override
    public Object[][] getContents()
    {
        // The static array is returned as is. ListResourceBundle copies its pairs into a lookup
        // map on the first lookup, so later edits to the array would not be seen.
        return contents;
    }

    /**
     * Each row is a key and a pattern in java.text.MessageFormat syntax: {0} and {1} are argument
     * slots and '' is one literal apostrophe. For example, OUI-67323 with arguments 3 and 2 reads
     * OPatch will clean up '3' files and '2' directories. A null key or value makes the first
     * lookup throw NullPointerException, and a repeated key keeps only its last row.
     */
    static final Object[][] contents = {
        {"OUI-67301", "\nFollowing patches have conflicts: [{0} ]\n" +
                      "Refer to My Oracle Support Note 1299688.1 for instructions on resolving patch conflicts.\n"},
        {"OUI-67302", "\nOPatch found that the following patches are not required.\n" +
                      "They are either subset of the patches in Oracle Home (or) subset of the patches in the given list \n" +
                      "(or) duplicate : \n{0}"},
        {"OUI-67303", "\nPatches [{0} ] will be rolled back.\n"},
        {"OUI-67304", "\nPatches that will be applied now are :\n{0}"},
        {"OUI-67305", "There are no patches that can be applied now."},
        {"OUI-67306", "{0} was not able to get the list of patches to {1}."},
        {"OUI-67307", "Following patches are not present in the Oracle Home.\n{0}"},
        {"OUI-67308", "OPatch will skip these patches from the given list, as they have conflicts among themselves :\n{0}"},
        {"OUI-67309", "OPatch will skip these patches from the given list, as they are subset of other patches in the given list :\n{0}"},
        {"OUI-67310", "List of patches considered for N-Apply :\n{0}"},
        {"OUI-67311", "This util command cannot be run on a Stand Alone Oracle Home."},
        {"OUI-67312", "There will be no further operation as all patch(es) supplied don't have\n" +
                      "sql (or) sql procedure actions."},
        {"OUI-67313", "Since the following patch(es) \"{0}\" does not have sql or sql procedure actions\n" +
                      "they will be skipped.\n"},
        {"OUI-67314", "The patch(es) \"{0}\" have records to show that their sql (or) sql procedure actions\n" +
                      "have been applied already. If you wish to proceed, OPatch will reapply the sql\n" +
                      "related actions for these patch(es) along with others."},
        {"OUI-67315", "Backing up sql procedures (if any) for rollback...(Patch ID: {0})"},
        {"OUI-67316", "Applying sql, sql procedure scripts for the patch \"{0}\"..."},
        {"OUI-67317", "Rolling back sql, sql procedure scripts for the patch \"{0}\"..."},
        {"OUI-67323", "OPatch will clean up ''{0}'' files and ''{1}'' directories.\n" +
                      "You will be still able to rollback patches after this cleanup."},
        {"OUI-67324", "\n{0}: Backup area for restore has been cleaned up. For a complete list of files/directories\ndeleted, Please refer log file."},
        {"OUI-67325", "\nOPatch \"cleanup\" utility has been invoked in \'report\' mode. This operation will not result\nin removal of files and directories.\n"},
    };
}
