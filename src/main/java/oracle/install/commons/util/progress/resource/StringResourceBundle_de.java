/*
 * Supplies German text for the same 25 progress keys as the default bundle, as a key and text
 * table that getData hands to ApplicationResourceBundle. The de suffix on the class name follows
 * the locale naming pattern that java.util.ResourceBundle lookups use. Each key must be spelled
 * exactly as in the default table, because only the key string links a translation to its use.
 */
package oracle.install.commons.util.progress.resource;

import oracle.install.commons.util.ApplicationResourceBundle;

/**
 * CANCELLED and ABORTED both map to Abgebrochen, so the displayed word alone does not tell those
 * two states apart.
 */
public class StringResourceBundle_de extends ApplicationResourceBundle {
    /**
     * The & sits on a different letter in several labels, as in Ü&berspringen and Wie&derholen, so
     * the marked letter follows the translated word rather than the English one.
     */
    public static final Object[][] contents =
        { { "SUCCEEDED", "Erfolgreich" }, // NOI18N
          { "FAILED", "Nicht erfolgreich" }, // NOI18N
          { "INPROGRESS", "In Bearbeitung" }, // NOI18N
          { "PENDING", "Ausstehend" }, // NOI18N
          { "SUSPENDED", "Unterbrochen" }, // NOI18N
          { "CANCELLED", "Abgebrochen" }, // NOI18N
          { "IGNORED", "Ignoriert" }, // NOI18N
          { "ABORTED", "Abgebrochen" }, // NOI18N
          { "WARNING", "Warnung" }, // NOI18N
          { "SUCCEEDED_PARTIALLY", "Vorgang teilweise erfolgreich" }, // NOI18N
          
          { "ProgressPane.pnlStatus.text", "Status" }, // NOI18N
          { "ProgressPane.pnlProgress.text", "Fortschritt" }, // NOI18N
          { "ProgressPane.btnDetails.text", "&Details" }, // NOI18N
          { "ProgressPane.btnSkip.text", "Ü&berspringen" }, // NOI18N
          { "ProgressPane.btnRetry.text", "Wie&derholen" }, // NOI18N
          { "ProgressPane.DetailsDialog.title", "Details" }, // NOI18N
          { "ProgressPane.DetailsDialog.btnClose.text", "S&chließen" }, // NOI18N
          { "ProgressPane.lblLogLocation.text", "Log-Datei: {0}" }, // NOI18N
          
          // Tree Table
          { "JobCellRenderer.unknownJob.description", "Unbekannt" }, // NOI18N
          { "JobCellRenderer.optionalJob.description", "{0} (Optional)" }, // NOI18N
          
          { "JobTreeTable.rootLeafCell.text", "Keine Ergebnisse" }, // NOI18N
          
          { "TextualProgress.SUCCEEDED.text", "{0} erfolgreich." },
          { "TextualProgress.INPROGRESS.text", "{0} in Bearbeitung." },
          { "TextualProgress.FAILED.text", "{0} nicht erfolgreich." },
          { "TextualProgress.DONE.text", "Fertig." }
        };

    /**
     * @see ApplicationResourceBundle#getData()
     */
     @Override
    protected Object[][] getData() {
        // Returns the static table itself, not a copy, so the superclass reads exactly the rows
        // declared above.
        return contents;
    }
}
