/*
 * Supplies French text for the same 25 progress keys as the default bundle, held as key and text
 * pairs that getData returns to ApplicationResourceBundle. The fr suffix on the class name follows
 * the locale naming pattern of java.util.ResourceBundle. Keys must match the default table
 * exactly, while the texts, including placeholder positions, may differ, as in "Réussite de {0}"
 * and "Echec de l''élément {0}."
 */
package oracle.install.commons.util.progress.resource;

import oracle.install.commons.util.ApplicationResourceBundle;

/**
 * In l''élément the apostrophe is doubled because java.text.MessageFormat reads one single quote
 * as the start of a quoted section, which would hide the {0} slot after it; two quotes print one
 * apostrophe.
 */
public class StringResourceBundle_fr extends ApplicationResourceBundle {
    /**
     * The log label keeps a space before the colon, "Fichier journal : {0}", and the argument is
     * still substituted after it.
     */
    public static final Object[][] contents =
        { { "SUCCEEDED", "Succès" }, // NOI18N
          { "FAILED", "Echec" }, // NOI18N
          { "INPROGRESS", "En cours" }, // NOI18N
          { "PENDING", "En suspens" }, // NOI18N
          { "SUSPENDED", "Suspendu" }, // NOI18N
          { "CANCELLED", "Annulé" }, // NOI18N
          { "IGNORED", "Non pris en compte" }, // NOI18N
          { "ABORTED", "Arrêté anormalement" }, // NOI18N
          { "WARNING", "Avertissement" }, // NOI18N
          { "SUCCEEDED_PARTIALLY", "Succès partiel" }, // NOI18N
          
          { "ProgressPane.pnlStatus.text", "Statut" }, // NOI18N
          { "ProgressPane.pnlProgress.text", "Progression" }, // NOI18N
          { "ProgressPane.btnDetails.text", "&Détails" }, // NOI18N
          { "ProgressPane.btnSkip.text", "&Ignorer" }, // NOI18N
          { "ProgressPane.btnRetry.text", "&Réessayer" }, // NOI18N
          { "ProgressPane.DetailsDialog.title", "Détails" }, // NOI18N
          { "ProgressPane.DetailsDialog.btnClose.text", "&Fermer" }, // NOI18N
          { "ProgressPane.lblLogLocation.text", "Fichier journal : {0}" }, // NOI18N
          
          // Tree Table
          { "JobCellRenderer.unknownJob.description", "Inconnu" }, // NOI18N
          { "JobCellRenderer.optionalJob.description", "{0} (optionnel)" }, // NOI18N
          
          { "JobTreeTable.rootLeafCell.text", "Aucun résultat" }, // NOI18N
          
          { "TextualProgress.SUCCEEDED.text", "Réussite de {0}" },
          { "TextualProgress.INPROGRESS.text", "{0} en cours." },
          { "TextualProgress.FAILED.text", "Echec de l''élément {0}." },
          { "TextualProgress.DONE.text", "Terminé." }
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
