/*
 * Supplies the German text for the software-update screens; ResourceBundle selects it for a German
 * locale through the _de suffix, with the base English class as its parent. It lists the same
 * keys, in the same order, as the base table, so no lookup for those keys falls through to
 * English. A key added only to the base class would show in English on German screens.
 */
package oracle.install.ivw.common.resource;

import java.util.ListResourceBundle;

import oracle.install.commons.util.ResourceKey;

/**
 * Only the class name ties it to German: ResourceBundle matches the _de suffix against the
 * requested locale's language.
 */
public class AutoUpdatesDialogLabelResID_de extends ListResourceBundle {

    /**
     * Each '&' sits before a letter of the German wording rather than the English one, for example
     * 'Verbindung &testen', and the quoted button name in MYORACLESUPPORT_DET matches that label
     * minus the '&'. ONEOFFS_LOC_NAME keeps the English word. RESTART_CONFIRMATION is two literals
     * joined by +, which Java joins into one constant string; its blank line is written as
     * \r\n\r\n, where the base text uses \n\n. The three enum-derived keys come from the same
     * ResourceKey.value calls as in the base class, which is what lets these rows override the
     * English ones.
     */
    static final Object[][] mesgKey = {
        {"AUTOUPDATES_PROMPT", "Laden Sie Softwareupdates für diese Installation herunter. Softwareupdates bestehen aus empfohlenen Updates für die Anforderungsprüfungen des Installationsprogrammsystems, Patch-Set-Updates (PSUs) und weiteren empfohlenen Patches. \n\n Wählen Sie eine der folgenden Optionen:"},        
        {"MYORACLESUPPORT_DET",
         "Wenn das Installationsprogramm eine Verbindung zu My Oracle Support von Oracle aufbauen und die entsprechenden Softwareupdates automatisch herunterladen soll, müssen Sie den Benutzernamen und das Kennwort für den Zugriff auf My Oracle Support angeben. Um diese Zugangsdaten zu prüfen, klicken Sie auf \"Verbindung testen\"."},
        {"OFFLINEMODE_DET", 
         "Wenn bereits Softwareupdates heruntergeladen wurden und auf dem lokalen System verfügbar sind, geben Sie den Pfad zu dem Verzeichnis an, in dem diese Patches gespeichert sind."}, 
        {"MYORACLESUPPORT_PROMPT", "&My Oracle Support-Zugangsdaten für den Download verwenden"},
        {"OFFLINEMODE_PROMPT", "Zuvor &heruntergeladene Softwareupdates verwenden"},
        {"SKIPUPDATES_PROMPT", "&Softwareupdates überspringen"},
        {"MYORACLESUPPORTCONN_TESTING", "Verbindung zu My Oracle Support wird getestet. Dieser Vorgang kann je nach Verbindung einige Minuten dauern. Bitte haben Sie einen Moment Geduld."}, 
        {"MYORACLESUPPORTCONN_SUCCESS", "Testverbindung zu My Oracle Support erfolgreich."}, 
        {"MYORACLESUPPORTCONN_FAILURE", "Testverbindung zu My Oracle Support nicht erfolgreich. Prüfen Sie Benutzername und Kennwort."}, 
        {"MYORACLESUPPORT_USERNAME", "My Oracle Support-&Benutzername:"}, 
        {"MYORACLESUPPORT_PASSWORD", "My Oracle Support-K&ennwort:"}, 
        {"PROXY_SETTINGS", "&Proxyeinstellungen..."}, 
        {"TEST_MYORACLESUPPORT_CONNECTION", "Verbindung &testen"}, 
        {"OFFLINEMODE_BROWSE", "D&urchsuchen..."}, 
        {"OFFLINEMODE_LOCATION", "Speicher&ort:"}, 
        {"OFFLINEMODE_BROWSE_PROMPT1", "Speicherort wählen"}, 
        {"OFFLINEMODE_BROWSE_PROMPT2", "Wählen"}, 
        {"ProxySettingsDialog.cancel", "&Abbrechen"}, 
        {"ProxySettingsDialog.ok", "&OK"}, 
        {"ProxySettingsDialog.enableProxy", "Proxy aktivieren"}, 
        {"ProxySettingsDialog.proxyPassword", "Proxykenn&wort:"},
        {"ProxySettingsDialog.proxyUserName", "Proxyb&enutzername:"}, 
        {"ProxySettingsDialog.proxyServer", "Proxy-Ser&ver:"}, 
        {"ProxySettingsDialog.proxyPortNumber", "Proxy-Po&rt-Nummer:"}, 
        {"ProxySettingsDialog.proxyRealm", "Proxy-Rea&lm:"}, 
        {"ProxySettingsDialog.proxyDesc", "Die folgenden Felder ermöglichen dem Oracle-Installationsprogramm, eine sichere Verbindung mit My Oracle Support aufzubauen."},
        
        {"AUTO_UPDATES_OPTION_DESC", "Softwareupdateoptionen"},
        {"AUTO_UPDATES_DOWNLOAD_LOC", "Verzeichnis bereits heruntergeladener Softwareupdates"},
        {ResourceKey.value(PatchDownloadType.MYORACLESUPPORT_DOWNLOAD), "Updates herunterladen und einspielen"},
        {ResourceKey.value(PatchDownloadType.OFFLINE_UPDATES), "Bereits heruntergeladene Updates einspielen"},
        {ResourceKey.value(PatchDownloadType.SKIP_UPDATES), "Updates überspringen"}, 
        
        // patch summary strings 
      
        {"AUTOUPDATES_APPLY_JOB", "Softwareupdates einspielen"},
        {"AUTOUPDATES_DOWNLOAD_PROMPT", "Folgende Updates sind verfügbar:"},
        {"AUTOUPDATES_APPLY_OPTION", "Alle &Updates einspielen"},
        {"AUTOUPDATES_DOWNLOAD_AND_APPLY_OPTION", "Alle &Updates herunterladen und einspielen"},
        {"AUTOUPDATES_DOWNLOAD_OPTION", "Alle &Updates herunterladen"},
        {"UPDATES_LIST_COLUMN1", "Patchnummer"},
        {"UPDATES_LIST_COLUMN3", "Zugehörige Hinweise"},
        {"UPDATES_LIST_COLUMN2", "Beschreibung"},
        {"ONEOFFS_LOC_NAME", "OneOffs"},
        {"UPDATES_DECIDER_JOB_DESC", "Liste der Patchtypen wird abgerufen..."},
        {"DOWNLOAD_AND_PARSE_METADATA_JOB_DESC", "Metadaten werden heruntergeladen und analysiert"},
        {"RESTART_CONFIRMATION", "Einige Softwareupdates erfordern den Neustart des Installationsprogramms. " +
            "Wenn Sie keinen Neustart möchten, werden diese Updates nicht installiert.\r\n\r\nMöchten Sie jetzt neu starten?"},
        {"DOWNLOAD_METADATA_STATUS", "Liste der Updates wird abgerufen"},
        {"DOWNLOAD_LOC_LABEL", "&Downloadverzeichnis:"},
        {"DOWNLOAD_LOC", "Downloadverzeichnis"},
        {"NOUPDATES_FOUND", "Es wurden keine Updates gefunden."},
        {"NOUPDATES_FOUND_STANDALONE", "Es wurden keine Updates gefunden. Klicken Sie auf OK, um die Session zu schließen."},
        {"FINISH_TEXT_FOR_NOUPDATES_FOUND", "Es wurden keine Updates heruntergeladen."},
        {"DOWNLOAD_SIZE_LABEL", "Gesamte Downloadgröße:"},      
        {"AUTOUPDATES_PROMPT_FOR_UTILITY", "Laden Sie Softwareupdates für diese Installation herunter. Softwareupdates bestehen aus empfohlenen Updates für die Anforderungsprüfungen des Installationsprogrammsystems, Patch-Set-Updates (PSUs) und weiteren empfohlenen Patches. Sie können Softwareupdates herunterladen, wenn Sie die folgenden Eingaben tätigen."},
        {"standAloneAutoUpdatesProvideMOSDetails.name", "My Oracle Support-Zugangsdaten eingeben"},  
        {"standAloneAutoUpdatesDownload.name", "Softwareupdates herunterladen"},
        {"ProxySettingsDialog.title", "Proxyeinstellungen"},
    };

    /**
     * Hands the shared static table to ListResourceBundle, which reads it once on first use; the
     * array is not copied, so its rows are exactly what lookups return.
     */
    @Override
    public Object[][] getContents() {
        return mesgKey;
    }
}
