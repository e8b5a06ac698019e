package oracle.install.asm.util;

/**
 * Redundancy of a disk group; the names are keys of the asm string bundles.
 */
public enum Redundancy {
  /**
   * Bundle keys come from name(); a rename changes them everywhere.
   */
  HIGH, NORMAL, EXTERNAL
}
