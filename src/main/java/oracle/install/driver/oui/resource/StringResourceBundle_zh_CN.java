/*
 * Supplies Simplified Chinese text for the installer driver's job names, dialogs, command-line
 * help and SSH status messages as a fixed table of key and text pairs. The table is built once
 * when the class is initialized, and the overridden getData exposes it to the
 * ApplicationResourceBundle superclass. Keys are either literal strings or strings computed from
 * enum constants of the retry handler, the install cancel handler and the SSH support status
 * codes. Several texts hold numbered placeholders such as {0} and {1}, which callers fill with
 * values like a script name, node list or log path.
 */
package oracle.install.driver.oui.resource;

import oracle.install.commons.net.support.SSHSupportStatusCode;
import oracle.install.commons.util.ApplicationResourceBundle;
import oracle.install.commons.util.ResourceKey;
import oracle.install.driver.oui.ui.DefaultInstallCancelHandler;
import oracle.install.driver.oui.ui.DefaultRetryHandler;

/**
 * The class adds only the table and the getData override, so any lookup or formatting of these
 * texts happens outside it.
 */
public class StringResourceBundle_zh_CN extends ApplicationResourceBundle
{

  /**
   * Each row is a two-element array with the key first and the text second. The ResourceKey.value
   * rows are evaluated during static initialization, so their key is whatever that method returns
   * for the given constant, and removing one of those constants stops this class compiling. The
   * usageHelp texts share one layout: two spaces, the option name, a newline and a tab, then the
   * description. The letters after & (A, C, P, R, A, I, B) are the same as in the zh_TW table. If
   * formatted with java.text.MessageFormat, a doubled quote as in ''{0}'' prints one single quote
   * on each side of the argument.
   */
  private static final Object[][] contents =
  {
    {"setupJob.init.prepare.text", "准备"},
    {"setupJob.install.copy.text", "复制文件"},
    {"setupJob.install.link.text", "链接二进制文件"},
    {"setupJob.install.setup.text", "安装程序文件"},
    {"setupJob.install.remotesetup.text", "执行远程操作"},
    {"setupJob.install.remoteinventorycopy.text", "保存集群产品清单"},
    {"rootScriptJob.text", "执行 Root 脚本"},
    {"configJob.text", "配置"},
    {"rootScriptJob.message.header", "\n以 root 用户的身份执行以下脚本:"},
    {"rootScriptJob.executeTxt", "在以下节点上执行{0}: "},
    {"OUISetupDriver.cleanup.statusMessage", "正在清除, 请稍候..."},
    {"inventoryRootScriptJob.text", "执行 {0} 的产品清单 Root 脚本"},
    {"configTools.message", "\n以安装用户的身份执行以下脚本以完成配置。\n\t1. {0}\n\n \t注:\n\t1. 此脚本必须在已运行安装程序的相同系统中运行。\n\t2. 对于需要口令的 Configuration Assistant, 此脚本需要一个小的口令属性文件 (请参阅安装指南文档)。"},
    {"OUISetupDriver.installCancelHandler.message", "组件的安装出现某个问题。您希望如何处理?"},
    {"OUISetupDriver.retryHandler.message", "安装错误"},
    {"cmdlnOption.executePrereqs.usageHelp", "  -executePrereqs\n\t仅执行先决条件检查。"},
    {"cmdlnOption.downloadUpdates.usageHelp", "  -downloadUpdates\n\t只下载更新。"},
    {ResourceKey.value(DefaultRetryHandler.RetryOption.ABORT), "中止(&A)"},
    {ResourceKey.value(DefaultRetryHandler.RetryOption.CONTINUE), "继续(&C)"},
    {ResourceKey.value(DefaultRetryHandler.RetryOption.PROPAGATE), "传播(&P)"},
    {ResourceKey.value(DefaultRetryHandler.RetryOption.RETRY), "重试(&R)"},
    {ResourceKey.value(DefaultInstallCancelHandler.CancelOption.STOP_ALL), "中止(&A)"},
    {ResourceKey.value(DefaultInstallCancelHandler.CancelOption.STOP_THIS), "忽略(&I)"},
    {"DefaultHandler.defaultMessage", "安装期间出现未知问题。"},
    {"DefaultInstallCancelHandler.defaultTitle", "组件安装失败"},
    {"cmdlnOption.executePrereqs.usageHelp", "  -executePrereqs\n\t仅执行先决条件检查。"},
    {"cmdlnOption.ignorePrereq.usageHelp", "  -ignorePrereq\n\t忽略运行先决条件检查。"},
    {"cmdlnOption.ignoreInternalDriverError.usageHelp", "  -ignoreInternalDriverError\n\t忽略任何内部驱动程序错误。"},
    {"cmdlnOption.showProgress.usageHelp", "  -showProgress\n\t用于在控制台上显示安装进度。仅在无提示安装下才支持此选项。"},
    {"INSTALL_MOVE_LOGFILE_DLG_TITLE", "移动日志文件"},
    {"INSTALL_MOVE_LOGFILE_DLG_TEXT", "此会话的日志当前已保存为: {0}。如果希望保留此日志, Oracle 建议将它从临时位置移动到更持久的位置。请指定新的日志位置。\n"},
    {"INSTALL_MOVE_LOGFILE_DLG_NEW_LOGLOCATION_LABEL", "新日志位置:"},
    {"INSTALL_MOVE_LOGFILE_WARNING", "此会话的日志当前已保存为: {0}。如果要保留此日志, Oracle 建议将它从临时位置移动到更持久的位置。"},
    {"INSTALL_MOVE_LOGFILE_DLG_BROWSE_BUTTON_LABEL", "浏览(&B)..."},
    {"INSTALL_CHOOSE_DIRECTORY_LABEL", "选择目录"},
    {"INSTALL_SELECT_LABEL", "选择"},
    {"INSTALL_MOVE_LOGFILE_DLG_ERROR", "安装程序无法将日志文件移动到指定的目录。"},
    {"ConfigProgressMonitor.logTitle", "日志文件位置"},
    {"OUISSHSupportManager.commandExecution.failed", "无法执行以下命令: {0}"},
    {"OUISetupDriver.centralInventoryLockCheck.text", "正在验证主产品清单是否已被其他 OUI 会话锁定..."},
    {"OUISetupDriver.centralInventoryLockCheck.success.text", "主产品清单未锁定。"},
    {ResourceKey.value(SSHSupportStatusCode.ESTABLISHING_PASSWORDLESS_SSH_CONNECTIVITY), "正在所选节点之间建立 SSH 连接。这可能要花费几分钟时间。请稍候..."},
    {ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_ESTABLISHED), "已在所选节点之间成功建立无口令 SSH 连接。"},
    {ResourceKey.value(SSHSupportStatusCode.CHECKING_PASSWORDLESS_SSH_CONNECTIVITY), "正在测试所选节点之间的无口令 SSH 连接。这可能要花费几分钟时间, 请稍候..."},
    {ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_EXIST), "已在所选节点之间建立无口令 SSH 连接。"},

    {"ConfigProgressMonitor.plugin.execution.inprogress", "启动 ''{0}''"},
    {"ConfigProgressMonitor.plugin.execution.completed", "已完成 ''{0}''"},
    {"ConfigProgressMonitor.plugin.execution.result", "''{0}'' 的执行结果详细资料: {1}"}
  };

  /**
   * Overrides the superclass hook that supplies the raw rows of this bundle.
   */
  @Override
  protected Object[][] getData()
  {
    // Returns the static array itself rather than a copy, so each call yields the same rows and no
    // array is built per call.
    return contents;
  }
}
