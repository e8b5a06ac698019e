package oracle.install.commons.util.progress;

import oracle.install.commons.util.EventSupport;

/**
 * Told when a job is added to or removed from a composite job.
 */
public interface CompositeJobListener extends EventSupport.Listener<CompositeJobEvent> {
}
