/*
 * Continuation for Flow.collect. It saves the resumed result, sets the sign bit of labelState, and
 * calls collect again with a null collector and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

public final class OwnerContinuation2 extends ContinuationImpl {
   public Object result;
   public int labelState;
   public final Flow owner;

   public OwnerContinuation2(Flow owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelState |= Integer.MIN_VALUE;
      return this.owner.collect(null, this);
   }
}
