/*
 * Supplies the Italian texts of the installer driver's user-visible messages as a fixed
 * key-to-text table. The static table holds one two-element row per message, pairing a key with
 * its translation, and leaves the class only through the getData override of
 * ApplicationResourceBundle. Keys are either plain dotted strings or values that ResourceKey.value
 * derives from the retry, cancel and SSH status enum constants, so code holding one of those
 * constants can reach its label. The table is built once when the class loads and is never changed
 * here.
 */
package oracle.install.driver.oui.resource;

import oracle.install.commons.net.support.SSHSupportStatusCode;
import oracle.install.commons.util.ApplicationResourceBundle;
import oracle.install.commons.util.ResourceKey;
import oracle.install.driver.oui.ui.DefaultInstallCancelHandler;
import oracle.install.driver.oui.ui.DefaultRetryHandler;

/**
 * Italian counterpart of StringResourceBundle_ja, with the same keys in the same order; it keeps
 * no state of its own beyond the static table.
 */
public class StringResourceBundle_it extends ApplicationResourceBundle
{
  /**
   * Each row is {key, text}. The executePrereqs usage key appears twice with identical text, so
   * whichever row a lookup keeps yields the same string. Texts with {0} or {1} are
   * MessageFormat-style patterns, where a doubled apostrophe prints as one: "Avvio di ''{0}''"
   * with argument X renders as Avvio di 'X'. Usage-help entries start with two spaces, the option
   * name and a newline, then a tab before the description, giving an indented two-line block.
   * Button labels put an & before one letter of the word, as in &Riprova.
   */
  static private final Object[][] contents =
  {
    {"setupJob.init.prepare.text", "Prepara"},
    {"setupJob.install.copy.text", "Copia file"},
    {"setupJob.install.link.text", "Collega file binari"},
    {"setupJob.install.setup.text", "File di installazione"},
    {"setupJob.install.remotesetup.text", "Esegui operazioni remote"},
    {"setupJob.install.remoteinventorycopy.text", 
      "Salvataggio inventario cluster"},
    {"rootScriptJob.text", "Esegui script root"},
    {"configJob.text", "Configurazione"},
    {"rootScriptJob.message.header",
      "\nEseguire lo script o gli script riportati di seguito come utente "
        + "dell'installazione:" },
  {"rootScriptJob.executeTxt", 
     "Eseguire {0} sui seguenti nodi: "},
  {"OUISetupDriver.cleanup.statusMessage", 
    "Cleanup in corso. Attendere..."},  
  {"inventoryRootScriptJob.text", "Esegui script root di inventario per {0}"},  
  {"configTools.message", 
      "\n Eseguire lo script riportato di seguito come utente "       
    + "dell''installazione per completare la configurazione.\n"
    + "\t1. {0}\n"
    + "\n \tNota:\n"
    + "\t1. Questo script deve essere eseguito nello stesso "
    + "ambiente dal quale è stato eseguito l''Installer. \n"
    + "\t2. Questo script richiede un file delle proprietà delle "
    + "password di piccole dimensioni per gli assistenti "
    + "alla configurazione che richiedono password "
    + "(consultare la documentazione della Guida all''installazione)."},
  {"OUISetupDriver.installCancelHandler.message",
    "Si è verificato un problema nell'installazione del componente. "
    + "Scegliere l'operazione da eseguire." },
  {"OUISetupDriver.retryHandler.message", "Errore di installazione"},  
  {"cmdlnOption.executePrereqs.usageHelp", 
    "  -executePrereqs\n"
  + "\tPer eseguire solo i controlli dei prerequisiti."}, 
  {"cmdlnOption.downloadUpdates.usageHelp",
    "  -downloadUpdates\n"
  + "\tSolo per scaricare gli aggiornamenti."},
  
  {ResourceKey.value(DefaultRetryHandler.RetryOption.ABORT), "I&nterrompi"},
  {ResourceKey.value(DefaultRetryHandler.RetryOption.CONTINUE), "&Continua"},
  {ResourceKey.value(DefaultRetryHandler.RetryOption.PROPAGATE), "&Propaga"},
  {ResourceKey.value(DefaultRetryHandler.RetryOption.RETRY), "&Riprova"},
  
  {ResourceKey.value(DefaultInstallCancelHandler.CancelOption.STOP_ALL), "I&nterrompi"},
  {ResourceKey.value(DefaultInstallCancelHandler.CancelOption.STOP_THIS), "&Ignora"},
  
  {"DefaultHandler.defaultMessage", 
    "Problema sconosciuto durante l'installazione." },
  
  {"DefaultInstallCancelHandler.defaultTitle",
    "Installazione del componente non riuscita"},
  
  {"cmdlnOption.executePrereqs.usageHelp",
    "  -executePrereqs\n"
  + "\tPer eseguire solo i controlli dei prerequisiti."},  

  {"cmdlnOption.ignorePrereq.usageHelp",
    "  -ignorePrereq\n"
  + "\tConsente di ignorare l'esecuzione dei controlli dei prerequisiti."},  
  {"cmdlnOption.ignoreInternalDriverError.usageHelp",
    "  -ignoreInternalDriverError\n"
  + "\tConsente di ignorare gli errori driver interni."},
  
  {"cmdlnOption.showProgress.usageHelp",
    "  -showProgress\n"
  + "\tConsente di mostrare lo stato di avanzamento dell'installazione sulla console. "
  + "Questa opzione è supportata solo in caso di utilizzo dell'installazione in background."},  
    
  {"INSTALL_MOVE_LOGFILE_DLG_TITLE", "Spostare i file di log"},
  {"INSTALL_MOVE_LOGFILE_DLG_TEXT", 
    "Un log di questa sessione è attualmente salvato con il nome {0}. "
  + "Se si desidera conservare questo log, Oracle consiglia di spostarlo dalla posizione temporanea a una permanente. "
  + "Specificare la nuova posizione del log.\n"},
  {"INSTALL_MOVE_LOGFILE_DLG_NEW_LOGLOCATION_LABEL", "Nuova posizione del log:"},
  {"INSTALL_MOVE_LOGFILE_WARNING",
    "Un log di questa sessione è attualmente salvato con il nome {0}. "
  + "Se si desidera conservare questo log, Oracle consiglia di spostarlo dalla posizione temporanea a una permanente."},  
  {"INSTALL_MOVE_LOGFILE_DLG_BROWSE_BUTTON_LABEL", "&Sfoglia..."},
  {"INSTALL_CHOOSE_DIRECTORY_LABEL", "Seleziona directory"},
  {"INSTALL_SELECT_LABEL", "Seleziona"},
  {"INSTALL_MOVE_LOGFILE_DLG_ERROR", 
    "Installer non è stato in grado di spostare il file di log nella directory specificata."},
  
  {"ConfigProgressMonitor.logTitle", "Posizione file di log"},
  {"OUISSHSupportManager.commandExecution.failed",
    "Esecuzione non riuscita del comando seguente: {0}"},

  {"OUISetupDriver.centralInventoryLockCheck.text", 
    "Verifica del blocco dell''inventario centrale da parte "
  + "di un''altra istanza OUI in corso..."},
    
  {"OUISetupDriver.centralInventoryLockCheck.success.text", 
    "L'inventario centrale non è bloccato."},  
    
  {ResourceKey.value(SSHSupportStatusCode.ESTABLISHING_PASSWORDLESS_SSH_CONNECTIVITY), 
        "È in corso la verifica dell'impostazione "
  + "della connettività SSH senza password tra i nodi "
  + "selezionati. L'operazione potrebbe richiedere alcuni minuti. "
  + "Attendere..."},  
  
  {ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_ESTABLISHED), 
        "Connettività SSH senza password tra i nodi "
  + "selezionati stabilita."},
  
  {ResourceKey.value(SSHSupportStatusCode.CHECKING_PASSWORDLESS_SSH_CONNECTIVITY), 
        "È in corso il test della connettività SSH "
  + "senza password tra i nodi selezionati. L'operazione "
  + "potrebbe richiedere alcuni minuti. Attendere..."},
  
  {ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_EXIST), 
        "Connettività SSH senza password tra i nodi "
  + "selezionati già stabilita."},
  {"ConfigProgressMonitor.plugin.execution.inprogress",  "Avvio di ''{0}''"},
  {"ConfigProgressMonitor.plugin.execution.completed", "''{0}'' completato"},
  {"ConfigProgressMonitor.plugin.execution.result", "Dettagli del risultato dell''esecuzione "
  		+ "di ''{0}'': {1}"}
  };

  /**
   * 
   * @return Object[][] of content
   */
  @Override
  protected Object[][] getData()
  {
    // Returns the same static array on every call, not a copy, so the caller gets exactly the rows
    // and row order declared above; the result is never null or empty.
    return contents;
  }
}
