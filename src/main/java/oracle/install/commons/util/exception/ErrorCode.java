package oracle.install.commons.util.exception;

/**
 * Marks the enums of error codes; each such enum carries @ErrorCodeCategory and its constants
 * @ErrorCodeDef.
 */
public interface ErrorCode {
}
