package oracle.install.ivw.common.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle for common dialog labels.
 */
public class CommonDialogLabelResID_de extends ListResourceBundle
{
    /**
     * Must stay public with no arguments, because ResourceBundle.getBundle creates bundle classes
     * by reflection through such a constructor. It has nothing to do, since ListResourceBundle
     * reads the contents later, on the first lookup.
     */
    public CommonDialogLabelResID_de()
    {
    }

    /**
     * This is the list of all of the common dialog labels.  The list is in
     * pairs.  The first item is the
     * tag that is used to obtain the value.  The second
     * item is the value for the tag based on the locale of the
     * user.
     */
    static final Object mesgKey[][] =
    { 
      {"S_TEST_MSG0" , "Sie haben eine ung\u00fcltige Option eingegeben." },
      {"S_TEST_MSG1" , "\n\nDas Tool hat ermittelt, dass das Oracle-Standardverzeichnis, {0}, entfernt wurde.\n\n"},

       /* Inventory directory dialog */
      {"INSTALL_COMMON_INVENTORY_DLG_TITLE", "Bestandsverzeichnis und Betriebssystemgruppe angeben"},
      {"INSTALL_COMMON_INVENTORY_DLG_PROMPT", "Sie beginnen mit der ersten Installation auf diesem Host. Geben Sie ein Verzeichnis f\u00fcr Installationsdateien an. Dieses Verzeichnis wird als \"Bestandsverzeichnis\" bezeichnet. Das Installationsprogramm richtet automatisch Unterverzeichnisse f\u00fcr jedes Produkt ein, in denen Bestandsdaten gespeichert werden. Der Unterverzeichnis f\u00fcr jedes Produkt erfordert im Allgemeinen einen Plattenspeicher von {0} KB."},
      {"INSTALL_COMMON_INVENTORY_DLG_INV_LOCATION_LABEL", "Bestands&verzeichnis:"},
      {"INSTALL_COMMON_INVENTORY_DLG_OS_GROUPS_PROMPT", "Geben Sie eine Betriebssystemgruppe an, deren Mitglieder Schreibberechtigungen auf dem Bestandsverzeichnis (oraInventory) haben."},
      {"INSTALL_COMMON_INVENTORY_DLG_OS_GROUPS_PROMPT2", "Mitglieder der folgenden Betriebssystemgruppe (prim\u00e4re Gruppe) verf\u00fcgen \u00fcber Schreibberechtigung f\u00fcr das Bestandsverzeichnis (oraInventory)."},
      {"INSTALL_COMMON_INVENTORY_DLG_OS_GROUPS_LABEL", "oraInventory-&Gruppenname:"},

      /* Browse buttons and directory/file choosers */
      {"INSTALL_COMMON_BROWSE_BUTTON_LABEL", "&Durchsuchen"},
      {"INSTALL_COMMON_BROWSE_BUTTON_LABEL2", "Du&rchsuchen"},
      {"INSTALL_COMMON_BROWSE_BUTTON_LABEL3", "&Durchsuchen"},
      {"INSTALL_COMMON_CHOOSE_DIRECTORY_LABEL", "Verzeichnis w\u00e4hlen"},
      {"INSTALL_COMMON_CHOOSE_FILE_LABEL", "Datei w\u00e4hlen"},
      {"INSTALL_COMMON_SELECT_LABEL", "W\u00e4hlen"},

      /* Product language selection */
      {"PRODUCT_LANGUAGE_LABEL", "Sprachauswahl"},
      {"PRODUCT_LANGUAGE_DEC_PROMPT", "W\u00e4hlen Sie die Sprachen, in denen Ihr Produkt ausgef\u00fchrt werden soll."},
      {"PRODUCT_LANGUAGE_AVAILABLE_LANGUAGES_LABEL", "Verf\u00fcgb&are Sprachen:"},
      {"PRODUCT_LANGUAGE_SELECTED_LANGUAGES_LABEL", "Gew\u00e4hlte &Sprachen:"},

      /* Install location labels */
      {"INSTALL_COMMON_ORACLE_BASE_LABEL", "&Oracle Base:"},
      {"INSTALL_COMMON_ORACLE_BASE_LABEL2", "Oracle Base"},
      {"INSTALL_COMMON_ORACLE_HOME_LOCATION_LABEL", "Speicherort des Oracle-Standardverzeichnisses"},
      {"INSTALL_COMMON_ORACLE_HOME_NAME_LABEL", "Name des Oracle-Standardverzeichnisses"},
      {"INSTALL_COMMON_STORAGE_LOCATION_LABEL", "Speicherort"},

      /* Install Location Dialog - starts here */
      {"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_SOFTWARE_LOCATION", 
                                  "&Softwareverzeichnis:"},
      {"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_ORAHOME_DESC", 
                                  "Geben Sie einen Speicherort zur Speicherung von Oracle-Softwaredateien an. Dieses Verzeichnis ist das Oracle-Standardverzeichnis. Die Benutzer haben volle Kontrolle \u00fcber den Speicherort des Oracle-Standardverzeichnisses. \u00c4ndern Sie den Standardwert, indem Sie einen anderen Speicherort angeben oder ein vorhandenes Oracle-Standardverzeichnis w\u00e4hlen."},
      {"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_INSTALL_LOCATION", "Installationsspeicherort"},
      {"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_ORABASE_DESC", 
                                            "Geben Sie einen Basisspeicherort zum Speichern der gesamten Oracle-Software und der konfigurationsbezogenen Dateien an. Dieser Speicherort ist das Oracle Base-Verzeichnis. F\u00fcr jeden Oracle-Eigent\u00fcmer ist ein separates Oracle Base-Verzeichnis erforderlich. Standardm\u00e4\u00dfig werden Software- und Datenbankdateien nach Version und Datenbankname im Oracle Base-Verzeichnis installiert."},
      {"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_OFS_DESC", "Software in Oracle File System (OFS) speichern"},
      {"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_SELECT_PATH", "Pfad w\u00e4hlen"},
      {"INSTALL_COMMON_INSTALL_LOCATION_DLG_ORACLE_BASE_BROWSE", "D&urchsuchen..."},
      {"INSTALL_COMMON_INSTALL_LOCATION_DLG_ORACLE_HOME_BROWSE", "D&urchsuchen..."},
      {"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_SELECT", "W\u00e4hlen"},
       /* end - Install Location Dialog */

      /* Component selection pane */
      {"ComponentSelectionPane.btnResetDefaults.text", "Standa&rdwerte zur\u00fccksetzen"},
      {"ComponentSelectionPane.btnSlectAll.text", "Alles &w\u00e4hlen"},
      {"ComponentSelectionPane.btnDeSlectAll.text", "&Gesamte Auswahl aufheben"},
      
      /* Component name table column */
      {"ComponentSelectionPane.compTable.column.compName", "Komponentenname"},
      
      /* Component chooser window */
      {"ComponentChooser.title.text", "Komponenten w\u00e4hlen"},
      {"ComponentSelectionPane.btnOK.text", "&OK"},
      {"ComponentSelectionPane.btnCancel.text", "Abbrechen"},

      /* Component display names, keyed by component id */
      {"oracle.assistants.netca.client.NETCA", 
                         "Oracle Net-Konfigurationsassistent"},
      {"oracle.assistants.netca.client.NETCA_DEINST",
                         "Oracle Net-Konfigurationsassistent - Deinstallationsskript"},
      {"oracle.assistants.server.DBCA",
                         "Oracle-Datenbank-Konfigurationsassistent"},
      {"oracle.assistants.server.DBUA",
                         "Oracle-Assistent f\u00fcr das Datenbankupgrade"},
      {"oracle.crs.WINCRS", 
                         "Oracle Clusterware-Konfigurationsassistent"},
      {"oracle.crs.ONSCA",
                         "Konfigurationsassistent von Oracle Notification Server"},
      {"oracle.crs.OIFCFG", "Oracle Private Interconnect-Konfigurationsassistent"},
      {"oracle.crs.WINCRS_DEINSTALL",
         "Windows Oracle Clusterware-Deinstallationswerkzeug"},
      {"oracle.crs.WINCRS_UPGRADE",
         "Tool f\u00fcr das Upgrade von Windows Oracle Clusterware"},
      {"oracle.has.crs.WINUPDATENODELIST",
         "Bestandsverzeichnis aktualisieren"},         
      {"oracle.crs.CVU", 
         "Oracle Cluster Verification-Dienstprogramm"},
      {"oracle.crs.ASMCA",
         "Automatic Storage Management-Konfigurationsassistent"},
      {"oracle.crs.IPMICA",
         "IPMI-Konfigurationsassistent"},
      {"oracle.has.crs.WINROOT",
         "Grid Infrastructure-Konfiguration"},
      {"oracle.has.common.CSSCONFIG",
         "Konfiguration des Cluster Synchronization Service"},
      {"oracle.has.common.CSSCONFIG_DEINSTALL",
         ("Oracle Cluster Synchronization Service deinstallieren")},
      {"oracle.crs.EMCPUPGRADE",
         ("Upgradeutility f\u00fcr die Enterprise Manager-Konfiguration")},
     
       /* Status messages */
      {"COMP_MATRIX_WAIT_MESSAGE", "Produktkompatibilit\u00e4t wird gepr\u00fcft..."},
      {"ProductLanguagePane.statusControl.text", "Verf\u00fcgbare Sprachen werden abgerufen..."},
      {"InstallLocationValidator.statusControl.text", 
                                  "Angegebener Speicherort auf Remote-Knoten wird \u00fcberpr\u00fcft..."},
      {"BaseInstallLocationValidator.statusControl.text", 
                                  "Der angegebene Speicherort wird validiert ..."},
      {"EndOfInstallMessage.Note", 
                                  "Hinweis:" },

      {"SSHSetupPane.lblUsername.text",                  "&BS-Benutzername:"},              
      {"SSHSetupPane.lblUnixPassword.text",              "BS-Kenn&wort:"},
      {"SSHSetupPane.btnSetupSSH.text",                  "Setu&p"},                       
      {"SSHSetupPane.btnTestSSH.text",                   "&Test"},                  
      {"SSHSetupPane.chkReuseKeys.text",                 "Private und Public &Keys wiederverwenden, die im Benutzerstandardverzeichnis vorhanden sind"},
      {"SSHSetupPane.chkSharedHome.text",                "Benutzerstandardverzeichnis wird &von den gew\u00e4hlten Knoten gemeinsam verwendet"},
      {"SSHSetupToggleButton.text",                      "SSH-&Verbindung"}, 
      {"SSHConnectivity.error.invalidPassword",          "Es wurde kein Kennwort angegeben. Gesperrte Accounts und Accounts ohne Kennw\u00f6rter werden nicht unterst\u00fctzt."},
      {"SSHConnectivity.error.sharedHome",               "Benutzerstandardverzeichnis wird nicht gemeinsam verwendet. Deaktivieren Sie das Kontrollk\u00e4stchen, um anzugeben, dass das Standardverzeichnis nicht gemeinsam verwendet wird."},        
      
      {"INSTALL_COMMON_FINISH_PAGE_INSTALLATION", "Installation"},
      {"INSTALL_COMMON_FINISH_PAGE_UPGRADE", "Upgrade"},
      {"INSTALL_COMMON_FINISH_PAGE_CONFIGURATION", "Konfiguration"},

      {"ACFS.waitingPanel.text", "Informationen des ASM-Clusterdateisystems werden abgerufen ..."},
    };

    /**
     * Returns the data that is built into the class definition.
     * @return  A string pair array of locale sensitive data that the dialog
     * knows about.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself, so every row must keep the form {String key,
        // String value}. ListResourceBundle casts each key to String, so a key of another type
        // fails with a ClassCastException. A null key or value throws a NullPointerException when
        // the lookup is built. Values come back exactly as written, so "&" markers and "{0}" slots
        // reach the caller unchanged. The caller fills "{0}", for example with
        // MessageFormat.format. In S_TEST_MSG1, formatting with a directory path puts that path
        // between the commas. In INSTALL_COMMON_INVENTORY_DLG_PROMPT, a number fills the kilobyte
        // figure.
        return mesgKey;
    }

}
