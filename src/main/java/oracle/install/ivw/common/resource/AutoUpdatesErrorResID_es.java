/*
 * Supplies the Spanish wording of the auto-update error messages as a locale-specific resource
 * bundle, which ResourceBundle.getBundle picks up by the _es suffix on the class name when Spanish
 * text is requested. A static table pairs keys built by ResourceKey from AutoUpdatesErrorCode
 * constants with message strings, and getContents hands that table to ListResourceBundle, which
 * turns it into its lookup map the first time a key is requested. Most error codes carry three
 * texts, a value, a cause and an action, so a caller can fetch each part of a message separately.
 * The last two codes in the table carry only a value.
 */
package oracle.install.ivw.common.resource;

import java.util.ListResourceBundle;

import oracle.install.commons.util.ResourceKey;

/**
 * Spanish resource ids for auto updates errors.
 */
public class AutoUpdatesErrorResID_es extends ListResourceBundle 
{
    /**
     * Each row is a two-element key and message pair, and ListResourceBundle throws
     * NullPointerException while loading if either element of any row is null. Rows are put into
     * its map in order, so if two rows ever produce the same key the later one silently wins. Each
     * text is keyed by ResourceKey.value, cause or action applied to the same AutoUpdatesErrorCode
     * constant. UPDATES_SECTION_MISSING and EXISTENT_UPDATES_LOCATION_PROVIDED have no cause or
     * action rows, so a lookup of those keys is passed on to the parent bundle in the chain, if
     * any, and otherwise ends in MissingResourceException. A new error code needs its own rows
     * here, built with the same ResourceKey methods.
     */
    private static final Object[][] contents = 
    {
      {ResourceKey.value(AutoUpdatesErrorCode.MYORACLESUPPORT_CONNECTION_FAILED),"No se ha podido establecer la conexión a My Oracle Support."},
      {ResourceKey.cause(AutoUpdatesErrorCode.MYORACLESUPPORT_CONNECTION_FAILED),"Puede que las credenciales proporcionadas no sean válidas o se ha producido un problema con la conexión de red."},
      {ResourceKey.action(AutoUpdatesErrorCode.MYORACLESUPPORT_CONNECTION_FAILED),"Compruebe las credenciales de My Oracle Support. Compruebe también las credenciales de autenticación, la configuración del proxy y la conexión de red."},
      {ResourceKey.value(AutoUpdatesErrorCode.MYORACLESUPPORT_PASSWORD_EMPTY),"La contraseña de My Oracle Support está vacía."},
      {ResourceKey.cause(AutoUpdatesErrorCode.MYORACLESUPPORT_PASSWORD_EMPTY),"La contraseña de My Oracle Support no puede estar vacía."},
      {ResourceKey.action(AutoUpdatesErrorCode.MYORACLESUPPORT_PASSWORD_EMPTY),"Proporcione una contraseña de My Oracle Support válida."},
      {ResourceKey.value(AutoUpdatesErrorCode.MYORACLESUPPORT_USERNAME_EMPTY),"El nombre de usuario de My Oracle Support está vacío."},
      {ResourceKey.cause(AutoUpdatesErrorCode.MYORACLESUPPORT_USERNAME_EMPTY),"El nombre de usuario de My Oracle Support no puede estar vacío."},
      {ResourceKey.action(AutoUpdatesErrorCode.MYORACLESUPPORT_USERNAME_EMPTY),"Proporcione un nombre de usuario de My Oracle Support válido."},
      {ResourceKey.value(AutoUpdatesErrorCode.UPDATES_DOWNLOAD_FAILED),"Fallo al recuperar las actualizaciones de My Oracle Support."},
      {ResourceKey.cause(AutoUpdatesErrorCode.UPDATES_DOWNLOAD_FAILED),"Puede deberse a un problema de la conexión de red."},
      {ResourceKey.action(AutoUpdatesErrorCode.UPDATES_DOWNLOAD_FAILED),"Compruebe la conexión a My Oracle Support."},
      {ResourceKey.value(AutoUpdatesErrorCode.PATCHDOWNLOAD_LOCATION_INVALID),"Installer no ha encontrado las actualizaciones de software en el directorio especificado."},
      {ResourceKey.cause(AutoUpdatesErrorCode.PATCHDOWNLOAD_LOCATION_INVALID),"Installer no ha encontrado las actualizaciones de software en el directorio especificado."},
      {ResourceKey.action(AutoUpdatesErrorCode.PATCHDOWNLOAD_LOCATION_INVALID),"Para que las actualizaciones de software funcionen en modo fuera de línea, las actualizaciones descargadas deben seguir un formato de ruta de acceso concreto. Para obtener más información, consulte el manual de instalación."},
      {ResourceKey.value(AutoUpdatesErrorCode.PATCHDOWNLOAD_LOCATION_EMPTY),"La ubicación de descarga de parches proporcionada está vacía."},
      {ResourceKey.cause(AutoUpdatesErrorCode.PATCHDOWNLOAD_LOCATION_EMPTY),"La ubicación de descarga del parche no puede estar vacía."},
      {ResourceKey.action(AutoUpdatesErrorCode.PATCHDOWNLOAD_LOCATION_EMPTY),"Proporcione la ubicación en la que se hayan descargado las actualizaciones."},
      {ResourceKey.value(AutoUpdatesErrorCode.METADATA_PARSE_FAILED),"No se han podido recuperar los detalles de los metadatos descargados."},
      {ResourceKey.cause(AutoUpdatesErrorCode.METADATA_PARSE_FAILED),"El formato de los metadatos descargados para las actualizaciones de software no es el correcto."},
      {ResourceKey.action(AutoUpdatesErrorCode.METADATA_PARSE_FAILED),"Consulte los logs o póngase en contacto con los Servicios de Soporte Oracle."},
      {ResourceKey.value(AutoUpdatesErrorCode.FAILURE_IN_UPDATES_RETRIEVAL),"Fallo al recuperar las actualizaciones de My Oracle Support."},
      {ResourceKey.cause(AutoUpdatesErrorCode.FAILURE_IN_UPDATES_RETRIEVAL),"Puede que las credenciales de My Oracle Support proporcionadas no tengan privilegios de descarga o que haya un problema de autenticación de proxy o de red. "},
      {ResourceKey.action(AutoUpdatesErrorCode.FAILURE_IN_UPDATES_RETRIEVAL),"Proporcione credenciales con privilegios de descarga. Compruebe también la conexión de red y, si dispone de un dominio con proxy, las credenciales del proxy."},
      {ResourceKey.value(AutoUpdatesErrorCode.MYORACLESUPPORT_USERNAME_INVALID),"Compruebe el nombre de usuario de My Oracle Support."},
      {ResourceKey.cause(AutoUpdatesErrorCode.MYORACLESUPPORT_USERNAME_INVALID),"El nombre de usuario proporcionado no es válido. Puede que contenga caracteres no válidos o que no siga el formato estándar de direcciones de correo electrónico."},
      {ResourceKey.action(AutoUpdatesErrorCode.MYORACLESUPPORT_USERNAME_INVALID),"Especifique una dirección de correo electrónico que sea consistente con el formato RFC 2822 y RFC 2821."},
      {ResourceKey.value(AutoUpdatesErrorCode.INSUFFICIENT_SPACE_IN_DOWNLOAD_LOC),"No hay espacio suficiente en la ubicación de descarga proporcionada."},
      {ResourceKey.cause(AutoUpdatesErrorCode.INSUFFICIENT_SPACE_IN_DOWNLOAD_LOC),"La ubicación proporcionada no tiene espacio suficiente para descargar todas las actualizaciones."},
      {ResourceKey.action(AutoUpdatesErrorCode.INSUFFICIENT_SPACE_IN_DOWNLOAD_LOC),"Seleccione una ubicación que tenga suficiente espacio o libere espacio en el volumen existente."},
      {ResourceKey.value(AutoUpdatesErrorCode.NO_DOWNLOAD_PRIVILEGES),"Las credenciales de My Oracle Support proporcionadas no tienen privilegios de descarga."},
      {ResourceKey.cause(AutoUpdatesErrorCode.NO_DOWNLOAD_PRIVILEGES),"Las credenciales de My Oracle Support proporcionadas no tienen privilegios de descarga."},
      {ResourceKey.action(AutoUpdatesErrorCode.NO_DOWNLOAD_PRIVILEGES),"Proporcione credenciales de My Oracle Support con privilegios de descarga para poder comprobar las últimas actualizaciones."},
      {ResourceKey.value(AutoUpdatesErrorCode.UPDATES_SECTION_MISSING),"No se ha podido leer la ubicación de las actualizaciones."},
      {ResourceKey.value(AutoUpdatesErrorCode.EXISTENT_UPDATES_LOCATION_PROVIDED), "Puede que la ubicación especificada ya contenga actualizaciones de software descargadas. Si realiza la descarga en esta ubicación, se sobrescribirán las actualizaciones de software existentes."}
    };


    /**
     * ListResourceBundle calls this only when its lookup map has not been built yet and keeps the
     * map afterwards, so the table is read once per bundle instance rather than on every getString
     * call. Changes to the rows therefore take effect only for bundles loaded after the change.
     */
    @Override
    protected Object[][] getContents(){
        // Hands back the static array itself rather than a copy, so every instance of this bundle
        // reads the same shared rows.
        return contents;
    }
}
