/*
 * Holds the default English dialog, status, wizard and usage texts of the installer. Locale
 * variants such as StringResourceBundle_de fall back to this bundle when they lack a key. Plain
 * string keys sit beside keys built by ResourceKey.value from the installer's exit-status and
 * warning constants.
 */
package oracle.install.commons.base.resource;

import java.util.ListResourceBundle;

import oracle.install.commons.base.driver.common.Installer;
import oracle.install.commons.util.ResourceKey;

public class StringResourceBundle extends ListResourceBundle {

   /**
    * Keys that the locale bundles do not list still resolve from here through the parent chain of
    * ResourceBundle.getBundle. These include the hometype tag, the prerequisite messages and the
    * usage text.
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
   		{ "wizard.btnDownload.text", "&Download" },
        // home type whose software updates this installer takes (db, crs, client or demos)
        { "AutoUpdates.hometypeTag.name", "db" },
        { ResourceKey.value(Installer.CommonExitStatus.PREREQUISITES_NOT_MET), "[FATAL] Some of the prerequisite checks failed." },
        { ResourceKey.value(Installer.CommonExitStatus.PREREQUISITES_IGNORED), "[WARNING] Some of the prerequisite checks failed; they were ignored." },
        { ResourceKey.value(Installer.InstallerWarning.PREREQS_FAILED_WITH_WARNING), "[WARNING] Some of the prerequisite checks failed with a warning." },
        { "Installer.usage", "Usage: [-silent] [-responseFile <file>] [-showProgress] [-executePrereqs] [-textual] [-restart] [-help] [NAME=value ...]\n"
          + "  -silent             run without the user; needs a response file or NAME=value pairs\n"
          + "  -responseFile <f>   values of the setup (a .rsp file); they take precedence over NAME=value pairs\n"
          + "  -showProgress       print the progress (with -silent only)\n"
          + "  -executePrereqs     run only the prerequisite checks\n"
          + "  -textual            interactive, on the console\n"
          + "  -restart            mark the session as a restart\n"
          + "  NAME=value          a value of the setup" }
    };

    /**
     * Returns the same static array on every call. ListResourceBundle reads it when it builds its
     * lookup map.
     */
    public Object[][] getContents() {
        return contents;
    }
}
