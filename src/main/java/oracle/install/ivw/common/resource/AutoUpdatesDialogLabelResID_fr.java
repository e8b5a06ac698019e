/*
 * Supplies the French text for the automatic software-update screens and the proxy settings dialog
 * as a standard ListResourceBundle. The static mesgKey table pairs each lookup key with its
 * translated string, and getContents hands that table to the ResourceBundle machinery. That
 * machinery indexes the table by key the first time the bundle is queried.
 * ResourceBundle.getBundle selects this class by its _fr suffix when asked for this base name with
 * a French locale. Any key that is not found here is resolved through the parent bundle chain.
 */
package oracle.install.ivw.common.resource;

import java.util.ListResourceBundle;

import oracle.install.commons.util.ResourceKey;

/**
 * French resource file for Auto Updates Panel 
 */
public class AutoUpdatesDialogLabelResID_fr extends ListResourceBundle
{
	 static final Object[][] mesgKey =
        {
		{"AUTOUPDATES_PROMPT", "T\u00E9l\u00E9chargez les mises \u00E0 jour logicielles pour cette installation. Ces derni\u00E8res consistent en des mises \u00E0 jour recommand\u00E9es des v\u00E9rifications d'exigences syst\u00E8me du programme d'installation, des mises \u00E0 jour d'ensemble de patches et d'autres patches recommand\u00E9s. \n\n S\u00E9lectionnez l'une des options suivantes :"},
		{"MYORACLESUPPORT_DET", "Si vous voulez que le programme d'installation se connecte \u00E0 Oracle My Oracle Support et t\u00E9l\u00E9charge automatiquement les mises \u00E0 jour logicielles applicables, indiquez le nom utilisateur "
				+ "et le mot de passe pouvant \u00EAtre utilis\u00E9s pour acc\u00E9der \u00E0 My Oracle Support. Pour tester les informations d'identification et de connexion, cliquez sur Tester la connexion."},
		{"OFFLINEMODE_DET", "Si les mises \u00E0 jour logicielles ont d\u00E9j\u00E0 \u00E9t\u00E9 t\u00E9l\u00E9charg\u00E9es et sont disponibles sur votre syst\u00E8me local, indiquez le chemin du r\u00E9pertoire o\u00F9 se trouvent ces patches."},
		{"MYORACLESUPPORT_PROMPT", "Utiliser les informations d'identification et de connexion &My Oracle Support pour le t\u00E9l\u00E9chargement"},
		{"OFFLINEMODE_PROMPT", "Utiliser les mises \u00E0 jour logicielles &t\u00E9l\u00E9charg\u00E9es pr\u00E9alablement"},
		{"SKIPUPDATES_PROMPT", "Ignorer les mises \u00E0 jour logi&cielles"},
		{"MYORACLESUPPORTCONN_TESTING", "Test de la connexion \u00E0 My Oracle Support. Cette op\u00E9ration peut prendre plusieurs minutes selon votre connexion. Veuillez patienter..."},
		{"MYORACLESUPPORTCONN_SUCCESS", "Succ\u00E8s du test de connexion \u00E0 My Oracle Support."},
		{"MYORACLESUPPORTCONN_FAILURE", "Echec du test de connexion \u00E0 My Oracle Support. V\u00E9rifiez les nom utilisateur et mot de passe."},
		{"MYORACLESUPPORT_USERNAME", "Nom &utilisateur My Oracle Support :"},
	 	{"MYORACLESUPPORT_PASSWORD", "Mot de p&asse My Oracle Support :"},
	 	{"PROXY_SETTINGS", "Para&m\u00E8tres proxy..."},
	 	{"TEST_MYORACLESUPPORT_CONNECTION", "&Tester la connexion"},
	 	{"OFFLINEMODE_BROWSE", "Pa&rcourir..."},
	 	{"OFFLINEMODE_LOCATION", "Emp&lacement :"},
	 	{"OFFLINEMODE_BROWSE_PROMPT1", "S\u00E9lectionner un emplacement"},
	 	{"OFFLINEMODE_BROWSE_PROMPT2", "S\u00E9lectionner"},
	 	{"ProxySettingsDialog.cancel", "&Annuler"},
	    {"ProxySettingsDialog.ok", "&OK"},
	    {"ProxySettingsDialog.enableProxy", "Activer le proxy"},
	    {"ProxySettingsDialog.proxyPassword", "Mot de passe pro&xy :"},
	    {"ProxySettingsDialog.proxyUserName", "&Nom utilisateur proxy :"},
	    {"ProxySettingsDialog.proxyServer", "Ser&veur proxy :"},
	    {"ProxySettingsDialog.proxyPortNumber", "Num\u00E9ro de po&rt proxy :"},
	    {"ProxySettingsDialog.proxyRealm", "Do&maine de gestion des identit\u00E9s proxy :"},
	    {"ProxySettingsDialog.proxyDesc", "Les champs suivants permettent au programme d'installation Oracle de se connecter \u00E0 My Oracle Support via une connexion s\u00E9curis\u00E9e."},
	    {"AUTO_UPDATES_OPTION_DESC", "Option Mises \u00E0 jour logicielles"},
	    {"AUTO_UPDATES_DOWNLOAD_LOC", "Emplacement des mises \u00E0 jour logicielles t\u00E9l\u00E9charg\u00E9es pr\u00E9alablement"},
	    {ResourceKey.value(PatchDownloadType.MYORACLESUPPORT_DOWNLOAD), "T\u00E9l\u00E9charger et appliquer les mises \u00E0 jour"},
	    {ResourceKey.value(PatchDownloadType.OFFLINE_UPDATES), "Appliquer les mises \u00E0 jour t\u00E9l\u00E9charg\u00E9es pr\u00E9alablement"},
	    {ResourceKey.value(PatchDownloadType.SKIP_UPDATES), "Ignorer les mises \u00E0 jour"},
	    {"AUTOUPDATES_APPLY_JOB", "Appliquer les mises \u00E0 jour logicielles"},
	    {"AUTOUPDATES_DOWNLOAD_PROMPT", "Les mises \u00E0 jour suivantes sont disponibles :"},
	    {"AUTOUPDATES_APPLY_OPTION", "Appliquer toutes les mises \u00E0 jo&ur"},
	    {"AUTOUPDATES_DOWNLOAD_AND_APPLY_OPTION", "T\u00E9l\u00E9charger et appliquer toutes les mises \u00E0 jo&ur"},
	    {"AUTOUPDATES_DOWNLOAD_OPTION", "T\u00E9l\u00E9charger toutes les mises \u00E0 jo&ur"},
	    {"UPDATES_LIST_COLUMN1", "Num\u00E9ro de patch"},
	    {"UPDATES_LIST_COLUMN3", "Remarques associ\u00E9es"},
	    {"UPDATES_LIST_COLUMN2", "Description"},
	    {"ONEOFFS_LOC_NAME", "Ajouts correctifs"},
	    {"UPDATES_DECIDER_JOB_DESC", "Obtention de la liste des types de patch..."},
	    {"DOWNLOAD_AND_PARSE_METADATA_JOB_DESC", "T\u00E9l\u00E9chargement et analyse des m\u00E9tadonn\u00E9es"},
	    {"RESTART_CONFIRMATION", "Certaines mises \u00E0 jour logicielles exigent le red\u00E9marrage du programme d'installation. Si vous choisissez de ne pas le red\u00E9marrer, ces mises \u00E0 jour ne seront pas install\u00E9es.\n\nVoulez-vous red\u00E9marrer ?"},
	    {"DOWNLOAD_METADATA_STATUS", "Extraction de la liste de mises \u00E0 jour"},
	    {"DOWNLOAD_LOC_LABEL", "&Emplacement de t\u00E9l\u00E9chargement :"},
	    {"DOWNLOAD_LOC", "emplacement de t\u00E9l\u00E9chargement"},
	    {"NOUPDATES_FOUND", "Aucune mise \u00E0 jour n'a \u00E9t\u00E9 trouv\u00E9e."},
	    {"NOUPDATES_FOUND_STANDALONE", "Aucune mise \u00E0 jour n'a \u00E9t\u00E9 trouv\u00E9e. Cliquez sur OK pour fermer la session."},
	    {"FINISH_TEXT_FOR_NOUPDATES_FOUND", "Aucune mise \u00E0 jour n'a \u00E9t\u00E9 t\u00E9l\u00E9charg\u00E9e."},
	    {"DOWNLOAD_SIZE_LABEL", "Taille totale du t\u00E9l\u00E9chargement :"},
	    {"AUTOUPDATES_PROMPT_FOR_UTILITY", "T\u00E9l\u00E9chargez les mises \u00E0 jour logicielles pour cette installation. Ces derni\u00E8res consistent en des mises \u00E0 jour recommand\u00E9es des v\u00E9rifications d'exigences syst\u00E8me du programme d'installation, des mises \u00E0 jour d'ensemble de patches et d'autres patches recommand\u00E9s. Pour t\u00E9l\u00E9charger des mises \u00E0 jour logicielles, indiquez les informations suivantes :"},
	    {"standAloneAutoUpdatesProvideMOSDetails.name", "Fournir les informations d'identification et de connexion My Oracle Support"},
	    {"standAloneAutoUpdatesDownload.name", "T\u00E9l\u00E9charger les mises \u00E0 jour logicielles"},
	    {"ProxySettingsDialog.title","Param\u00E8tres proxy"},
	};
	
	/**
	 * ListResourceBundle calls this once, lazily, to build its key map. Changes made to the array
	 * after the first lookup are therefore not seen by a bundle instance that has already loaded.
	 * A key that is missing from the returned rows makes getString fall through to the parent
	 * bundle, or throw MissingResourceException if no bundle in the chain has it.
	 */
	public Object[][] getContents()
	{
		// Returns the static array itself rather than a copy, so every instance and every call
		// sees the same rows, and so does any class in this package that reads the package-private
		// field.
		return mesgKey;
	}

}
