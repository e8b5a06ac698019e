/*
 * Supplies the Spanish text for the software-update screens; ResourceBundle picks it for a Spanish
 * locale by the _es suffix and falls back to the base English class for any key missing here. Its
 * key list matches the base table entry for entry, including the three keys computed from
 * PatchDownloadType through ResourceKey.value, so each base key has a Spanish value.
 */
package oracle.install.ivw.common.resource;

import java.util.ListResourceBundle;

import oracle.install.commons.util.ResourceKey;

/**
 * Holds no instance state; all text lives in the static table, shared by any instance the JDK
 * creates.
 */
public class AutoUpdatesDialogLabelResID_es extends ListResourceBundle {

    /**
     * Many values are split into literals joined by +, which Java concatenates into a single
     * constant string. The whitespace at the end of each piece (a space, or \n\n in
     * RESTART_CONFIRMATION) is the only separator, so '"Probar ' + 'Conexión"' yields '"Probar
     * Conexión"', and dropping that space would fuse the words. That quoted name matches the
     * TEST_MYORACLESUPPORT_CONNECTION label '&Probar Conexión' minus its '&'.
     * NOUPDATES_FOUND_STANDALONE tells the user to click Aceptar, the same word used for the
     * ProxySettingsDialog.ok label here, where the base uses OK for both. ONEOFFS_LOC_NAME is
     * translated here, unlike in the German table.
     */
    static final Object[][] mesgKey = {
        {"AUTOUPDATES_PROMPT", "Descargue actualizaciones de software para esta instalación. Las actualizaciones de software son " +
            "un conjunto de actualizaciones recomendadas para las comprobaciones de " +
            "requisitos del sistema de Installer, actualizaciones de juegos de parches (PSU) así como otros parches recomendados. \n\n Seleccione una de " +
            "las siguientes opciones:"},        
        {"MYORACLESUPPORT_DET",
         "Si desea que Installer se conecte a My Oracle Support y " +
         "descargue automáticamente las actualizaciones de software aplicables, especifique el " +
         "nombre de usuario y la contraseña que se pueden utilizar para acceder a My Oracle Support. Para probar estas credenciales, haga clic en \"Probar " +
         "Conexión\"."},
        {"OFFLINEMODE_DET", 
         "Si las actualizaciones de software ya están descargadas y " +
         "disponibles en el sistema local, especifique una ruta de acceso al directorio en el que " +
         "estén disponibles estos parches."}, 
        {"MYORACLESUPPORT_PROMPT", "Usar Credenciales de &My Oracle Support para la " +
            "Descarga"},
        {"OFFLINEMODE_PROMPT", "Usar Actualizaciones de Software &Predescargadas"},
        {"SKIPUPDATES_PROMPT", "&Omitir Actualizaciones de Software"},
        {"MYORACLESUPPORTCONN_TESTING", "Probando la conexión a My Oracle Support. " +
            "Este proceso puede tardar varios minutos, en función de la conexión. Espere..."}, 
        {"MYORACLESUPPORTCONN_SUCCESS", "Se ha realizado correctamente la prueba de conexión a " +
            "My Oracle Support."}, 
        {"MYORACLESUPPORTCONN_FAILURE", "Fallo al realizar la prueba de conexión a My Oracle Support. Compruebe el nombre " +
            "de usuario y la contraseña."}, 
        {"MYORACLESUPPORT_USERNAME", "&Usuario de My Oracle Support:"}, 
        {"MYORACLESUPPORT_PASSWORD", "Contr&aseña de My Oracle Support:"}, 
        {"PROXY_SETTINGS", "Configuración de &Proxy..."}, 
        {"TEST_MYORACLESUPPORT_CONNECTION", "&Probar Conexión"}, 
        {"OFFLINEMODE_BROWSE", "E&xaminar..."}, 
        {"OFFLINEMODE_LOCATION", "&Ubicación:"}, 
        {"OFFLINEMODE_BROWSE_PROMPT1", "Seleccionar Ubicación"}, 
        {"OFFLINEMODE_BROWSE_PROMPT2", "Seleccionar"}, 
        {"ProxySettingsDialog.cancel", "&Cancelar"}, 
        {"ProxySettingsDialog.ok", "&Aceptar"}, 
        {"ProxySettingsDialog.enableProxy", "Activar Proxy"}, 
        {"ProxySettingsDialog.proxyPassword", "Contraseña de Pro&xy:"},
        {"ProxySettingsDialog.proxyUserName", "Nombre de U&suario de Proxy:"}, 
        {"ProxySettingsDialog.proxyServer", "Servidor &Proxy:"}, 
        {"ProxySettingsDialog.proxyPortNumber", "Número de Pue&rto de Proxy:"}, 
        {"ProxySettingsDialog.proxyRealm", "&Dominio de Proxy:"}, 
        {"ProxySettingsDialog.proxyDesc", "Los siguientes campos permiten a Oracle Installer conectarse a My Oracle Support " +
            "a través de una conexión segura."},
        
        {"AUTO_UPDATES_OPTION_DESC", "Opción de Actualizaciones de Software"},
        {"AUTO_UPDATES_DOWNLOAD_LOC", "Ubicación de las actualizaciones de software predescargadas"},
        {ResourceKey.value(PatchDownloadType.MYORACLESUPPORT_DOWNLOAD), "Descargar y Aplicar Actualizaciones"},
        {ResourceKey.value(PatchDownloadType.OFFLINE_UPDATES), "Aplicar Actualizaciones Predescargadas"},
        {ResourceKey.value(PatchDownloadType.SKIP_UPDATES), "Omitir Actualizaciones"}, 
        
        // patch summary strings    
        
        {"AUTOUPDATES_APPLY_JOB", "Aplicar Actualizaciones de Software"},
        {"AUTOUPDATES_DOWNLOAD_PROMPT", "Las siguientes actualizaciones están disponibles:"},
        {"AUTOUPDATES_APPLY_OPTION", "Aplicar Todas las &Actualizaciones"},
        {"AUTOUPDATES_DOWNLOAD_AND_APPLY_OPTION", "Descargar y Aplicar Todas las &Actualizaciones"},
        {"AUTOUPDATES_DOWNLOAD_OPTION", "Descargar Todas las &Actualizaciones"},
        {"UPDATES_LIST_COLUMN1", "Número de Parche"},
        {"UPDATES_LIST_COLUMN3", "Notas Relacionadas"},
        {"UPDATES_LIST_COLUMN2", "Descripción"},
        {"ONEOFFS_LOC_NAME", "Parches Puntuales (One-Off)"},
        {"UPDATES_DECIDER_JOB_DESC", "Obteniendo la lista de tipos de parches..."},
        {"DOWNLOAD_AND_PARSE_METADATA_JOB_DESC", "Descargando y analizando metadatos"},
        {"RESTART_CONFIRMATION", "Para algunas de las actualizaciones de software es necesario volver a instalar " +
            "Installer. Si decide no hacerlo, no se instalarán las actualizaciones.\n\n" +
            "¿Desea reiniciar?"},
        {"DOWNLOAD_METADATA_STATUS", "Recuperando lista de actualizaciones"},
        {"DOWNLOAD_LOC_LABEL", "Ubicación de &Descarga:"},
        {"DOWNLOAD_LOC", "ubicación de descarga"},
        {"NOUPDATES_FOUND", "No se han encontrado actualizaciones."},
        {"NOUPDATES_FOUND_STANDALONE", "No se ha encontrado ninguna actualización. Haga clic en Aceptar para cerrar la sesión."},
        {"FINISH_TEXT_FOR_NOUPDATES_FOUND", "No se han descargado actualizaciones."},
        {"DOWNLOAD_SIZE_LABEL", "Tamaño Total de Descarga:"},       
        {"AUTOUPDATES_PROMPT_FOR_UTILITY", "Descargue actualizaciones de software para esta instalación. Las actualizaciones de software son " +
            "un conjunto de actualizaciones recomendadas para las comprobaciones de " +
            "requisitos del sistema de Installer, actualizaciones de juegos de parches (PSU) así como otros parches recomendados. Para " +
            "descargar actualizaciones de software, debe proporcionar los siguientes detalles."},
        {"standAloneAutoUpdatesProvideMOSDetails.name", "Proporcione sus credenciales de My Oracle Support"}, 
        {"standAloneAutoUpdatesDownload.name", "Descargar actualizaciones de software"},
        {"ProxySettingsDialog.title", "Valores de Proxy"},
    };

    /**
     * Returns mesgKey itself; ListResourceBundle builds its key map from it on the first lookup,
     * and row order plays no part in which text a key returns.
     */
    @Override
    public Object[][] getContents() {
        return mesgKey;
    }
}
