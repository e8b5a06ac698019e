/*
 * Italian texts for the response-file dialog, the summary, the exit prompt, the loading status and
 * the wizard buttons. Keys missing here fall through to the default bundle.
 */
package oracle.install.commons.base.resource;

import java.util.ListResourceBundle;

public class StringResourceBundle_it extends ListResourceBundle {

    /**
     * Only the replace confirmation is a pattern: its {0} receives the caller's argument.
     */
    public static final Object[][] contents = {
        { "SummaryPane.SaveDialog.title", "Salva file di risposta" },
        { "SummaryPane.btnSave.text", "&Salva file di risposta..." },
        { "SummaryPane.fileReplaceConfirmation.text", "{0} già esistente.\nSostituirlo?" },
        { "SummaryPane.notSpecified", "<Non specificato>" },
        { "installer.exit.prompt", "\nPremere Invio per uscire..." },
        { "Installer.status.loadDriver", "Caricamento del driver di impostazione" },
        { "Installer.status.registerBean", "Registrazione del bean di impostazione" },
        { "wizard.btnFinish.text", "I&nstalla" },
        { "wizard.btnDownload.text", "&Scarica" }
    };

    public Object[][] getContents() {
        return contents;
    }
}
