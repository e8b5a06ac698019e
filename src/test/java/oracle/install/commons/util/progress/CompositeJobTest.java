/*
 * Checks how a composite job spreads its weight over its children and combines their progress,
 * failure severity and status, using Leaf jobs whose required flag is set per instance.
 */
package oracle.install.commons.util.progress;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import oracle.install.commons.util.exception.Severity;

class CompositeJobTest {

  static class Leaf extends Job {
    private final boolean required;

    Leaf(float weightage, boolean required) {
      super(null, "leaf", weightage);
      this.required = required;
    }

    public boolean isRequired() {
      return required;
    }
  }

  @Test
  void weightsProgressAndWorstStatus() {
    CompositeJob parent = new CompositeJob("parent", 1f);
    Leaf required = new Leaf(2f, true);
    Leaf optional = new Leaf(3f, false);
    parent.setJobs(required, optional);
    // Weights 2 and 3 sum to 5, so calibrate gives 2/5 = 0.4 and 3/5 = 0.6.
    parent.calibrate();
    assertEquals(0.4f, required.getActualWeightage(), 1e-6f);
    assertEquals(0.6f, optional.getActualWeightage(), 1e-6f);

    required.setStatus(Status.SUCCEEDED);
    assertEquals(0.4f, parent.getProgress(), 1e-6f);
    optional.setProgress(0.5f);
    // 0.4 from the finished required leaf plus half of 0.6 from the optional one gives 0.7.
    assertEquals(0.7f, parent.getProgress(), 1e-6f);
    optional.setFailureSeverity(Severity.WARNING);
    required.setFailureSeverity(Severity.FATAL);
    assertEquals(Severity.FATAL, parent.getFailureSeverity());
    optional.setStatus(Status.FAILED);
    // An optional failure beside a required success yields partial success.
    assertEquals(Status.SUCCEEDED_PARTIALLY, parent.getStatus());

    parent.reset();
    assertEquals(Status.PENDING, parent.getStatus());
    // After reset, a failed required child leaves the parent PENDING until the other child
    // finishes; only then does the parent report FAILED.
    required.setStatus(Status.FAILED);
    assertEquals(Status.PENDING, parent.getStatus());
    optional.setStatus(Status.SUCCEEDED);
    assertEquals(Status.FAILED, parent.getStatus());
  }
}
