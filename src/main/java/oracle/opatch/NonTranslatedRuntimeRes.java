/*
 * Supplies a fixed table of English runtime messages for a patching tool, keyed by codes of the
 * form "OUI-" plus a number, through the standard java.util.ListResourceBundle lookup. Callers
 * look a message up by its exact key string. ListResourceBundle calls getContents to fetch the
 * static contents array and builds its key-to-value lookup from it. The class is public with an
 * implicit no-argument constructor, so ResourceBundle.getBundle can load it by its fully qualified
 * class name. Many values hold {0}, {1} and similar markers and doubled apostrophes, which follow
 * java.text.MessageFormat pattern syntax, so callers fill in patch IDs, paths and SIDs after the
 * lookup.
 */
package oracle.opatch;

import java.util.ListResourceBundle;

//
// Resource bundle for the non translated runtime messages
//

public class  NonTranslatedRuntimeRes extends ListResourceBundle 
{

    /**
     * Returns the shared static array itself, not a copy, so every instance of this bundle exposes
     * the same rows. ListResourceBundle reads each row as a String key at index 0 and a message
     * value at index 1 when it builds its lookup. The order of rows in the array does not affect
     * lookup, since each message is found by its key alone. Asking the bundle for a key that is
     * not in the array throws MissingResourceException unless a parent bundle supplies it.
     */
    public Object[][] getContents() {return contents;}

