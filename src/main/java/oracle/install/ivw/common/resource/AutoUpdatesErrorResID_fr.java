/*
 * Supplies the French wording of the auto-update error messages as a locale-specific resource
 * bundle, found by ResourceBundle.getBundle through the _fr suffix on the class name when French
 * text is requested. Its static table pairs keys built by ResourceKey from AutoUpdatesErrorCode
 * constants with translated strings, and getContents passes that table to ListResourceBundle,
 * which builds its lookup map from it on first use. Most error codes have three texts, a value, a
 * cause and an action, each reachable under its own key. The table mirrors the Spanish bundle row
 * for row, so both locales answer the same set of keys.
 */
package oracle.install.ivw.common.resource;

import java.util.ListResourceBundle;

import oracle.install.commons.util.ResourceKey;

/**
 * French resource ids for auto updates errors.
 */
public class AutoUpdatesErrorResID_fr extends ListResourceBundle 
{
    /**
     * Every row must hold exactly a key and a message, both non-null, or ListResourceBundle throws
     * NullPointerException when it first loads the table. Rows are inserted into its map in order,
     * so a duplicated key keeps only the text of the later row. The three texts for one error are
     * keyed by ResourceKey.value, cause and action on the same AutoUpdatesErrorCode constant. For
     * UPDATES_SECTION_MISSING and EXISTENT_UPDATES_LOCATION_PROVIDED only the value row exists, so
     * asking for their cause or action falls back to the parent bundle in the chain, if one
     * exists, and otherwise raises MissingResourceException. Rows added for a new code should
     * match the key set of the Spanish table so that both locales resolve the same keys.
     */
    private static final Object[][] contents = 
    {
       {ResourceKey.value(AutoUpdatesErrorCode.MYORACLESUPPORT_CONNECTION_FAILED),"Impossible d'établir la connexion à My Oracle Support."},
       {ResourceKey.cause(AutoUpdatesErrorCode.MYORACLESUPPORT_CONNECTION_FAILED),"Les informations d'identification et de connexion fournies ne sont peut-être pas valides ou un problème de connexion réseau s'est peut-être produit."},
       {ResourceKey.action(AutoUpdatesErrorCode.MYORACLESUPPORT_CONNECTION_FAILED),"Vérifiez les informations d'identification et de connexion My Oracle Support. Vérifiez également les informations d'identification et de connexion d'authentification et des paramètres proxy, ainsi que la connexion réseau."},
       {ResourceKey.value(AutoUpdatesErrorCode.MYORACLESUPPORT_PASSWORD_EMPTY),"Le mot de passe My Oracle Support est vide."},
       {ResourceKey.cause(AutoUpdatesErrorCode.MYORACLESUPPORT_PASSWORD_EMPTY),"Vous devez indiquer un mot de passe My Oracle Support."},
       {ResourceKey.action(AutoUpdatesErrorCode.MYORACLESUPPORT_PASSWORD_EMPTY),"Indiquez un mot de passe My Oracle Support valide."},
       {ResourceKey.value(AutoUpdatesErrorCode.MYORACLESUPPORT_USERNAME_EMPTY),"Le nom utilisateur My Oracle Support est vide."},
       {ResourceKey.cause(AutoUpdatesErrorCode.MYORACLESUPPORT_USERNAME_EMPTY),"Vous devez indiquer un nom utilisateur My Oracle Support."},
       {ResourceKey.action(AutoUpdatesErrorCode.MYORACLESUPPORT_USERNAME_EMPTY),"Indiquez un nom utilisateur My Oracle Support valide."},
       {ResourceKey.value(AutoUpdatesErrorCode.UPDATES_DOWNLOAD_FAILED),"Echec de l'extraction des mises à jour à partir de My Oracle Support."},
       {ResourceKey.cause(AutoUpdatesErrorCode.UPDATES_DOWNLOAD_FAILED),"Cela peut être dû à un problème de connexion réseau."},
       {ResourceKey.action(AutoUpdatesErrorCode.UPDATES_DOWNLOAD_FAILED),"Vérifiez la connexion à My Oracle Support."},
       {ResourceKey.value(AutoUpdatesErrorCode.PATCHDOWNLOAD_LOCATION_INVALID),"Le programme d'installation ne peut pas localiser les mises à jour logicielles dans le répertoire spécifié."},
       {ResourceKey.cause(AutoUpdatesErrorCode.PATCHDOWNLOAD_LOCATION_INVALID),"Le programme d'installation ne peut pas localiser les mises à jour logicielles dans le répertoire spécifié."},
       {ResourceKey.action(AutoUpdatesErrorCode.PATCHDOWNLOAD_LOCATION_INVALID),"Pour que les mises à jour logicielles fonctionnent en mode hors ligne, l'emplacement des mises à jour téléchargées doit avoir un format particulier. Pour plus de détails, reportez-vous à votre manuel d'installation."},
       {ResourceKey.value(AutoUpdatesErrorCode.PATCHDOWNLOAD_LOCATION_EMPTY),"L'emplacement de téléchargement de patch indiqué est vide."},
       {ResourceKey.cause(AutoUpdatesErrorCode.PATCHDOWNLOAD_LOCATION_EMPTY),"Le champ Emplacement de téléchargement de patch ne doit pas être vide."},
       {ResourceKey.action(AutoUpdatesErrorCode.PATCHDOWNLOAD_LOCATION_EMPTY),"Indiquez l'emplacement où les mises à jour ont été téléchargées."},
       {ResourceKey.value(AutoUpdatesErrorCode.METADATA_PARSE_FAILED),"Impossible d'extraire les détails des métadonnées téléchargées."},
       {ResourceKey.cause(AutoUpdatesErrorCode.METADATA_PARSE_FAILED),"Le format des métadonnées téléchargées pour les mises à jour logicielles n'est pas correct."},
       {ResourceKey.action(AutoUpdatesErrorCode.METADATA_PARSE_FAILED),"Consultez les journaux ou contactez Oracle Support Services."},
       {ResourceKey.value(AutoUpdatesErrorCode.FAILURE_IN_UPDATES_RETRIEVAL),"Echec de l'extraction des mises à jour à partir de My Oracle Support."},
       {ResourceKey.cause(AutoUpdatesErrorCode.FAILURE_IN_UPDATES_RETRIEVAL),"Les informations d'identification et de connexion My Oracle Support que vous avez fournies ne disposent peut-être pas de privilèges de téléchargement, ou il y a peut-être un problème d'authentification proxy ou réseau. "},
       {ResourceKey.action(AutoUpdatesErrorCode.FAILURE_IN_UPDATES_RETRIEVAL),"Indiquez des informations d'identification et de connexion dotées de privilèges de téléchargement. Vérifiez également la connexion réseau et, si vous disposez d'un domaine proxy, vos informations d'identification et de connexion proxy."},
       {ResourceKey.value(AutoUpdatesErrorCode.MYORACLESUPPORT_USERNAME_INVALID),"Vérifiez le nom utilisateur My Oracle Support."},
       {ResourceKey.cause(AutoUpdatesErrorCode.MYORACLESUPPORT_USERNAME_INVALID),"Le nom utilisateur fourni n'est pas valide. Il contient des caractères non valides ou ne respecte pas le format d'adresse électronique standard."},
       {ResourceKey.action(AutoUpdatesErrorCode.MYORACLESUPPORT_USERNAME_INVALID),"Indiquez une adresse électronique conforme aux formats RFC 2822 et RFC 2821."},
       {ResourceKey.value(AutoUpdatesErrorCode.INSUFFICIENT_SPACE_IN_DOWNLOAD_LOC),"Espace insuffisant dans l'emplacement de téléchargement indiqué."},
       {ResourceKey.cause(AutoUpdatesErrorCode.INSUFFICIENT_SPACE_IN_DOWNLOAD_LOC),"L'emplacement indiqué ne dispose pas d'espace permettant de télécharger toutes les mises à jour."},
       {ResourceKey.action(AutoUpdatesErrorCode.INSUFFICIENT_SPACE_IN_DOWNLOAD_LOC),"Choisissez un emplacement ayant suffisamment d'espace disque ou libérez de l'espace sur le volume existant."},
       {ResourceKey.value(AutoUpdatesErrorCode.NO_DOWNLOAD_PRIVILEGES),"Les informations d'identification et de connexion My Oracle Support fournies ne disposent pas de privilèges de téléchargement."},
       {ResourceKey.cause(AutoUpdatesErrorCode.NO_DOWNLOAD_PRIVILEGES),"Les informations d'identification et de connexion My Oracle Support fournies ne disposent pas de privilèges de téléchargement."},
       {ResourceKey.action(AutoUpdatesErrorCode.NO_DOWNLOAD_PRIVILEGES),"Fournissez des informations d'identification et de connexion My Oracle Support dotées de privilèges de téléchargement afin de rechercher les dernières mises à jour."},
       {ResourceKey.value(AutoUpdatesErrorCode.UPDATES_SECTION_MISSING),"Impossible de lire l'emplacement des mises à jour."},
       {ResourceKey.value(AutoUpdatesErrorCode.EXISTENT_UPDATES_LOCATION_PROVIDED), "Des mises à jour logicielles ont peut-être déjà été téléchargées à l'emplacement indiqué. En cas de téléchargement à cet emplacement, les mises à jour logicielles existantes seront écrasées."} 
   };


    /**
     * Called by ListResourceBundle only while its lookup map is still unbuilt; the map is then
     * cached, so the table is consulted once per bundle instance and later lookups go straight to
     * the map.
     */
    @Override
    protected Object[][] getContents(){
        // Returns the shared static array directly instead of a copy, so all instances of this
        // bundle work from the same rows.
        return contents;
    }
}
