package oracle.install.commons.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners of one kind of event; each listener is a {@link Listener} of that event type.
 */
public class EventSupport<E> {

  public interface Listener<E> {
    void update(E event);
  }

  /**
   * Copy-on-write, so listeners may be added or removed while fireEvent iterates.
   */
  private final List<Object> listeners = new CopyOnWriteArrayList<Object>();

  public void addEventListener(Object listener) {
    listeners.add(listener);
  }

  public void removeEventListener(Object listener) {
    listeners.remove(listener);
  }

  @SuppressWarnings("unchecked")
  public void fireEvent(E event) {
    for (Object listener : listeners) {
      ((Listener<E>) listener).update(event);
    }
  }

  public void release() {
    listeners.clear();
  }
}
