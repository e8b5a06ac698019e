/*
 * Supplies the base-locale English text for the installer's software-update screens: option
 * prompts, support-login and proxy dialog labels, offline-location browse labels, and patch
 * summary and download status messages. As a ListResourceBundle, it hands one key/value table to
 * the JDK, which looks strings up by key. The _de and _es classes with the same base name are
 * chosen for those locales and fall back to this class for any key they lack.
 */
package oracle.install.ivw.common.resource;

import java.util.ListResourceBundle;

import oracle.install.commons.util.ResourceKey;

/**
 * The JDK treats keys as plain strings, so the dotted ProxySettingsDialog.* names and the
 * upper-case names are looked up the same way.
 */
public class AutoUpdatesDialogLabelResID extends ListResourceBundle {

    /**
     * Each row is {key, text}, and both must be non-null Strings, since ListResourceBundle throws
     * on a null key or value. Row order plays no part in lookup, so UPDATES_LIST_COLUMN3 sitting
     * before COLUMN2 changes nothing, while a repeated key would keep only the later row. Three
     * keys are computed from PatchDownloadType constants by ResourceKey.value when the class
     * initializes. The quoted button name in MYORACLESUPPORT_DET repeats the
     * TEST_MYORACLESUPPORT_CONNECTION label without its '&', so editing one means editing the
     * other to keep them matching.
     */
    static final Object[][] mesgKey = {
        {"AUTOUPDATES_PROMPT", "Download software updates for this installation. Software updates consist of recommended updates to the installer system requirement checks, patchset updates (PSUs), and other recommended patches. \n\n Select one of the following options:"},        
        {"MYORACLESUPPORT_DET",
         "If you want the installer to connect to Oracle My Oracle Support and automatically download the software updates that are applicable, then specify the user name and password that can be used for accessing the My Oracle Support. To test the credentials, click \"Test Connection\"."},
        {"OFFLINEMODE_DET", 
         "If software updates are already downloaded and available on your local system then specify the path to the directory where these patches are available."}, 
        {"MYORACLESUPPORT_PROMPT", "Use &My Oracle Support credentials for download"},
        {"OFFLINEMODE_PROMPT", "Use pre-&downloaded software updates"},
        {"SKIPUPDATES_PROMPT", "&Skip software updates"},
        {"MYORACLESUPPORTCONN_TESTING", "Testing the connection to My Oracle Support. This may take several minutes depending on your connection. Please wait..."}, 
        {"MYORACLESUPPORTCONN_SUCCESS", "Test connection to My Oracle Support succeeded."}, 
        {"MYORACLESUPPORTCONN_FAILURE", "Test connection to My Oracle Support failed. Check the user name and password."}, 
        {"MYORACLESUPPORT_USERNAME", "My Oracle Support &user name:"}, 
        {"MYORACLESUPPORT_PASSWORD", "My Oracle Support p&assword:"}, 
        {"PROXY_SETTINGS", "&Proxy Settings..."}, 
        {"TEST_MYORACLESUPPORT_CONNECTION", "&Test Connection"}, 
        {"OFFLINEMODE_BROWSE", "B&rowse..."}, 
        {"OFFLINEMODE_LOCATION", "&Location:"}, 
        {"OFFLINEMODE_BROWSE_PROMPT1", "Select Location"}, 
        {"OFFLINEMODE_BROWSE_PROMPT2", "Select"}, 
        {"ProxySettingsDialog.cancel", "&Cancel"}, 
        {"ProxySettingsDialog.ok", "&OK"}, 
        {"ProxySettingsDialog.enableProxy", "Enable Proxy"}, 
        {"ProxySettingsDialog.proxyPassword", "Proxy Pass&word:"},
        {"ProxySettingsDialog.proxyUserName", "Proxy U&sername:"}, 
        {"ProxySettingsDialog.proxyServer", "Proxy Ser&ver:"}, 
        {"ProxySettingsDialog.proxyPortNumber", "Proxy po&rt number:"}, 
        {"ProxySettingsDialog.proxyRealm", "Proxy Rea&lm:"}, 
        {"ProxySettingsDialog.proxyDesc", "The following fields enable Oracle Installer to connect to My Oracle Support via a secure connection."},
        
        {"AUTO_UPDATES_OPTION_DESC", "Software Updates Option"},
        {"AUTO_UPDATES_DOWNLOAD_LOC", "Pre-downloaded software updates location"},
        {ResourceKey.value(PatchDownloadType.MYORACLESUPPORT_DOWNLOAD), "Download and apply updates"},
        {ResourceKey.value(PatchDownloadType.OFFLINE_UPDATES), "Apply pre-downloaded updates"},
        {ResourceKey.value(PatchDownloadType.SKIP_UPDATES), "Skip updates"}, 
        
        // patch summary strings
        
        {"AUTOUPDATES_APPLY_JOB", "Apply Software Updates"},
        {"AUTOUPDATES_DOWNLOAD_PROMPT", "The following updates are available:"},
        {"AUTOUPDATES_APPLY_OPTION", "Apply all &updates"},
        {"AUTOUPDATES_DOWNLOAD_AND_APPLY_OPTION", "Download and apply all &updates"},
        {"AUTOUPDATES_DOWNLOAD_OPTION", "Download all &updates"},
        {"UPDATES_LIST_COLUMN1", "Patch Number"},
        {"UPDATES_LIST_COLUMN3", "Related Notes"},
        {"UPDATES_LIST_COLUMN2", "Description"},
        {"ONEOFFS_LOC_NAME", "OneOffs"},
        {"UPDATES_DECIDER_JOB_DESC", "Getting the list of patch types..."},
        {"DOWNLOAD_AND_PARSE_METADATA_JOB_DESC", "Downloading and parsing metadata"},
        {"RESTART_CONFIRMATION", "Some of the software updates require a restart of the installer. If you choose to not restart, those updates will not be installed.\n\nDo you want to restart?"},
        {"DOWNLOAD_METADATA_STATUS", "Retrieving list of updates"},
        {"DOWNLOAD_LOC_LABEL", "&Download location:"},
        {"DOWNLOAD_LOC", "download location"},
        {"NOUPDATES_FOUND", "No updates were found."},
        {"NOUPDATES_FOUND_STANDALONE", "No updates were found. Click OK to close the session."},
        {"FINISH_TEXT_FOR_NOUPDATES_FOUND", "No updates were downloaded."},
        {"DOWNLOAD_SIZE_LABEL", "Total Download Size:"},       
        {"AUTOUPDATES_PROMPT_FOR_UTILITY", "Download software updates for this installation. Software updates consist of recommended updates to the installer system requirement checks, patchset updates (PSUs), and other recommended patches. You can download software updates by providing the following details."},
        {"standAloneAutoUpdatesProvideMOSDetails.name", "Provide My Oracle Support credentials"}, 
        {"standAloneAutoUpdatesDownload.name", "Download software updates"},
        {"ProxySettingsDialog.title", "Proxy Settings"},
    };

    /**
     * Returns the static array itself rather than a copy. ListResourceBundle calls this once,
     * lazily, to fill its lookup map, so writes into mesgKey after the first lookup do not reach
     * that map.
     */
    @Override
    public Object[][] getContents() {
        return mesgKey;
    }
}
