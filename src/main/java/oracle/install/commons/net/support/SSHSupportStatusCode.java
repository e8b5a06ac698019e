package oracle.install.commons.net.support;

/**
 * Steps of setting up ssh between nodes (their texts are in the driver's bundle).
 */
public enum SSHSupportStatusCode {
  /**
   * Each name is part of its ResourceKey keys, so renaming a constant changes which text it gets.
   */
  ESTABLISHING_PASSWORDLESS_SSH_CONNECTIVITY,
  PASSWORDLESS_SSH_CONNECTIVITY_ESTABLISHED,
  CHECKING_PASSWORDLESS_SSH_CONNECTIVITY,
  PASSWORDLESS_SSH_CONNECTIVITY_EXIST
}
