/*
 * Callable whose kind byte picks the static call made on its target: 0 calls WorkerWrapper.a, 1
 * calls WorkerWrapper.c, and any other value calls IdGenerator.a.
 */
package unnamed;

import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.utils.IdGenerator;

import java.util.concurrent.Callable;

public final class DispatchingCallable implements Callable {
   public final byte kind;
   public final Object target;

   public DispatchingCallable(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object call() {
      byte kind = this.kind;
      Object target = this.target;
      // The target must have the type its kind expects, or the cast throws ClassCastException.
      switch (kind) {
         case 0:
            return WorkerWrapper.a((WorkerWrapper)target);
         case 1:
            return WorkerWrapper.c((WorkerWrapper)target);
         default:
            return IdGenerator.a((IdGenerator)target);
      }
   }
}
