/*
 * Continuation for TransitionController.animateBy. It stores the resumed result, sets the sign bit
 * of labelState, and re-enters animateBy with 0.0 and itself.
 */
package unnamed;

public final class DelayContinuation extends SuspendContinuation4 {
   public int labelState;
   public float delay;
   public Object result;
   public final TransitionController owner;

   public DelayContinuation(TransitionController owner, SuspendContinuation4 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelState |= Integer.MIN_VALUE;
      return this.owner.animateBy(0.0F, this);
   }
}
