/*
 * Supplies the Traditional Chinese texts for installer and install-engine error codes as a
 * ListResourceBundle, which ResourceBundle.getBundle picks for the zh_TW locale. Each error code
 * has up to three rows, keyed by ResourceKey.value, cause and action, so the message, its cause
 * and its remedy are looked up separately with keys built from the same code. The table is built
 * once, when the class initializes, and is handed unchanged to the bundle machinery through
 * getContents. Keys not found here are looked for along the bundle's parent chain.
 */
package oracle.install.commons.base.resource;

import java.util.ListResourceBundle;

import oracle.install.commons.base.driver.common.InstallEngineErrorCode;
import oracle.install.commons.base.driver.common.InstallerErrorCode;
import oracle.install.commons.util.ResourceKey;

/**
 * Lookups go through the map that ListResourceBundle builds from getContents on first use, so only
 * a row's key matters, not its position in the table.
 */
public class ErrorCodeResourceBundle_zh_TW extends ListResourceBundle {
    /**
     * Each row is a key/value pair, and ListResourceBundle throws NullPointerException while
     * building its map if either one is null. Texts holding {0} or {1} are patterns. The
     * multi-node inventory warning puts the node list in {1} of its value but the script in {0} of
     * its cause, so with arguments (s, "n1, n2") the value ends in "n1, n2." and the cause starts
     * with s. Through java.text.MessageFormat, the scratch-path text ''{0}'' prints the argument
     * between single quotes, because each doubled quote becomes one literal quote.
     */
    private static final Object[][] contents = {{"oracle.install.commons.base.driver.common.InstallEngineErrorCode.hint", "安裝驅動程式錯誤" },
            { ResourceKey.value(InstallEngineErrorCode.INVENTORY_INIT_FAILED), "產品目錄初始化失敗" }, { ResourceKey.cause(InstallEngineErrorCode.INVENTORY_INIT_FAILED), "產品目錄存在, 但起始該目錄時發生未預期的錯誤." }, { ResourceKey.action(InstallEngineErrorCode.INVENTORY_INIT_FAILED), "確定產品目錄未損毀. 否則, 請洽詢「Oracle 客戶服務部」或參考日誌資訊." }, { ResourceKey.value(InstallEngineErrorCode.INSTALL_COMMON_INVALID_SCRATCHPATH), "Scratch 路徑 ''{0}'' 無效." }, { ResourceKey.cause(InstallEngineErrorCode.INSTALL_COMMON_INVALID_SCRATCHPATH), "無法存取指定的 scratch 路徑, 或該路徑不存在." }, { ResourceKey.action(InstallEngineErrorCode.INSTALL_COMMON_INVALID_SCRATCHPATH), "洽詢「Oracle 客戶服務部」或參考日誌資訊" }, { ResourceKey.value(InstallEngineErrorCode.SCRATCHPATH_NOT_DEFINED), "未定義或設定 scratch 路徑" }, { ResourceKey.cause(InstallEngineErrorCode.SCRATCHPATH_NOT_DEFINED), "沒有其他可用資訊" }, { ResourceKey.action(InstallEngineErrorCode.SCRATCHPATH_NOT_DEFINED), "洽詢「Oracle 客戶服務部」" }, { ResourceKey.value(InstallEngineErrorCode.INSTALL_COMMON_SESSION_INIT_FAILED), "階段作業初始化失敗" }, { ResourceKey.cause(InstallEngineErrorCode.INSTALL_COMMON_SESSION_INIT_FAILED), "起始階段作業時發生未預期的錯誤" }, { ResourceKey.action(InstallEngineErrorCode.INSTALL_COMMON_SESSION_INIT_FAILED), "洽詢「Oracle 客戶服務部」或參考日誌資訊" }, { ResourceKey.value(InstallEngineErrorCode.DRIVER_INIT_FAILED), "安裝驅動程式初始化失敗" }, { ResourceKey.cause(InstallEngineErrorCode.DRIVER_INIT_FAILED), "起始相關的安裝驅動程式時發生未預期的錯誤." }, { ResourceKey.action(InstallEngineErrorCode.DRIVER_INIT_FAILED), "洽詢「Oracle 客戶服務部」或參考日誌資訊" }, { ResourceKey.value(InstallEngineErrorCode.INVENTORY_NOT_UPDATED_WITH_HOME), "安裝程式偵測到目前的本位目錄未在此系統的主要產品目錄中註冊." }, { ResourceKey.cause(InstallEngineErrorCode.INVENTORY_NOT_UPDATED_WITH_HOME), "可能的原因如下 - {0} 尚未執行或命令檔無法更新產品目錄." }, { ResourceKey.action(InstallEngineErrorCode.INVENTORY_NOT_UPDATED_WITH_HOME), "以 root 使用者身分執行命令檔." }, { ResourceKey.value(InstallEngineErrorCode.INVENTORY_NOT_UPDATED_WITH_HOME_MULTINODE_WARN), "安裝程式偵測到目前的本位目錄未在下列節點上的主要產品目錄中註冊: {1}." }, { ResourceKey.cause(InstallEngineErrorCode.INVENTORY_NOT_UPDATED_WITH_HOME_MULTINODE_WARN), "可能的原因如下 - {0} 尚未執行或命令檔無法更新產品目錄." }, { ResourceKey.action(InstallEngineErrorCode.INVENTORY_NOT_UPDATED_WITH_HOME_MULTINODE_WARN), "以 root 使用者身分執行命令檔." }, { ResourceKey.value(InstallerErrorCode.INSTALLER_INIT_FAILED), "安裝程式初始化失敗." }, { ResourceKey.cause(InstallerErrorCode.INSTALLER_INIT_FAILED), "起始安裝程式時發生未預期的錯誤." }, { ResourceKey.action(InstallerErrorCode.INSTALLER_INIT_FAILED), "洽詢「Oracle 客戶服務部」或參考日誌資訊" }, { ResourceKey.value(InstallerErrorCode.RESPONSE_FILE_NOT_FOUND), "找不到指定的回應檔 {0}." }, { ResourceKey.cause(InstallerErrorCode.RESPONSE_FILE_NOT_FOUND), "無法存取指定的回應檔, 或該回應檔不存在." }, { ResourceKey.action(InstallerErrorCode.RESPONSE_FILE_NOT_FOUND), "提供正確的回應檔位置. (注意: 不支援相對路徑)" }, { ResourceKey.value(InstallerErrorCode.RESPONSE_FILE_EXPECTED), "未指定此階段作業的回應檔." }, { ResourceKey.cause(InstallerErrorCode.RESPONSE_FILE_EXPECTED), "未指定此階段作業的回應檔. 安靜安裝階段作業需要回應檔或命令行的輸入值." }, { ResourceKey.action(InstallerErrorCode.RESPONSE_FILE_EXPECTED), "指定回應檔, 然後重新執行安裝程式." }, { ResourceKey.value(InstallerErrorCode.INVALID_RESPONSE_FILE), "指定的回應檔 {0} 無效." }, { ResourceKey.cause(InstallerErrorCode.INVALID_RESPONSE_FILE), "回應檔語法不正確. 回應檔中指定了非預期的變數, 或未指定預期的變數." }, { ResourceKey.action(InstallerErrorCode.INVALID_RESPONSE_FILE), "參考最新的產品特定回應檔樣板" }, { ResourceKey.value(InstallerErrorCode.UNKNOWN_RESPONSE_FILE_FORMAT), "不支援指定之回應檔的格式." }, { ResourceKey.cause(InstallerErrorCode.UNKNOWN_RESPONSE_FILE_FORMAT), "回應檔格式不正確或不支援的回應檔格式." }, { ResourceKey.action(InstallerErrorCode.UNKNOWN_RESPONSE_FILE_FORMAT), "使用 {0} 類型的回應檔." }, { ResourceKey.value(InstallerErrorCode.RESPONSE_FILE_NOT_ACCESSIBLE), "無法存取指定的回應檔." }, { ResourceKey.cause(InstallerErrorCode.RESPONSE_FILE_NOT_ACCESSIBLE), "目前的使用者可能沒有讀取權限." }, { ResourceKey.action(InstallerErrorCode.RESPONSE_FILE_NOT_ACCESSIBLE), "確定目前的使用者具備讀取指定回應檔的權限." }, { ResourceKey.value(InstallEngineErrorCode.INVALID_COMMAND_LINE_ARG), "命令行傳送的引數 ({0}) 無效." },
            {ResourceKey.value(InstallerErrorCode.INVALID_USSAGE_OF_SHOW_PROGRESS_ARGUMENT) ,"此階段作業不支援引數 \"{0}\"."},
            {ResourceKey.cause(InstallerErrorCode.INVALID_USSAGE_OF_SHOW_PROGRESS_ARGUMENT),"為此階段作業指定了引數 \"{0}\". 只有無訊息安裝模式才支援此選項."},
            {ResourceKey.action(InstallerErrorCode.INVALID_USSAGE_OF_SHOW_PROGRESS_ARGUMENT),"確定您已經為安裝程式指定正確的引數."}
    };

    /**
     * Returns the shared static array itself, not a copy. The ResourceKey calls that build its
     * keys already ran during class initialization, and the first row's key is a literal string
     * rather than one built by ResourceKey.
     */
    protected Object[][] getContents() {
        return contents;
    }
}
