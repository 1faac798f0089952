/*
 * Completion handler that reports itself as not cancellable and, when onCancelled fires, resumes
 * its target with Unit whatever the cause.
 */
package unnamed;

public final class ResumeOnCancelContinuation extends ErrorHandler {
   public final ResumeTarget continuation;

   public ResumeOnCancelContinuation(ResumeTarget continuation) {
      this.continuation = continuation;
   }

   @Override
   public final boolean isCancellable() {
      return false;
   }

   @Override
   public final void onCancelled(Throwable cause) {
      this.continuation.resumeWith(Unit.INSTANCE);
   }
}
