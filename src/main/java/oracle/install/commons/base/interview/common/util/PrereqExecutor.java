/*
 * Runs only the inherited prerequisite checks instead of the whole flow and maps their result to
 * SUCCEEDED or FAILED.
 */
package oracle.install.commons.base.interview.common.util;

import oracle.install.commons.base.driver.common.SetupDriver;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.FlowExecutor;
import oracle.install.commons.util.progress.CompositeJob;
import oracle.install.commons.util.progress.Status;

/**
 * Runs only the prerequisite checks of the flow (-executePrereqs).
 */
public class PrereqExecutor extends FlowExecutor {

  @Override
  public Status execute(FlowContext context) {
    CompositeJob checks = getPrereqChecks(context);
    // The model is set before the checks run, so the progress UI follows them as they run.
    SetupDriver.getInstance().getProgressUI().getProgressModel().setCompositeJobs(checks);
    return runChecks(checks) ? Status.SUCCEEDED : Status.FAILED;
  }
}
