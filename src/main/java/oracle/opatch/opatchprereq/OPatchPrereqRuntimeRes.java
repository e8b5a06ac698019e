/*
 * Supplies the English text for the OPatch prerequisite checks through Java's ListResourceBundle
 * lookup. ResourceBundle.getBundle instantiates the class and calls getContents when the first key
 * is requested. It then resolves getString calls against the returned key/value table. Each check
 * has a base key whose value asks the check as a question. The same base with _DESCRIPTION, _ERROR
 * and _ACTION suffixes gives what the check tests, the failure message and the remedy. The only
 * state is the one static table, which is built when the class is initialized.
 */
package oracle.opatch.opatchprereq;

import java.util.ListResourceBundle;

/**
 * Resource bundle holding the messages for the OPatch prerequisite checks.
 */
public class OPatchPrereqRuntimeRes extends ListResourceBundle
{
    /**
     * Must stay public and take no arguments, because ResourceBundle.getBundle creates class-based
     * bundles reflectively through a public no-argument constructor. Making it non-public, or
     * replacing it with one that takes parameters, would make lookup of this bundle fail at run
     * time. Nothing is set up here, since all message data lives in the static table and the
     * superclass builds its lookup map lazily.
     */
    public OPatchPrereqRuntimeRes()
    {
    }

    /**
     * Get the list of messages
     */
    public Object[][] getContents()
    {
        // Returns the shared static table itself, not a new array per call. ListResourceBundle
        // calls this the first time a key is requested, copies each pair into its own key-to-value
        // map, and answers every later lookup from that map. For example,
        // getString("S_CHECK_OH_LOCKED_ERROR") finds that key in the map and returns "Oracle Home
        // is Locked by some previous unsuccessful OPatch Session." A key absent from the table
        // ends in MissingResourceException from getString rather than a null, unless a parent
        // bundle in the lookup chain supplies it.
        return contents;
    }

