/*
 * Maps fixed string keys to localized label, prompt, title, button and status text, held in one
 * static two-column table that a single method hands to the standard list-backed bundle machinery.
 * The zh_CN suffix on the class name is what ResourceBundle.getBundle matches against the Chinese
 * (China) locale when it builds its candidate class names, so callers load this class by base name
 * and locale rather than constructing it. Data flows one way: the table is returned, indexed by
 * the base class into a key map, and then read through getString or getObject. Nothing here holds
 * other state or needs calls in a particular order.
 */
package oracle.install.ivw.common.resource;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents must be supplied; key lookup, caching and
 * fallback to parent bundles come from the base class. When a key is absent here,
 * ResourceBundle.getString searches the parent chain, for example a zh or base-name bundle if one
 * exists, and throws MissingResourceException only if no bundle in the chain has the key. Renaming
 * this class or moving its package breaks that lookup, because getBundle finds it by its fully
 * qualified name plus the locale suffix.
 */
public class CommonDialogLabelResID_zh_CN extends ListResourceBundle
{

    /**
     * Each row must hold a String key at index 0 and its value at index 1; the base class reads
     * only those two cells. A null in either cell throws NullPointerException, and a non-String
     * key throws ClassCastException, when the table is indexed. If a key were repeated, the later
     * row would overwrite the earlier one in the base class's map, so keep keys distinct when
     * adding rows. Every value here is a String, which getString relies on because it casts the
     * looked-up object. Tokens such as {0} and ampersand-letter markers like (&D) are stored and
     * returned verbatim, with no substitution or parsing by this class.
     */
    static final Object[][] mesgKey = {
        {"S_TEST_MSG0", "\u60A8\u8F93\u5165\u4E86\u65E0\u6548\u7684\u9009\u9879\u3002"}, 
        {"S_TEST_MSG1", "\n\n\u5DE5\u5177\u68C0\u6D4B\u5230 Oracle \u4E3B\u76EE\u5F55 {0} \u5DF2\u5220\u9664\u3002\n\n"}, 

        /* Inventory dialog fields */
        {
            "INSTALL_COMMON_INVENTORY_DLG_TITLE",
            "\u8BF7\u6307\u5B9A\u4EA7\u54C1\u6E05\u5355\u76EE\u5F55\u548C\u64CD\u4F5C\u7CFB\u7EDF\u7EC4"
        },
        {
            "INSTALL_COMMON_INVENTORY_DLG_PROMPT",
            "\u60A8\u7B2C\u4E00\u6B21\u5728\u6B64\u4E3B\u673A\u4E0A\u8FDB\u884C\u5B89\u88C5\u3002\u8BF7\u6307\u5B9A\u5B89\u88C5\u6587\u4EF6\u7684\u76EE\u5F55\u3002\u6B64\u76EE\u5F55\u79F0\u4E3A \"\u4EA7\u54C1\u6E05\u5355\u76EE\u5F55\"\u3002\u5B89\u88C5\u7A0B\u5E8F\u81EA\u52A8\u4E3A\u6BCF\u4E2A\u4EA7\u54C1\u8BBE\u7F6E\u7528\u4E8E\u5305\u542B\u4EA7\u54C1\u6E05\u5355\u6570\u636E\u7684\u5B50\u76EE\u5F55\u3002\u6BCF\u4E2A\u4EA7\u54C1\u7684\u5B50\u76EE\u5F55\u901A\u5E38\u9700\u8981 {0} KB \u7684\u78C1\u76D8\u7A7A\u95F4\u3002"
        },
        {"INSTALL_COMMON_INVENTORY_DLG_INV_LOCATION_LABEL", "\u4EA7\u54C1\u6E05\u5355\u76EE\u5F55(&D):"},
        {
            "INSTALL_COMMON_INVENTORY_DLG_OS_GROUPS_PROMPT",
            "\u6307\u5B9A\u5176\u6210\u5458\u5177\u6709\u4EA7\u54C1\u6E05\u5355\u76EE\u5F55 (oraInventory) \u5199\u6743\u9650\u7684\u64CD\u4F5C\u7CFB\u7EDF\u7EC4\u3002"
        },
        {
            "INSTALL_COMMON_INVENTORY_DLG_OS_GROUPS_PROMPT2",
            "\u4EE5\u4E0B\u64CD\u4F5C\u7CFB\u7EDF\u7EC4 (\u4E3B\u7EC4) \u4E2D\u7684\u6210\u5458\u5C06\u5177\u6709\u4EA7\u54C1\u6E05\u5355\u76EE\u5F55 (oraInventory) \u7684\u5199\u6743\u9650\u3002"
        },
        {"INSTALL_COMMON_INVENTORY_DLG_OS_GROUPS_LABEL", "oraInventory \u7EC4\u540D(&G):"},

        /*----------------------------------------------------*/
        /*--------------Common  UI label keys-------------*/
        /*----------------------------------------------------*/
        {"INSTALL_COMMON_BROWSE_BUTTON_LABEL", "\u6D4F\u89C8(&R)"},
        {"INSTALL_COMMON_BROWSE_BUTTON_LABEL2", "\u6D4F\u89C8(&O)"},
        {"INSTALL_COMMON_BROWSE_BUTTON_LABEL3", "\u6D4F\u89C8(&W)"},
        {"INSTALL_COMMON_CHOOSE_DIRECTORY_LABEL", "\u9009\u62E9\u76EE\u5F55"},
        {"INSTALL_COMMON_CHOOSE_FILE_LABEL", "\u9009\u62E9\u6587\u4EF6"},
        {"INSTALL_COMMON_SELECT_LABEL", "\u9009\u62E9"},
        {"PRODUCT_LANGUAGE_LABEL", "\u9009\u62E9\u8BED\u8A00"},
        {"PRODUCT_LANGUAGE_DEC_PROMPT", "\u8BF7\u9009\u62E9\u8FD0\u884C\u4EA7\u54C1\u65F6\u4F7F\u7528\u7684\u8BED\u8A00\u3002"},
        {"PRODUCT_LANGUAGE_AVAILABLE_LANGUAGES_LABEL", "\u53EF\u7528\u8BED\u8A00(&A):"},
        {"PRODUCT_LANGUAGE_SELECTED_LANGUAGES_LABEL", "\u6240\u9009\u8BED\u8A00(&S):"},
        {"INSTALL_COMMON_ORACLE_BASE_LABEL", "Oracle \u57FA\u76EE\u5F55(&O):"},
        {"INSTALL_COMMON_ORACLE_BASE_LABEL2", "Oracle Base"},
        {"INSTALL_COMMON_ORACLE_HOME_LOCATION_LABEL", "Oracle \u4E3B\u76EE\u5F55\u4F4D\u7F6E"},
        {"INSTALL_COMMON_ORACLE_HOME_NAME_LABEL", "Oracle \u4E3B\u76EE\u5F55\u540D"},
        {"INSTALL_COMMON_STORAGE_LOCATION_LABEL", "\u5B58\u50A8\u4F4D\u7F6E"},

        /*----------------------------------------------------*/
        /*-------------install location dialog field-------------*/
        /*----------------------------------------------------*/
        {"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_SOFTWARE_LOCATION", "\u8F6F\u4EF6\u4F4D\u7F6E(&S):"},
        {
            "INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_ORAHOME_DESC",
            "\u6307\u5B9A\u7528\u4E8E\u5B58\u50A8 Oracle \u8F6F\u4EF6\u6587\u4EF6\u7684\u4F4D\u7F6E\u3002\u6B64\u76EE\u5F55\u662F Oracle \u4E3B\u76EE\u5F55\u3002\u7528\u6237\u5177\u6709 Oracle \u4E3B\u76EE\u5F55\u4F4D\u7F6E\u7684\u5B8C\u5168\u63A7\u5236\u6743\u9650\u3002\u901A\u8FC7\u6307\u5B9A\u5907\u7528\u4F4D\u7F6E\u6216\u901A\u8FC7\u9009\u62E9\u73B0\u6709 Oracle \u4E3B\u76EE\u5F55\u53EF\u4EE5\u66F4\u6539\u9ED8\u8BA4\u503C\u3002"
        },
        {"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_INSTALL_LOCATION", "\u5B89\u88C5\u4F4D\u7F6E"},
        {
            "INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_ORABASE_DESC",
            "\u6307\u5B9A\u7528\u4E8E\u5B58\u50A8\u6240\u6709 Oracle \u8F6F\u4EF6\u4EE5\u53CA\u4E0E\u914D\u7F6E\u76F8\u5173\u7684\u6587\u4EF6\u7684\u57FA\u4F4D\u7F6E\u3002\u6B64\u4F4D\u7F6E\u662F Oracle \u57FA\u76EE\u5F55\u3002\u6BCF\u4E2A Oracle \u6240\u6709\u8005\u9700\u8981\u4E00\u4E2A\u5355\u72EC\u7684 Oracle \u57FA\u76EE\u5F55\u3002\u9ED8\u8BA4\u60C5\u51B5\u4E0B, \u8F6F\u4EF6\u548C\u6570\u636E\u5E93\u6587\u4EF6\u5728 Oracle \u57FA\u76EE\u5F55\u4E2D\u662F\u6309\u7248\u672C\u548C\u6570\u636E\u5E93\u540D\u79F0\u5B89\u88C5\u7684\u3002"
        },
        {
            "INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_OFS_DESC",
            "\u5C06\u8F6F\u4EF6\u653E\u7F6E\u5728 Oracle \u6587\u4EF6\u7CFB\u7EDF (OFS) \u4E0A"
        },
        {"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_SELECT_PATH", "\u9009\u62E9\u8DEF\u5F84"},
        {"INSTALL_COMMON_INSTALL_LOCATION_DLG_ORACLE_BASE_BROWSE", "\u6D4F\u89C8(&R)..."},
        {"INSTALL_COMMON_INSTALL_LOCATION_DLG_ORACLE_HOME_BROWSE", "\u6D4F\u89C8(&W)..."},
        {"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_SELECT", "\u9009\u62E9"},

        /*----------------------------------------------------*/
        /*--------------ComponentSelectionPane----------*/

        //ComponentSelectionPane
        {"ComponentSelectionPane.btnResetDefaults.text", "\u91CD\u7F6E\u9ED8\u8BA4\u503C(&R)"},
        {"ComponentSelectionPane.btnSlectAll.text", "\u5168\u9009(&S)"},
        {"ComponentSelectionPane.btnDeSlectAll.text", "\u5168\u90E8\u4E0D\u9009(&D)"},
        {
            "ComponentSelectionPane.compTable.column.compName",
            /*col heading
                        for
                        component
                        table*/
            "\u7EC4\u4EF6\u540D"
        },

        //ComponentChooser
        {"ComponentChooser.title.text", "\u9009\u62E9\u7EC4\u4EF6"},
        {"ComponentSelectionPane.btnOK.text", "\u786E\u5B9A(&O)"},
        {"ComponentSelectionPane.btnCancel.text", "\u53D6\u6D88"},

        //******************************************
        //Set UI Names for various commands
        //*****************************
        {
            "oracle.assistants.netca.client.NETCA",
            "Oracle Net Configuration Assistant"
        },
        {
            "oracle.assistants.netca.client.NETCA_DEINST",
            "Oracle Net Configuration Assistant - \u5378\u88C5\u811A\u672C"
        },
        {
            "oracle.assistants.server.DBCA",
            "Oracle Database Configuration Assistant"
        },
        {
            "oracle.assistants.server.DBUA",
            "Oracle Database Upgrade Assistant"
        },
        {
            "oracle.crs.WINCRS",
            "Oracle Clusterware Configuration Assistant"
        },
        {
            "oracle.crs.ONSCA",
            "Oracle Notification Server Configuration Assistant"
        },
        {
            "oracle.crs.OIFCFG",
            "Oracle \u4E13\u7528\u4E92\u8054\u914D\u7F6E\u8F85\u52A9\u7A0B\u5E8F"
        },
        {
            "oracle.crs.WINCRS_DEINSTALL",
            "Windows Oracle \u96C6\u7FA4\u4EF6\u5378\u8F7D\u5DE5\u5177"
        },
        {
            "oracle.crs.WINCRS_UPGRADE",
            "Windows Oracle \u96C6\u7FA4\u4EF6\u5347\u7EA7\u5DE5\u5177"
        },
        {
            "oracle.has.crs.WINUPDATENODELIST",
            "\u66F4\u65B0\u4EA7\u54C1\u6E05\u5355"
        },
        {
            "oracle.crs.CVU",
            "Oracle Cluster Verification \u5B9E\u7528\u7A0B\u5E8F"
        },
        {
            "oracle.crs.ASMCA",
            "Automatic Storage Management Configuration Assistant"
        },
        {
            "oracle.crs.IPMICA",
            "IPMI Configuration Assistant"
        },
        {
            "oracle.has.crs.WINROOT",
            "\u7F51\u683C\u57FA\u7840\u7ED3\u6784\u914D\u7F6E"
        },
        {
            "oracle.has.common.CSSCONFIG",
            "\u96C6\u7FA4\u540C\u6B65\u670D\u52A1\u914D\u7F6E"
        },
        {
            "oracle.has.common.CSSCONFIG_DEINSTALL",
            "\u5378\u8F7D Oracle Cluster Synchronization Service"
        },
        {
            "oracle.crs.EMCPUPGRADE",
            "Enterprise Manager \u914D\u7F6E\u5347\u7EA7\u5B9E\u7528\u7A0B\u5E8F"
        },
        {"COMP_MATRIX_WAIT_MESSAGE", "\u6B63\u5728\u68C0\u67E5\u4EA7\u54C1\u517C\u5BB9\u6027..."},
        {"ProductLanguagePane.statusControl.text", "\u6B63\u5728\u63D0\u53D6\u53EF\u7528\u8BED\u8A00..."},
        {
            "InstallLocationValidator.statusControl.text",
            "\u6B63\u5728\u68C0\u67E5\u8FDC\u7A0B\u8282\u70B9\u4E0A\u7684\u6307\u5B9A\u4F4D\u7F6E..."
        },
        {"BaseInstallLocationValidator.statusControl.text", "\u6B63\u5728\u9A8C\u8BC1\u6307\u5B9A\u7684\u4F4D\u7F6E..."},
        {"EndOfInstallMessage.Note", "\u6CE8:"},

        // strings for SSHSetupPane
        {"SSHSetupPane.lblUsername.text", "\u64CD\u4F5C\u7CFB\u7EDF\u7528\u6237\u540D(&O):"},
        {"SSHSetupPane.lblUnixPassword.text", "\u64CD\u4F5C\u7CFB\u7EDF\u53E3\u4EE4(&W):"},
        {"SSHSetupPane.btnSetupSSH.text", "\u8BBE\u7F6E(&P)"},
        {"SSHSetupPane.btnTestSSH.text", "\u6D4B\u8BD5(&T)"},
        {
            "SSHSetupPane.chkReuseKeys.text",
            "\u91CD\u7528\u7528\u6237\u4E3B\u76EE\u5F55\u4E2D\u5B58\u5728\u7684\u79C1\u6709\u5BC6\u94A5\u548C\u516C\u5171\u5BC6\u94A5(&K)"
        },
        {
            "SSHSetupPane.chkSharedHome.text",
            "\u7528\u6237\u4E3B\u76EE\u5F55\u7531\u6240\u9009\u8282\u70B9\u5171\u4EAB(&Y)"
        },
        {"SSHSetupToggleButton.text", "SSH \u8FDE\u63A5(&C)..."},
        {
            "SSHConnectivity.error.invalidPassword",
            "\u672A\u63D0\u4F9B\u53E3\u4EE4\u3002\u4E0D\u652F\u6301\u9501\u5B9A\u7684\u5E10\u6237\u6216\u6CA1\u6709\u53E3\u4EE4\u7684\u5E10\u6237\u3002"
        },
        {
            "SSHConnectivity.error.sharedHome",
            "\u7528\u6237\u4E3B\u76EE\u5F55\u4E0D\u662F\u5171\u4EAB\u7684\u3002\u53D6\u6D88\u9009\u4E2D\u8BE5\u590D\u9009\u6846\u53EF\u6307\u793A\u8BE5\u4E3B\u76EE\u5F55\u4E0D\u662F\u5171\u4EAB\u7684\u3002"
        },
        {"INSTALL_COMMON_FINISH_PAGE_INSTALLATION", "\u5B89\u88C5"},
        {"INSTALL_COMMON_FINISH_PAGE_UPGRADE", "\u5347\u7EA7"},
        {"INSTALL_COMMON_FINISH_PAGE_CONFIGURATION", "\u914D\u7F6E"},
        {"ACFS.waitingPanel.text", "\u6B63\u5728\u68C0\u7D22 ASM \u96C6\u7FA4\u6587\u4EF6\u7CFB\u7EDF\u4FE1\u606F..."},};

    /**
     * The base class calls this override itself the first time a key or the key set is requested.
     * It does not come from application code. The returned rows are copied into an internal lookup
     * map, and for that bundle instance later lookups read the map instead of calling this method
     * again.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the single static table, so every instance of this class is built from the same
        // rows. Row order does not affect lookup, because rows are keyed by name rather than by
        // position; for example, moving the SSHSetupPane rows above the inventory rows changes
        // nothing a caller sees. An empty table would still be accepted and would make every
        // lookup fall through to the parent bundles.
        return mesgKey;
    }

} /* endof class CommonDialogLabelResID_zh_CN */
