/*
 * Supplies Italian text for the same 25 progress keys as the default bundle, as key and text rows
 * that getData returns to ApplicationResourceBundle. The it suffix on the class name follows the
 * locale naming pattern of java.util.ResourceBundle. Status names, pane and dialog labels, tree
 * table text and textual progress messages all keep the English keys, so the key spelling must not
 * change when editing a translation.
 */
package oracle.install.commons.util.progress.resource;

import oracle.install.commons.util.ApplicationResourceBundle;

/**
 * The SUCCEEDED textual message reads "{0}: operazione riuscita.", so with the argument Setup it
 * would give "Setup: operazione riuscita." once formatted by java.text.MessageFormat.
 */
public class StringResourceBundle_it extends ApplicationResourceBundle {
    /**
     * Labels keep the & on the first letter, as in &Salta and &Chiudi, inside the stored text.
     */
    public static final Object[][] contents =
        { { "SUCCEEDED", "Riuscito" }, // NOI18N
          { "FAILED", "Non riuscito" }, // NOI18N
          { "INPROGRESS", "In corso" }, // NOI18N
          { "PENDING", "In sospeso" }, // NOI18N
          { "SUSPENDED", "Sospeso" }, // NOI18N
          { "CANCELLED", "Annullato" }, // NOI18N
          { "IGNORED", "Ignorato" }, // NOI18N
          { "ABORTED", "Interrotto" }, // NOI18N
          { "WARNING", "Avvertenza" }, // NOI18N
          { "SUCCEEDED_PARTIALLY", "Parzialmente completato" }, // NOI18N
          
          { "ProgressPane.pnlStatus.text", "Stato" }, // NOI18N
          { "ProgressPane.pnlProgress.text", "Stato di avanzamento" }, // NOI18N
          { "ProgressPane.btnDetails.text", "&Dettagli" }, // NOI18N
          { "ProgressPane.btnSkip.text", "&Salta" }, // NOI18N
          { "ProgressPane.btnRetry.text", "&Riprova" }, // NOI18N
          { "ProgressPane.DetailsDialog.title", "Dettagli" }, // NOI18N
          { "ProgressPane.DetailsDialog.btnClose.text", "&Chiudi" }, // NOI18N
          { "ProgressPane.lblLogLocation.text", "File di log: {0}" }, // NOI18N
          
          // Tree Table
          { "JobCellRenderer.unknownJob.description", "Sconosciuto" }, // NOI18N
          { "JobCellRenderer.optionalJob.description", "{0} (facoltativo)" }, // NOI18N
          
          { "JobTreeTable.rootLeafCell.text", "Nessun risultato" }, // NOI18N
          
          { "TextualProgress.SUCCEEDED.text", "{0}: operazione riuscita." },
          { "TextualProgress.INPROGRESS.text", "{0} in corso." },
          { "TextualProgress.FAILED.text", "{0} non riuscito." },
          { "TextualProgress.DONE.text", "Operazione completata." }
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
