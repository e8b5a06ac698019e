/*
 * Supplies Traditional Chinese text for the installer driver's job names, dialogs, command-line
 * help and SSH status messages, using the same keys in the same order as the zh_CN table. The key
 * and text pairs are held in one static array created when the class is initialized and handed to
 * the ApplicationResourceBundle superclass through getData. Some keys come from enum constants
 * through ResourceKey.value rather than literal strings. Texts with {0} or {1} expect callers to
 * supply arguments such as a script, node list, log location or plugin result.
 */
package oracle.install.driver.oui.resource;

import oracle.install.commons.net.support.SSHSupportStatusCode;
import oracle.install.commons.util.ApplicationResourceBundle;
import oracle.install.commons.util.ResourceKey;
import oracle.install.driver.oui.ui.DefaultInstallCancelHandler;
import oracle.install.driver.oui.ui.DefaultRetryHandler;

/**
 * Only the table and its accessor live here; resolving a key or filling its placeholders is done
 * by code outside this class.
 */
public class StringResourceBundle_zh_TW extends ApplicationResourceBundle
{

  /**
   * Each row pairs a key with its translated text, key first. A row whose key comes from
   * ResourceKey.value depends on that enum constant existing when the class loads, so the handler
   * and status-code enums must keep every constant listed here. The usageHelp texts keep the two
   * spaces, option name, newline and tab prefix used by the zh_CN table, and the &-marked letters
   * on button labels match the zh_CN ones. Under java.text.MessageFormat rules, the doubled quotes
   * in ''{0}'' produce a single quote around the plugin name.
   */
  private static final Object[][] contents =
  {
    {"setupJob.init.prepare.text", "準備"},
    {"setupJob.install.copy.text", "複製檔案"},
    {"setupJob.install.link.text", "連結二進位碼檔案"},
    {"setupJob.install.setup.text", "安裝程式檔案"},
    {"setupJob.install.remotesetup.text", "執行遠端作業"},
    {"setupJob.install.remoteinventorycopy.text", "儲存叢集產品目錄"},
    {"rootScriptJob.text", "執行 Root 命令檔"},
    {"configJob.text", "組態"},
    {"rootScriptJob.message.header", "\n以 root 使用者身分, 執行下列命令檔:"},
    {"rootScriptJob.executeTxt", "在下列節點執行 {0}: "},
    {"OUISetupDriver.cleanup.statusMessage", "正在清除, 請稍候..."},
    {"inventoryRootScriptJob.text", "執行 {0} 的產品目錄 Root 命令檔"},
    {"configTools.message", "\n以安裝使用者身分, 執行下列命令檔來完成組態設定.\n\t1. {0}\n\n \t注意:\n\t1. 必須在與安裝程式執行來源位置相同的系統上執行此命令檔. \n\t2. 對於需要密碼的組態輔助程式, 此命令檔需要一個小型的密碼特性檔 (請參閱安裝手冊文件)."},
    {"OUISetupDriver.installCancelHandler.message", "安裝元件時發生問題.  您想要怎麼做?"},
    {"OUISetupDriver.retryHandler.message", "安裝錯誤"},
    {"cmdlnOption.executePrereqs.usageHelp", "  -executePrereqs\n\t只執行先決條件檢查."},
    {"cmdlnOption.downloadUpdates.usageHelp", "  -downloadUpdates\n\t只下載更新."},
    {ResourceKey.value(DefaultRetryHandler.RetryOption.ABORT), "中止(&A)"},
    {ResourceKey.value(DefaultRetryHandler.RetryOption.CONTINUE), "繼續(&C)"},
    {ResourceKey.value(DefaultRetryHandler.RetryOption.PROPAGATE), "傳輸(&P)"},
    {ResourceKey.value(DefaultRetryHandler.RetryOption.RETRY), "重試(&R)"},
    {ResourceKey.value(DefaultInstallCancelHandler.CancelOption.STOP_ALL), "中止(&A)"},
    {ResourceKey.value(DefaultInstallCancelHandler.CancelOption.STOP_THIS), "忽略(&I)"},
    {"DefaultHandler.defaultMessage", "進行安裝時發生不明的問題."},
    {"DefaultInstallCancelHandler.defaultTitle", "元件安裝失敗"},
    {"cmdlnOption.executePrereqs.usageHelp", "  -executePrereqs\n\t只執行先決條件檢查."},
    {"cmdlnOption.ignorePrereq.usageHelp", "  -ignorePrereq\n\t忽略執行中的先決條件檢查."},
    {"cmdlnOption.ignoreInternalDriverError.usageHelp", "  -ignoreInternalDriverError\n\t忽略任何內部驅動程式錯誤."},
    {"cmdlnOption.showProgress.usageHelp", "  -showProgress\n\t在主控台顯示安裝進度. 只有無訊息安裝模式才支援此選項."},
    {"INSTALL_MOVE_LOGFILE_DLG_TITLE", "移動日誌檔"},
    {"INSTALL_MOVE_LOGFILE_DLG_TEXT", "此階段作業的日誌目前儲存為: {0}. 如果想要保留此日誌, Oracle 建議您將它從暫時位置移到較永久的位置. 請指定新的日誌位置.\n"},
    {"INSTALL_MOVE_LOGFILE_DLG_NEW_LOGLOCATION_LABEL", "新日誌位置:"},
    {"INSTALL_MOVE_LOGFILE_WARNING", "此階段作業的日誌目前儲存為: {0}. 如果想要保留此日誌, Oracle 建議您將它從暫時位置移到較永久的位置."},
    {"INSTALL_MOVE_LOGFILE_DLG_BROWSE_BUTTON_LABEL", "瀏覽(&B)..."},
    {"INSTALL_CHOOSE_DIRECTORY_LABEL", "選取目錄"},
    {"INSTALL_SELECT_LABEL", "選取"},
    {"INSTALL_MOVE_LOGFILE_DLG_ERROR", "安裝程式無法將日誌檔移至您指定的目錄."},
    {"ConfigProgressMonitor.logTitle", "日誌檔位置"},
    {"OUISSHSupportManager.commandExecution.failed", "無法執行下列命令: {0}"},
    {"OUISetupDriver.centralInventoryLockCheck.text", "確認「主要產品目錄」沒有被任何其他 OUI 階段作業鎖定..."},
    {"OUISetupDriver.centralInventoryLockCheck.success.text", "「主要產品目錄」沒有被鎖定."},
    {ResourceKey.value(SSHSupportStatusCode.ESTABLISHING_PASSWORDLESS_SSH_CONNECTIVITY), "正在建立所選節點之間的 SSH 連線. 這項作業可能需要幾分鐘. 請稍候..."},
    {ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_ESTABLISHED), "已順利建立所選節點之間的無密碼 SSH 連線."},
    {ResourceKey.value(SSHSupportStatusCode.CHECKING_PASSWORDLESS_SSH_CONNECTIVITY), "正在測試所選節點之間的無密碼 SSH 連線. 這項作業可能需要幾分鐘, 請稍候..."},
    {ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_EXIST), "已經建立所選節點之間的無密碼 SSH 連線."},
    {"ConfigProgressMonitor.plugin.execution.inprogress", "正在啟動 ''{0}''"},
    {"ConfigProgressMonitor.plugin.execution.completed", "已完成 ''{0}''"},
    {"ConfigProgressMonitor.plugin.execution.result", "''{0}'' 的執行結果詳細資訊: {1}"}
  };

  /**
   * Hook override that provides this bundle's rows to the superclass.
   */
  @Override
  protected Object[][] getData()
  {
    // Hands back the shared static array, not a copy, so every caller reads the same rows.
    return contents;
  }
}
