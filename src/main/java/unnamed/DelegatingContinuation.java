/*
 * Continuation that forwards every result to a delegate while reporting its own separately
 * supplied context.
 */
package unnamed;

public final class DelegatingContinuation implements Continuation, CallerFrame {
   public final Continuation delegate;
   public final Context context;

   public DelegatingContinuation(Continuation delegate, Context context) {
      this.delegate = delegate;
      this.context = context;
   }

   @Override
   public final CallerFrame getCallerFrame() {
      Continuation delegate = this.delegate;
      // Exposes the delegate as the caller frame only when it is one; otherwise frame walking
      // stops here with null.
      if (delegate instanceof CallerFrame) {
         return (CallerFrame)delegate;
      }
      return null;
   }

   @Override
   public final Context getContext() {
      return this.context;
   }

   @Override
   public final void resumeWith(Object result) {
      this.delegate.resumeWith(result);
   }
}
