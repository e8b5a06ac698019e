package oracle.install.commons.base.driver.common;

import oracle.install.commons.util.exception.ErrorCode;
import oracle.install.commons.util.exception.Severity;
import oracle.install.commons.util.exception.annotation.ErrorCodeCategory;
import oracle.install.commons.util.exception.annotation.ErrorCodeDef;

/**
 * Defines Installer Error Codes
 * 
 */
@ErrorCodeCategory(type = "INS",
  resourceBundle = "oracle.install.commons.base.resource.ErrorCodeResourceBundle",
  helpId = "oracle.install.commons.base.errorCode.support")
public enum InstallerErrorCode implements ErrorCode {
  /**
   * Response file does not exist.
   */
  @ErrorCodeDef(id = "10101", severity = Severity.FATAL)
  RESPONSE_FILE_NOT_FOUND,

  /**
   * An error occurred while initializing Installer.
   */
  @ErrorCodeDef(id = "10102", severity = Severity.FATAL)
  INSTALLER_INIT_FAILED,

  /**
   * Response file expected as command line argument.
   */
  @ErrorCodeDef(id = "10103", severity = Severity.FATAL)
  RESPONSE_FILE_EXPECTED,

  /**
   * Response file is not accessible.
   */
  @ErrorCodeDef(id = "10104", severity = Severity.FATAL)
  RESPONSE_FILE_NOT_ACCESSIBLE,

  /**
   * Response file is invalid. 
   */
  @ErrorCodeDef(id = "10105", severity = Severity.FATAL)
  INVALID_RESPONSE_FILE,

  /**
   * Response file format is not supported.
   */
  @ErrorCodeDef(id = "10106", severity = Severity.FATAL)
  UNKNOWN_RESPONSE_FILE_FORMAT,

  /**
   * -showProgress argument is supported only together with -silent.
   */
  @ErrorCodeDef(id = "10107", severity = Severity.FATAL)
  INVALID_USSAGE_OF_SHOW_PROGRESS_ARGUMENT,
}
