/*
 * Adapts a Single, Maybe or Completable source into a SingleObserver, with the byte mode choosing
 * how signals are translated. Mode 0 turns success, completion and error into Notification values
 * delivered as success. Mode 1 reports 1L on success, 0L on completion and passes errors on. Mode
 * 2 reports FALSE on success and TRUE on completion. Mode 3 delivers the first success or error at
 * most once. Other modes forward success and errors, and completion becomes TRUE. In modes 1 to 3,
 * a terminal signal replaces upstream with DISPOSED, so isDisposed then reports true.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.Notification;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;

public final class MultiModeObserver implements SingleObserver, MaybeObserver, CompletableObserver, Disposable {
   /**
    * Set once by onSubscribe; disposal and isDisposed go through it.
    */
   public Disposable upstream;
   // Selects which observer behaviour this instance implements.
   public final byte mode;
   /**
    * Left null by the no-argument constructor and cleared in mode 3 once a signal is delivered or
    * the observer is disposed.
    */
   public SingleObserver downstream;

   /**
    * Mode 3 starts without a downstream, so it must be assigned before a subscription arrives.
    */
   public MultiModeObserver() {
      this.mode = 3;
   }

   public MultiModeObserver(SingleObserver downstream, byte mode) {
      this.mode = mode;
      this.downstream = downstream;
   }

   @Override
   public void dispose() {
      byte mode = this.mode;
      DisposableHelper disposed = DisposableHelper.DISPOSED;
      switch (mode) {
         case 0:
            this.upstream.dispose();
            break;
         case 1:
            this.upstream.dispose();
            // Replacing upstream with DISPOSED makes later isDisposed calls return true and drops
            // the reference to the upstream.
            this.upstream = disposed;
            break;
         case 2:
            this.upstream.dispose();
            this.upstream = disposed;
            break;
         case 3:
            // Clearing downstream first stops any later onSuccess or onError from reaching it,
            // since those check for null.
            this.downstream = null;
            this.upstream.dispose();
            this.upstream = disposed;
            break;
         default:
            this.upstream.dispose();
      }
   }

   @Override
   public boolean isDisposed() {
      byte mode = this.mode;
      switch (mode) {
         case 0:
            return this.upstream.isDisposed();
         case 1:
            return this.upstream.isDisposed();
         case 2:
            return this.upstream.isDisposed();
         case 3:
            return this.upstream.isDisposed();
         default:
            return this.upstream.isDisposed();
      }
   }

   @Override
   public void onComplete() {
      byte mode = this.mode;
      DisposableHelper disposed = DisposableHelper.DISPOSED;
      switch (mode) {
         case 0:
            // Completion is turned into a value, so the downstream only ever sees onSuccess in
            // mode 0.
            this.downstream.onSuccess(Notification.createOnComplete());
            break;
         case 1:
            this.upstream = disposed;
            // Completion means no item arrived, so mode 1 reports a count of 0.
            this.downstream.onSuccess(0L);
            break;
         // Covers mode 2 and any other mode not listed above: an empty completion is reported as
         // TRUE.
         default:
            this.upstream = disposed;
            this.downstream.onSuccess(Boolean.TRUE);
      }
   }

   @Override
   public void onError(Throwable error) {
      byte mode = this.mode;
      DisposableHelper disposed = DisposableHelper.DISPOSED;
      SingleObserver observer;
      switch (mode) {
         case 0:
            observer = this.downstream;
            // Mode 0 turns the error into a value instead of passing it on as an error.
            observer.onSuccess(Notification.createOnError(error));
            break;
         case 1:
            this.upstream = disposed;
            observer = this.downstream;
            observer.onError(error);
            break;
         case 2:
            this.upstream = disposed;
            observer = this.downstream;
            observer.onError(error);
            break;
         case 3:
            this.upstream = disposed;
            observer = this.downstream;
            // The null check and reset make sure only one terminal signal reaches the downstream
            // in mode 3.
            if (observer != null) {
               this.downstream = null;
               observer.onError(error);
            }
            break;
         default:
            observer = this.downstream;
            observer.onError(error);
      }
   }

   @Override
   public void onSubscribe(Disposable disposable) {
      switch (this.mode) {
         case 0:
            // validate rejects a second subscription while upstream is already set, so the
            // downstream is told of this observer only once.
            if (DisposableHelper.validate(this.upstream, disposable)) {
               this.upstream = disposable;
               this.downstream.onSubscribe(this);
            }
            break;
         case 1:
            if (DisposableHelper.validate(this.upstream, disposable)) {
               this.upstream = disposable;
               this.downstream.onSubscribe(this);
            }
            break;
         case 2:
            if (DisposableHelper.validate(this.upstream, disposable)) {
               this.upstream = disposable;
               this.downstream.onSubscribe(this);
            }
            break;
         case 3:
            if (DisposableHelper.validate(this.upstream, disposable)) {
               this.upstream = disposable;
               this.downstream.onSubscribe(this);
            }
            break;
         default:
            if (DisposableHelper.validate(this.upstream, disposable)) {
               this.upstream = disposable;
               this.downstream.onSubscribe(this);
            }
      }
   }

   @Override
   public void onSuccess(Object value) {
      byte mode = this.mode;
      DisposableHelper disposed = DisposableHelper.DISPOSED;
      SingleObserver observer;
      switch (mode) {
         case 0:
            observer = this.downstream;
            // The value is checked before it is wrapped, and a null value throws
            // NullPointerException with this message.
            ObjectHelper.requireNonNull(value, "value is null");
            observer.onSuccess(Notification.createOnNext(value));
            break;
         case 1:
            this.upstream = disposed;
            observer = this.downstream;
            // One item arrived, so mode 1 reports a count of 1.
            observer.onSuccess(1L);
            break;
         case 2:
            this.upstream = disposed;
            observer = this.downstream;
            // An item arrived, so the source was not empty and mode 2 reports FALSE.
            observer.onSuccess(Boolean.FALSE);
            break;
         case 3:
            this.upstream = disposed;
            observer = this.downstream;
            if (observer != null) {
               this.downstream = null;
               observer.onSuccess(value);
            }
            break;
         default:
            observer = this.downstream;
            observer.onSuccess(value);
      }
   }
}
