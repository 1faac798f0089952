/*
 * Holds the suspension state for SuspendRunner.execute: the resume label, two saved locals and the
 * result it was last resumed with.
 */
package unnamed;

public final class InvokeSuspendContinuation extends ContinuationImpl {
   public int label;
   public SyncSource L$0;
   public Session L$1;
   public Object result;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before calling execute again with this same object, the Kotlin
      // convention for marking the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return SuspendRunner.execute(null, 0L, this);
   }

   public InvokeSuspendContinuation(Continuation continuation) {
      super(continuation);
   }
}
