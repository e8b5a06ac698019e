/*
 * Reads and writes bean properties by reflection, keyed by @PropertyDef names, and fills beans
 * from a source's raw XML. restore walks the property elements and turns each into a trimmed
 * string or a key-to-text map. It hands that value to setProperty, which converts strings to enum
 * constants and maps to nested beans before calling the matching setter. getProperties and
 * createBeanGridContent read back through the same getter table, and failures surface as
 * BeanStoreException.
 */
package oracle.install.commons.bean;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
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
 * {@code <entry key="KEY">value</entry>} elements instead of text, and so does a property whose
 * type is a bean (its properties). An enum property takes the name of a constant.
 */
public class BeanStoreUtils {

  public static boolean isBean(Object o) {
    return o != null && o.getClass().isAnnotationPresent(BeanDef.class);
  }

  /**
   * Finds only public methods, inherited ones included. The TreeMap orders the properties by name,
   * and when two getters share a name, whichever getMethods lists last wins.
   */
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

  /**
   * Values come in the getters' name order; an exception thrown by a getter arrives wrapped in
   * InvocationTargetException.
   */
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

  @SuppressWarnings({ "unchecked", "rawtypes" })
  public static void setProperty(Object bean, String name, Object value) throws BeanStoreException {
    Method getter = getters(bean.getClass()).get(name);
    if (getter == null) {
      throw new BeanStoreException("Unknown property " + name + " of "
        + bean.getClass().getAnnotation(BeanDef.class).value(), null);
    }
    Class<?> type = getter.getReturnType();
    try {
      // Only a String is converted to an enum. "NORMAL" for a Redundancy getter becomes
      // Redundancy.NORMAL, while "normal" fails valueOf and is reported as taking a Redundancy.
      if (value instanceof String && type.isEnum()) {
        value = Enum.valueOf((Class<Enum>) type, (String) value);
      } else if (value instanceof Map && type.isAnnotationPresent(BeanDef.class)) {
        Object nested = type.newInstance();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
          setProperty(nested, (String) entry.getKey(), entry.getValue());
        }
        value = nested;
      }
      // The setter name is "set" plus the getter's name after its first three letters, so
      // getDiskGroup gives setDiskGroup, and the setter must take exactly the getter's return
      // type. Any other value is passed unchanged, so a String for an int property fails at
      // invoke.
      bean.getClass().getMethod("set" + getter.getName().substring(3), type).invoke(bean, value);
    } catch (IllegalArgumentException e) {
      throw new BeanStoreException("Property " + name + " takes a " + type.getSimpleName(), e);
    } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException
        | InstantiationException e) {
      throw new BeanStoreException(e.toString(), e);
    }
  }

  /** Sets the property on each of the beans that has it; none having it is an error. */
  public static void setProperty(List<?> beans, String name, Object value) throws BeanStoreException {
    // Every bean that has the name gets the value, not just the first; an empty list always fails.
    boolean known = false;
    for (Object bean : beans) {
      if (getters(bean.getClass()).containsKey(name)) {
        setProperty(bean, name, value);
        known = true;
      }
    }
    if (!known) {
      throw new BeanStoreException("Unknown property " + name, null);
    }
  }

  /**
   * Writes one "name = value" line per property in name order; a null value prints as null.
   */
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

  public static void restore(XmlBeanStoreSource source, Object bean) throws BeanStoreException {
    restore(source, Collections.singletonList(bean));
  }

  /** Sets the properties the source's raw form holds, each on the beans that have it. */
  public static void restore(XmlBeanStoreSource source, List<?> beans) throws BeanStoreException {
    Element root = source.getDocument().getDocumentElement();
    // Only direct children named property count; whitespace text, comments and other elements are
    // skipped.
    for (Node node = root.getFirstChild(); node != null; node = node.getNextSibling()) {
      if (!"property".equals(node.getNodeName())) {
        continue;
      }
      Element property = (Element) node;
      // Matches entry elements at any depth below the property. When any exist, the map replaces
      // the text; entry texts stay untrimmed, while a plain value such as " 8 " becomes "8".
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
      // Stops at the first unknown name, and properties set before it keep their new values.
      setProperty(beans, property.getAttribute("name"), value);
    }
  }
}
