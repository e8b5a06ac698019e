/*
 * Brazilian Portuguese texts for the save dialog, the summary, the exit prompt, the setup status
 * and the wizard buttons. ResourceBundle.getBundle chooses it for the pt_BR locale and falls back
 * to the parent bundles for other keys.
 */
package oracle.install.commons.base.resource;

import java.util.ListResourceBundle;

public class StringResourceBundle_pt_BR extends ListResourceBundle {

    /**
     * Only the replace confirmation takes an argument, through {0}. The other rows are fixed
     * texts.
     */
    public static final Object[][] contents = {
        { "SummaryPane.SaveDialog.title", "Salvar Arquivo de Resposta" },
        { "SummaryPane.btnSave.text", "&Salvar Arquivo de Resposta..." },
        { "SummaryPane.fileReplaceConfirmation.text", "{0} já existe.\nDeseja substituí-lo?" },
        { "SummaryPane.notSpecified", "<Não Especificado>" },
        { "installer.exit.prompt", "\nPressione Enter para sair..." },
        { "Installer.status.loadDriver", "Carregando a unidade de configuração" },
        { "Installer.status.registerBean", "Registrando bean de configuração" },
        { "wizard.btnFinish.text", "&Instalar" },
        { "wizard.btnDownload.text", "&Fazer Download" }        
    };

    public Object[][] getContents() {
        return contents;
    }
}
