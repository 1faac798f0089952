/*
 * Continuation for SyncContinuation.resume. When resumed, it saves the result, sets the sign bit
 * of flags with Integer.MIN_VALUE, and calls the owner's resume again with null and itself. Its
 * return value is whatever resume returns.
 */
package unnamed;

public final class SuspendContinuation extends SuspendContinuation4 {
   public Object result;
   public int flags;
   public String key;
   public CaptureSession value;
   public final SyncContinuation owner;

   public SuspendContinuation(SyncContinuation owner, SuspendContinuation4 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= Integer.MIN_VALUE;
      return this.owner.resume(null, this);
   }
}
