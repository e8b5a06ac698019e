package oracle.install.commons.flow.validation;

/**
 * Result of a validation; the download jobs keep one (none is made here).
 */
public class ValidationStatusMessage {
}
