package unnamed;

import java.util.concurrent.Callable;

/**
 * Emits the callable's single result; a null result is treated as an error.
 */
public final class CallableSingle extends Publisher implements Callable {
    public final Callable callable;

    public CallableSingle(Callable callable) {
        this.callable = callable;
    }

    public Object call() throws Exception {
        Object callResult = callable.call();
        Preconditions.requireNonNull(callResult, "The callable returned a null value");
        return callResult;
    }

    public void subscribeActual(Subscriber subscriber) {
        ScalarSubscription listener = new ScalarSubscription(subscriber);
        // Subscription is signalled before the call so the subscriber can cancel while it runs.
        subscriber.onSubscribe(listener);
        Object callResult2;
        try {
            callResult2 = callable.call();
            Preconditions.requireNonNull(callResult2, "The callable returned a null value");
        } catch (Throwable th) {
            ResultUtils.throwIfFatal(th);
            // If the subscription is already in state 4, the error goes to the global handler
            // instead of the subscriber.
            if (listener.get() != 4) {
                subscriber.onError(th);
            } else {
                CoroutineUtils.onError(th);
            }
            return;
        }
        listener.complete(callResult2);
    }
}
