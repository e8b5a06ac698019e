package oracle.install.commons.util.exception.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On an enum of error codes: the message prefix, the bundle of its texts and its help id.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ErrorCodeCategory {
  /**
   * Runtime retention keeps these values readable through reflection while the program runs.
   */
  String type();

  String resourceBundle();

  String helpId();
}
