/*
 * Defines the install engine's error codes. Each constant gets its id and severity from
 * @ErrorCodeDef, and the category annotation sends the codes to ErrorCodeResourceBundle for their
 * texts.
 */
package oracle.install.commons.base.driver.common;

import oracle.install.commons.util.exception.ErrorCode;
import oracle.install.commons.util.exception.Severity;
import oracle.install.commons.util.exception.annotation.ErrorCodeCategory;
import oracle.install.commons.util.exception.annotation.ErrorCodeDef;

/**
 * Error codes of the install engine and the setup driver.
 */
@ErrorCodeCategory(type = "INS",
  resourceBundle = "oracle.install.commons.base.resource.ErrorCodeResourceBundle",
  helpId = "oracle.install.commons.base.errorCode.support")
public enum InstallEngineErrorCode implements ErrorCode {
  /**
   * Each constant has its own id, counting up in declaration order. A new constant takes the next
   * unused id, and its texts are looked up in the bundle named above.
   */
  @ErrorCodeDef(id = "32001", severity = Severity.FATAL)
  INVENTORY_INIT_FAILED,
  @ErrorCodeDef(id = "32002", severity = Severity.FATAL)
  INSTALL_COMMON_INVALID_SCRATCHPATH,
  @ErrorCodeDef(id = "32003", severity = Severity.FATAL)
  SCRATCHPATH_NOT_DEFINED,
  @ErrorCodeDef(id = "32004", severity = Severity.FATAL)
  INSTALL_COMMON_SESSION_INIT_FAILED,
  @ErrorCodeDef(id = "32005", severity = Severity.FATAL)
  DRIVER_INIT_FAILED,
  /**
   * These two codes are warnings; every other code here is fatal.
   */
  @ErrorCodeDef(id = "32006", severity = Severity.WARNING)
  INVENTORY_NOT_UPDATED_WITH_HOME,
  @ErrorCodeDef(id = "32007", severity = Severity.WARNING)
  INVENTORY_NOT_UPDATED_WITH_HOME_MULTINODE_WARN,
  @ErrorCodeDef(id = "32008", severity = Severity.FATAL)
  INVALID_COMMAND_LINE_ARG
}
