package oracle.install.commons.util.progress;

/**
 * Monitor attached to a composite job (no behaviour of its own here).
 */
public interface ProgressMonitor {
}
