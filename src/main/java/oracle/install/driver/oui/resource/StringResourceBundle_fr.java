/*
 * Provides the French text for the installer's messages: job and step names, root-script and
 * configuration prompts, command-line usage help, the labels for the retry and cancel dialog
 * buttons, the log-relocation dialog, the central inventory lock check and SSH connectivity
 * status. The strings live in a single static array built when the class initializes, and getData
 * returns that array so ApplicationResourceBundle can look keys up in it. The 48 rows carry the
 * same keys, in the same order, as the German and Spanish bundles alongside. The only difference
 * is the French wording and its apostrophe handling.
 */
package oracle.install.driver.oui.resource;

import oracle.install.commons.net.support.SSHSupportStatusCode;
import oracle.install.commons.util.ApplicationResourceBundle;
import oracle.install.commons.util.ResourceKey;
import oracle.install.driver.oui.ui.DefaultInstallCancelHandler;
import oracle.install.driver.oui.ui.DefaultRetryHandler;

/**
 * Has no fields of its own besides the static table and declares only getData, so every instance
 * serves identical text. Accented letters are spelled as Unicode escapes (backslash, u, four hex
 * digits) that the compiler resolves before parsing, keeping the file ASCII. Pieces joined with +
 * are constant expressions, so they are concatenated at compile time.
 */
