/*
 * Subscriber that keeps at most one notification in a single-slot queue, replacing any older one.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.Notification;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subscribers.DisposableSubscriber;

public final class LatestValueSubscriber extends DisposableSubscriber {
   public final ArrayBlockingQueue queue = new ArrayBlockingQueue(1);
   public final AtomicInteger pending = new AtomicInteger();

   @Override
   public final void onComplete() {
   }

   @Override
   public final void onError(Throwable error) {
      RxJavaPlugins.onError(error);
   }

   @Override
   public final void onNext(Object value) {
      Notification notification = (Notification)value;
      // getAndSet(0) consumes the pending flag, so a value notification gets in only when the flag
      // was 1, at most once per setting. Completion and error notifications always get in, and
      // other values are dropped.
      if (this.pending.getAndSet(0) == 1 || !notification.isOnNext()) {
         while (true) {
            ArrayBlockingQueue queue = this.queue;
            // offer fails only when the slot is already full.
            if (queue.offer(notification)) {
               return;
            }

            // make room; a concurrently queued terminal notification takes precedence
            Notification polled = (Notification)queue.poll();
            if (polled != null && !polled.isOnNext()) {
               notification = polled;
            }
         }
      }
   }
}
