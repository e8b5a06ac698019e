/*
 * Supplies Spanish text for the same 25 progress keys as the default bundle: status names,
 * progress pane and details dialog labels, tree table text and textual progress messages. The rows
 * form a key and text table that getData returns to ApplicationResourceBundle. The es suffix on
 * the class name follows the locale naming pattern of java.util.ResourceBundle, and every key must
 * match the default table's spelling.
 */
package oracle.install.commons.util.progress.resource;

import oracle.install.commons.util.ApplicationResourceBundle;

/**
 * The FAILED textual message puts its slot after the words, "Fallo de {0}.", so a translation may
 * move {0} anywhere as long as it keeps index 0.
 */
public class StringResourceBundle_es extends ApplicationResourceBundle {
    /**
     * Keys stay in English while only the second element of each row is translated; the & in
     * labels such as &Saltar marks the same position in the stored text as in the default bundle.
     */
    public static final Object[][] contents =
        { { "SUCCEEDED", "Correcto" }, // NOI18N
          { "FAILED", "Fallo" }, // NOI18N
          { "INPROGRESS", "En Curso" }, // NOI18N
          { "PENDING", "Pendiente" }, // NOI18N
          { "SUSPENDED", "Suspendido" }, // NOI18N
          { "CANCELLED", "Cancelado" }, // NOI18N
          { "IGNORED", "Ignorado" }, // NOI18N
          { "ABORTED", "Abortado" }, // NOI18N
          { "WARNING", "Advertencia" }, // NOI18N
          { "SUCCEEDED_PARTIALLY", "Parcialmente correcto" }, // NOI18N
          
          { "ProgressPane.pnlStatus.text", "Estado" }, // NOI18N
          { "ProgressPane.pnlProgress.text", "Progreso" }, // NOI18N
          { "ProgressPane.btnDetails.text", "&Detalles" }, // NOI18N
          { "ProgressPane.btnSkip.text", "&Saltar" }, // NOI18N
          { "ProgressPane.btnRetry.text", "&Reintentar" }, // NOI18N
          { "ProgressPane.DetailsDialog.title", "Detalles" }, // NOI18N
          { "ProgressPane.DetailsDialog.btnClose.text", "&Cerrar" }, // NOI18N
          { "ProgressPane.lblLogLocation.text", "Archivo Log: {0}" }, // NOI18N
                    
          // Tree Table
          { "JobCellRenderer.unknownJob.description", "Desconocido" }, // NOI18N
          { "JobCellRenderer.optionalJob.description", "{0} (Opcional)" }, // NOI18N
          
          { "JobTreeTable.rootLeafCell.text", "No hay ningún resultado" }, // NOI18N
          
          { "TextualProgress.SUCCEEDED.text", "{0} correcto." },
          { "TextualProgress.INPROGRESS.text", "{0} en curso." },
          { "TextualProgress.FAILED.text", "Fallo de {0}." },
          { "TextualProgress.DONE.text", "Listo." }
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
