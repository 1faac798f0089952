/*
 * Continuation state for a suspending registerCallback call. When resumed, invokeSuspend stores
 * the result, sets the sign bit of label and calls registerCallback again with three nulls and
 * this continuation.
 */
package unnamed;

public final class SuspendCallback extends SuspendContinuation4 {
   public CameraHolder owner;
   public Object result;
   public int label;

   public SuspendCallback(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return CallbackSupport.registerCallback(null, null, null, this);
   }
}
