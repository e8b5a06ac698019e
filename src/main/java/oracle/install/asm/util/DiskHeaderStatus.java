package oracle.install.asm.util;

/**
 * Header status of a disk; the names are keys of the asm string bundles.
 */
public enum DiskHeaderStatus {
  /**
   * The bundles build keys from name(), so renaming changes keys.
   */
  CANDIDATE, FOREIGN, FORMER, MEMBER
}
