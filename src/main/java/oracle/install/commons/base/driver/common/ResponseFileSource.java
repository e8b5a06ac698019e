/*
 * Reads a response file as raw property elements, with no format transformation.
 */
package oracle.install.commons.base.driver.common;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;

import oracle.install.commons.bean.xml.XmlBeanStoreSource;

/**
 * Flow data from a response file (raw form: property elements).
 */
public class ResponseFileSource extends XmlBeanStoreSource {

  public ResponseFileSource(File file) throws FileNotFoundException, MalformedURLException {
    super(file.toURI().toURL(), null);
    // Runs after super, as Java requires, and rejects a missing path and a directory alike.
    if (!file.isFile()) {
      throw new FileNotFoundException(file.getPath());
    }
  }
}
