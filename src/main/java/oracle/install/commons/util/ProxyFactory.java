package oracle.install.commons.util;

/**
 * Creates proxies of helper classes. There is no proxy mechanism here: it gives null, and callers
 * then make a plain instance.
 */
public class ProxyFactory {

  private static final ProxyFactory instance = new ProxyFactory();

  public static ProxyFactory getInstance() {
    return instance;
  }

  public Object createProxy(Class<?> type) {
    // Returns null for every type.
    return null;
  }
}
