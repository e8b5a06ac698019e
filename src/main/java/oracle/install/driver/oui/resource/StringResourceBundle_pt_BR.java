/*
 * Supplies the Brazilian Portuguese installer text as a table of key/value rows, which the
 * ApplicationResourceBundle base class reads through getData. It carries the same set of keys as
 * the other locale tables, so a key that is added or renamed there has to change here too, or this
 * locale will miss it. Values are display strings, and some contain {0} and {1} placeholders that
 * callers fill in at run time. The array is created once when the class is initialised and is
 * handed out unchanged on every call.
 */
package oracle.install.driver.oui.resource;

import oracle.install.commons.net.support.SSHSupportStatusCode;
import oracle.install.commons.util.ApplicationResourceBundle;
import oracle.install.commons.util.ResourceKey;
import oracle.install.driver.oui.ui.DefaultInstallCancelHandler;
import oracle.install.driver.oui.ui.DefaultRetryHandler;

/**
 * Only getData is overridden, so all lookup logic is inherited from ApplicationResourceBundle.
 */
public class StringResourceBundle_pt_BR extends ApplicationResourceBundle {

    /**
     * Each row pairs a key with its Portuguese text. Long values are split with + into several
     * literals, which Java joins at compile time, so the space at the end of a piece such as "Esta
     * opção só é " is what keeps the words apart once they are joined. In
     * "rootScriptJob.executeTxt", {0} is where the caller's value goes, so a value X gives
     * "Execute X nós seguintes nós: ". When the ConfigProgressMonitor rows are formatted with
     * java.text.MessageFormat, each doubled quote yields one literal quote. For example, an
     * argument Foo turns "''{0}'' Concluído" into "'Foo' Concluído", and the result row takes a
     * second argument for {1}. In the rows keyed by handler options, ABORT and STOP_ALL both map
     * to the same "&Abortar" text, so the two handlers show the same label for stopping. The rows
     * keyed through ResourceKey.value use the SSH and handler enum constants as keys, so they
     * follow those enums rather than fixed strings.
     */
    private static final Object[][] contents = {
            { "setupJob.init.prepare.text", "Preparar" },
            { "setupJob.install.copy.text", "Copiar arquivos" },
            { "setupJob.install.link.text", "Vincular arquivos binários" },
            { "setupJob.install.setup.text", "Arquivos de configuração" },
            { "setupJob.install.remotesetup.text", "Executar operações remotas" },
            { "setupJob.install.remoteinventorycopy.text", "Salvando o Inventário de Cluster" },
            { "rootScriptJob.text", "Executar Scripts-Raiz" },
            { "configJob.text", "Configuração" },
            { "rootScriptJob.message.header",
                "\nComo um usuário raiz, execute o(s) script(s) a seguir:" },
            { "rootScriptJob.executeTxt", "Execute {0} nós seguintes nós: " },
            { "OUISetupDriver.cleanup.statusMessage", "Limpando, aguarde..." },
            { "inventoryRootScriptJob.text",
                    "Executar Scripts Raiz do Inventário para {0}" },
            { "configTools.message",
                    "\nComo usuário install, execute o script a seguir para concluir a configuração.\n" +
                            "\t1. {0}\n\n " +
                            "\tObservação:\n\t1. Este script deve ser executado no mesmo sistema com base no qual " +
                            "o installer foi executado. \n" +
                            "\t2. Esse script precisa de um pequeno arquivo de propriedades de senha para os assistentes de configuração que requerem senhas " +
                            "(consulte a documentação do guia de instalação)." },
            { "OUISetupDriver.installCancelHandler.message",
                            "Há algum problema com a instalação do componente. O que você gostaria de fazer?" },
            { "OUISetupDriver.retryHandler.message", "Erro de Instalação" },
            { "cmdlnOption.executePrereqs.usageHelp",
                "  -executePrereqs\n\tPara executar somente as verificações de pré-requisitos." },
            { "cmdlnOption.downloadUpdates.usageHelp",
                "  -downloadUpdates\n\tPara fazer somente o download de atualizações." },
            { ResourceKey.value(DefaultRetryHandler.RetryOption.ABORT), "&Abortar" },
            { ResourceKey.value(DefaultRetryHandler.RetryOption.CONTINUE), "&Continuar" },
            { ResourceKey.value(DefaultRetryHandler.RetryOption.PROPAGATE), "&Propagar" },
            { ResourceKey.value(DefaultRetryHandler.RetryOption.RETRY), "&Repetir" },
            { ResourceKey.value(DefaultInstallCancelHandler.CancelOption.STOP_ALL), "&Abortar" },
            { ResourceKey.value(DefaultInstallCancelHandler.CancelOption.STOP_THIS), "&Ignorar" },
            { "DefaultHandler.defaultMessage", "Problema desconhecido durante a instalação." },
            { "DefaultInstallCancelHandler.defaultTitle", "Falha na Instalação do Componente" },
            { "cmdlnOption.executePrereqs.usageHelp",
            	"  -executePrereqs\n\tPara executar somente as verificações de pré-requisitos." },
            { "cmdlnOption.ignorePrereq.usageHelp",
                "  -ignorePrereq\n\tPara ignorar a execução das verificações do pré-requisito." },
            { "cmdlnOption.ignoreInternalDriverError.usageHelp",
                "  -ignoreInternalDriverError\n\tPara ignorar quaisquer erros de driver interno." },
            { "cmdlnOption.showProgress.usageHelp",
                "  -showProgress\n\tPara mostrar o andamento da instalação na console. Esta opção só é " +
                "suportada no caso da instalação silenciosa." },
            { "INSTALL_MOVE_LOGFILE_DLG_TITLE", "Mover Arquivo de Log" },
            { "INSTALL_MOVE_LOGFILE_DLG_TEXT",
                "Um log desta sessão está salvo como: {0}. A Oracle recomenda que, " +
                        "se você quiser manter este log, deverá transferi-lo da localização temporária para um local mais permanente. " +
                        "Especifique um novo local para o log.\n" },
            { "INSTALL_MOVE_LOGFILE_DLG_NEW_LOGLOCATION_LABEL", "Nova localização do log:" },
            { "INSTALL_MOVE_LOGFILE_WARNING",
                "Um log desta sessão está salvo como: {0}. A Oracle recomenda que, " +
                "se você quiser manter este log, deverá transferi-lo da localização temporária para um local mais permanente." },
            { "INSTALL_MOVE_LOGFILE_DLG_BROWSE_BUTTON_LABEL", "&Procurar..." },
            { "INSTALL_CHOOSE_DIRECTORY_LABEL", "Selecionar Diretório" },
            { "INSTALL_SELECT_LABEL", "Selecionar" },
            { "INSTALL_MOVE_LOGFILE_DLG_ERROR",
                "O installer não conseguiu transferir o arquivo de log para o diretório especificado." },

            {"ConfigProgressMonitor.logTitle", "Localização do Arquivo de Log"},
            {"OUISSHSupportManager.commandExecution.failed", "Falha ao executar o comando a seguir: {0}"},
            {"OUISetupDriver.centralInventoryLockCheck.text",
                    "Verificando se o Inventário Central está bloqueado por qualquer outra sessão do OUI..."},
            {"OUISetupDriver.centralInventoryLockCheck.success.text", "O Inventário Central não está bloqueado."},

            // SSH related messages.
            {ResourceKey.value(SSHSupportStatusCode.ESTABLISHING_PASSWORDLESS_SSH_CONNECTIVITY),
                    "Estabelecendo conectividade de SSH entre os nós selecionados. Isso poderá levar alguns minutos. Aguarde..."},
            {ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_ESTABLISHED),
                    "Conectividade de SSH sem senha estabelecida com sucesso entre os nós selecionados."},
            {ResourceKey.value(SSHSupportStatusCode.CHECKING_PASSWORDLESS_SSH_CONNECTIVITY),
                    "Testando conectividade de SSH sem senha entre os nós selecionados. Isso pode levar alguns minutos. Aguarde..."},
            {ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_EXIST),
                    "Conectividade de SSH sem senha já estabelecida entre os nós selecionados."},
            {"ConfigProgressMonitor.plugin.execution.inprogress", "Iniciando ''{0}''"},
            {"ConfigProgressMonitor.plugin.execution.completed", "''{0}'' Concluído"},
            {"ConfigProgressMonitor.plugin.execution.result", "Detalhes do resultado da execução de ''{0}'': {1}"}
    };

  /**
   * The base class calls this to obtain the rows it looks keys up in.
   */
  @Override
  protected Object[][] getData() {
      // Returns the shared static array directly and does not copy it, so any change a caller made
      // to a row would show up in every later lookup for this locale.
      return contents;
  }

}
