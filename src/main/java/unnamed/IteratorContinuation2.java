/*
 * Continuation for IterationSource.collect. It saves the resumed result, sets the sign bit of
 * labelState, and calls collect again with a null collector and itself so the suspended loop picks
 * up again.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorContinuation2 extends SuspendContinuation4 {
   public int labelState;
   public Iterator iterator;
   public IterationItem current;
   public Object result;
   public final IterationSource owner;

   public IteratorContinuation2(IterationSource owner, SuspendContinuation4 completion) {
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
