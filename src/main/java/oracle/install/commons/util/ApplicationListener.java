package oracle.install.commons.util;

/**
 * Told when the application shuts down.
 */
public interface ApplicationListener extends EventSupport.Listener<ApplicationEvent> {
}
