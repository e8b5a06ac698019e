package oracle.install.commons.bean;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import oracle.install.commons.bean.annotation.BeanDef;
import oracle.install.commons.bean.annotation.PropertyDef;
import oracle.install.commons.bean.xml.XmlBeanStoreSource;
import oracle.install.commons.util.message.Content;

/**
 * Beans: classes marked @BeanDef whose properties are the getters marked @PropertyDef (with a
 * setter of the same type). Their XML (raw form) is an element of
 * {@code <property name="NAME">text</property>} children; a Map property holds
 * {@code <entry key="KEY">value</entry>} elements instead of text.
 */
public class BeanStoreUtils {

  public static boolean isBean(Object o) {
    return o != null && o.getClass().isAnnotationPresent(BeanDef.class);
  }

  private static Map<String, Method> getters(Class<?> beanClass) {
    Map<String, Method> getters = new TreeMap<String, Method>();
    for (Method getter : beanClass.getMethods()) {
      PropertyDef def = getter.getAnnotation(PropertyDef.class);
      if (def != null) {
        getters.put(def.value(), getter);
      }
    }
    return getters;
  }

  public static Map<String, Object> getProperties(Object bean) throws BeanStoreException {
    Map<String, Object> values = new LinkedHashMap<String, Object>();
    try {
      for (Map.Entry<String, Method> getter : getters(bean.getClass()).entrySet()) {
        values.put(getter.getKey(), getter.getValue().invoke(bean));
      }
    } catch (IllegalAccessException | InvocationTargetException e) {
      throw new BeanStoreException(e.toString(), e);
    }
    return values;
  }

  public static void setProperty(Object bean, String name, Object value) throws BeanStoreException {
    Method getter = getters(bean.getClass()).get(name);
    if (getter == null) {
      throw new BeanStoreException("Unknown property " + name + " of "
        + bean.getClass().getAnnotation(BeanDef.class).value(), null);
    }
    try {
      bean.getClass().getMethod("set" + getter.getName().substring(3), getter.getReturnType())
        .invoke(bean, value);
    } catch (IllegalArgumentException e) {
      throw new BeanStoreException("Property " + name + " takes a "
        + getter.getReturnType().getSimpleName(), e);
    } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
      throw new BeanStoreException(e.toString(), e);
    }
  }

  public static Content createBeanGridContent(Object bean) throws BeanStoreException {
    StringBuffer text = new StringBuffer();
    for (Map.Entry<String, Object> property : getProperties(bean).entrySet()) {
      text.append(property.getKey()).append(" = ").append(property.getValue()).append("\n");
    }
    return new Content(text.toString());
  }

  public static Object restoreFromXML(XmlBeanStoreSource source, Class<?> beanClass)
      throws BeanStoreException {
    Object bean;
    try {
      bean = beanClass.newInstance();
    } catch (InstantiationException | IllegalAccessException e) {
      throw new BeanStoreException(e.toString(), e);
    }
    restore(source, bean);
    return bean;
  }

  /** Sets the properties the source's raw form holds. */
  public static void restore(XmlBeanStoreSource source, Object bean) throws BeanStoreException {
    Element root = source.getDocument().getDocumentElement();
    for (Node node = root.getFirstChild(); node != null; node = node.getNextSibling()) {
      if (!"property".equals(node.getNodeName())) {
        continue;
      }
      Element property = (Element) node;
      NodeList entries = property.getElementsByTagName("entry");
      Object value = property.getTextContent().trim();
      if (entries.getLength() > 0) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (int i = 0; i < entries.getLength(); i++) {
          Element entry = (Element) entries.item(i);
          map.put(entry.getAttribute("key"), entry.getTextContent());
        }
        value = map;
      }
      setProperty(bean, property.getAttribute("name"), value);
    }
  }
}
