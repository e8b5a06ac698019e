/*
 * English texts for the installer's response-file and argument errors and for two engine codes,
 * stored under keys built by ResourceKey. Each code has a value key holding its message, and most
 * also have cause and action keys. This is the bundle that InstallEngineErrorCode's category
 * annotation names, so the engine codes' messages are looked up here.
 */
package oracle.install.commons.base.resource;

import java.util.ListResourceBundle;

import oracle.install.commons.base.driver.common.InstallEngineErrorCode;
import oracle.install.commons.base.driver.common.InstallerErrorCode;
import oracle.install.commons.util.ResourceKey;

/**
 * Base (English) texts of the installer and install engine error codes: value, cause, action.
 */
public class ErrorCodeResourceBundle extends ListResourceBundle {

  /**
   * Each row is a key and its text, and the rows for a code stay together as value, cause, action.
   * {0} marks the slot for the first argument given with the code, such as the rejected argument
   * that processCommandLine passes with INVALID_COMMAND_LINE_ARG. INVALID_COMMAND_LINE_ARG has no
   * cause row. ListResourceBundle keeps one text per key, so a repeated key would silently keep
   * its last text, and a null key or text fails at the first lookup.
   */
  private static final Object[][] contents = {
    { ResourceKey.value(InstallerErrorCode.RESPONSE_FILE_NOT_FOUND), "The response file {0} was not found." },
    { ResourceKey.cause(InstallerErrorCode.RESPONSE_FILE_NOT_FOUND), "The response file does not exist or cannot be reached." },
    { ResourceKey.action(InstallerErrorCode.RESPONSE_FILE_NOT_FOUND), "Give the correct location of the response file." },
    { ResourceKey.value(InstallerErrorCode.INSTALLER_INIT_FAILED), "The installer could not be initialized." },
    { ResourceKey.cause(InstallerErrorCode.INSTALLER_INIT_FAILED), "An unexpected error occurred while initializing the installer." },
    { ResourceKey.action(InstallerErrorCode.INSTALLER_INIT_FAILED), "See the details below and the log of this session." },
    { ResourceKey.value(InstallerErrorCode.RESPONSE_FILE_EXPECTED), "No response file was given for this session." },
    { ResourceKey.cause(InstallerErrorCode.RESPONSE_FILE_EXPECTED), "A silent session needs a response file or values on the command line." },
    { ResourceKey.action(InstallerErrorCode.RESPONSE_FILE_EXPECTED), "Give a response file with -responseFile <file> and run the installer again." },
    { ResourceKey.value(InstallerErrorCode.RESPONSE_FILE_NOT_ACCESSIBLE), "The response file {0} cannot be read." },
    { ResourceKey.cause(InstallerErrorCode.RESPONSE_FILE_NOT_ACCESSIBLE), "The current user may not have read permission." },
    { ResourceKey.action(InstallerErrorCode.RESPONSE_FILE_NOT_ACCESSIBLE), "Make the response file readable by the current user." },
    { ResourceKey.value(InstallerErrorCode.INVALID_RESPONSE_FILE), "The response file {0} is not valid." },
    { ResourceKey.cause(InstallerErrorCode.INVALID_RESPONSE_FILE), "The response file does not follow the format of its type." },
    { ResourceKey.action(InstallerErrorCode.INVALID_RESPONSE_FILE), "Compare the response file with the sample response file." },
    { ResourceKey.value(InstallerErrorCode.UNKNOWN_RESPONSE_FILE_FORMAT), "The format of the response file is not supported." },
    { ResourceKey.cause(InstallerErrorCode.UNKNOWN_RESPONSE_FILE_FORMAT), "The response file is not of a known type." },
    { ResourceKey.action(InstallerErrorCode.UNKNOWN_RESPONSE_FILE_FORMAT), "Use a response file of type {0}." },
    { ResourceKey.value(InstallerErrorCode.INVALID_USSAGE_OF_SHOW_PROGRESS_ARGUMENT), "The argument {0} is not supported for this session." },
    { ResourceKey.cause(InstallerErrorCode.INVALID_USSAGE_OF_SHOW_PROGRESS_ARGUMENT), "{0} was given; it is supported only for a silent installation." },
    { ResourceKey.action(InstallerErrorCode.INVALID_USSAGE_OF_SHOW_PROGRESS_ARGUMENT), "Give {0} together with -silent." },
    { ResourceKey.value(InstallEngineErrorCode.INVALID_COMMAND_LINE_ARG), "The argument ({0}) given on the command line is not valid." },
    { ResourceKey.action(InstallEngineErrorCode.INVALID_COMMAND_LINE_ARG), "Run the installer with -help to see its arguments." },
    { ResourceKey.value(InstallEngineErrorCode.INVENTORY_NOT_UPDATED_WITH_HOME), "The installer found that this home is not registered in the central inventory of this system." },
    { ResourceKey.cause(InstallEngineErrorCode.INVENTORY_NOT_UPDATED_WITH_HOME), "{0} was not run, or it failed to update the inventory." },
    { ResourceKey.action(InstallEngineErrorCode.INVENTORY_NOT_UPDATED_WITH_HOME), "Run the script(s) as the root user." }
  };

  /**
   * Returns the shared array. ListResourceBundle copies it into its lookup table on first use, so
   * later changes to the array do not reach the texts already loaded.
   */
  protected Object[][] getContents() {
    return contents;
  }
}