public class StringResourceBundle_fr extends ApplicationResourceBundle
{
  /**
   * Each row pairs a key with its French text. Entries that take arguments double every
   * apostrophe, while entries without placeholders write a single one. Under MessageFormat, ''
   * stands for one apostrophe: inventoryRootScriptJob with argument X becomes "... racine
   * d'inventaire pour X", and execution.completed with job1 becomes "'job1' terminé". The
   * executePrereqs usage key occurs twice with identical text, so lookups give the same answer
   * either way. ResourceKey.value keys are evaluated during static initialization, so an exception
   * there prevents the class from loading.
   */
  private static final Object contents[][] =
  { 
      { "setupJob.init.prepare.text", "Pr\u00e9parer" },
      { "setupJob.install.copy.text", "Copier les fichiers" },
      { "setupJob.install.link.text", "Lier les fichiers binaires" },
      { "setupJob.install.setup.text", "Fichiers de configuration"  },
      { "setupJob.install.remotesetup.text", "Ex\u00e9cuter les op\u00e9rations distantes" },
      { "setupJob.install.remoteinventorycopy.text", "Enregistrement de l'inventaire de cluster"},
      { "rootScriptJob.text" , "Ex\u00e9cuter les scripts racine"},
      { "configJob.text" , "Configuration"},
      { "rootScriptJob.message.header","\nEn tant qu'utilisateur root, " +
      		                                  "ex\u00e9cutez les scripts suivants :" },
      { "rootScriptJob.executeTxt", "Ex\u00e9cutez {0} sur les noeuds suivants : " },
      { "OUISetupDriver.cleanup.statusMessage","Nettoyage, veuillez patienter..." },
      { "inventoryRootScriptJob.text" , "Ex\u00e9cuter les scripts racine d''inventaire pour {0}"},
   

      { "configTools.message","\nEn tant qu''utilisateur d''installation, " +
                                       "ex\u00e9cutez le script suivant pour " +
		                                   "effectuer la configuration.\n" +
		                                   "\t1. {0}\n\n" +
		                                   " \tRemarque :\n" +
		                                   "\t1. Ce script doit \u00eatre ex\u00e9cut\u00e9 sur le syst\u00e8me \u00e0 partir duquel le programme d''installation a \u00e9t\u00e9 lanc\u00e9. \n" +
		                                   "\t2. Ce script requiert un petit fichier de propri\u00e9t\u00e9s de mot de passe pour les assistants de configuration qui exigent des mots de passe (reportez-vous \u00e0 la documentation du guide d''installation)."},
     
      { "OUISetupDriver.installCancelHandler.message","Un probl\u00e8me est survenu au niveau de l'installation du composant. Que souhaitez-vous faire ?"},
      { "OUISetupDriver.retryHandler.message","Erreur d'installation"},
      
      // cmdln options
      {"cmdlnOption.executePrereqs.usageHelp", "  -executePrereqs\n\tEx\u00e9cuter les v\u00e9rifications de pr\u00e9requis uniquement."},
      {"cmdlnOption.downloadUpdates.usageHelp", "  -downloadUpdates\n\tPour t\u00e9l\u00e9charger les mises \u00e0 jour uniquement."},
      
      //Default Retry Handler buttons
      {ResourceKey.value(DefaultRetryHandler.RetryOption.ABORT), "&Abandonner"},
      {ResourceKey.value(DefaultRetryHandler.RetryOption.CONTINUE), "&Continuer"},
      {ResourceKey.value(DefaultRetryHandler.RetryOption.PROPAGATE), "&Propager"},
      {ResourceKey.value(DefaultRetryHandler.RetryOption.RETRY), "&R\u00e9essayer"},
      
      //Default Cancel Handler buttons
      {ResourceKey.value(DefaultInstallCancelHandler.CancelOption.STOP_ALL), "&Abandonner"},
      {ResourceKey.value(DefaultInstallCancelHandler.CancelOption.STOP_THIS), "&Ne pas prendre en compte"},
      
      //Default Retry/Cancel Handler message
      {"DefaultHandler.defaultMessage", "Probl\u00e8me inconnu lors de l'installation."},
      {"DefaultInstallCancelHandler.defaultTitle", "Echec de l'installation du composant"},

      
      //Command Line options
      {"cmdlnOption.executePrereqs.usageHelp", "  -executePrereqs\n\tEx\u00e9cuter les v\u00e9rifications de pr\u00e9requis uniquement."},
      {"cmdlnOption.ignorePrereq.usageHelp", "  -ignorePrereq\n\tPour ne pas prendre en compte l'ex\u00e9cution des v\u00e9rifications de pr\u00e9requis."}, 
      {"cmdlnOption.ignoreInternalDriverError.usageHelp", "  -ignoreInternalDriverError\n\tPour ne pas prendre en compte les erreurs internes de pilote."},
      {"cmdlnOption.showProgress.usageHelp", "  -showProgress\n\tAffiche la progression de l'installation sur la console. Cette option n'est prise en charge qu'en cas d'installation sans invite."},
      
      //Change log directory dialog resources
      {"INSTALL_MOVE_LOGFILE_DLG_TITLE","D\u00e9placer le fichier journal"},
      {"INSTALL_MOVE_LOGFILE_DLG_TEXT","Un journal de cette session est actuellement enregistr\u00e9 sous {0}. " +
                 "Si vous souhaitez le conserver, Oracle recommande de le d\u00e9placer de l''emplacement temporaire vers un emplacement plus permanent. " +
                 "Indiquez un nouvel emplacement pour le journal.\n"},
      {"INSTALL_MOVE_LOGFILE_DLG_NEW_LOGLOCATION_LABEL","Nouvel emplacement du journal :"},
      {"INSTALL_MOVE_LOGFILE_WARNING","Un journal de cette session est actuellement enregistr\u00e9 sous {0}. " + 
                 "Si vous souhaitez le conserver, Oracle recommande de le d\u00e9placer de l''emplacement temporaire vers un emplacement plus permanent."},
      {"INSTALL_MOVE_LOGFILE_DLG_BROWSE_BUTTON_LABEL","&Parcourir..."},
      
      {"INSTALL_CHOOSE_DIRECTORY_LABEL","S\u00e9lectionner un r\u00e9pertoire"},
      {"INSTALL_SELECT_LABEL","S\u00e9lectionner"},
      
      {"INSTALL_MOVE_LOGFILE_DLG_ERROR", "Le programme d'installation n'a pas pu d\u00e9placer le fichier journal vers le r\u00e9pertoire sp\u00e9cifi\u00e9."},
      {"ConfigProgressMonitor.logTitle","Emplacement de fichier journal"},

      {"OUISSHSupportManager.commandExecution.failed", "Impossible d''ex\u00e9cuter la commande suivante : {0}"},
      
      {"OUISetupDriver.centralInventoryLockCheck.text", "V\u00e9rification du verrouillage de l'inventaire central par une autre session OUI..."},
      {"OUISetupDriver.centralInventoryLockCheck.success.text", "L'inventaire central n'est pas verrouill\u00e9."},
      
      {ResourceKey.value(SSHSupportStatusCode.ESTABLISHING_PASSWORDLESS_SSH_CONNECTIVITY), "Etablissement de la connexion SSH entre les noeuds s\u00e9lectionn\u00e9s. Cette op\u00e9ration peut durer plusieurs minutes. Veuillez patienter..." },
      {ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_ESTABLISHED), "La connexion SSH sans mot de passe a \u00e9t\u00e9 \u00e9tablie entre les noeuds s\u00e9lectionn\u00e9s." },
      {ResourceKey.value(SSHSupportStatusCode.CHECKING_PASSWORDLESS_SSH_CONNECTIVITY), "Test de la connexion SSH sans mot de passe entre les noeuds s\u00e9lectionn\u00e9s. Cette op\u00e9ration peut durer plusieurs minutes, veuillez patienter..." },
      {ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_EXIST), "La connexion SSH sans mot de passe entre les noeuds s\u00e9lectionn\u00e9s est d\u00e9j\u00e0 \u00e9tablie." },
      
      //ConfigPrgressMonitor related messages
      {"ConfigProgressMonitor.plugin.execution.inprogress","D\u00e9marrage de \"{0}\""},
      {"ConfigProgressMonitor.plugin.execution.completed","''{0}'' termin\u00e9"},
      {"ConfigProgressMonitor.plugin.execution.result","D\u00e9tails des r\u00e9sultats d''ex\u00e9cution de ''{0}'' : {1}"}
  };
  
  /**
   * Returns the very array held in contents, not a copy, so every caller shares the same rows and
   * a write into it would alter the French text for all later lookups. It never yields null,
   * because the field is final and set from an array literal during class initialization.
   */
  protected Object[][] getData()
  {
    // Returning the field directly is enough, since the static initializer finished filling the
    // table before any instance could exist.
    return contents;
  }
}
