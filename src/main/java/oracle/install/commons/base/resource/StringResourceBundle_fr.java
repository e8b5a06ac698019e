/*
 * French texts for the save dialog, the summary, the exit prompt, the setup status and the wizard
 * buttons. ResourceBundle.getBundle selects these for French locales and falls back to
 * StringResourceBundle for other keys.
 */
package oracle.install.commons.base.resource;

import java.util.ListResourceBundle;

public class StringResourceBundle_fr extends ListResourceBundle {

    /**
     * Keys must match the base bundle's names exactly. A misspelt key leaves the English text in
     * force for the intended key.
     */
    public static final Object[][] contents = {
        { "SummaryPane.SaveDialog.title", "Enregistrer le fichier de réponses" },
        { "SummaryPane.btnSave.text", "Enregi&strer le fichier de réponses..." },
        { "SummaryPane.fileReplaceConfirmation.text", "{0} existe déjà.\nSouhaitez-vous le remplacer ?" },
        { "SummaryPane.notSpecified", "<Non indiqué>" },
        { "installer.exit.prompt", "\nAppuyez sur Entrée pour quitter..." },
        { "Installer.status.loadDriver", "Chargement du pilote de configuration" },
        { "Installer.status.registerBean", "Inscription du bean de configuration" },
        { "wizard.btnFinish.text", "I&nstaller" },
        { "wizard.btnDownload.text", "&Télécharger" }
    };

    public Object[][] getContents() {
        return contents;
    }
}
