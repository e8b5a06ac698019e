/*
 * Gives German versions of the save-dialog, summary, status and wizard-button texts, chosen by
 * ResourceBundle.getBundle for German locales. Keys absent here, such as the usage text, come from
 * StringResourceBundle as the parent.
 */
package oracle.install.commons.base.resource;

import java.util.ListResourceBundle;

public class StringResourceBundle_de extends ListResourceBundle {

    /**
     * {0} in the replace confirmation takes the caller's first argument, and \n splits that
     * message onto two lines.
     */
    public static final Object[][] contents = {
        { "SummaryPane.SaveDialog.title", "Antwortdatei speichern" },
        { "SummaryPane.btnSave.text", "Antwortdatei &speichern..." },
        { "SummaryPane.fileReplaceConfirmation.text", "{0} ist bereits vorhanden.\nErsetzen?" },
        { "SummaryPane.notSpecified", "<Nicht angegeben>" },
        { "installer.exit.prompt", "\nDrücken Sie die Eingabetaste, um das Programm zu beenden..." },
        { "Installer.status.loadDriver", "Setup-Treiber wird geladen" },
        { "Installer.status.registerBean", "Setup Bean wird registriert" },
        { "wizard.btnFinish.text", "&Installieren" },
        { "wizard.btnDownload.text", "&Herunterladen" }
    };

    public Object[][] getContents() {
        return contents;
    }
}