    /**
     * Each inner array is a pair, with a String key at index 0 and its message at index 1. Values
     * must stay Strings because getString casts them, and a null key or value makes the bundle
     * throw NullPointerException while loading. Keys must be unique, because a repeated key
     * silently replaces the earlier pair on load. Literals joined with + fold into one
     * compile-time constant, so line splits add nothing. The \n sequences in the conflict action
     * text break the printed message into lines. Quotes around PATH are escaped to appear
     * literally, and the trailing comma after the last pair is legal Java.
     */
    static final Object[][] contents = {

        { "S_CHECK_CI_FOR_OH", "Is ORACLE_HOME registered with the Central Inventory?" }, 

        { "S_CHECK_CI_FOR_OH_DESCRIPTION", "This is a prerequisite check to test if the " +
          "given ORACLE_HOME is registered with the Central Inventory." }, 

        { "S_CHECK_CI_FOR_OH_ERROR", "Given ORACLE_HOME is not registered with the Central Inventory." }, 

        { "S_CHECK_CI_FOR_OH_ACTION", "Check if the oraInst.loc specified is correct or " +
          "use OUI AttachHome feature to attach the home to the Central Inventory." }, 

        { "S_CHECK_CI_FOR_RW_SESSION", "Can a Read-Write session be created for this Central Inventory?" }, 

        { "S_CHECK_CI_FOR_RW_SESSION_DESCRIPTION", "This is a prerequisite check to test if a read-write " +
          "session can be created for this Central Inventory." }, 

        { "S_CHECK_CI_FOR_RW_SESSION_ERROR", "Read-Write Session could not be created for this Central Inventory." }, 

        { "S_CHECK_CI_FOR_RW_SESSION_ACTION", "Check if there are proper permissions for the Central Inventory. " +
          "Also, check if some other instance has locked the given Central Inventory." }, 

        { "S_CHECK_CI_LOCATION", "Is Central Inventory location valid?" }, 

        { "S_CHECK_CI_LOCATION_DESCRIPTION", "This is a prerequisite check to test for sanity of the Central " +
          "Inventory location." }, 

        { "S_CHECK_CI_LOCATION_ERROR", "Given Central Inventory does not exist or is a file." }, 

        { "S_CHECK_CI_LOCATION_ACTION", "Check if the oraInst.loc specified is correct." }, 

        { "S_CHECK_CMD_AVAILABLE", "Are all system commands available?" }, 

        { "S_CHECK_CMD_AVAILABLE_DESCRIPTION", "Check if all the required system commands to perform " +
          "the patching operation is available or not." }, 

        { "S_CHECK_CMD_AVAILABLE_ERROR", "Some of the required system commands are missing." }, 

        { "S_CHECK_CMD_AVAILABLE_ACTION", "Check if the commands are in the environment variable \"PATH\", " +
          "or specify them in a property file." }, 

        { "S_CHECK_FILES_IN_USE", "Are there any files/executables that are in use?" }, 

        { "S_CHECK_FILES_IN_USE_DESCRIPTION", "This is a prerequisite check to find if any of the files/executables " +
          "to be patched are active." }, 

        { "S_CHECK_FILES_IN_USE_ERROR", "Some of the files/executables are active." }, 

        { "S_CHECK_FILES_IN_USE_ACTION", "Shutdown and stop the active instances." }, 

        { "S_CHECK_OH_LOCKED", "Is the Oracle Home locked?" }, 

        { "S_CHECK_OH_LOCKED_DESCRIPTION", "Check if Oracle Home is locked by previous unsuccessful OPatch Session." }, 

        { "S_CHECK_OH_LOCKED_ERROR", "Oracle Home is Locked by some previous unsuccessful OPatch Session." }, 

        { "S_CHECK_OH_LOCKED_ACTION", "Delete the file ORACLE_HOME/.patch_storage/patch_locked if you are sure " +
          "that Oracle Home is in proper state." }, 

        { "S_CHECK_JDK", "Is JDK present in the Oracle Home?" }, 

        { "S_CHECK_JDK_DESCRIPTION", "Check if there is JDK in the given Oracle Home." }, 

        { "S_CHECK_JDK_ERROR", "Given Oracle Home does not have JDK installed." }, 

        { "S_CHECK_JDK_ACTION", "Please run opatch using -jdk option specifying the JDK location on the system." }, 

        { "S_CHECK_OH", "Is Oracle Home valid?" }, 

        { "S_CHECK_OH_DESCRIPTION", "Check if the location of the Oracle Home is proper, and has required files and directories " +
          "with proper permissions." }, 

        { "S_CHECK_OH_ERROR", "Given Oracle Home location is not correct, some files are missing or do not have required permissions." }, 

        { "S_CHECK_OH_ACTION", "Provide proper permissions for the required files or specify the correct location of the Oracle Home." }, 

        { "S_CHECK_ORAINST_LOC", "Is given oraInst.loc file valid?" }, 

        { "S_CHECK_ORAINST_LOC_DESCRIPTION", "Check if the given oraInst.loc file is valid and has proper permissions." }, 

        { "S_CHECK_ORAINST_LOC_ERROR", "Given oraInst.loc file is not valid." }, 

        { "S_CHECK_ORAINST_LOC_ACTION", "Check if the oraInst.loc specified is correct." }, 

        { "S_CHECK_OUI", "Is OUI present?" }, 

        { "S_CHECK_OUI_DESCRIPTION", "Check if the given Oracle Home has OUI in it." }, 

        { "S_CHECK_OUI_ERROR", "Oracle Home does not have OUI." }, 

        { "S_CHECK_OUI_ACTION", "Install OUI component into the given Oracle Home." }, 

        { "S_CHECK_OUI_VERSION", "Does Oracle Home has required version of OUI?" }, 

        { "S_CHECK_OUI_VERSION_DESCRIPTION", "Check if the required version of OUI is present in the given Oracle Home." }, 

        { "S_CHECK_OUI_VERSION_ERROR", "OUI is not compatible." }, 

        { "S_CHECK_OUI_VERSION_ACTION", "Install correct version of OUI component into the given Oracle Home." }, 

        { "S_CHECK_REQD_LIBS", "Are required libraries present?" }, 

        { "S_CHECK_REQD_LIBS_DESCRIPTION", "Check if all the required libraries are present in the given Oracle Home." }, 

        { "S_CHECK_REQD_LIBS_ERROR", "Some of the required libraries are not present." }, 

        { "S_CHECK_REQD_LIBS_ACTION", "Install the required components or the libraries." }, 

        { "S_CHECK_USER_ADMIN", "Is the user ADMIN?" }, 

        { "S_CHECK_USER_ADMIN_DESCRIPTION", "Check if the user is root." }, 

        { "S_CHECK_USER_ADMIN_ERROR", "User is root." }, 

        { "S_CHECK_USER_ADMIN_ACTION", "OPatch cannot be invoked as root. Run OPatch as a different user." }, 

        { "S_CHECK_APPLICABLE", "Are all actions of the patch Applicable?" }, 

        { "S_CHECK_APPLICABLE_DESCRIPTION", "Check if all actions of the patch are applicable for the given Oracle Home." }, 

        { "S_CHECK_APPLICABLE_ERROR", "Some actions of the patch are not applicable." }, 

        { "S_CHECK_APPLICABLE_ACTION", "Install missing components and fix/ignore non-applicable actions. " +
          "Else contact Oracle support for correct patch." }, 

        { "S_CHECK_PATCHSET", "Are all Patch Set Update(s) compatible with the target home OUI?" }, 

        { "S_CHECK_PATCHSET_DESCRIPTION", "Check if all the Patch Set Updates are compatible with the target home OUI." }, 

        { "S_CHECK_PATCHSET_ERROR", "Patch Set Update(s) are not compatible with the target home's OUI." }, 

        { "S_CHECK_PATCHSET_ACTION", "Please get the latest OUI on your target home so that Patch Set Update " +
          "feature is present." }, 

        { "S_CHECK_PATCHSET_COMP", "Does all Patch Set Update(s) possess valid update components to be upgraded " +
          "with new versions?" }, 

        { "S_CHECK_PATCHSET_COMP_DESCRIPTION", "Check if all the Patch Set Updates have valid update components." }, 

        { "S_CHECK_PATCHSET_COMP_ERROR", "Some or all Patch Set Update(s) does not have valid update components." }, 

        { "S_CHECK_PATCHSET_COMP_ACTION", "Please consult Oracle Support Services for this error." }, 

        { "S_CHECK_OPATCH_MIN_VERSION", "Do all Patch(es) satisfy OPatch's minimum version requirements?" }, 

        { "S_CHECK_OPATCH_MIN_VERSION_DESCRIPTION", "Check if all patch(es) satisfy OPatch's minimum version requirements." }, 

        { "S_CHECK_OPATCH_MIN_VERSION_ERROR", "Some or all patch(es) cannot be patched by OPatch." }, 

        { "S_CHECK_OPATCH_MIN_VERSION_ACTION", "Please take latest OPatch from My Oracle Support and check compatibility with the patches." }, 

        { "S_CHECK_PLATFORM_COMPATIBLE", "Is patch applicable for current platform?" }, 

        { "S_CHECK_PLATFORM_COMPATIBLE_DESCRIPTION", "Check if the patch is applicable for the current platform." }, 

        { "S_CHECK_PLATFORM_COMPATIBLE_ERROR", "Patch is not applicable for this platform." }, 

        { "S_CHECK_PLATFORM_COMPATIBLE_ACTION", "Contact Oracle Support and get the correct patch." }, 

        { "S_CHECK_PATCH_SH", "Is Patch shiphome correct?" }, 

        { "S_CHECK_PATCH_SH_DESCRIPTION", "Do sanity checks on the patch shiphome." }, 

        { "S_CHECK_PATCH_SH_ERROR", "Some files are missing in the Patch Shiphome or do not have valid permissions." }, 

        { "S_CHECK_PATCH_SH_ACTION", "Check the permissions of all files. Contact Oracle Support and get the correct patch." }, 

        { "S_CHECK_SYSTEM_SPACE", "Does the system have enough space?" }, 

        { "S_CHECK_SYSTEM_SPACE_DESCRIPTION", "Check if the system has enough space to install the patch." }, 

        { "S_CHECK_SYSTEM_SPACE_ERROR", "Required amount of space is not present in the system." }, 

        { "S_CHECK_SYSTEM_SPACE_ACTION", "Create some free space and try again." }, 

        { "S_CHECK_ROLLBACKABLE", "Is the patch rollbackable?" }, 

        { "S_CHECK_ROLLBACKABLE_DESCRIPTION", "Check if the patch can be rollbacked completely." }, 

        { "S_CHECK_ROLLBACKABLE_ERROR", "There are some actions which cannot be rollbacked." }, 

        { "S_CHECK_ROLLBACKABLE_ACTION", "Check the existence and the permission of the files touched by the patch." }, 

        { "S_CHECK_RAC_NODE", "Are all nodes of the RAC setup reachable?" }, 

        { "S_CHECK_RAC_NODE_DESCRIPTION", "Check if all the nodes in the RAC setup are valid and reachable." }, 

        { "S_CHECK_RAC_NODE_ERROR", "Some of the nodes are not reachable." }, 

        { "S_CHECK_RAC_NODE_ACTION", "Check if the nodes of the RAC are up and running. Otherwise use -local option " +
          "to apply/rollback the patch on each node." }, 

        { "S_CHECK_REM_CMD_INVOKE", "Can commands be invoked on remote machine?" }, 

        { "S_CHECK_REM_CMD_INVOKE_DESCRIPTION", "Check if the commands can be invoked on the remote machine." }, 

        { "S_CHECK_REM_CMD_INVOKE_ERROR", "Command execution on remote machine failed." }, 

        { "S_CHECK_REM_CMD_INVOKE_ACTION", "Check the permissions, check if the remote machines are up." }, 

        { "S_CHECK_CONFLICT_OH", "Are there any conflicts/duplicates/subsets among the patches?" }, 

        { "S_CHECK_CONFLICT_OH_DESCRIPTION", "Check if the patches to be applied have any conflicts among themselves " +
          "and with the patches present in the Oracle Home." }, 

        { "S_CHECK_CONFLICT_OH_ERROR", "There are some conflicts/duplicates/subsets." }, 

        { "S_CHECK_CONFLICT_OH_ACTION", "If there are conflicts, Please contact support for merged patch. \n" +
          "If there are no patches to apply, you can ignore the OPatch apply operations. \n" + 
          "If there are duplicates, OPatch will auto-rollback and re-apply the duplicates. " +
          "This can be avoided by skip_duplicate option. \n" +
          "If there are subsets, OPatch will ignore the subset patches."}, 

        { "S_CHECK_REM_COPY_REMOVE", "Can a file be copied to and removed from the remote machine?" }, 

        { "S_CHECK_REM_COPY_REMOVE_DESCRIPTION", "Check if the a file be copied and removed from remote machine." }, 

        { "S_CHECK_REM_COPY_REMOVE_ERROR", "Remote file copy or remote file remove failed." }, 

        { "S_CHECK_REM_COPY_REMOVE_ACTION", "Check the permissions." }, 

        { "S_CHECK_CRS_IF_RAC", "Is there any CRS Home registered with the Central Inventory?" }, 

        { "S_CHECK_CRS_IF_RAC_DESCRIPTION", "If this is a RAC setup, then check if there is a CRS Home registered " +
          "with Central Inventory." }, 

        { "S_CHECK_CRS_IF_RAC_ERROR", "There is no CRS Home registered with the given Central Inventory." }, 

        { "S_CHECK_CRS_IF_RAC_ACTION", "Use -local_node <nodename> while invoking OPatch." }, 

        { "S_CHECK_INSTALLED_ONEOFFS", "Are all the specified patches installed in the Oracle Home?" }, 

        { "S_CHECK_INSTALLED_ONEOFFS_DESCRIPTION", "Check if all the specified patch IDs for rollback are present " +
          "in the given Oracle Home." }, 

        { "S_CHECK_INSTALLED_ONEOFFS_ERROR", "Some of the given patches are not present in the Oracle Home." }, 

        { "S_CHECK_INSTALLED_ONEOFFS_ACTION", "Please verify the patch IDs provided and give the correct list of patchIDs " +
          "to rollback. To know what patches are present in the Oracle Home run opatch lsinventory." }, 

        { "S_CHECK_ACTIVE_SERVICES", "Are there any active services?" }, 

        { "S_CHECK_ACTIVE_SERVICES_DESCRIPTION", "This is a prerequisite check to find if any of the services on the " +
          "given Oracle Home are active." }, 

        { "S_CHECK_ACTIVE_SERVICES_ERROR", "Some of the services are active." }, 

        { "S_CHECK_ACTIVE_SERVICES_ACTION", "Shutdown and stop the active services." }, 

        { "S_CHECK_STANDALONE_HOME", "Is this a Stand-Alone Oracle Home?" }, 

        { "S_CHECK_STANDALONE_HOME_DESCRIPTION", "Check if the Oracle Home is a stand alone home or a " +
          "normal oui-based home." }, 

        { "S_CHECK_STANDALONE_HOME_ERROR", "Oracle Home is not a Stand-Alone home." }, 

        { "S_CHECK_STANDALONE_HOME_ACTION", "Normal OPatch should be used for patching this Oracle Home." }, 

        { "S_CHECK_PATCHAPPLY_DEPENDENTS", "Are all the required patch(es) present?" }, 

        { "S_CHECK_PATCHAPPLY_DEPENDENTS_DESCRIPTION", "Check if all the patches required by the given patch(es) " +
          "are present in the Oracle Home." }, 

        { "S_CHECK_PATCHAPPLY_DEPENDENTS_ERROR", "Some of the required patches are not present in the " +
          "Oracle Home." }, 

        { "S_CHECK_PATCHAPPLY_DEPENDENTS_ACTION", "Install the required patches and then install the selected patches." }, 

        { "S_CHECK_PATCHROLLBACK_DEPENDENTS", "Can the given patch(es) be rolled back?" }, 

        { "S_CHECK_PATCHROLLBACK_DEPENDENTS_DESCRIPTION", "Check if there are any patches in the Oracle Home " +
          "that depend on the patches to be rolled back." }, 

        { "S_CHECK_PATCHROLLBACK_DEPENDENTS_ERROR", "Some of the patches in the Oracle Home depend on the " +
          "patches to be rolled back." }, 

        { "S_CHECK_PATCHROLLBACK_DEPENDENTS_ACTION", "Please remove the dependent patches and then the patches in " +
          "the given list. Else, use -force option while invoking OPatch, which removes the dependent patches " +
          "automatically." }, 

        { "S_CHECK_PRODUCT_MATCH", "Is the patch correct for this product?" }, 

        { "S_CHECK_PRODUCT_MATCH_DESCRIPTION", "Check if the patch is for the product represented by this " +
          "Oracle Home." }, 

        { "S_CHECK_PRODUCT_MATCH_ERROR", "The patch is not correct for this Oracle Home, as it does not patch " +
          "this product." }, 

        { "S_CHECK_PRODUCT_MATCH_ACTION", "Get the correct patch for the product. Also, check if the product.xml " +
          "under ORACLE_HOME is valid or not." }, 

        { "S_CHECK_APPLICABLE_PRODUCT", "Does the patch(es) support this product type?" }, 

        { "S_CHECK_APPLICABLE_PRODUCT_DESCRIPTION", "Check if the patch(es) is applicable on the product type represented by " +
          "this Oracle Home." }, 

        { "S_CHECK_APPLICABLE_PRODUCT_ERROR", "The patch(es) does not support this product type." }, 

        { "S_CHECK_APPLICABLE_PRODUCT_ACTION", "Please get the correct patch which supports this type of product." }, 

        { "S_CHECK_PRODUCT_XML", "Is product.xml present and valid in the Oracle Home?" }, 

        { "S_CHECK_PRODUCT_XML_DESCRIPTION", "Check if the Oracle Home has a product.xml which is both present and valid." }, 

        { "S_CHECK_PRODUCT_XML_ERROR", "There is no valid product.xml in the Oracle Home." }, 

        { "S_CHECK_PRODUCT_XML_ACTION", "Run OPatch in non-silent mode and choose the product from the product list, and " +
          "OPatch will create a valid product.xml under Oracle Home." }, 
    };
}
