package oracle.install.commons.bean.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the getter of a bean property; value is the property's name, persist whether the value
 * belongs to what a saved session keeps (no session is saved here).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PropertyDef {
  /**
   * Keep it unique per bean class; with duplicates, only one getter is kept.
   */
  String value();

  boolean persist() default false;
}
