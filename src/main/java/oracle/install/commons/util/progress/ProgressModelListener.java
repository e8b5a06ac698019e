package oracle.install.commons.util.progress;

import oracle.install.commons.util.EventSupport;

/**
 * Told when the status of a job of a progress model changes.
 */
public interface ProgressModelListener extends EventSupport.Listener<ProgressModelEvent> {
}
