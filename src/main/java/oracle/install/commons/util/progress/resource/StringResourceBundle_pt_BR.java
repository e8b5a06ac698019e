/*
 * Supplies Brazilian Portuguese text for the same 25 progress keys as the default bundle, as key
 * and text rows that getData returns to ApplicationResourceBundle. The pt_BR suffix pairs a
 * language with a country in the locale naming pattern of java.util.ResourceBundle. Each key must
 * match the default table's spelling, since the key string alone links a translated value to its
 * use.
 */
package oracle.install.commons.util.progress.resource;

import oracle.install.commons.util.ApplicationResourceBundle;

/**
 * The Skip button is labelled &Ignorar while the IGNORED status reads Ignorado, so both uses share
 * one word stem under different keys.
 */
public class StringResourceBundle_pt_BR extends ApplicationResourceBundle {
    /**
     * Patterns keep {0} where the English text has it, for example "{0} falhou." with the argument
     * Setup gives "Setup falhou." once formatted by java.text.MessageFormat.
     */
    public static final Object[][] contents =
        { { "SUCCEEDED", "Bem-sucedido" }, // NOI18N
          { "FAILED", "Falha" }, // NOI18N
          { "INPROGRESS", "Em Andamento" }, // NOI18N
          { "PENDING", "Pendente" }, // NOI18N
          { "SUSPENDED", "Suspenso" }, // NOI18N
          { "CANCELLED", "Cancelado" }, // NOI18N
          { "IGNORED", "Ignorado" }, // NOI18N
          { "ABORTED", "Abortado" }, // NOI18N
          { "WARNING", "Advertência" }, // NOI18N
          { "SUCCEEDED_PARTIALLY", "Parcialmente Bem-sucedido" }, // NOI18N
          
          { "ProgressPane.pnlStatus.text", "Status" }, // NOI18N
          { "ProgressPane.pnlProgress.text", "Andamento" }, // NOI18N
          { "ProgressPane.btnDetails.text", "&Detalhes" }, // NOI18N
          { "ProgressPane.btnSkip.text", "&Ignorar" }, // NOI18N
          { "ProgressPane.btnRetry.text", "&Repetir" }, // NOI18N
          { "ProgressPane.DetailsDialog.title", "Detalhes" }, // NOI18N
          { "ProgressPane.DetailsDialog.btnClose.text", "&Fechar" }, // NOI18N
          { "ProgressPane.lblLogLocation.text", "Arquivo de Log: {0}" }, // NOI18N
          
          // Tree Table
          { "JobCellRenderer.unknownJob.description", "Desconhecido" }, // NOI18N
          { "JobCellRenderer.optionalJob.description", "{0} (Opcional)" }, // NOI18N
          
          { "JobTreeTable.rootLeafCell.text", "Nenhum resultado" }, // NOI18N
          
          { "TextualProgress.SUCCEEDED.text", "{0} bem-sucedido." },
          { "TextualProgress.INPROGRESS.text", "{0} em andamento." },
          { "TextualProgress.FAILED.text", "{0} falhou." },
          { "TextualProgress.DONE.text", "Concluído." }
        };

    /**
     * @see ApplicationResourceBundle#getData()
     */
     @Override
    protected Object[][] getData() {
        // Returns the static table itself, not a copy.
        return contents;
    }
}
