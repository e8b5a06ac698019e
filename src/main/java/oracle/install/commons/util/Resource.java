/*
 * Looks up a text in three layers, the override properties, then the bundle, then the caller's
 * default, and formats it only when arguments are given.
 */
package oracle.install.commons.util;

import java.text.MessageFormat;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * One resource bundle with properties that override it; texts are MessageFormat patterns when
 * arguments are given.
 */
public class Resource {

  private final ResourceBundle bundle;
  private final Properties properties = new Properties();

  public Resource(ResourceBundle bundle) {
    this.bundle = bundle;
  }

  public String getString(String key, String defaultValue, Object... args) {
    String text = properties.getProperty(key);
    // containsKey is checked first because ResourceBundle.getString throws
    // MissingResourceException for an absent key.
    if (text == null && bundle != null && bundle.containsKey(key)) {
      text = bundle.getString(key);
    }
    if (text == null) {
      text = defaultValue;
    }
    // Without arguments the text is returned unformatted; with them, "Copying {0}" and "a.txt"
    // give "Copying a.txt".
    return text == null || args == null || args.length == 0 ? text : MessageFormat.format(text, args);
  }

  public void setProperty(String key, String value) {
    properties.setProperty(key, value);
  }
}
