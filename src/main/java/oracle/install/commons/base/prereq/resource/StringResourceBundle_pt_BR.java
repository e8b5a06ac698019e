/*
 * Supplies the Brazilian Portuguese text for the prerequisite-check pane, the checks frame and the
 * fix-up script dialog, stored as key and text pairs. The pairs live in one static array that is
 * filled once, when the class is initialized. getData is the class's only method and overrides the
 * ApplicationResourceBundle hook, handing back that array on every call. The class keeps no other
 * state and has no constructor of its own, so it carries no call-order requirements beyond what
 * its base class may impose.
 */
package oracle.install.commons.base.prereq.resource;

import oracle.install.commons.util.ApplicationResourceBundle;

/**
 * String needed by the PrereqChecker panel
 */
public class StringResourceBundle_pt_BR extends ApplicationResourceBundle
{
  /**
   * Holds the same keys, in the same order, as the Korean table; each row is a key followed by its
   * Brazilian Portuguese text. Mnemonic letters are marked by an ampersand placed inside the
   * words, as in "&Verificar Novamente". The fix-up label writes its conjunction as a doubled
   * ampersand: "&Corrigir && Verificar Novamente". Placeholders such as {0} follow
   * java.text.MessageFormat style; for example, formatting "Verificando {0}..." with memória gives
   * "Verificando memória...". The escaped quotes around root and the \n breaks are part of the
   * stored instruction text. The compiler joins those literals into one string, with a
   * single-space indent before each numbered step.
   */
  private static final Object[][] contents = {
      // prerequisite checker viewer
      { "prereqCheckerPane.lblMessage.text",
          "Verificando se o ambiente de destino atende aos requisitos mínimos de instalação e configuração para os produtos selecionados. Essa operação pode demorar algum tempo. Por favor, aguarde."},
      { "prereqCheckerPane.error.message",
          "Alguns dos requisitos mínimos para a instalação não foram concluídos. Analise e corrija os problemas listados na tabela a seguir e verifique novamente o sistema." },
      { "prereqCheckerPane.success.message",
          "Todos os requisitos mínimos foram satisfeitos. Você pode prosseguir com a instalação." },
      { "prereqCheckerPane.detailsDialog.title", "Detalhes" },
      { "prereqCheckerPane.details.expectedValue", "Valor Esperado" },
      { "prereqCheckerPane.details.actualValue", "Valor Real" },
      { "prereqCheckerPane.details.errorList", "Detalhes:" },
      { "prereqCheckerPane.details.globalError", "Erro:" },
      { "prereqCheckerPane.details.operationFailedOnNodes",
          "Falha na Operação nos Nós: {0}" },
      { "prereqCheckerPane.details.failedNodes",
          "Falha na Verificação de Nós: {0}" },
      { "prereqCheckerPane.details.successfulNodes",
          "Verificação Bem-Sucedida nos Nós: {0}" },
      { "prereqCheckerPane.details.succeededNodeResult",
          "Resultado da verificação do nó bem-sucedido: {0}" },
      { "prereqCheckerPane.details.failedNodeResult",
          "Resultado da verificação do nó com falha: {0}" },
      { "prereqCheckerPane.details.warningNodeResult",
          "Resultado de AVISO de verificação no nó: {0}" },
      { "prereqCheckerPane.details.backToTop.text", "Voltar ao Início"},
      { "prereqCheckerPane.ALL", "Qualquer um"},
      { "prereqCheckerPane.cbxNodes.label", "Nós"},
      { "prereqCheckerPane.cbxStatus.label", "Status"},
      { "prereqCheckerPane.cbxStatus.item.all.text", "Mostrar Tudo"},
      { "prereqCheckerPane.cbxStatus.item.failed.text", "Mostrar Itens com Falha"},
      { "prereqCheckerPane.cbxStatus.item.succeeded.text", "Mostrar Itens Bem-Sucedidos"},
      { "prereqCheckerPane.allNodes.text", "Todos os Nós"},
      { "prereqCheckerPane.ttblChecks.column.checks.text", "Verificações"},
      { "prereqCheckerPane.ttblChecks.column.status.text", "Status"},
      { "prereqCheckerPane.chkIgnoreAll.text", "&Ignorar Tudo"},
      { "prereqCheckerPane.mbtnStatus.text", "Mostrar Status por"},
      { "prereqCheckerPane.btnRetry.text", "&Verificar Novamente"},
      { "prereqCheckerPane.btnFixupRetry.text", "&Corrigir && Verificar Novamente"},
      { "prereqCheckerPane.lnkMoreDetails.text", "(mais detalhes)"},
      { "prereqCheckerPane.lblCheckInProgress.text", "Verificando {0}..."},
      { "prereqCheckerPane.details.emptyValue", "n/a "},
      { "prereqCheckerPane.noFixupAvailablePrompt.text",
          "Não há rotina de correção automática disponível. Deseja executar as verificações novamente?"},
      // prerequisite checker frame
      { "prereqCheckerFrame.banner.text", "Executar Verificações de Pré-Requisitos"},
      { "prereqCheckerFrame.btnDetails.text", "Detalhes"},
      { "prereqCheckerFrame.btnClose.text", "Fechar"},
      { "prereqCheckerPane.ttblChecks.column.fix.text", "Corrigível"},
      { "prereqCheckerPane.yes", "Sim"},
      { "prereqCheckerPane.no", "Não"},
      { "prereqCheckerPane.nodePreparation.started", "Preparando para executar verificações..."},
      { "prereqCheckerPane.PrereqJobTreeTable.AccessiblePrereqJobTreeTable.tip",
          "Pressione a BARRA DE ESPAÇO para exibir mais detalhes"},
      { "prereqCheckerPane.PrereqJobTreeTable.AccessiblePrereqJobTreeTable.fixupAvailable",
          "Rotina de correção disponível"},
      { "prereqCheckerPane.PrereqJobTreeTable.AccessiblePrereqJobTreeTable.fixupNotAvailable",
          "Rotina de correção não disponível"},
      // prerequisite Fixup Dialog
      { "fixupUI.title", "Executar Scripts de Correção"},
      { "fixupUI.description",
          "Alguns dos pré-requisitos falharam nos nós a seguir. O Installer gerou um script de correção que pode ser executado fora do installer para corrigir os problemas. O script de correção a seguir precisa ser executado como o usuário \"root\" nos nós estipulados*."},
      { "fixupUI.OK", "&OK"},
      { "fixupUI.Cancel", "&Cancelar"},
      { "fixupUI.instructions",
          "Para executar os scripts de correção:\n" +
          " 1. Abra uma janela de terminal \n" +
          " 2. Efetue login como \"root\" \n" +
          " 3. Execute os scripts \n" +
          " 4. Volte a esta janela e clique em \"OK\" para continuar"},
      { "fixupUI.lblScript", "Script:"},
      { "fixupUI.lblNodes", "Nós:"}
  };

  /**
   * Returns an array of the contents.
   *
   * @return contents
   */
  @Override
  protected Object[][] getData()
  {
    // Hands out the shared static array rather than a copy. Repeated calls return the same
    // instance, so a caller that replaces a row's text changes what every later caller of this
    // bundle sees.
    return contents;
  }
}
