/*
 * Korean text for the dialog that lets a user choose how software updates are fetched for an
 * installation, served as a ListResourceBundle. When ResourceBundle.getBundle is asked for this
 * bundle's base name with a Korean locale, it picks this class by its _ko suffix, creates it
 * through the public no-arg constructor, and reads the key/value table from getContents. Keys not
 * found here fall back to the parent bundle in the usual locale chain. The table is static and
 * built once when the class loads, so every instance shares it.
 */
package oracle.install.ivw.common.resource;

import java.util.ListResourceBundle;

import oracle.install.commons.util.ResourceKey;

/**
 * Holds only data: ListResourceBundle does the lookup, caching and parent fallback, so adding a
 * message means adding a row to mesgKey and nothing else. A key added here must also be looked up
 * by its exact string elsewhere; a misspelled key is not an error here and simply falls through to
 * the parent bundle.
 */
public class AutoUpdatesDialogLabelResID_ko extends ListResourceBundle
{
    /**
     * ResourceBundle.getBundle instantiates locale classes reflectively, which needs a public
     * constructor taking no arguments. Removing it or adding parameters would make the Korean
     * lookup fail and fall back to another locale. There is no state to set up, because the data
     * lives in the static table.
     */
    public AutoUpdatesDialogLabelResID_ko()
    {
    }