    /**
     * Each row pairs one message code with one pattern string, and both entries must be non-null
     * for ListResourceBundle to accept the row. The final modifier fixes only the array reference,
     * so rows and elements could still be replaced at runtime. When a value such as "Patch {0}
     * successfully applied" is formatted with MessageFormat and the argument "12345", {0} takes
     * that argument and the result is "Patch 12345 successfully applied". In patterns such as
     * ''patchmd.xml'', the doubled apostrophes print as single quotes around the file name after
     * formatting. Strings are joined with + across lines, and "\n" marks the line breaks in the
     * printed text.
     */
    static final Object[][] contents =
    {
        {"OUI-67926", "Error: Attempting to rollback composite patch(es) " +
                "{0} using nrollback. Please use 'opatch rollback' to " +
                "rollback composite patches. NRollback failed in prereq phase."},

    {"OUI-67925", "For the composite patch you have specified, the number of " +
        "entries in the composite.xml does not equal the number of inventory.xml's" +
        ". This could mean you are trying to apply the active constituent alone." +
        " Please supply the top-level directory of the composite patch, not one of" +
        " its subdirectories, for opatch apply. If you still get this error after" +
        " applying the top-level directory the composite patch may be improperly" +
        " packaged."},

    {"OUI-67924", "Illegal file format for composite patch. There " +
        "is no composite.xml file. Either this composite patch is not packaged " +
        "properly, or you are applying a constituent individually."},

    {"OUI-67923", "Invalid composite patch: not all constituents have " +
        "the constituent tag."},

    {"OUI-67921", "Followup Actions: None"},
    {"OUI-67922", "Followup Actions: Review output for recommended action."},
    {"OUI-67920", "If it failed here, this means that not all of the " +
        "constituents of " +
        "the composite patch could be applied. This means there was a conflict " +
        "with existing patches in OH, either there is a patch(es) that is a " +
        "superset " +
        "of the composite or that has a bug/file conflict with it."},

    {"OUI-67919", "Conflict detected."},
    {"OUI-67917", "Patch {0} successfully applied"},

    {"OUI-67912", "Backing up files..."},
    {"OUI-67911", "All checks passed."},
    {"OUI-67910", "Verifying environment and performing prerequisite checks..."},
    {"OUI-67909", "composite.xml does not exist for the composite patch: {0}"},
    {"OUI-67908", "Illegal file format for composite patch. There are multiple " +
        "composite.xml files."},

    {"OUI-67907", "The constituent has no constituent metadata. OPatch " +
        "will now exit."},

    {"OUI-67906", "There are a mixture of composite and noncomposite " +
        "patches." +
        "Invalid usage, either specify a composite patch or multiple " +
        "noncomposite patches for NApply."},

    {"OUI-67905", "All of the constituents of the composite patch are " +
        "already installed in the Oracle Home. No need to apply this patch."},

    {"OUI-67904", "Error in checking for identical patches for " +
        "composite patch. This means a constituent to be applied has an " +
        "earlier creation date than a constituent installed in the " +
        "Oracle Home. This patch is improperly packaged and will not be " +
        "applied."},

    {"OUI-67902", "The patch to be applied has an earlier creation date " +
        "than its Oracle" +
        "Home oneoff counterpart. The patch ID is: {0} The patch " +
        "date is: {1}. Check the patch to be applied for validity."},

    {"OUI-67903", "Your Oracle Home has a constituent installed without " +
        "having its prereq" +
        "also installed. This is an error condition and we exit. The " +
        "installed patch that is out of order is: {0}"},

    {"OUI-67901", "The patch to be applied is not a superset of the entire " +
        "composite {0}. Specifically, patches {1} are not subsets of" +
        " the patch to be applied. Please rollback the composite first with " +
         " \" opatch rollback -id {0} \" if you wish to apply your patch.\n"},

   
    {"OUI-67274", "The patch id(s) specified in 'id' option does not match" +
        " with that of the patch(es)\n" +
        "provided in 'ph'/'phBaseFile'/'phBaseDir' options. Please provide " +
        "patch location(s)\n" +
        "of the same patch(es) specified in 'id' option.\n"},

    {"OUI-67275", "The patch id(s) specified in 'id' option matches " +
        "with that of the\n" +
        "patches provided in 'ph'/'phBaseFile'/'phBaseDir' options. " +
        "However, more patches\n" +
        "are found when compared with 'id' option's information. All the extra\n" +
        "patches will not be taken into consideration while applying " +
        "sql related actions.\n"},

    {"OUI-67318", "OPatch finds that there are patch(es), which have " +
        "applied database instanc(es)\n" +
        "in conflict with the input database instanc(es). Please give " +
        "database instanc(es) that\n" +
        "are not patched (or) are use '-force' option to ignore this error.\n"},

    {"OUI-67272", "\nRunning the \"{0}\" sql script \"{1}\" with reference to " +
        "''patchmd.xml'' file for the patch \"{2}\"..."},

    {"OUI-67273", "\nThe \"{0}\" sql script \"{1}\" with reference to " +
        "''patchmd.xml'' file could not be executed successfully for the\n" +
        "patch \"{2}\". Please refer to log file for more details.\n"},

    {"OUI-67319", "\nThe patch(es) do not have \"sql\" related patching actions."},

    {"OUI-67276", "\nList of Portal Repository patch(es) installed:\n"},
    {"OUI-67277", "\nThere are no Portal Repository patch(es) installed " +
        "in the Oracle Home."},
    {"OUI-67278", "\nPortal Repository Inventory Detail(s):\n\n"},

    {"OUI-67279", "\nOPatch cannot roll back an online patch while applying " +
        "a regular patch.\n" +
        "Please rollback the online patch(es) \"{0}\" manually, and then " +
        "apply the regular patch(es) \"{1}\".\n"},

    {"OUI-67280", "\nOPatch cannot roll back a regular patch while applying " +
        "an online patch.\n" +
        "Please rollback the regular patch(es) \"{0}\" manually, and then " +
        "apply the online patch(es) \"{1}\".\n"},

    {"OUI-67281", "Online patch(es) {0} have conflict among themselves or with " +
        "other patch(es)\n" +
        "See above for more details. OPatch cannot continue. Contact Oracle Support.\n"},

    {"OUI-67320", "Online patch(es) \"{0} \" and Interim patch(es) \"{1} \" " +
        "both cannot be applied in a single session.\n" +
        "Run \"{2}\" on each set separately.\n"},

    {"OUI-67321", "Online patch(es) \"{0} \" and Interim patch(es) \"{1} \" " +
        "both cannot be rolled back in a single session.\n" +
        "Run \"{2}\" on each set separately.\n"},

    {"OUI-67322", "\nPatches will be rolled back in the following order: \n{0}"},

    {"OUI-67282", "\nThe \"{1}\" sql file referred by ''patchmd.xml'' of patch " +
        "\"{0}\" could not be found.\n"},

    {"OUI-67283", "\nException occured while reading ''patchmd.xml'' of " +
        "patch \"{0}\". Refer log file for details.\n"},

    {"OUI-67284", "\nOPatch could not find the sql file attribute in ''patchmd.xml'' " +
        "of patch \"{0}\".\n"},

    {"OUI-67285", "\nThe rollback of patch(es) \"{0}\" is being run with " +
        "''-runSql'' but their apply was performed without\n" +
        "''-runSql'' option. OPatch will skip the sql changes to " +
        "database instances for these patch(es)."},

    {"OUI-67524", "\nThe \"{0}\" of portal repository patch has failed. " +
        "Please refer log file for details.\n"},

    {"OUI-67286", "\nThe specified online patch(es) are installed on the following " +
        "Database Instances (SIDs)\n \"{0}\".\n" +
        "The SIDs given for rollback are not the same. OPatch cannot continue.\n"},

    {"OUI-67287", "\nThe specified online patch(es) are installed on the following " +
        "Database Instances (SIDs)\n \"{0}\".\n" +
        "The SIDs given for rollback are some of the above SIDs. If you " +
        "wish to continue, the given\n" +
        "SIDs will be patched. For the remaining SIDs, " +
        "Please use \"OPatch util disableOnlinePatch\" later."},

    {"OUI-67288", "\n\nOPatch finds that the patch \"{0}\" is already installed in " +
        "the Oracle Home. The SID(s) already\n" +
        "patched is \"{1}\". If you wish to add new SID(s) to the existing patch, " +
        "Please use\n" +
        "\"OPatch util {2}\" to add the SID(s).\n"},

    {"OUI-67290", "\nOPatch will now install the Oracle Configuration Manager in " +
        "\"{0}\" .\n"},

    {"OUI-67291", "\nOPatch will now configure the Oracle Configuration Manager in " +
        "\"{0}\" .\n"},

    {"OUI-67292", "\nOPatch failed to install Oracle Configuration Manager in \"{0}\"." +
        " Please refer log file\n" +
        "for details.\n"},

    {"OUI-67293", "\nOPatch failed to configure Oracle Configuration Manager in \"{0}\"." +
        " Please refer log file\n" +
        "for details.\n"},

    {"OUI-67296", "\nOPatch has successfully {0} Oracle Configuration Manager in " +
        "\"{1}\".\n" +
        "Please refer log file for details."},

    {"OUI-67295", "\nThe Oracle Configuration Manager is installed previously " +
        "in \"{0}\"."},

    {"OUI-67600", "\nThe Oracle Configuration Manager is already " +
        "configured in \"{0}\". OPatch does nothing.\n"},

    {"OUI-67297", "\nRemoving previously installed Oracle Configuration Manager" +
        " from \"{0}\"... "},

    {"OUI-67298", "\nOPatch failed to remove already installed Oracle " +
        "Configuration Manager. Please refer\n" +
        "log file for details.\n"},

        {"OUI-67603", "\n***************************************************************************\n" +
        "Oracle Configuration Manager (OCM) is included with this release of OPatch.\n" +
        "***************************************************************************\n"},

    {"OUI-67294", "\n*******************************************************************************************\n"+
        "Oracle Configuration Manager is installed but not configured.  OCM enables Oracle to\n"+
        "provide superior, proactive support for our customers. Oracle strongly recommends customers\n"+
        "configure OCM. To complete the configuration of OCM, refer to the OCM Installation and\n"+
        "Administration Guide (http://www.oracle.com/technology/documentation/ocm.html).\n" +
        "*******************************************************************************************\n"},

    {"OUI-67299", "\nOPatch failed to delete the Oracle Configuration " +
        "Manager response file \"{0}\".\n" +
        "Please delete the file manually."},

    {"OUI-67300", "\nTo run in silent mode, OPatch requires a response file for Oracle " +
        "Configuration Manager (OCM).\n" +
        "Please run \"{0}\" to generate an OCM response file. The generated response file\n" +
        "can be reused on different platforms and in multiple OPatch silent installs.\n\n" +
        "To regenerate an OCM response file, Please rerun \"{0}\".\n"},

    {"OUI-67601", "\nThis version of OPatch does not support this platform. OPatch detects this platform as \"{0}\"."},
    {"OUI-67602", "\nERROR: OPatch failed. This version of OPatch doesn't support this platform."},
    {"OUI-67604", "Execution of ''{0}'':\n"},
    {"OUI-67605", "\nReturn Code = {0}"},
    {"OUI-67606", "List of Bugs fixed by Installed Patches:\n"},
    {"OUI-67607", "\nOPatch will update component \"{1}\" with the version \"{0}\" in the inventory of Oracle Home \"{2}\".\n"},
    {"OUI-67608", "\nGiven patch(es) specify WLS patch(es) as prerequisites. Looking for Patch Profile under \"{0}\"...\n"},
    {"OUI-67609", "\nThe given Middleware Home path \"{0}\" is not valid. Do you want to re-enter the path {1}?"},
    {"OUI-67611", "\nOPatch was not able to locate the bsu command to read WLS patch profile."},
    {"OUI-67610", "\nOPatch is not able to find out a valid Middleware Home path.\n" +
                  "Please enter a valid Middleware Home path:\n"},
    {"OUI-67612", "{0} adding Patch Set Update \'\'{1}\'\' to inventory"},
    {"OUI-67613", "{0} applying Patch Set Update \'\'{1}\'\' to the Oracle Home \'\'{2}\'\'"},

    {"OUI-67915", "Applying Patch Set Update \'\'{0}\'\' to the Oracle Home \'\'{1}\'\'"},

    {"OUI-67326", "Patch Set Update(s) \"{1} \" " +
        "and Interim patch(es) \"{0} \" cannot be applied together.\n" +
        "Please apply Patch Set Update and Interim patch(es) separately.\n"},

    {"OUI-67614", "Interim Patch \"{0}\" cannot roll back the "+
        "conflicting Patch Set Update \"{1}\".\n"},

    {"OUI-67327", "Patch Set Update(s) \"{1} \" and Interim patch(es) \"{0} \" " +
        " cannot be rolled back together.\n" +
        "Please roll back Patch Set Update and Interim patch(es) separately.\n"},

    {"OUI-67615", "{0} rolling back Patch Set Update \'\'{1}\'\' from the Oracle Home \'\'{2}\'\'"},
    {"OUI-67616", "{0} removing Patch Set Update \'\'{1}\'\' from inventory"},

    {"OUI-67617", "\n{2} [ {0} ] conflict with patch(es) [ {1} ] in " +
        "the Oracle Home.\n\n" +
        "To resolve patch conflicts please contact Oracle Support Services." + 
        "\nIf you continue, " + 
        "patch(es) [ {1} ] will be rolled back and the new {2}  [ {0} ] will be installed.\n\n"},

    {"OUI-67618", "\nPatch(es) [ {1} ] are subset patch(es) of the {3} currently being installed [ {0} ].\n"+
        "Patch(es) [ {2} ] conflict with the {3} currently being installed [ {0} ].\n\n"+
        "To resolve patch conflicts, please contact Oracle Support Services."+
        "\nIf you continue, all subset, conflicting patch(es) will be rolled back "+
        "and the new {3} [ {0} ] will be installed.\n"},

    {"OUI-67619", "{3} {0} conflict with patch(es) [ {1} ] in " +
        "the Oracle Home"},

    {"OUI-67620", "{3} {0} is a superset of the patch(es) [ {1} ] in " +
        "the Oracle Home"},

    {"OUI-67621", "\nPlease verify all applications associated with the " +
        "Oracle Home \'\'{0}\'\' are shut down. If this is AIX, please perform solution " +
        "documented in Note 739963.1 on https://myoraclesupport.oracle.com."},
    {"OUI-67622", "\nDo you want to retry copying the file? [y|n]"},
    {"OUI-67623", "\nRetry copying the file to \'\'{0}\'\'."},
 
    {"OUI-67624", "\nOPatch cannot support enable of online patches across RAC in Windows due to no SRVM support.\n" +
                  "If \'connectString\' option is specified with remote nodes, please go to each of those nodes and execute the\n"  +
                  "command \'opatch util enableOnlinePatch\'. Please refer \'opatch util enableOnlinePatch -help\' for more details."},

    {"OUI-67625", "\nOPatch cannot support disable of online patches across RAC in Windows due to no SRVM support.\n" +
                  "If \'connectString\' option is specified with remote nodes, please go to each of those nodes and execute the\n"  +
                  "command \'opatch util disableOnlinePatch\'. Please refer \'opatch util disableOnlinePatch -help\' for more details."},
    
    {"OUI-67701", "\nWrong combination of options used. Please use both \"-{0}\" and \"-{1}\", or none."},
    {"OUI-67702", "\nInterim patch is not certified for automation (including deploy) with OPatch. Please consult the Patch Readme."},
    {"OUI-67703", "\nMandatory information \"{0}\" has not been provided. Please consult the Patch Readme."},
    {"OUI-67704", "\nPatch metadata appears to be corrupt. Please check the OPatch logfile for details and contact Oracle Support Services to get a revised patch."},
    {"OUI-67705", "\nPatch missing mandatory metadata \"{0}\" for \'auto\' operations. Please contact Oracle Support Services to get a revised patch."},
    {"OUI-67706", "\nNot a Fusion Middleware product. Please set proper Middleware Home using MW_HOME environment variable (or) by \'mw_home\' option.\n"},
    {"OUI-67707", "\nOPatch installation is missing required Fusion Middleware directory \'\'{0}\'\'. \nPlease contact Oracle Support Services or download and install OPatch again.\n"},
    {"OUI-67708", "\nOPatch installation is missing required Fusion Middleware scripts \'\'{0}\'\'. \nPlease contact Oracle Support Services or download and install OPatch again.\n"},
    {"OUI-67708", "\nOPatch installation is missing required Fusion Middleware scripts \'\'{0}\'\'. \nPlease contact Oracle Support Services to get the correct version of OPatch.\n"},
    {"OUI-67331", "\nOPatch \"{0}\" session does not support \'auto\' option."},
    {"OUI-67332", "\nThis command is supported for Fusion Middleware products only.\n"},

    {"OUI-67801", "\nThis connection to the domain's Admin Server could not be established.\n" +
                "This could be because of several reasons such as invalid URL, incorrect credentials etc.\n" +
                "Please refer to the log file for more details.\n"},

    {"OUI-67802", "\nOPatch was able to establish connection a Weblogic server instance in the domain, " +
                "but it is not the Admin Server of the domain.\n" +
                "Please provide the correct URL for the Admin Server of the domain to which you wish to deploy the patch.\n"},

    {"OUI-67803", "\nThe Domain name of the Admin Server being connected to is not the same one as requested in the OPatch command.\n" +
                  "Please provide the correct URL for the domain to which you wish to deploy the patch.\n"},

    {"OUI-67804", "\nNone of the artifacts touched by the patch are deployed in the domain.\n" +
                  "Please provide the correct URL for the domain to which you wish to deploy the patch.\n"},

    {"OUI-67805", "\nThe Admin Server could not connect to the Node Manager of the machine on " +
                  "which the Managed Server containing the application is running.\n" +
                  "This could be because the Node Manager is not configured or running on the target machine. " +
                  "Please check the status of the Node Manager and restart if required.\n" +
                  "Please refer to the log file for more details.\n"},

    {"OUI-67806", "\nOPatch was not able to stop the requested Weblogic Servers.\n" +
                  "Please refer to the log file for more details.\n"},

    {"OUI-67807", "\nOPatch was not able to start the requested Weblogic Servers.\n" +
                  "Please refer to the log file for more details.\n"},

    {"OUI-67808", "\nOPatch was not able to stop the requested containers for the Fusion Middleware applications.\n" +
                  "Please refer to the log file for more details.\n"},

    {"OUI-67809", "\nOPatch was not able to start the requested containers for the Fusion Middleware applications.\n" +
                  "Please refer to the log file for more details.\n"},

    {"OUI-67810", "\nOPatch was not able to stop the requested Fusion Middleware Applications.\n" +
                  "Please refer to the log file for more details.\n"},

    {"OUI-67811", "\nOPatch was not able to start the requested Fusion Middleware Applications.\n" +
                  "Please refer to the log file for more details.\n"},

     {"OUI-67812", "\nOPatch was not able to stop the requested Weblogic Clusters.\n" +
                  "Please refer to the log file for more details.\n"},

    {"OUI-67813", "\nOPatch was not able to start the requested Weblogic Clusters.\n" +
                  "Please refer to the log file for more details.\n"},

     {"OUI-67814", "\nOPatch was not able to bounce the Fusion Middleware applications for the artifacts modified by the patch.\n" +
                  "Please refer to the log file for more details.\n"},

    {"OUI-67815", "\nOPatch was not able to bounce the containers for the artifacts modified by the patch.\n" +
                  "Please refer to the log file for more details.\n"},

    {"OUI-67816", "\nThe Managed Servers of the \'Staged\' mode applications being affected by this patch operation are not running.\n" +
                  "Redeployment operations require the target Managed Servers to be running.\n" +
                  "Please start the Managed Servers to which the applications are deployed and retry the patch (or deploy) operations.\n" +
                  "Please refer to the log file for more details.\n"},

    {"OUI-67817", "\nRedeploy of the modified artifacts for the \'Staged\' mode applications failed.\n" +
                  "Please refer to the log file for more details.\n"},

    {"OUI-67818", "\nThe Domain directory location of the Admin Server being connected to is not the same one as requested in the OPatch session.\n" +
                  "Please provide the correct URL and domain directory for the domain for which you wish to perform the patching operation.\n" +
                  "Please refer to the log file for more details.\n"},

    {"OUI-67819", "\nSome WebLogic Servers in the domain do not have any machines configured. " + 
                  "Please ensure that you have configured machines (the WebLogic Server host computer) for your Weblogic domain " + 
                  "and assigned your Servers to those machines.\n" +
                  "OPatch uses the Node Manager to perform Server lifecycle operations, therefore you must assign the server to a " + 
                  "machine and Node Manager must be configured and running on the machine where the Managed Servers are installed.\n" +
                  "In addition, the Listen Address and Port for the Node Manager must be configured properly and not left blank or set to 'localhost'.\n" +
                  "Please refer to the log file for more details.\n"},
                  
    {"OUI-67820", "\nNode Managers on some WebLogic server machines do not have the Listen Address and/or Listen Port configured correctly.\n" + 
                  "OPatch uses the Node Manager to perform Server lifecycle operations, therefore the Node Manager must be configured and running on the machine where the Managed Servers are installed.\n" +
                  "In addition, the Listen Address and Port for the Node Manager must be configured properly and not left blank or set to 'localhost'.\n" +
                  "Please refer to the log file for more details.\n"},
                  
    {"OUI-67821", "\nSome WebLogic Servers do not have the Listen Address configured correctly. " + 
                  "OPatch uses the WebLogic Server's Listen Address to determine locality of the server.\n" + 
                  "Therefore it is recommended that the Managed Servers have valid settings for Listen Address and not left blank or set to 'localhost'.\n" +
                  "Please refer to the log file for more details.\n"},
                  
    {"OUI-67829", "\nThere was a problem in executing the OPatch Fusion Middleware WLST scripts.\n" +
                  "Please refer to the log file for more details.\n"},

    {"OUI-67830", "\nThere was a problem in starting the Admin Server for the domain \'\'{0}\'\'.\n" +
                  "Please refer to the log file for more details.\n"},
    
    {"OUI-67851", "\nAll the applications affected by this patch are deployed in 'No Stage' mode.\n" +
     "Redeploy operation will not be performed for the affected applications.\n" +
     "Please refer to the log file for more details.\n"},

    {"OUI-67852", "\nAll the applications affected by this patch are deployed in 'Stage' mode.\n" +
     "Redeploy operation will be performed for all the affected applications.\n"},

    {"OUI-67859", "\nAll the applications affected by this patch are on the System Classpath.\n" +
     "Redeploy operation will not be performed for the affected applications.\n" +
     "Please refer to the log file for more details.\n"},

    {"OUI-67853", "\nOnly some of the applications affected by this patch are deployed in this domain.\n" +
     "Redeploy and other operations will only be performed for the affected applications.\n" +
     "Please refer to the log file for more details.\n"},
    
    {"OUI-67854", "\nOPatch was only able to stop some of the targets requested in this 'stop' operation.\n" +
     "This could be because some the requested targets are not configured in this domain.\n" +
    "Please refer to the log file for more details.\n"},
    
    {"OUI-67855", "\nOPatch did not stop any of the targets requested in this 'stop' operation.\n" +
     "This could be either because the requested targets are not configured in this domain " +
     "or they were not running.\n" +
    "Please refer to the log file for more details.\n"},
    
    {"OUI-67856", "\nOPatch was only able to start some of the targets requested in this 'start' operation.\n" +
     "This could be because some the requested targets are not configured in this domain.\n" +
    "Please refer to the log file for more details.\n"},
    
    {"OUI-67857", "\nOPatch did not start any of the targets requested in this 'start' operation.\n" +
     "This could be either because the requested targets are not configured in this domain " +
     "or they were already running.\n" +
    "Please refer to the log file for more details.\n"},

    {"OUI-67858", "\nRedeploy of some of the 'Staged' mode applications affected by this patch failed.\n" +
                  "Please refer to the log file for more details.\n"},

    {"OUI-67709", "\nInconsistent setting for Middleware \'\'{1}\'\' and Oracle Home \'\'{0}\'\'. OPatch cannot proceed further.\n" +
        "Please specify a valid Oracle Home within the Middleware Home or run OPatch from a Fusion Middleware Product Home."},

    {"OUI-67710", "\nInternal Error: WebLogic Home is not set. OPatch cannot proceed further to execute the given command.\n" +
                  "Please contact Oracle Support Services with the relevant OPatch log files."},

    {"OUI-67711", "\nInternal Error: WebLogic Home \'\'{0}\'\' does not exist or is not a valid directory. " +
                  "OPatch cannot proceed further to execute the given command.\n" +
                  "Please contact Oracle Support Services with the relevant OPatch log files."},
                  
    {"OUI-67712", "\nFusion Middleware Home \'\'{0}\'\' does not exist or is not valid. OPatch cannot proceed further to execute the given command.\n" +
                  "Please contact Oracle Support Services with the relevant OPatch log files."},

    {"OUI-67713", "\nFusion Middleware Home is not set. OPatch cannot proceed further to execute the given command."},

    {"OUI-67714", "\nThe given Middleware Home \'\'{0}\'\' does not contain any Oracle Homes."},
    
    {"OUI-67831", "\nOPatch was not able to find any domains configured for this Oracle Home \'\'{0}\'\'.\n" + 
                  "Please use the \'-domain\' option to specify the domain for which to perform the \'auto\' operations."},

    {"OUI-67832", "\nThe given Oracle Home \'\'{0}\'\' has been sourced to configure multiple WebLogic domains.\n" + 
                  "Please use the \'-domain\' option to specify the domain for which to perform the \'auto\' operations."},

    {"OUI-67833", "\n\'\'{0}\'\' operation is using the default domain \'\'{1}\'\'\n"},

     {"OUI-67715", "\nOPatch requires the following properties ''{0}'' in the custom properties file when invoked in \'silent\' mode. \n" + 
         "Please specify these properties in the custom properties file. Please check \'property_file\' option\n" + 
         "in the help output of the corresponding session using \'fmw\' option switch."},
    {"OUI-67720", "\nRetrieve opatch version from Oracle Home: {0} failed........{1}"},
    {"OUI-67721", "\nOPatch version for Oracle Home(s) that pass it's minimum requirement:\n"},
    {"OUI-67722", "\nCannot retrieve OPatch versions for following Oracle Home(s):\n" },
    {"OUI-67723", "\nThe following Oracle Home(s) you specified by option -ohs are invalid:\n"},
    {"OUI-67724", "\nThe following Oracle Home(s) do not have valid OPatch though they are exist:\n"}, 
    {"OUI-67730", "\nThe following Oracle Home(s) have opatch version lower than the expected version {0}:\n"},
    {"OUI-67731", "\nSome of the Oracle Home(s) do not pass the Minimum OPatch Version requirement mentioned by the patch.\n" },
    {"OUI-67732", "\nAll of the Oracle Home(s) pass the Minimum OPatch Version requirement.\n"},
    {"OUI-67733", "\nSome of the Oracle Home(s) do not pass the expected version requirement mentioned by the -v2c option.\n"},
    {"OUI-67734", "\nPatch does not support minimum OPatch version and hence this check is skipped.\n" },
};

}
