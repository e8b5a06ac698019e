package oracle.install.commons.flow;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the objects registered as flow data (beans the flow data source fills).
 */
public class FlowBuilder {

  private static final FlowBuilder instance = new FlowBuilder();

  private final List<Object> flowData = new ArrayList<Object>();

  public static FlowBuilder getInstance() {
    return instance;
  }

  public void registerFlowData(Object data) {
    flowData.add(data);
  }

  /**
   * Returns the live list, not a copy, so later registrations are seen by callers.
   */
  public List<Object> getFlowData() {
    return flowData;
  }
}
