/*
 * Restates the Reactive Streams Subscriber methods, with an untyped item in onNext.
 */
package unnamed;

import org.reactivestreams.Subscription;

public interface Subscriber extends org.reactivestreams.Subscriber {
   void onSubscribe(Subscription subscription);

   void onNext(Object item);

   void onError(Throwable error);

   void onComplete();
}
