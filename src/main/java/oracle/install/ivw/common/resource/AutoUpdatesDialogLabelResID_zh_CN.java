/*
 * Supplies the Simplified Chinese texts for the software-update screens: the update options, the
 * My Oracle Support credential test, the proxy settings dialog, the update list and the restart
 * prompt. ResourceBundle.getBundle picks this class for the zh_CN locale by its name suffix. On
 * the first lookup the library calls getContents once and copies each key/text pair into an
 * internal table, and later getString calls read that table. A key absent here is looked up along
 * the parent bundle chain, and a key found nowhere throws MissingResourceException.
 */
package oracle.install.ivw.common.resource;

import java.util.ListResourceBundle;

import oracle.install.commons.util.ResourceKey;

public class AutoUpdatesDialogLabelResID_zh_CN extends ListResourceBundle {
     
    /**
     * Each row pairs a key with its text. The loader casts every key to String, so the three rows
     * keyed by ResourceKey.value of a PatchDownloadType constant work only while that call yields
     * a String. A null key or text throws NullPointerException when the table is built. Row order
     * does not affect lookup, which is why COLUMN3 can precede COLUMN2, but a repeated key keeps
     * only the later text.
     */
    static final Object[][] mesgKey = new Object[][] {
        {"AUTOUPDATES_PROMPT","下载此安装的软件更新。软件更新包括对安装程序系统要求检查的建议更新, 补丁程序集更新 (PSU) 和其他建议的补丁程序。\n\n 请选择下列选项之一:"},
        { "MYORACLESUPPORT_DET","如果希望安装程序连接到 Oracle My Oracle Support 并自动下载适用的软件更新, 则指定可用于访问 My Oracle Support 的用户名和口令。要测试身份证明, 请单击 \"测试连接\"。" },
        { "OFFLINEMODE_DET","如果软件更新已下载并且可在本地系统上使用, 则指定这些补丁程序所在的目录路径。"},
        {"MYORACLESUPPORT_PROMPT","使用 My Oracle Support 身份证明进行下载(&M)"},
        {"OFFLINEMODE_PROMPT","使用预先下载的软件更新(&D)"},
        {"SKIPUPDATES_PROMPT","跳过软件更新(&S)"},
        { "MYORACLESUPPORTCONN_TESTING","正在测试与 My Oracle Support 的连接。这可能要花费几分钟时间, 具体取决于您的连接。请稍候..." },
        { "MYORACLESUPPORTCONN_SUCCESS","测试与 My Oracle Support 的连接已成功。" },
        { "MYORACLESUPPORTCONN_FAILURE","测试与 My Oracle Support 的连接失败。请检查用户名和口令。" },
        {"MYORACLESUPPORT_USERNAME","My Oracle Support 用户名(&U):"},
        {"MYORACLESUPPORT_PASSWORD","My Oracle Support 口令(&A):"},
        {"PROXY_SETTINGS","代理设置(&P)..."},
        {"TEST_MYORACLESUPPORT_CONNECTION","测试连接(&T)"},
        {"OFFLINEMODE_BROWSE","浏览(&R)..."},
        {"OFFLINEMODE_LOCATION","位置(&L):"},
        { "OFFLINEMODE_BROWSE_PROMPT1", "选择位置"},
        { "OFFLINEMODE_BROWSE_PROMPT2", "选择"},
        {"ProxySettingsDialog.cancel","取消(&C)"},
        {"ProxySettingsDialog.ok","确定(&O)"},
        {"ProxySettingsDialog.enableProxy","启用代理"},
        {"ProxySettingsDialog.proxyPassword","代理口令(&W):"},
        {"ProxySettingsDialog.proxyUserName","代理用户名(&S):"},
        {"ProxySettingsDialog.proxyServer","代理服务器(&V):"},
        {"ProxySettingsDialog.proxyPortNumber","代理端口号(&R):"},
        {"ProxySettingsDialog.proxyRealm","代理领域(&L):"},
        {"ProxySettingsDialog.proxyDesc","通过以下字段, Oracle Installer 可以通过安全连接连接到 My Oracle Support。"},
        {"AUTO_UPDATES_OPTION_DESC","软件更新选项"},
        {"AUTO_UPDATES_DOWNLOAD_LOC","预先下载的软件更新位置"},
        {ResourceKey.value(PatchDownloadType.MYORACLESUPPORT_DOWNLOAD),"下载并应用更新"},
        {ResourceKey.value(PatchDownloadType.OFFLINE_UPDATES),"应用预先下载的更新"},
        {ResourceKey.value(PatchDownloadType.SKIP_UPDATES),"跳过更新"},
        {"AUTOUPDATES_APPLY_JOB","应用软件更新"},
        {"AUTOUPDATES_DOWNLOAD_PROMPT","以下更新可用:"},
        {"AUTOUPDATES_APPLY_OPTION","应用所有更新(&U)"},
        {"AUTOUPDATES_DOWNLOAD_AND_APPLY_OPTION","下载并应用所有更新(&U)"},
        {"AUTOUPDATES_DOWNLOAD_OPTION","下载所有更新(&U)"},
        {"UPDATES_LIST_COLUMN1","补丁程序编号"},
        {"UPDATES_LIST_COLUMN3","相关说明"},       
            {"UPDATES_LIST_COLUMN2","说明"}, 
            {"ONEOFFS_LOC_NAME","一次性补丁程序"}, 
        { "UPDATES_DECIDER_JOB_DESC", "正在获取补丁程序类型列表..." },
        {"DOWNLOAD_AND_PARSE_METADATA_JOB_DESC", "下载元数据并对其进行语法分析" },
        {"RESTART_CONFIRMATION","某些软件更新需要重新启动安装程序。如果您选择不重新启动, 将不会安装这些更新。\n\n是否要重新启动?"},
        {"DOWNLOAD_METADATA_STATUS","检索更新列表"},
        {"DOWNLOAD_LOC_LABEL","下载位置(&D):"},
        {"DOWNLOAD_LOC","下载位置"},
        {"NOUPDATES_FOUND","未找到更新。"},
        {"NOUPDATES_FOUND_STANDALONE","找不到更新。单击“确定”可关闭会话。"},
        {"FINISH_TEXT_FOR_NOUPDATES_FOUND","未下载更新。"},
        {"DOWNLOAD_SIZE_LABEL","总下载大小:"},
        { "AUTOUPDATES_PROMPT_FOR_UTILITY", "下载此安装的软件更新。软件更新包括对安装程序系统要求检查的建议更新, 补丁程序集更新 (PSU) 和其他建议的补丁程序。可以通过提供以下详细资料来下载软件更新。" },
       { "standAloneAutoUpdatesProvideMOSDetails.name","提供 My Oracle Support 身份证明"},
       {"standAloneAutoUpdatesDownload.name","下载软件更新"},
        {"ProxySettingsDialog.title","代理设置"}
    };
    
    
    /**
     * Returns the shared static array itself, not a copy. Because the library reads it only once,
     * on first lookup, changing a row afterwards would not alter texts already loaded. Such a
     * change would still be seen by other code in this package that reads mesgKey directly.
     */
    @Override
    public Object[][] getContents() {
        return mesgKey;
    }    
}
