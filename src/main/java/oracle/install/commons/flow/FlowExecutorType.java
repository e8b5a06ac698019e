package oracle.install.commons.flow;

/**
 * How a flow is executed: without the user (-silent) or with the user.
 */
public enum FlowExecutorType {
  /**
   * FlowApplication starts with INTERACTIVE. Only INTERACTIVE flows retry failed jobs.
   */
  SILENT, INTERACTIVE
}
