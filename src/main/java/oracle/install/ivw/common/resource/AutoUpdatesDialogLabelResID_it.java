/*
 * Supplies the Italian text for the automatic software-update screens and the proxy settings
 * dialog as a standard ListResourceBundle. The static mesgKey table holds the key and value pairs,
 * and getContents passes that table to the ResourceBundle machinery. ResourceBundle.getBundle
 * picks this class by its _it suffix for an Italian locale and falls back to the parent bundle for
 * keys it lacks.
 */
package oracle.install.ivw.common.resource;

import java.util.ListResourceBundle;

import oracle.install.commons.util.ResourceKey;

/**
 * Italian resource file for Auto Updates Panel 
 */
public class AutoUpdatesDialogLabelResID_it extends ListResourceBundle
{
	 static final Object[][] mesgKey =
        {
		{"AUTOUPDATES_PROMPT", "Scaricare gli aggiornamenti del software per questa installazione. Gli aggiornamenti del software sono composti da aggiornamenti consigliati ai controlli dei requisiti di sistema dell'Installer, "
				+ "aggiornamenti di set di patch (PSU, PatchSet Update) e altre patch consigliate. \n\n Selezionare una delle opzioni riportate di seguito:"},
		{"MYORACLESUPPORT_DET", "Se si desidera che Installer si connetta a My Oracle Support e scarichi automaticamente gli aggiornamenti software applicabili, specificare il nome utente e la password per accedere a My Oracle Support. Per eseguire il test delle credenziali, fare clic su \"Test connessione\"."},
		{"OFFLINEMODE_DET", "Se gli aggiornamenti del software sono gi\u00E0 stati scaricati e si trovano sul sistema, specificare il percorso alla directory in cui si trovano queste patch."},
		{"MYORACLESUPPORT_PROMPT", "Utilizza credenziali di &My Oracle Support per lo scaricamento"},
		{"OFFLINEMODE_PROMPT", "Utilizza &aggiornamenti software prescaricati"},
		{"SKIPUPDATES_PROMPT", "&Salta aggiornamenti software"},
		{"MYORACLESUPPORTCONN_TESTING", "Test della connessione a My Oracle Support in corso. L''operazione potrebbe richiedere alcuni minuti a seconda della connessione. Attendere..."},
		{"MYORACLESUPPORTCONN_SUCCESS", "Test della connessione a My Oracle Support riuscita."},
		{"MYORACLESUPPORTCONN_FAILURE", "Test della connessione a My Oracle Support non riuscita. Verificare il nome utente e la password."},
		{"MYORACLESUPPORT_USERNAME", "Nome &utente My Oracle Support:"},
	 	{"MYORACLESUPPORT_PASSWORD", "Password My Oracle Support:"},
	 	{"PROXY_SETTINGS", "Impostazioni &proxy..."},
	 	{"TEST_MYORACLESUPPORT_CONNECTION", "&Test connessione"},
	 	{"OFFLINEMODE_BROWSE", "S&foglia..."},
	 	{"OFFLINEMODE_LOCATION", "&Posizione:"},
	 	{"OFFLINEMODE_BROWSE_PROMPT1", "Seleziona posizione"},
	 	{"OFFLINEMODE_BROWSE_PROMPT2", "Seleziona"},
	 	{"ProxySettingsDialog.cancel", "&Annulla"},
	    {"ProxySettingsDialog.ok", "&OK"},
	    {"ProxySettingsDialog.enableProxy", "Abilita proxy"},
	    {"ProxySettingsDialog.proxyPassword", "Pass&word proxy:"},
	    {"ProxySettingsDialog.proxyUserName", "Nome &utente proxy:"},
	    {"ProxySettingsDialog.proxyServer", "Ser&ver proxy:"},
	    {"ProxySettingsDialog.proxyPortNumber", "Nume&ro porta proxy:"},
	    {"ProxySettingsDialog.proxyRealm", "Rea&lm proxy:"},
	    {"ProxySettingsDialog.proxyDesc", "I campi riportati di seguito consentono a Oracle Installer di connettersi a My Oracle Support attraverso una connessione sicura."},
	    {"AUTO_UPDATES_OPTION_DESC", "Opzione Aggiornamenti software"},
	    {"AUTO_UPDATES_DOWNLOAD_LOC", "Posizione aggiornamenti software prescaricati"},
	    {ResourceKey.value(PatchDownloadType.MYORACLESUPPORT_DOWNLOAD), "Scarica e applica aggiornamenti"},
	    {ResourceKey.value(PatchDownloadType.OFFLINE_UPDATES), "Applica aggiornamenti prescaricati"},
	    {ResourceKey.value(PatchDownloadType.SKIP_UPDATES), "Salta aggiornamenti"},
	    {"AUTOUPDATES_APPLY_JOB", "Applica aggiornamenti software"},
	    {"AUTOUPDATES_DOWNLOAD_PROMPT", "Sono disponibili i seguenti aggiornamenti:"},
	    {"AUTOUPDATES_APPLY_OPTION", "Applica t&utti gli aggiornamenti"},
	    {"AUTOUPDATES_DOWNLOAD_AND_APPLY_OPTION", "Scarica e applica t&utti gli aggiornamenti"},
	    {"AUTOUPDATES_DOWNLOAD_OPTION", "Scarica t&utti gli aggiornamenti"},
	    {"UPDATES_LIST_COLUMN1", "Numero patch"},
	    {"UPDATES_LIST_COLUMN3", "Note correlate"},
	    {"UPDATES_LIST_COLUMN2", "Descrizione"},
	    {"ONEOFFS_LOC_NAME", "Patch singole"},
	    {"UPDATES_DECIDER_JOB_DESC", "Recupero della lista di tipi di patch in corso..."},
	    {"DOWNLOAD_AND_PARSE_METADATA_JOB_DESC", "Scaricamento e analisi dei metadati"},
	    {"RESTART_CONFIRMATION", "Per alcuni aggiornamenti software occorre riavviare Installer. Se si sceglie di non riavviarlo, gli aggiornamenti non saranno installati.\n\nRiavviare Installer?"},
	    {"DOWNLOAD_METADATA_STATUS", "Recupero della lista di aggiornamenti"},
	    {"DOWNLOAD_LOC_LABEL", "&Posizione di scaricamento:"},
	    {"DOWNLOAD_LOC", "posizione di scaricamento"},
	    {"NOUPDATES_FOUND", "Nessun aggiornamento trovato."},
	    {"NOUPDATES_FOUND_STANDALONE", "Nessun aggiornamento trovato. Fare clic su OK per chiudere la sessione."},
	    {"FINISH_TEXT_FOR_NOUPDATES_FOUND", "Nessun aggiornamento scaricato."},
	    {"DOWNLOAD_SIZE_LABEL", "Dimensione totale di scaricamento:"},
	    {"AUTOUPDATES_PROMPT_FOR_UTILITY", "Scaricare gli aggiornamenti del software per questa installazione. Gli aggiornamenti del software sono composti da aggiornamenti consigliati ai controlli dei requisiti di sistema dell'Installer, "
				+ "aggiornamenti di set di patch (PSU, PatchSet Update) e altre patch consigliate. \u00C8 possibile scaricare gli aggiornamenti software fornendo i dettagli riportati di seguito."},
	    {"standAloneAutoUpdatesProvideMOSDetails.name", "Specifica credenziali di My Oracle Support"},
	    {"standAloneAutoUpdatesDownload.name", "Scarica aggiornamenti software"},
	    {"ProxySettingsDialog.title","Impostazioni proxy"},
	};
	
	/**
	 * ListResourceBundle reads this table on first use and keeps its own map afterwards. Edits to
	 * the rows after that point do not reach a bundle that has already loaded.
	 */
	public Object[][] getContents()
	{
		// Hands back the shared static array with no copy, so every instance works from identical
		// rows.
		return mesgKey;
	}
}
