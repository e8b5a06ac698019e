/*
 * Pairs an error code with its format arguments and builds the message only when asked, by
 * reflection. The enum's category annotation gives the bundle and the prefix type, and the
 * constant's field annotation gives the id. Each getMessage call looks up the annotations and the
 * bundle again.
 */
package oracle.install.commons.util.exception;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.install.commons.util.ResourceKey;
import oracle.install.commons.util.exception.annotation.ErrorCodeCategory;
import oracle.install.commons.util.exception.annotation.ErrorCodeDef;

/**
 * An error code with its arguments; the message comes from the bundle its category names:
 * "[TYPE-id] value", then the cause and action when the bundle has them.
 */
public class ErrorInfo {

  private final ErrorCode errorCode;
  private final Object[] args;

  private ErrorInfo(ErrorCode errorCode, Object[] args) {
    this.errorCode = errorCode;
    this.args = args;
  }

  public static ErrorInfo getInstance(ErrorCode errorCode, Object... args) {
    return new ErrorInfo(errorCode, args);
  }

  public ErrorCode getErrorCode() {
    return errorCode;
  }

  public String getMessage() {
    // The code must be an enum constant whose enum carries ErrorCodeCategory and whose field
    // carries ErrorCodeDef.
    Enum<?> code = (Enum<?>) errorCode;
    ErrorCodeCategory category = code.getDeclaringClass().getAnnotation(ErrorCodeCategory.class);
    ErrorCodeDef def;
    try {
      // An enum constant is a public field of its declaring enum, so this lookup finds it by name.
      def = code.getDeclaringClass().getField(code.name()).getAnnotation(ErrorCodeDef.class);
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    ResourceBundle bundle = ResourceBundle.getBundle(category.resourceBundle());
    StringBuffer message = new StringBuffer();
    // Type X with id 100 gives the prefix "[X-100] "; if the bundle has no value text, the
    // constant's name follows it.
    message.append("[").append(category.type()).append("-").append(def.id()).append("] ");
    message.append(text(bundle, ResourceKey.value(code), code.name()));
    String cause = text(bundle, ResourceKey.cause(code), null);
    if (cause != null) {
      message.append("\n   CAUSE: ").append(cause);
    }
    String action = text(bundle, ResourceKey.action(code), null);
    if (action != null) {
      message.append("\n   ACTION: ").append(action);
    }
    return message.toString();
  }

  private String text(ResourceBundle bundle, String key, String defaultValue) {
    if (!bundle.containsKey(key)) {
      return defaultValue;
    }
    // The same arguments fill the value, cause and action patterns.
    return MessageFormat.format(bundle.getString(key), args);
  }
}
