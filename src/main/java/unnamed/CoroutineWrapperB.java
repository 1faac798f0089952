package unnamed;

/**
 * Resumes readOxygenSaturation; the nulls are ignored because saved state comes from this
 * continuation.
 */
public final class CoroutineWrapperB extends SuspendContinuation4 {
   public Object result;
   public int labelState;
   public final HealthDataReader owner;

   public CoroutineWrapperB(HealthDataReader owner, SuspendContinuation4 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks the call as a resume.
      this.labelState |= Integer.MIN_VALUE;
      return this.owner.readOxygenSaturation(null, null, null, this);
   }
}
