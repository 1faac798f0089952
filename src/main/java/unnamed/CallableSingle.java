/*
 * Flowable that emits the single value returned by a Callable. The callable runs again for each
 * subscriber, and call() also exposes the value directly without subscribing. A null result is
 * turned into a NullPointerException by requireNonNull.
 */
package unnamed;

import java.util.concurrent.Callable;
import io.reactivex.Flowable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.DeferredScalarSubscription;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;

public final class CallableSingle extends Flowable implements Callable {
    public final Callable callable;

    public CallableSingle(Callable callable) {
        this.callable = callable;
    }

    public Object call() throws Exception {
        Object callResult = callable.call();
        ObjectHelper.requireNonNull(callResult, "The callable returned a null value");
        return callResult;
    }

    public void subscribeActual(Subscriber subscriber) {
        // The subscription is passed to onSubscribe before the callable runs, so the subscriber
        // can request or cancel first; complete then delivers the value under that subscription's
        // request rules.
        DeferredScalarSubscription listener = new DeferredScalarSubscription(subscriber);
        subscriber.onSubscribe(listener);
        Object callResult2;
        try {
            callResult2 = callable.call();
            ObjectHelper.requireNonNull(callResult2, "The callable returned a null value");
        } catch (Throwable th) {
            // Fatal errors are rethrown here, so neither error route below sees them.
            Exceptions.throwIfFatal(th);
            // When the subscription is in state 4, the error goes to the global RxJavaPlugins
            // handler rather than to the subscriber.
            if (listener.get() != 4) {
                subscriber.onError(th);
            } else {
                RxJavaPlugins.onError(th);
            }
            return;
        }
        listener.complete(callResult2);
    }
}