    /**
     * Each row is a {key, value} pair. ListResourceBundle casts every key to String and rejects a
     * null key or value with a NullPointerException when it first builds its lookup map. So the
     * three rows whose keys come from ResourceKey.value must yield a non-null String.
     * PatchDownloadType has no import, so it resolves from this same package. Row order does not
     * affect lookup: UPDATES_LIST_COLUMN3 sits before COLUMN2 and both are still found by key.
     * Labels that mark a letter with '&' put an ASCII letter in parentheses after the Korean text,
     * as in "(&M)". Values keep their Java escapes, such as \n\n for a blank line between
     * paragraphs and \" for embedded quotes.
     */
    static final Object mesgKey[][] = {
                {"AUTOUPDATES_PROMPT", "\uC774 \uC124\uCE58\uC5D0 \uB300\uD55C \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uAC31\uC2E0\uC744 \uB2E4\uC6B4\uB85C\uB4DC\uD558\uC2ED\uC2DC\uC624. \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uAC31\uC2E0\uC740 \uC124\uCE58 \uD504\uB85C\uADF8\uB7A8 \uC2DC\uC2A4\uD15C \uC694\uAD6C \uC0AC\uD56D \uAC80\uC0AC, \uD328\uCE58 \uC138\uD2B8 \uAC31\uC2E0(PSU) \uBC0F \uAE30\uD0C0 \uAD8C\uC7A5 \uD328\uCE58\uC5D0 \uB300\uD574 \uAD8C\uC7A5\uB418\uB294 \uAC31\uC2E0\uC73C\uB85C \uAD6C\uC131\uB429\uB2C8\uB2E4. \n\n \uB2E4\uC74C \uC635\uC158 \uC911 \uD558\uB098\uB97C \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624."}
            ,

                {"MYORACLESUPPORT_DET", "\uC124\uCE58 \uD504\uB85C\uADF8\uB7A8\uC774 Oracle My Oracle Support\uC5D0 \uC811\uC18D\uD558\uC5EC \uC801\uC6A9 \uAC00\uB2A5\uD55C \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uAC31\uC2E0\uC744 \uC790\uB3D9\uC73C\uB85C \uB2E4\uC6B4\uB85C\uB4DC\uD558\uB3C4\uB85D \uD558\uB824\uBA74 My Oracle Support \uC561\uC138\uC2A4\uC6A9 \uC0AC\uC6A9\uC790 \uC774\uB984\uACFC \uBE44\uBC00\uBC88\uD638\uB97C \uC9C0\uC815\uD558\uC2ED\uC2DC\uC624. \uC774\uB7EC\uD55C \uC778\uC99D\uC11C\uB97C \uD14C\uC2A4\uD2B8\uD558\uB824\uBA74 \"\uC811\uC18D \uD14C\uC2A4\uD2B8\"\uB97C \uB204\uB974\uC2ED\uC2DC\uC624."}
            ,

                {"OFFLINEMODE_DET", "\uC18C\uD504\uD2B8\uC6E8\uC5B4 \uAC31\uC2E0\uC744 \uC774\uBBF8 \uB2E4\uC6B4\uB85C\uB4DC\uD558\uC5EC \uB85C\uCEEC \uC2DC\uC2A4\uD15C\uC5D0\uC11C \uC0AC\uC6A9\uD560 \uC218 \uC788\uB294 \uACBD\uC6B0 \uD574\uB2F9 \uD328\uCE58\uB97C \uC0AC\uC6A9\uD560 \uC218 \uC788\uB294 \uB514\uB809\uD1A0\uB9AC\uC758 \uACBD\uB85C\uB97C \uC9C0\uC815\uD558\uC2ED\uC2DC\uC624."}
            ,

                {"MYORACLESUPPORT_PROMPT", "\uB2E4\uC6B4\uB85C\uB4DC\uC5D0 My Oracle Support \uC778\uC99D\uC11C \uC0AC\uC6A9(&M)"}
            ,

                {"OFFLINEMODE_PROMPT", "\uC0AC\uC804 \uB2E4\uC6B4\uB85C\uB4DC\uB41C \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uAC31\uC2E0 \uC0AC\uC6A9(&D)"}
            ,

                {"SKIPUPDATES_PROMPT", "\uC18C\uD504\uD2B8\uC6E8\uC5B4 \uAC31\uC2E0 \uAC74\uB108\uB6F0\uAE30(&S)"}
            ,

                {"MYORACLESUPPORTCONN_TESTING", "My Oracle Support\uC5D0 \uB300\uD55C \uC811\uC18D\uC744 \uD14C\uC2A4\uD2B8\uD558\uB294 \uC911\uC785\uB2C8\uB2E4. \uC811\uC18D\uC5D0 \uB530\uB77C \uBA87 \uBD84 \uC815\uB3C4 \uAC78\uB9B4 \uC218 \uC788\uC2B5\uB2C8\uB2E4. \uAE30\uB2E4\uB9AC\uC2ED\uC2DC\uC624."}
            ,

                {"MYORACLESUPPORTCONN_SUCCESS", "My Oracle Support\uC5D0 \uB300\uD55C \uD14C\uC2A4\uD2B8 \uC811\uC18D\uC744 \uC131\uACF5\uD588\uC2B5\uB2C8\uB2E4."}
            ,

                {"MYORACLESUPPORTCONN_FAILURE", "My Oracle Support\uC5D0 \uB300\uD55C \uD14C\uC2A4\uD2B8 \uC811\uC18D\uC744 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4. \uC0AC\uC6A9\uC790 \uC774\uB984\uACFC \uBE44\uBC00\uBC88\uD638\uB97C \uD655\uC778\uD558\uC2ED\uC2DC\uC624."}
            ,

                {"MYORACLESUPPORT_USERNAME", "My Oracle Support \uC0AC\uC6A9\uC790 \uC774\uB984(&U):"}
            ,

                {"MYORACLESUPPORT_PASSWORD", "My Oracle Support \uBE44\uBC00\uBC88\uD638(&A):"}
            ,

                {"PROXY_SETTINGS", "\uD504\uB85D\uC2DC \uC124\uC815(&P)..."}
            ,

                {"TEST_MYORACLESUPPORT_CONNECTION", "\uC811\uC18D \uD14C\uC2A4\uD2B8(&T)"}
            ,

                {"OFFLINEMODE_BROWSE", "\uCC3E\uC544\uBCF4\uAE30(&R)..."}
            ,

                {"OFFLINEMODE_LOCATION", "\uC704\uCE58(&L):"}
            ,

                {"OFFLINEMODE_BROWSE_PROMPT1", "\uC704\uCE58 \uC120\uD0DD"}
            ,

                {"OFFLINEMODE_BROWSE_PROMPT2", "\uC120\uD0DD"}
            ,

                {"ProxySettingsDialog.cancel", "\uCDE8\uC18C(&C)"}
            ,

                {"ProxySettingsDialog.ok", "\uD655\uC778(&O)"}
            ,

                {"ProxySettingsDialog.enableProxy", "\uD504\uB85D\uC2DC \uC0AC\uC6A9"}
            ,

                {"ProxySettingsDialog.proxyPassword", "\uD504\uB85D\uC2DC \uBE44\uBC00\uBC88\uD638(&W):"}
            ,

                {"ProxySettingsDialog.proxyUserName", "\uD504\uB85D\uC2DC \uC0AC\uC6A9\uC790 \uC774\uB984(&S):"}
            ,

                {"ProxySettingsDialog.proxyServer", "\uD504\uB85D\uC2DC \uC11C\uBC84(&V): "}
            ,

                {"ProxySettingsDialog.proxyPortNumber", "\uD504\uB85D\uC2DC \uD3EC\uD2B8 \uBC88\uD638(&R):"}
            ,

                {"ProxySettingsDialog.proxyRealm", "\uD504\uB85D\uC2DC \uC601\uC5ED(&L):"}
            ,

                {"ProxySettingsDialog.proxyDesc", "\uB2E4\uC74C \uD544\uB4DC\uB97C \uC0AC\uC6A9\uD558\uBA74 Oracle Installer\uAC00 \uBCF4\uC548 \uC811\uC18D\uC744 \uD1B5\uD574 My Oracle Support\uC5D0 \uC811\uC18D\uD558\uB3C4\uB85D \uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4."}
            ,

                {"AUTO_UPDATES_OPTION_DESC", "\uC18C\uD504\uD2B8\uC6E8\uC5B4 \uAC31\uC2E0 \uC635\uC158"}
            ,

                {"AUTO_UPDATES_DOWNLOAD_LOC", "\uC0AC\uC804 \uB2E4\uC6B4\uB85C\uB4DC\uB41C \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uAC31\uC2E0 \uC704\uCE58"}
            ,

                {ResourceKey.value(PatchDownloadType.MYORACLESUPPORT_DOWNLOAD), "\uAC31\uC2E0 \uB2E4\uC6B4\uB85C\uB4DC \uBC0F \uC801\uC6A9"}
            ,

                {ResourceKey.value(PatchDownloadType.OFFLINE_UPDATES), "\uC0AC\uC804 \uB2E4\uC6B4\uB85C\uB4DC\uB41C \uAC31\uC2E0 \uC801\uC6A9"}
            ,

                {ResourceKey.value(PatchDownloadType.SKIP_UPDATES), "\uAC31\uC2E0 \uAC74\uB108\uB6F0\uAE30"}
            ,

                {"AUTOUPDATES_APPLY_JOB", "\uC18C\uD504\uD2B8\uC6E8\uC5B4 \uAC31\uC2E0 \uC801\uC6A9"}
            ,

                {"AUTOUPDATES_DOWNLOAD_PROMPT", "\uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uAC31\uC2E0:"}
            ,

                {"AUTOUPDATES_APPLY_OPTION", "\uBAA8\uB4E0 \uAC31\uC2E0 \uC801\uC6A9(&U)"}
            ,

                {"AUTOUPDATES_DOWNLOAD_AND_APPLY_OPTION", "\uBAA8\uB4E0 \uAC31\uC2E0 \uB2E4\uC6B4\uB85C\uB4DC \uBC0F \uC801\uC6A9(&U)"}
            ,

                {"AUTOUPDATES_DOWNLOAD_OPTION", "\uBAA8\uB4E0 \uAC31\uC2E0 \uB2E4\uC6B4\uB85C\uB4DC(&U)"}
            ,

                {"UPDATES_LIST_COLUMN1", "\uD328\uCE58 \uBC88\uD638"}
            ,

                {"UPDATES_LIST_COLUMN3", "\uAD00\uB828 \uCC38\uACE0 \uC0AC\uD56D"}
            ,

                {"UPDATES_LIST_COLUMN2", "\uC124\uBA85"}
            ,

                {"ONEOFFS_LOC_NAME", "\uC77C\uD68C\uC6A9"}
            ,

                {"UPDATES_DECIDER_JOB_DESC", "\uD328\uCE58 \uC720\uD615 \uBAA9\uB85D\uC744 \uAC00\uC838\uC624\uB294 \uC911..."}
            ,

                {"DOWNLOAD_AND_PARSE_METADATA_JOB_DESC", "\uBA54\uD0C0 \uB370\uC774\uD130\uB97C \uB2E4\uC6B4\uB85C\uB4DC\uD558\uACE0 \uAD6C\uBB38\uC744 \uBD84\uC11D\uD558\uB294 \uC911"}
            ,

                {"RESTART_CONFIRMATION", "\uC77C\uBD80 \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uAC31\uC2E0\uC744 \uC801\uC6A9\uD558\uB824\uBA74 \uC124\uCE58 \uD504\uB85C\uADF8\uB7A8\uC744 \uC7AC\uC2DC\uC791\uD574\uC57C \uD569\uB2C8\uB2E4. \uC7AC\uC2DC\uC791\uD558\uC9C0 \uC54A\uB3C4\uB85D \uC120\uD0DD\uD558\uBA74 \uD574\uB2F9 \uAC31\uC2E0\uC774 \uC124\uCE58\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4.\n\n\uC7AC\uC2DC\uC791\uD558\uACA0\uC2B5\uB2C8\uAE4C?"}
            ,

                {"DOWNLOAD_METADATA_STATUS", "\uAC31\uC2E0 \uBAA9\uB85D\uC744 \uAC80\uC0C9\uD558\uB294 \uC911"}
            ,

                {"DOWNLOAD_LOC_LABEL", "\uB2E4\uC6B4\uB85C\uB4DC \uC704\uCE58(&D):"}
            ,

                {"DOWNLOAD_LOC", "\uB2E4\uC6B4\uB85C\uB4DC \uC704\uCE58"}
            ,

                {"NOUPDATES_FOUND", "\uAC31\uC2E0\uC744 \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}
            ,

                {"NOUPDATES_FOUND_STANDALONE", "\uAC31\uC2E0\uC744 \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. [\uD655\uC778]\uC744 \uB20C\uB7EC \uC138\uC158\uC744 \uB2EB\uC73C\uC2ED\uC2DC\uC624."}
            ,

                {"FINISH_TEXT_FOR_NOUPDATES_FOUND", "\uB2E4\uC6B4\uB85C\uB4DC\uB41C \uAC31\uC2E0\uC774 \uC5C6\uC2B5\uB2C8\uB2E4."}
            ,

                {"DOWNLOAD_SIZE_LABEL", "\uCD1D \uB2E4\uC6B4\uB85C\uB4DC \uD06C\uAE30:"}
            ,

                {"AUTOUPDATES_PROMPT_FOR_UTILITY", "\uC774 \uC124\uCE58\uC5D0 \uB300\uD55C \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uAC31\uC2E0\uC744 \uB2E4\uC6B4\uB85C\uB4DC\uD558\uC2ED\uC2DC\uC624. \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uAC31\uC2E0\uC740 \uC124\uCE58 \uD504\uB85C\uADF8\uB7A8 \uC2DC\uC2A4\uD15C \uC694\uAD6C \uC0AC\uD56D \uAC80\uC0AC, \uD328\uCE58 \uC138\uD2B8 \uAC31\uC2E0(PSU) \uBC0F \uAE30\uD0C0 \uAD8C\uC7A5 \uD328\uCE58\uC5D0 \uB300\uD574 \uAD8C\uC7A5\uB418\uB294 \uAC31\uC2E0\uC73C\uB85C \uAD6C\uC131\uB429\uB2C8\uB2E4. \uB2E4\uC74C \uC138\uBD80 \uC815\uBCF4\uB97C \uC81C\uACF5\uD558\uC5EC \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uAC31\uC2E0\uC744 \uB2E4\uC6B4\uB85C\uB4DC\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4."}
            ,

                {"standAloneAutoUpdatesProvideMOSDetails.name", "My Oracle Support \uC778\uC99D\uC11C \uC81C\uACF5"}
            ,

                {"standAloneAutoUpdatesDownload.name", "\uC18C\uD504\uD2B8\uC6E8\uC5B4 \uAC31\uC2E0 \uB2E4\uC6B4\uB85C\uB4DC"}
            ,

                {"ProxySettingsDialog.title", "\uD504\uB85D\uC2DC \uC124\uC815"}

    };

    /**
     * ListResourceBundle calls this lazily, on the first getObject or getKeys, and copies the
     * pairs into its own map. Later changes to the array after that point are not seen by that
     * bundle instance.
     */
    @Override
    public Object[][] getContents()
    {
        // Hands back the shared static array itself rather than a new copy, so each call and each
        // instance sees the same rows.
        return mesgKey;
    }

}
