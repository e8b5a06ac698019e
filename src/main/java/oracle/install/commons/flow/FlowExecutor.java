/*
 * Drives one flow run: execute builds the prerequisite checks from the context, registers them and
 * the setup driver's jobs with the progress model, runs the checks, and runs the jobs only when
 * the checks succeed, all on the calling thread. Checks and jobs go through the same run method,
 * which turns a thrown exception into a FATAL failure instead of passing it on. The retry loop
 * depends on retry returning true while some job has retry enabled and retriable jobs left.
 */
package oracle.install.commons.flow;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.install.commons.base.driver.common.Installer;
import oracle.install.commons.base.driver.common.SetupDriver;
import oracle.install.commons.bean.BeanStoreUtils;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.exception.Severity;
import oracle.install.commons.util.progress.CompositeJob;
import oracle.install.commons.util.progress.Job;
import oracle.install.commons.util.progress.Retriable;
import oracle.install.commons.util.progress.Status;

/**
 * Runs a flow: its prerequisite checks, then, when all pass, the setup driver's jobs, shown by
 * the driver's progress UI. A failed check ends the flow with PREREQUISITES_NOT_MET. In an
 * interactive flow a failed job whose retriable has jobs to retry is retried.
 *
 * The checks are the flow configuration's prereq.N.description / prereq.N.command (N = 1, 2, ...):
 * a command runs in /bin/sh with the properties of the flow's beans in its environment and
 * passes when it exits with 0.
 */
public class FlowExecutor {

  private static final Logger logger = Logger.getLogger(FlowExecutor.class.getName());

  public Status execute(FlowContext context) {
    CompositeJob checks = getPrereqChecks(context);
    CompositeJob jobs = SetupDriver.getInstance().getJobs();
    // Registration happens after all checks are added and before anything runs, so the progress
    // model watches every check and job from its first status change.
    SetupDriver.getInstance().getProgressUI().getProgressModel().setCompositeJobs(checks, jobs);
    if (!runChecks(checks)) {
      // The jobs are never started here; runChecks has already set the exit status.
      return Status.FAILED;
    }
    run(jobs);
    // The loop has no body; retry does the work, and the condition is checked again after each
    // retry, so the loop stops once the jobs are no longer FAILED or retry finds no job to retry.
    while (context.getExecutorType() == FlowExecutorType.INTERACTIVE
        && jobs.getStatus() == Status.FAILED && retry(jobs)) {
    }
    return jobs.getStatus();
  }

  protected CompositeJob getPrereqChecks(FlowContext context) {
    // Bean properties are merged into one environment before any check runs. Null values are
    // skipped, and a key found in a later bean overwrites the same key from an earlier one.
    final Properties env = new Properties();
    try {
      for (Object bean : context.getBeans()) {
        for (Map.Entry<String, Object> p : BeanStoreUtils.getProperties(bean).entrySet()) {
          if (p.getValue() != null) {
            env.setProperty(p.getKey(), p.getValue().toString());
          }
        }
      }
    } catch (Exception e) {
      // A failure while reading bean properties stops the building of the checks as an unchecked
      // exception, so execute never reaches the progress model.
      throw new IllegalStateException(e.getMessage(), e);
    }
    CompositeJob checks = new CompositeJob("prereqs", "Prerequisite checks", 0.1f);
    Properties config = context.getConfig();
    // The numbering must have no gaps from 1: with prereq.1 and prereq.3 set but not prereq.2,
    // only prereq.1 becomes a check.
    for (int n = 1; config.getProperty("prereq." + n + ".command") != null; n++) {
      final String command = config.getProperty("prereq." + n + ".command");
      checks.add(new Job("prereq." + n, config.getProperty("prereq." + n + ".description"), 1f) {
        public Callable<?> getWork() {
          return new Callable<Void>() {
            public Void call() throws Exception {
              // The process environment starts as a copy of this JVM's environment, and bean
              // properties override variables of the same name.
              ProcessBuilder pb = new ProcessBuilder("/bin/sh", "-c", command);
              for (String name : env.stringPropertyNames()) {
                pb.environment().put(name, env.getProperty(name));
              }
              // Stderr is merged into stdout so one stream holds all output, and that stream is
              // read to its end before waitFor so the child cannot stall on a full pipe.
              Process process = pb.redirectErrorStream(true).start();
              ByteArrayOutputStream output = new ByteArrayOutputStream();
              InputStream in = process.getInputStream();
              for (int c; (c = in.read()) != -1;) {
                output.write(c);
              }
              int exit = process.waitFor();
              if (exit != 0) {
                String text = output.toString().trim();
                // A nonzero exit fails the check with its trimmed output as the message; if it
                // printed nothing, exit 2 gives "failed with exit code 2".
                throw new Exception(text.length() > 0 ? text : "failed with exit code " + exit);
              }
              return null;
            }
          };
        }
      });
    }
    return checks;
  }

  /** Runs the checks; false, with the exit status PREREQUISITES_NOT_MET, when one fails. */
  protected boolean runChecks(CompositeJob checks) {
    run(checks);
    // Any status other than SUCCEEDED that the composite ends with stops the flow.
    if (checks.getStatus() != Status.SUCCEEDED) {
      Application.getInstance().setExitStatus(Installer.CommonExitStatus.PREREQUISITES_NOT_MET);
      return false;
    }
    return true;
  }

  /** Runs a job, or each job of a composite in turn; a job whose work throws fails. */
  protected void run(Job job) {
    if (job instanceof CompositeJob) {
      CompositeJob composite = (CompositeJob) job;
      composite.calibrate();
      // An empty composite has no child to run, so it is marked SUCCEEDED here; a configuration
      // with no prereq entries therefore passes runChecks.
      if (composite.getJobs().isEmpty()) {
        composite.setStatus(Status.SUCCEEDED);
      }
      // The children are iterated over a copy, so a child that changes its parent's job list while
      // running does not disturb the loop.
      for (Job child : new ArrayList<Job>(composite.getJobs())) {
        run(child);
      }
      return;
    }
    logger.log(Level.INFO, "Running: " + job.getDescription());
    try {
      job.setStatus(Status.INPROGRESS);
      Callable<?> work = job.getWork();
      if (work != null) {
        work.call();
      }
      // Work may set its own final status; a job left incomplete is marked SUCCEEDED, which also
      // brings its progress to 1.
      if (!job.isCompleted()) {
        job.setStatus(Status.SUCCEEDED);
      }
    } catch (Exception e) {
      logger.log(Level.SEVERE, job.getDescription() + " failed", e);
      System.err.println(job.getDescription() + ": " + e.getMessage());
      // The severity is set before the status so that listeners of Job.status already see FATAL.
      job.setFailureSeverity(Severity.FATAL);
      job.setStatus(Status.FAILED);
    }
  }

  private boolean retry(CompositeJob jobs) {
    // Only the first eligible job is retried per call. True is returned even when that retry
    // throws, so execute checks the status again afterwards.
    for (Job job : jobs.getJobs()) {
      Retriable<?> retriable = job.getRetriable();
      if (job.isRetryEnabled() && retriable != null && !retriable.getRetriableJobs().isEmpty()) {
        logger.log(Level.INFO, "Retrying: " + job.getDescription());
        try {
          retriable.retry();
        } catch (Exception e) {
          logger.log(Level.SEVERE, job.getDescription() + " failed", e);
          job.setStatus(Status.FAILED);
        }
        return true;
      }
    }
    return false;
  }
}
