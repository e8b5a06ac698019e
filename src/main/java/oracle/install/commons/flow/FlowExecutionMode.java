package oracle.install.commons.flow;

/**
 * Execution mode of a flow: a new session.
 */
public enum FlowExecutionMode {
  /**
   * The only mode. FlowApplication starts with it and only logs it.
   */
  NEW
}
