/*
 * Turns a subclass's two-column table into a lookup map that is built on first access and then
 * reused; both key lookups and key enumeration read that map.
 */
package oracle.install.commons.util;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Resource bundle whose subclasses give their texts as {key, text} rows from getData().
 */
public abstract class ApplicationResourceBundle extends ResourceBundle {

  private Map<String, Object> data;

  protected abstract Object[][] getData();

  /**
   * Synchronized so that concurrent first lookups build the map only once; for a duplicate key,
   * the last row wins.
   */
  private synchronized Map<String, Object> data() {
    if (data == null) {
      data = new HashMap<String, Object>();
      for (Object[] row : getData()) {
        data.put((String) row[0], row[1]);
      }
    }
    return data;
  }

  @Override
  protected Object handleGetObject(String key) {
    return data().get(key);
  }

  @Override
  public Enumeration<String> getKeys() {
    return Collections.enumeration(data().keySet());
  }
}
