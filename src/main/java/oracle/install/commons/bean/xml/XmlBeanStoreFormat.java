package oracle.install.commons.bean.xml;

import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.w3c.dom.Document;

import oracle.install.commons.bean.BeanStoreException;

/**
 * A file format of bean data: its file extension and root element, the XML schema its files
 * must meet, and the XSL that turns them into the raw form (none: they are the raw form).
 */
public class XmlBeanStoreFormat {

  private final String extension;
  private final URL schema;
  private final URL ext2raw;
  private final String rootElement;

  /**
   * schema and ext2raw may be null, to skip validation or conversion.
   */
  public XmlBeanStoreFormat(String extension, URL schema, URL ext2raw, String rootElement) {
    this.extension = extension;
    this.schema = schema;
    this.ext2raw = ext2raw;
    this.rootElement = rootElement;
  }

  public String getExtension() {
    return extension;
  }

  public String getRootElement() {
    return rootElement;
  }

  /** Throws when the source does not meet the schema. */
  public void validate(Source source) throws Exception {
    // The schema is compiled again on every call.
    if (schema != null) {
      SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(schema)
        .newValidator().validate(source);
    }
  }

  Document read(URL url) throws BeanStoreException {
    try {
      TransformerFactory factory = TransformerFactory.newInstance();
      // With no XSL, the identity transformer copies the file unchanged into the DOM.
      Transformer transformer = ext2raw == null ? factory.newTransformer()
        : factory.newTransformer(new StreamSource(ext2raw.toString()));
      DOMResult result = new DOMResult();
      transformer.transform(new StreamSource(url.toString()), result);
      // DOMResult was given no node, so the transformer creates this Document.
      return (Document) result.getNode();
    } catch (TransformerException e) {
      // Only transform failures are wrapped here, and the message names the URL.
      throw new BeanStoreException("Cannot read " + url + ": " + e.getMessage(), e);
    }
  }
}
