/*
 * Supplies the German wording for the installer's user-facing messages: job and step names,
 * root-script and configuration instructions, command-line usage help, retry and cancel dialog
 * buttons, the dialog for moving the session log, the central inventory lock check and SSH
 * connectivity progress. All of it sits in one static array that is built once when the class is
 * initialized, and getData hands that same array out on every call. Placeholders such as {0} and
 * {1} are left in the text for the caller to fill, because this class does no formatting itself.
 */
package oracle.install.driver.oui.resource;

import oracle.install.commons.net.support.SSHSupportStatusCode;
import oracle.install.commons.util.ApplicationResourceBundle;
import oracle.install.commons.util.ResourceKey;
import oracle.install.driver.oui.ui.DefaultInstallCancelHandler;
import oracle.install.driver.oui.ui.DefaultRetryHandler;

/**
 * Keeps no instance state and declares a single method, getData, so every instance reads the same
 * table; how keys are resolved against the returned rows is up to ApplicationResourceBundle.
 * Umlauts and the sharp s are written as Unicode escapes (a backslash, the letter u and four hex
 * digits), which the Java compiler translates before parsing. That leaves the source pure ASCII,
 * so it compiles the same under any file encoding.
 */
public class StringResourceBundle_de extends ApplicationResourceBundle
{
  /**
   * Each of the 48 rows is a {key, German text} pair, and the same 47 distinct keys appear in the
   * same order in the Spanish and French bundles. ResourceKey.value keys are computed during
   * static initialization, so an exception there surfaces as ExceptionInInitializerError and the
   * bundle cannot load. The executePrereqs usage key appears twice with identical text, so the
   * outcome is the same whichever row a lookup keeps. In execution.result, ''{0}'' is the
   * MessageFormat escape for an apostrophe, so the arguments job1 and OK give "... von 'job1':
   * OK".
   */
  private static final Object contents[][] =
  { 
      { "setupJob.init.prepare.text", "Vorbereiten" },
      { "setupJob.install.copy.text", "Dateien kopieren" },
      { "setupJob.install.link.text", "Bin\u00e4rdateien verkn\u00fcpfen" },
      { "setupJob.install.setup.text", "Setup-Dateien" },
      { "setupJob.install.remotesetup.text", "Remote-Vorg\u00e4nge ausf\u00fchren" },
      { "setupJob.install.remoteinventorycopy.text", "Cluster-Bestand wird gespeichert"},
      { "rootScriptJob.text" , "Root-Skripte ausf\u00fchren"},
      { "configJob.text" , "Konfiguration"},
      { "rootScriptJob.message.header","\nF\u00fchren Sie als Root-Benutzer folgende Skripts aus:" },
      { "rootScriptJob.executeTxt", "F\u00fchren Sie {0} auf den folgenden Knoten aus: " },
      { "OUISetupDriver.cleanup.statusMessage","Bereinigung erfolgt, bitte haben Sie einen Moment Geduld ..." },
      { "inventoryRootScriptJob.text" , "Bestands-Root-Skripte f\u00fcr {0} ausf\u00fchren"},
      
      { "configTools.message","\nF\u00fchren Sie als Installationsbenutzer das folgende Skript aus, um die Konfiguration abzuschlie\u00dfen.\n"
      +"\t1. {0}\n\n" +
      " \tHinweis:\n" +
      "\t1. Dieses Skript muss auf demselben System ausgef\u00fchrt werden, mit dem das Installationsprogramm ausgef\u00fchrt wurde. \n" +
      "\t2. Dieses Skript ben\u00f6tigt eine kleine Kennwort-Propertys-Datei f\u00fcr " +
      "Konfigurationsassistenten, die Kennw\u00f6rter erfordern (weitere Angaben finden Sie im Installationshandbuch)."},
      
      { "OUISetupDriver.installCancelHandler.message","Bei der Installation der Komponente gibt es ein Problem. Was m\u00f6chten Sie tun?"},
      { "OUISetupDriver.retryHandler.message","Fehler bei der Installation"},
      
      // cmdln options
      {"cmdlnOption.executePrereqs.usageHelp", "-executePrereqs\n\tUm nur die Voraussetzungspr\u00fcfungen auszuf\u00fchren."},
      {"cmdlnOption.downloadUpdates.usageHelp", "  -downloadUpdates\r\n\tL\u00e4dt nur Updates herunter."},
      
      //Default Retry Handler buttons
      {ResourceKey.value(DefaultRetryHandler.RetryOption.ABORT), "&Abbruch"},
      {ResourceKey.value(DefaultRetryHandler.RetryOption.CONTINUE), "&Weiter"},
      {ResourceKey.value(DefaultRetryHandler.RetryOption.PROPAGATE), "&Propagieren"},
      {ResourceKey.value(DefaultRetryHandler.RetryOption.RETRY), "Wie&derholen"},
     
      //Default Cancel Handler buttons
      {ResourceKey.value(DefaultInstallCancelHandler.CancelOption.STOP_ALL), "&Abbruch"},
      {ResourceKey.value(DefaultInstallCancelHandler.CancelOption.STOP_THIS), "&Ignorieren"},
      
      //Default Retry/Cancel Handler message
      {"DefaultHandler.defaultMessage", "Unbekanntes Problem bei der Installation."},
      {"DefaultInstallCancelHandler.defaultTitle", "Komponenteninstallation nicht erfolgreich"},
      
      //Command Line Options
      {"cmdlnOption.executePrereqs.usageHelp", "-executePrereqs\n\tUm nur die Voraussetzungspr\u00fcfungen auszuf\u00fchren."},
      {"cmdlnOption.ignorePrereq.usageHelp", "  -ignorePrereq\n\t\u00dcbergeht die Pr\u00fcfung auf Voraussetzungen."}, 
      {"cmdlnOption.ignoreInternalDriverError.usageHelp", "  -ignoreInternalDriverError\n\tEs werden alle internen Treiberfehler ignoriert."},
      {"cmdlnOption.showProgress.usageHelp", "  -showProgress\n\tZur Anzeige des Installationsfortschritts auf der Konsole. Diese Option wird nur bei der vollautomatischen Installation unterst\u00fctzt."},
      
      //Change log directory dialog resources
      {"INSTALL_MOVE_LOGFILE_DLG_TITLE","Log-Datei verschieben"},
      {"INSTALL_MOVE_LOGFILE_DLG_TEXT","Ein Log dieser Session ist aktuell unter: {0} gespeichert. " +
                 "Wenn Sie dieses Log behalten m\u00f6chten, empfiehlt Oracle, dass Sie es aus dem tempor\u00e4ren Speicherort in einen permanenteren Speicherort verschieben. " +
                 "Geben Sie einen neuen Speicherort f\u00fcr das Log an.\n"},
      {"INSTALL_MOVE_LOGFILE_DLG_NEW_LOGLOCATION_LABEL","Neuer Speicherort des Logs:"},
      {"INSTALL_MOVE_LOGFILE_WARNING","Ein Log dieser Session ist aktuell unter: {0} gespeichert. " + 
                 "Wenn Sie dieses Log behalten m\u00f6chten, empfiehlt Oracle, dass Sie es aus dem tempor\u00e4ren Speicherort in einen permanenteren Speicherort verschieben."},
      {"INSTALL_MOVE_LOGFILE_DLG_BROWSE_BUTTON_LABEL","&Durchsuchen..."},
           
      {"INSTALL_CHOOSE_DIRECTORY_LABEL","Verzeichnis w\u00e4hlen"},
      {"INSTALL_SELECT_LABEL","W\u00e4hlen"},
      
      {"INSTALL_MOVE_LOGFILE_DLG_ERROR", "Das Installationsprogramm konnte die Log-Datei nicht in das angegebene Verzeichnis verschieben."},
      {"ConfigProgressMonitor.logTitle","Speicherort der Log-Datei"},

      {"OUISSHSupportManager.commandExecution.failed", "Der folgende Befehl konnte nicht ausgef\u00fchrt werden: {0}"},
      
      {"OUISetupDriver.centralInventoryLockCheck.text", "Es wird gepr\u00fcft, ob das zentrale Bestandsverzeichnis durch andere OUI-Sessions gesperrt ist..."},
      {"OUISetupDriver.centralInventoryLockCheck.success.text", "Das zentrale Bestandsverzeichnis ist nicht gesperrt."},

      {ResourceKey.value(SSHSupportStatusCode.ESTABLISHING_PASSWORDLESS_SSH_CONNECTIVITY), "SSH-Verbindung zwischen den gew\u00e4hlten Knoten wird hergestellt. Dieser Vorgang kann einige Minuten dauern. Bitte haben Sie einen Moment Geduld..." },
      {ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_ESTABLISHED), "Kennwortlose SSH-Verbindung zwischen den gew\u00e4hlten Knoten erfolgreich hergestellt." },
      {ResourceKey.value(SSHSupportStatusCode.CHECKING_PASSWORDLESS_SSH_CONNECTIVITY), "Kennwortlose SSH-Verbindung zwischen den gew\u00e4hlten Knoten wird getestet. Dieser Vorgang kann einige Minuten dauern. Bitte haben Sie einen Moment Geduld..." },
      {ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_EXIST), "Kennwortlose SSH-Verbindung zwischen den gew\u00e4hlten Knoten bereits hergestellt." },
      
      //ConfigPrgressMonitor related messages
      {"ConfigProgressMonitor.plugin.execution.inprogress","\"{0}\" wird gestartet"},
      {"ConfigProgressMonitor.plugin.execution.completed","\"{0}\" abgeschlossen"},
      {"ConfigProgressMonitor.plugin.execution.result","Ausf\u00fchrungsergebnisdetails von ''{0}'': {1}"},
  };
  
  /**
   * Returns the contents array itself rather than a copy, so writing into the result would change
   * the German text for every later lookup in the same JVM. It cannot return null, because
   * contents is a static final field assigned from an array literal when the class is initialized.
   */
  protected Object[][] getData()
  {
    // No lazy work is needed, since the table was completely built before any instance existed to
    // make this call.
    return contents;
  }
}
