/*
 * Keys use the constant's declaring class rather than getClass, so constants with bodies share
 * their enum's keys; constant X of enum p.E gives p.E.X.cause.
 */
package oracle.install.commons.util;

/**
 * Bundle keys of an enum constant: {@code <enum class>.<NAME>.value|cause|action}.
 */
public class ResourceKey {

  public static String value(Enum<?> e) {
    return key(e, "value");
  }

  public static String cause(Enum<?> e) {
    return key(e, "cause");
  }

  public static String action(Enum<?> e) {
    return key(e, "action");
  }

  private static String key(Enum<?> e, String suffix) {
    return e.getDeclaringClass().getName() + "." + e.name() + "." + suffix;
  }
}
