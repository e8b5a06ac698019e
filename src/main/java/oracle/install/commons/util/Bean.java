package oracle.install.commons.util;

/**
 * Base of the beans a response file fills (see BeanStoreUtils).
 */
public class Bean {
}
