package oracle.install.commons.bean.xml;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The response file formats: *.rsp files whose root element is response, meeting
 * responsefile.xsd (the raw form: property elements).
 */
public class XmlBeanStoreFormatRegistry {

  private static final XmlBeanStoreFormatRegistry instance = new XmlBeanStoreFormatRegistry();

  private final XmlBeanStoreFormat[] formats = { new XmlBeanStoreFormat("rsp",
    XmlBeanStoreFormatRegistry.class.getResource("responsefile.xsd"), null, "response") };

  public static XmlBeanStoreFormatRegistry getInstance() {
    return instance;
  }

  /** The format of the file by its extension and root element; null if none matches. */
  public XmlBeanStoreFormat getFileFormat(File file) throws Exception {
    for (XmlBeanStoreFormat format : formats) {
      // The extension match ignores case, so "A.RSP" also matches "rsp". The extension alone does
      // not decide: the root element must match too.
      if (file.getName().toLowerCase().endsWith("." + format.getExtension())) {
        try {
          DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
          // DefaultHandler ignores warnings and recoverable errors and throws only on fatal ones.
          builder.setErrorHandler(new DefaultHandler());
          // The whole file is parsed only to read the root element's name. A file that cannot be
          // read throws IOException, which is not caught here.
          String root = builder.parse(file).getDocumentElement().getNodeName();
          if (root.equals(format.getRootElement())) {
            return format;
          }
        } catch (SAXException e) {
          // not XML: not this format
        }
      }
    }
    // No format has both a matching extension and a matching root element.
    return null;
  }

  public String[] getSupportFileExtensions() {
    // The extensions are listed in the same order as formats.
    String[] extensions = new String[formats.length];
    for (int i = 0; i < formats.length; i++) {
      extensions[i] = formats[i].getExtension();
    }
    return extensions;
  }
}
