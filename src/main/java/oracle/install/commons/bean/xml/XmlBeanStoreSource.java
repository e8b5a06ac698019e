package oracle.install.commons.bean.xml;

import java.net.URL;

import org.w3c.dom.Document;

import oracle.install.commons.bean.BeanStoreException;

/**
 * XML data of beans at a URL, in a format (null: already the raw form).
 */
public class XmlBeanStoreSource {

  /**
   * Stands for data that is already in the raw form. It replaces a null format, so getDocument
   * never works on a null format.
   */
  private static final XmlBeanStoreFormat RAW = new XmlBeanStoreFormat(null, null, null, null);

  private final URL url;
  private final XmlBeanStoreFormat format;

  public XmlBeanStoreSource(URL url, XmlBeanStoreFormat format) {
    this.url = url;
    // A null format means the data is already raw.
    this.format = format == null ? RAW : format;
  }

  /** The data in the raw form. */
  public Document getDocument() throws BeanStoreException {
    return format.read(url);
  }

  @Override
  public String toString() {
    return url.toString();
  }
}
