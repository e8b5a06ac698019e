/*
 * Maps the installer's message keys to Spanish text, covering job and step labels, root-script and
 * configuration instructions, command-line usage help, retry and cancel dialog choices, the
 * log-move dialog, the central inventory lock check and SSH connectivity progress. The data is one
 * static two-column array, created when the class initializes, and getData returns it so
 * ApplicationResourceBundle can resolve keys from its rows. Its 48 rows hold the same keys in the
 * same order as the German and French bundles in this package, which makes the three tables easy
 * to compare line by line.
 */
package oracle.install.driver.oui.resource;

import oracle.install.commons.net.support.SSHSupportStatusCode;
import oracle.install.commons.util.ApplicationResourceBundle;
import oracle.install.commons.util.ResourceKey;
import oracle.install.driver.oui.ui.DefaultInstallCancelHandler;
import oracle.install.driver.oui.ui.DefaultRetryHandler;

/**
 * Declares only getData and no instance fields, so separate instances share one table. Accented
 * letters and the inverted question mark are written as Unicode escapes (a backslash, the letter u
 * and four hex digits), which the compiler translates before anything else. That keeps the file
 * plain ASCII, independent of its declared encoding.
 */
public class StringResourceBundle_es extends ApplicationResourceBundle
{
  /**
   * Rows are {key, text} pairs. Keys produced by ResourceKey.value from the DefaultRetryHandler,
   * DefaultInstallCancelHandler and SSHSupportStatusCode constants are computed during static
   * initialization, so a failure there makes the bundle unusable. The executePrereqs usage key is
   * listed twice with identical text, so the repeat cannot change what is shown. Usage entries put
   * two spaces, the option, a line break and a tab before their description; downloadUpdates
   * breaks the line with \r\n, the others with \n. In execution.result, the arguments job1 and OK
   * format to "... de 'job1': OK".
   */
  private static final Object contents[][] =
  { 
      { "setupJob.init.prepare.text", "Preparar" },
      { "setupJob.install.copy.text", "Copiar Archivos" },
      { "setupJob.install.link.text", "Enlazar Binarios" },
      { "setupJob.install.setup.text", "Archivos de Configuraci\u00f3n" },
      { "setupJob.install.remotesetup.text", "Realizar Operaciones Remotas" },
      { "setupJob.install.remoteinventorycopy.text", "Guardando Inventario de Cluster"},
      { "rootScriptJob.text" , "Ejecutar Scripts de Ra\u00edz"},
      { "configJob.text" , "Configuraci\u00f3n"},
      { "rootScriptJob.message.header","\nComo usuario ra\u00edz, ejecute los siguientes scripts:" },
      { "rootScriptJob.executeTxt", "Ejecute {0} en los siguientes nodos: " },
      { "OUISetupDriver.cleanup.statusMessage","Limpiando, espere..." },
      { "inventoryRootScriptJob.text" , "Ejecutar Archivos de Comandos de Ra\u00edz de Inventario para {0}"},
      
      { "configTools.message","\nComo usuario de instalaci\u00f3n, ejecute el siguiente script para terminar la configuraci\u00f3n.\n"
      +"\t1. {0}\n\n" +
      " \tNota:\n" +
      "\t1. Este script se debe ejecutar en el mismo sistema en el que se ha ejecutado Installer. \n" +
      "\t2. Este script necesita un archivo peque\u00f1o de propiedades de contrase\u00f1a para los " +
      "asistentes de configuraci\u00f3n que necesitan contrase\u00f1a (consulte la documentaci\u00f3n de la gu\u00eda de instalaci\u00f3n)."},
      
      { "OUISetupDriver.installCancelHandler.message","Se ha producido un problema al instalar el componente. \u00bfQu\u00e9 acci\u00f3n desea realizar?"},
      { "OUISetupDriver.retryHandler.message","Error de Instalaci\u00f3n"},
      
      
      // cmdln options
      {"cmdlnOption.executePrereqs.usageHelp", "  -executePrereqs\n\tPara ejecutar s\u00f3lo las comprobaciones de requisitos."},         
      {"cmdlnOption.downloadUpdates.usageHelp", "  -downloadUpdates\r\n\tS\u00f3lo para descargar las actualizaciones."},
      
      //Default Retry Handler buttons
      {ResourceKey.value(DefaultRetryHandler.RetryOption.ABORT), "A&bortar"},
      {ResourceKey.value(DefaultRetryHandler.RetryOption.CONTINUE), "&Continuar"},
      {ResourceKey.value(DefaultRetryHandler.RetryOption.PROPAGATE), "&Propagar"},
      {ResourceKey.value(DefaultRetryHandler.RetryOption.RETRY), "&Reintentar"},
      
      //Default Cancel Handler buttons
      {ResourceKey.value(DefaultInstallCancelHandler.CancelOption.STOP_ALL), "A&bortar"},
      {ResourceKey.value(DefaultInstallCancelHandler.CancelOption.STOP_THIS), "&Ignorar"},
      
      //Default Retry/Cancel Handler message
      {"DefaultHandler.defaultMessage", "Problema desconocido durante la instalaci\u00f3n."},
      {"DefaultInstallCancelHandler.defaultTitle", "Fallo de Instalaci\u00f3n del Componente"},
      

      //Command Line Options
      {"cmdlnOption.executePrereqs.usageHelp", "  -executePrereqs\n\tPara ejecutar s\u00f3lo las comprobaciones de requisitos."},         
      {"cmdlnOption.ignorePrereq.usageHelp", "  -ignorePrereq\n\tPara ignorar la ejecuci\u00f3n de las comprobaciones de requisitos."},       
      {"cmdlnOption.ignoreInternalDriverError.usageHelp", "  -ignoreInternalDriverError\n\tPara ignorar cualquier error de controlador interno."},
      {"cmdlnOption.showProgress.usageHelp", "  -showProgress\n\tPara mostrar el progreso de la instalaci\u00f3n en la consola. Esta opci\u00f3n s\u00f3lo est\u00e1 soportada para instalaciones silenciosas."},
      
      //Change log directory dialog resources
      {"INSTALL_MOVE_LOGFILE_DLG_TITLE","Mover Archivo Log"},
      {"INSTALL_MOVE_LOGFILE_DLG_TEXT","Ya hay un log de esta sesi\u00f3n guardado como: {0}. " +
                 "Oracle recomienda que si desea mantener este log, lo mueva de la ubicaci\u00f3n temporal a una ubicaci\u00f3n m\u00e1s permanente. " +
                 "Especifique una nueva ubicaci\u00f3n del log.\n"},
      {"INSTALL_MOVE_LOGFILE_DLG_NEW_LOGLOCATION_LABEL","Nueva Ubicaci\u00f3n del Log:"},
      {"INSTALL_MOVE_LOGFILE_WARNING","Ya hay un log de esta sesi\u00f3n guardado como: {0}. " + 
                 "Oracle recomienda que si desea mantener este log, lo mueva de la ubicaci\u00f3n temporal a una ubicaci\u00f3n m\u00e1s permanente."},
      {"INSTALL_MOVE_LOGFILE_DLG_BROWSE_BUTTON_LABEL","&Examinar..."},
      
      {"INSTALL_CHOOSE_DIRECTORY_LABEL","Seleccionar Directorio"},
      {"INSTALL_SELECT_LABEL","Seleccionar"},
      
      {"INSTALL_MOVE_LOGFILE_DLG_ERROR", "Installer no ha podido mover el archivo log al directorio especificado."},
      {"ConfigProgressMonitor.logTitle","Ubicaci\u00f3n del Archivo Log"},

      {"OUISSHSupportManager.commandExecution.failed", "Fallo al ejecutar el siguiente comando: {0}"},
      
      {"OUISetupDriver.centralInventoryLockCheck.text", "Verificando si el inventario central est\u00e1 bloqueado por otra sesi\u00f3n de OUI..."},
      {"OUISetupDriver.centralInventoryLockCheck.success.text", "El inventario central no est\u00e1 bloqueado."},
      
      {ResourceKey.value(SSHSupportStatusCode.ESTABLISHING_PASSWORDLESS_SSH_CONNECTIVITY), "Estableciendo conectividad SSH entre los nodos seleccionados. Esta operaci\u00f3n puede tardar varios minutos. Espere..." },
      {ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_ESTABLISHED), "Se ha establecido correctamente una conectividad SSH sin contrase\u00f1a entre los nodos seleccionados." },
      {ResourceKey.value(SSHSupportStatusCode.CHECKING_PASSWORDLESS_SSH_CONNECTIVITY), "Probando la conectividad SSH sin contrase\u00f1a entre los nodos seleccionados. Esta operaci\u00f3n puede tardar varios minutos. Espere..." },
      {ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_EXIST), "Ya se ha establecido una conectividad SSH sin contrase\u00f1a entre los nodos seleccionados." },
      
      //ConfigPrgressMonitor related messages
      {"ConfigProgressMonitor.plugin.execution.inprogress","Iniciando \"{0}\""},
      {"ConfigProgressMonitor.plugin.execution.completed","\"{0}\" terminado"},
      {"ConfigProgressMonitor.plugin.execution.result","Detalles de los resultados de la ejecuci\u00f3n de ''{0}'': {1}"}
  };
  
  /**
   * Hands back the static contents array without copying it, so changes made through the returned
   * reference would be seen by every later lookup. The result is never null, because the field is
   * final and assigned from an array literal at class initialization.
   */
  protected Object[][] getData()
  {
    // The array is already complete by the time any instance can call this, so nothing has to be
    // built here.
    return contents;
  }
}
