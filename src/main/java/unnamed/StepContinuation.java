/*
 * State object for a suspending StateHolder.step call, holding a label, two StateHolder slots and
 * the last result. Resuming records the result and re-enters owner.step, passing itself.
 */
package unnamed;

public final class StepContinuation extends SuspendLambdaBase {
   public int label;
   public StateHolder stateFirst;
   public StateHolder stateSecond;
   public Object result;
   public final StateHolder owner;

   public StepContinuation(StateHolder owner, SuspendLambdaBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks a resumed call
      this.label |= Integer.MIN_VALUE;
      return this.owner.step(this);
   }
}
