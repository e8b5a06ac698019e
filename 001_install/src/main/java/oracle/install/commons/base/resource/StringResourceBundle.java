package oracle.install.commons.base.resource;

import java.util.ListResourceBundle;

/**
 * Base English bundle for installer UI strings. Locale bundles fall back to it for any key they
 * leave out, so every key the UI asks for must exist here.
 */
public class StringResourceBundle extends ListResourceBundle {

   /**
    * An ampersand marks the mnemonic letter in button text. {0} in the replace prompt takes the
    * file name. Public and mutable, so writes by callers change what later lookups may see.
    */
   public static final Object[][] contents = {
        { "SummaryPane.SaveDialog.title", "Save Response File" },
        { "SummaryPane.btnSave.text", "&Save Response File..." },
        { "SummaryPane.fileReplaceConfirmation.text", "{0} already exists.\nDo you want to replace it ?" },
        { "SummaryPane.notSpecified", "<Not Specified>" },
        { "installer.exit.prompt", "\nPlease press Enter to exit...", },
        { "Installer.status.loadDriver", "Loading setup driver" },
        { "Installer.status.registerBean", "Registering setup bean" },
        { "wizard.btnFinish.text", "&Install" },
   		{ "wizard.btnDownload.text", "&Download" }        
    };

    /**
     * Gives ListResourceBundle the shared array, not a copy.
     */
    public Object[][] getContents() {
        return contents;
    }
}
