package oracle.install.commons.flow;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * A loaded flow: its configuration, how it is executed and the beans it works on.
 */
public class FlowContext {

  private final Properties config;
  private final FlowExecutorType executorType;
  /**
   * Starts empty. The beans' non-null properties become the environment of the prerequisite
   * commands.
   */
  private final List<Object> beans = new ArrayList<Object>();

  public FlowContext(Properties config, FlowExecutorType executorType) {
    this.config = config;
    this.executorType = executorType;
  }

  public Properties getConfig() {
    return config;
  }

  public FlowExecutorType getExecutorType() {
    return executorType;
  }

  public void addBean(Object bean) {
    beans.add(bean);
  }

  public List<Object> getBeans() {
    // Returns the live list, not a copy.
    return beans;
  }
}
