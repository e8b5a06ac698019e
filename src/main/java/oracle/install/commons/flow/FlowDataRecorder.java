/*
 * Keeps recording state in one shared instance: a caller sets the source and turns recording on,
 * and each later record call logs the data's bean grid content at INFO.
 */
package oracle.install.commons.flow;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.install.commons.bean.BeanStoreException;
import oracle.install.commons.bean.BeanStoreUtils;

/**
 * When enabled, records in the session log the flow data the flow runs with and their source.
 */
public class FlowDataRecorder {

  private static final Logger logger = Logger.getLogger(FlowDataRecorder.class.getName());

  private static final FlowDataRecorder instance = new FlowDataRecorder();

  private Object flowDataSource;
  private boolean enabled;

  public static FlowDataRecorder getInstance() {
    return instance;
  }

  public void setFlowDataSource(Object flowDataSource) {
    this.flowDataSource = flowDataSource;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void record(Object data) throws BeanStoreException {
    if (enabled) {
      // With no source set the message names the command line; the content is built only while
      // enabled, and a BeanStoreException from building it passes to the caller.
      logger.log(Level.INFO, "Flow data from " + (flowDataSource == null ? "the command line"
        : flowDataSource) + "\n" + BeanStoreUtils.createBeanGridContent(data).getContent());
    }
  }
}
