package oracle.install.commons.util.progress;

/**
 * Something that can pause running jobs (no behaviour of its own here).
 */
public interface Pausable {
}
