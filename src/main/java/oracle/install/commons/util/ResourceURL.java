package oracle.install.commons.util;

/**
 * Reference to a key of a resource bundle, "bundle#key", as Application.getString reads it.
 */
public class ResourceURL {

  public static String resURL(String bundleName, String key) {
    // The bundle name must not contain '#', since getString splits at the first one.
    return bundleName + "#" + key;
  }
}
