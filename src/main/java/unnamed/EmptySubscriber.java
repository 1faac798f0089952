/*
 * Single-instance sink that fits every RxJava consumer role: it cancels or disposes whatever
 * upstream is handed to it, drops values and completions, and reports errors to
 * RxJavaPlugins.onError, while isDisposed always answers true.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.FlowableSubscriber;
import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;

public enum EmptySubscriber implements FlowableSubscriber, FlowSubscriber, MaybeObserver, SingleObserver, CompletableObserver, Subscription, Disposable {
   INSTANCE;

   @Override
   public void cancel() {
   }

   @Override
   public void dispose() {
   }

   @Override
   public boolean isDisposed() {
      return true;
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void onError(Throwable error) {
      RxJavaPlugins.onError(error);
   }

   @Override
   public void onNext(Object value) {
   }

   @Override
   public void onSubscribe(Disposable disposable) {
      // The upstream is released as soon as it subscribes, so nothing stays attached to this
      // shared instance.
      disposable.dispose();
   }

   @Override
   public void onSubscribe(Subscription subscription) {
      subscription.cancel();
   }

   @Override
   public void onSuccess(Object value) {
   }

   @Override
   public void request(long count) {
   }
}
