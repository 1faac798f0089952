/*
 * Implements both a disposable and a completable observer on one atomic reference, with the byte
 * mode choosing the behaviour. Mode 1 holds a Runnable that dispose runs once and then clears. The
 * other modes hold a Disposable and use RxJava's DisposableHelper to dispose it, test it and swap
 * it. The observer callbacks store the DISPOSED marker in the same reference, so completion or an
 * error makes isDisposed report true.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class AtomicDisposable
   extends AtomicReference
   implements CompletableObserver,
   Disposable {
   // Selects which disposable behaviour this instance implements.
   public final byte mode;

   /**
    * The stored value must be a Runnable, because dispose casts it to one in mode 1.
    */
   public AtomicDisposable(Object value) {
      super(value);
      this.mode = 1;
   }

   public AtomicDisposable(byte mode) {
      super();
      this.mode = mode;
   }

   /**
    * Mode 2 starts out holding the given disposable, so dispose and isDisposed act on it through
    * the default branches.
    */
   public AtomicDisposable(AtomicDisposable initial) {
      super();
      this.mode = 2;
      this.lazySet(initial);
   }

   @Override
   public void dispose() {
      byte mode = this.mode;
      switch (mode) {
         default: {
            DisposableHelper.dispose(this);
            return;
         }
         case 1: {
            // The cheap get() check skips the atomic swap once the value is cleared;
            // getAndSet(null) lets only one caller take the Runnable, so it runs at most once.
            if (this.get() != null) {
               Runnable action = (Runnable)this.getAndSet(null);
               if (action == null) return;
               action.run();
               return;
            }
            return;
         }
         case 0:
      }
      DisposableHelper.dispose(this);
   }

   @Override
   public boolean isDisposed() {
      boolean disposed = false;
      byte mode = this.mode;
      switch (mode) {
         default: {
            // In modes other than 0 and 1, the state is disposed when the held reference is
            // DisposableHelper's DISPOSED marker.
            return DisposableHelper.isDisposed((Disposable)this.get());
         }
         case 1: {
            if (this.get() != null) return disposed;
            return true;
         }
         case 0:
      }
      if (this.get() == DisposableHelper.DISPOSED) return true;
      return false;
   }

   @Override
   public void onComplete() {
      // Marks the reference as finished without disposing whatever it held.
      this.lazySet(DisposableHelper.DISPOSED);
   }

   @Override
   public void onError(Throwable error) {
      this.lazySet(DisposableHelper.DISPOSED);
      // The error is wrapped and sent to the global RxJava error handler because nothing
      // downstream receives it.
      RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
   }

   @Override
   public void onSubscribe(Disposable disposable) {
      // DisposableHelper.set swaps in the new disposable and disposes the one it replaces.
      DisposableHelper.set(this, disposable);
   }

   @Override
   public String toString() {
      byte mode = this.mode;
      switch (mode) {
         default: {
            return super.toString();
         }
         case 1: {
            boolean disposed = this.isDisposed();
            String current = String.valueOf(this.get());
            current = "RunnableDisposable(disposed=" + disposed + ", " + current + ")";
            return current;
         }
         case 0:
      }
      return super.toString();
   }
}
