/*
 * Spanish counterpart of the base string bundle, covering the save dialog, the summary
 * placeholder, the exit prompt, the status lines and the wizard buttons. Anything not listed here
 * is answered by the default bundle.
 */
package oracle.install.commons.base.resource;

import java.util.ListResourceBundle;

public class StringResourceBundle_es extends ListResourceBundle {

    public static final Object[][] contents = {
        { "SummaryPane.SaveDialog.title", "Guardar Archivo de Respuesta" },
        { "SummaryPane.btnSave.text", "Guardar Archivo de Re&spuesta..." },
        { "SummaryPane.fileReplaceConfirmation.text", "{0} ya existe.\n\u00bfDesea sustituirlo?" },
        { "SummaryPane.notSpecified", "<No Especificado>" },
        { "installer.exit.prompt", "\nPulse Intro para salir...", },
        { "Installer.status.loadDriver", "Cargando Controlador de Configuración" },
        { "Installer.status.registerBean", "Registrando Bean de Configuración" },
        { "wizard.btnFinish.text", "&Instalar" },
        { "wizard.btnDownload.text", "&Descargar" }
    };

    public Object[][] getContents() {
        return contents;
    }
}
