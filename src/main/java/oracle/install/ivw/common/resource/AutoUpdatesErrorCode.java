/*
 * Error codes of the software updates. Each constant gets its id and severity from ErrorCodeDef.
 * The category ties the whole enum to the type INS, to AutoUpdatesErrorResID for its texts and to
 * one help id.
 */
package oracle.install.ivw.common.resource;

import oracle.install.commons.util.exception.ErrorCode;
import oracle.install.commons.util.exception.Severity;
import oracle.install.commons.util.exception.annotation.ErrorCodeCategory;
import oracle.install.commons.util.exception.annotation.ErrorCodeDef;

/**
 * Error codes of the software updates; their texts are in AutoUpdatesErrorResID.
 */
@ErrorCodeCategory(type = "INS",
  resourceBundle = "oracle.install.ivw.common.resource.AutoUpdatesErrorResID",
  helpId = "oracle.install.ivw.common.autoupdates.errorCode.support")
public enum AutoUpdatesErrorCode implements ErrorCode {
  /**
   * Ids run from 20801 to 20813, one per constant in declaration order, so a new constant needs an
   * id not yet used.
   */
  @ErrorCodeDef(id = "20801", severity = Severity.FATAL)
  MYORACLESUPPORT_CONNECTION_FAILED,
  @ErrorCodeDef(id = "20802", severity = Severity.FATAL)
  MYORACLESUPPORT_PASSWORD_EMPTY,
  @ErrorCodeDef(id = "20803", severity = Severity.FATAL)
  MYORACLESUPPORT_USERNAME_EMPTY,
  @ErrorCodeDef(id = "20804", severity = Severity.FATAL)
  MYORACLESUPPORT_USERNAME_INVALID,
  @ErrorCodeDef(id = "20805", severity = Severity.FATAL)
  UPDATES_DOWNLOAD_FAILED,
  @ErrorCodeDef(id = "20806", severity = Severity.FATAL)
  PATCHDOWNLOAD_LOCATION_INVALID,
  @ErrorCodeDef(id = "20807", severity = Severity.FATAL)
  PATCHDOWNLOAD_LOCATION_EMPTY,
  @ErrorCodeDef(id = "20808", severity = Severity.FATAL)
  METADATA_PARSE_FAILED,
  @ErrorCodeDef(id = "20809", severity = Severity.FATAL)
  FAILURE_IN_UPDATES_RETRIEVAL,
  @ErrorCodeDef(id = "20810", severity = Severity.FATAL)
  INSUFFICIENT_SPACE_IN_DOWNLOAD_LOC,
  @ErrorCodeDef(id = "20811", severity = Severity.FATAL)
  NO_DOWNLOAD_PRIVILEGES,
  @ErrorCodeDef(id = "20812", severity = Severity.FATAL)
  UPDATES_SECTION_MISSING,
  /**
   * The one WARNING code; every other constant here is FATAL.
   */
  @ErrorCodeDef(id = "20813", severity = Severity.WARNING)
  EXISTENT_UPDATES_LOCATION_PROVIDED
}
