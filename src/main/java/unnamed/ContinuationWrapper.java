/*
 * State object for a suspending RuntimeReader.read call: on resumption it records the result and
 * re-enters owner.read, passing itself.
 */
package unnamed;

public final class ContinuationWrapper extends SuspendLambdaBase {
   public Object result;
   public int label;
   public final RuntimeReader owner;

   public ContinuationWrapper(RuntimeReader owner, SuspendLambdaBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks a resumed call
      this.label |= Integer.MIN_VALUE;
      return this.owner.read(this);
   }
}
