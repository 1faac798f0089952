/*
 * Resumption state for BackfillRepository.g, which it re-enters with itself each time it is
 * resumed.
 */
package unnamed;

import com.calvatec.lifedashboard.BackfillRepository;

public final class SuspendContinuation5 extends SuspendContinuation4 {
   public Object result;
   public int label;
   public final BackfillRepository source;

   public SuspendContinuation5(BackfillRepository source, SuspendContinuation4 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets only the sign bit of label and keeps its lower bits; any outcome other than the
      // suspended marker is wrapped in ResultBox.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.source.g(this);
      return outcome == cm0.COROUTINE_SUSPENDED ? outcome : new ResultBox(outcome);
   }
}
