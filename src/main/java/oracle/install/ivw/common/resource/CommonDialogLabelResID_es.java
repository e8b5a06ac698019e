package oracle.install.ivw.common.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle for common dialog labels.
 */
public class CommonDialogLabelResID_es extends ListResourceBundle
{
    /**
     * Kept public and argument-free because ResourceBundle.getBundle instantiates bundle classes
     * reflectively through such a constructor. No setup is needed here, since ListResourceBundle
     * pulls the contents lazily on the first key request.
     */
    public CommonDialogLabelResID_es()
    {
    }

    /**
     * This is the list of all of the common dialog labels. The list is in
     * pairs.  The first item is the
     * tag that is used to obtain the value.  The second
     * item is the value for the tag based on the locale of the
     * user.
     */
    static final Object mesgKey[][] =
    { 
      {"S_TEST_MSG0" , "Ha introducido una opci\u00f3n no v\u00e1lida." },
      {"S_TEST_MSG1" , "\n\nLa herramienta ha detectado que el directorio ra\u00edz de Oracle, {0}, " +
                     "se ha eliminado.\n\n"},

       /* Inventory directory dialog */
      {"INSTALL_COMMON_INVENTORY_DLG_TITLE", "Especifique un directorio de inventario y grupo del sistema operativo"},
      {"INSTALL_COMMON_INVENTORY_DLG_PROMPT", "Ésta es la primera instalación en este host. Especifique un directorio para los archivos de instalación. Este directorio se denomina \"directorio de inventario\". Installer configura automáticamente subdirectorios para cada producto que contienen datos de inventario. El subdirectorio de cada producto normalmente necesita {0} kilobytes de espacio en disco."},
      {"INSTALL_COMMON_INVENTORY_DLG_INV_LOCATION_LABEL", "&Directorio de Inventario:"},
      {"INSTALL_COMMON_INVENTORY_DLG_OS_GROUPS_PROMPT", "Especifique un grupo del sistema operativo cuyos miembros tengan permiso de escritura para el directorio de inventario (oraInventory)."},
      {"INSTALL_COMMON_INVENTORY_DLG_OS_GROUPS_PROMPT2", "Los miembros del siguiente grupo del sistema operativo (el grupo primario) " +
          "tendrán permisos de escritura para el directorio del inventario (oraInventory)."},
      {"INSTALL_COMMON_INVENTORY_DLG_OS_GROUPS_LABEL", "Nombre del &Grupo oraInventory:"},

      /* Browse buttons and directory/file choosers */
      {"INSTALL_COMMON_BROWSE_BUTTON_LABEL", "E&xaminar"},
      {"INSTALL_COMMON_BROWSE_BUTTON_LABEL2", "E&xaminar"},
      {"INSTALL_COMMON_BROWSE_BUTTON_LABEL3", "Exa&minar"},
      {"INSTALL_COMMON_CHOOSE_DIRECTORY_LABEL", "Seleccionar Directorio"},
      {"INSTALL_COMMON_CHOOSE_FILE_LABEL", "Seleccionar Archivo"},
      {"INSTALL_COMMON_SELECT_LABEL", "Seleccionar"},

      /* Product language selection */
      {"PRODUCT_LANGUAGE_LABEL", "Selección de Idioma"},
      {"PRODUCT_LANGUAGE_DEC_PROMPT", "Seleccione los idiomas en los que desea ejecutar el producto."},
      {"PRODUCT_LANGUAGE_AVAILABLE_LANGUAGES_LABEL", "&Idiomas Disponibles:"},
      {"PRODUCT_LANGUAGE_SELECTED_LANGUAGES_LABEL", "I&diomas Seleccionados:"},

      /* Install location labels */
      {"INSTALL_COMMON_ORACLE_BASE_LABEL", "Directorio Base de &Oracle:"},
      {"INSTALL_COMMON_ORACLE_BASE_LABEL2", "Directorio Base de Oracle"},
      {"INSTALL_COMMON_ORACLE_HOME_LOCATION_LABEL", "Ubicación del Directorio Raíz de Oracle"},
      {"INSTALL_COMMON_ORACLE_HOME_NAME_LABEL", "Nombre de Directorio Raíz de Oracle"},
      {"INSTALL_COMMON_STORAGE_LOCATION_LABEL", "Ubicación de Almacenamiento"},

      /* Install Location Dialog - starts here */
      {"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_SOFTWARE_LOCATION", 
                                  "&Ubicación del Software:"},
      {"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_ORAHOME_DESC", 
                                  "Especifique una ubicación para almacenar los archivos " +
                                  "de software de Oracle. Este directorio es el directorio " +
                                  "raíz de Oracle. Los usuarios tienen el control completo " +
                                  "de la ubicación del directorio raíz de Oracle. Cambie el " +
                                  "valor por defecto especificando una ubicación alternativa " +
                                  "o seleccionando un directorio raíz de Oracle existente."},
      {"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_INSTALL_LOCATION", "Ubicación de Instalación"},
      {"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_ORABASE_DESC", 
                                  "Especifique una ubicación base para almacenar todos los" +
                                  " archivos de software de Oracle y relacionados con la " +
                                  "configuración. Esta ubicación es el directorio base de " +
                                  "Oracle. Cada propietario de Oracle necesita un directorio " +
                                  "base de Oracle independiente. Por defecto, los archivos de " +
                                  "software y de base de datos se instalan por versión y nombre " +
                                  "de base de datos en el directorio base de Oracle."},
      {"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_OFS_DESC", "Coloque el software en el sistema de archivos de Oracle (OFS)"},
      {"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_SELECT_PATH", "Seleccionar Ruta de Acceso"},
      {"INSTALL_COMMON_INSTALL_LOCATION_DLG_ORACLE_BASE_BROWSE", "E&xaminar..."},
      {"INSTALL_COMMON_INSTALL_LOCATION_DLG_ORACLE_HOME_BROWSE", "Exa&minar..."},
      {"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_SELECT", "Seleccionar"},
       /* end - Install Location Dialog */

      /* Component selection pane */
      {"ComponentSelectionPane.btnResetDefaults.text", "&Restablecer Valores por Defecto"},
      {"ComponentSelectionPane.btnSlectAll.text", "&Seleccionar Todo"},
      {"ComponentSelectionPane.btnDeSlectAll.text", "&Anular la Selección de Todo"},
      
      /* Component name table column */
      {"ComponentSelectionPane.compTable.column.compName", "Nombre del Componente"},
      
      /* Component chooser window */
      {"ComponentChooser.title.text", "Seleccionar Componentes"},
      {"ComponentSelectionPane.btnOK.text", "&Aceptar"},
      {"ComponentSelectionPane.btnCancel.text", "Cancelar"},

      /* Component display names, keyed by component id */
      {"oracle.assistants.netca.client.NETCA", 
                         "Asistente de Configuración de Red de Oracle"},
      {"oracle.assistants.netca.client.NETCA_DEINST",
                         "Asistente de Configuración de Red de Oracle - Archivo de Desinstalación"},
      {"oracle.assistants.server.DBCA",
                         "Asistente de Configuración de Bases de Datos Oracle"},
      { "oracle.assistants.server.DBUA",
                         "Asistente de Actualización de Oracle Database"},
      {"oracle.crs.WINCRS", 
                         "Asistente de Configuración de Oracle Clusterware"},
      {"oracle.crs.ONSCA", 
                         "Asistente de Configuración de Oracle Notification Server"},
      {"oracle.crs.OIFCFG", "Asistente de Configuración de Interconexiones Privadas de Oracle"},
      {"oracle.crs.WINCRS_DEINSTALL", 
        "Herramienta de Desinstalación de Oracle Clusterware para Windows"},
      {"oracle.crs.WINCRS_UPGRADE",        
        "Herramienta de Actualización de Oracle Clusterware para Windows"},
      {"oracle.has.crs.WINUPDATENODELIST",        
         "Actualizar Inventario"},
      {"oracle.crs.CVU",                 
        "Oracle Cluster Verification Utility"},
      {"oracle.crs.ASMCA",        
        "Asistente de Configuración de Gestión Automática de Almacenamiento"},
      {"oracle.crs.IPMICA",
        "Asistente de Configuración de IPMI"},
      {"oracle.has.crs.WINROOT",
        "Configuración de Infraestructura de Grid"},
      {"oracle.has.common.CSSCONFIG",
        "Configuración de Cluster Synchronization Service"},
      {"oracle.has.common.CSSCONFIG_DEINSTALL",
            "Desinstalar Oracle Cluster Synchronization Service"},
      {"oracle.crs.EMCPUPGRADE",
              ("Utilidad de Actualización de Configuración de Enterprise Manager")},
     
       /* Status messages */
      {"COMP_MATRIX_WAIT_MESSAGE", "Comprobando la compatibilidad del producto..."},
      {"ProductLanguagePane.statusControl.text",        "Recuperando Idiomas Disponibles..."},
      {"InstallLocationValidator.statusControl.text",   "Comprobando la ubicación especificada en nodos remotos..."},
      {"BaseInstallLocationValidator.statusControl.text", "Validando la ubicación especificada..."},
      {"EndOfInstallMessage.Note",                      "Nota:" },

      {"SSHSetupPane.lblUsername.text",              "Usuario del Sistema &Operativo:"},
      {"SSHSetupPane.lblUnixPassword.text",                "Contrase&ña del Sistema Operativo:"},
      {"SSHSetupPane.btnSetupSSH.text",                        "Con&figurar"},
      {"SSHSetupPane.btnTestSSH.text",                 "&Probar"},
      {"SSHSetupPane.chkReuseKeys.text",          "Volver a Usar &Claves Privadas y Públicas Existentes en el Raíz del Usuario"},
      {"SSHSetupPane.chkSharedHome.text",                "El directorio raíz del usuario está compartido &por los nodos seleccionados"},
      {"SSHSetupToggleButton.text",                      "&Conectividad SSH..."},
      {"SSHConnectivity.error.invalidPassword",          "No se ha proporcionado la contraseña. No están soportadas las cuentas bloqueadas ni las cuentas sin contraseña."},
      {"SSHConnectivity.error.sharedHome",               "El directorio raíz del usuario no está compartido. Anule la selección de la casilla de control para indicar que el directorio raíz no está compartido."},       

      {"INSTALL_COMMON_FINISH_PAGE_INSTALLATION",        "instalación"},
      {"INSTALL_COMMON_FINISH_PAGE_UPGRADE",             "actualización" },
      {"INSTALL_COMMON_FINISH_PAGE_CONFIGURATION",       "configuración" },
      
      {"ACFS.waitingPanel.text",      "Recuperando información del sistema de archivos de cluster de ASM..."},
    };

    /**
     * Returns the data that is built into the class definition.
     * @return  A string pair array of locale sensitive data that the dialog
     * knows about.
     */
    @Override
    public Object[][] getContents()
    {
        // Hands back the same static array on each call, so each row must be a {String key, String
        // value} pair. ListResourceBundle casts keys to String and throws a NullPointerException
        // on a null key or value while building its lookup. Long values built with "+" are
        // compile-time constants, so each joins into one string.
        // INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_ORAHOME_DESC, for instance, is a single
        // sentence block, not several entries. "&" markers and the "{0}" slot in S_TEST_MSG1 and
        // INSTALL_COMMON_INVENTORY_DLG_PROMPT pass through untouched for the caller to handle. The
        // caller can fill the slot with MessageFormat.format, passing a directory path or a
        // kilobyte count.
        return mesgKey;
    }

}
