/*
 * Forwards at most a fixed number of items from an upstream Flowable, then cancels upstream and
 * completes. Two counters share the limit: the plain remaining field counts delivered items on the
 * signal path, while the AtomicLong value tracks how much demand may still be passed upstream, so
 * total requests never exceed the limit. onSubscribe must run before request or cancel, which use
 * upstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class TakeSubscriber extends AtomicLong implements FlowableSubscriber, Subscription {
    public Subscription upstream;
    public final Subscriber downstream;
    /**
     * Items still allowed through; reaching 0 also marks the stream terminated so later onComplete
     * and onError are not forwarded downstream.
     */
    public long remaining;

    public TakeSubscriber(Subscriber subscriber, long limit) {
        this.downstream = subscriber;
        this.remaining = limit;
        // The AtomicLong starts as the request budget, equal to the limit.
        lazySet(limit);
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final void onComplete() {
        if (this.remaining > 0) {
            this.remaining = 0L;
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable error) {
        if (this.remaining > 0) {
            this.remaining = 0L;
            this.downstream.onError(error);
        } else {
            // Errors arriving after the limit was reached go to the global RxJava error handler
            // instead of downstream.
            RxJavaPlugins.onError(error);
        }
    }

    @Override
    public final void onNext(Object obj) {
        long current = this.remaining;
        if (current > 0) {
            long left = current - 1;
            this.remaining = left;
            Subscriber subscriber = this.downstream;
            subscriber.onNext(obj);
            // After the last allowed item, upstream is cancelled and downstream completes; e.g.
            // with limit 2 completion follows the second onNext.
            if (left == 0) {
                this.upstream.cancel();
                subscriber.onComplete();
            }
        }
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            long current = this.remaining;
            Subscriber subscriber = this.downstream;
            // A limit of 0 cancels the source at once and completes downstream without ever
            // handing it this subscription.
            if (current == 0) {
                subscription.cancel();
                EmptySubscription.complete(subscriber);
                return;
            }
            this.upstream = subscription;
            subscriber.onSubscribe(this);
        }
    }

    @Override
    public final void request(long n) {
        // validate rejects non-positive n.
        if (SubscriptionHelper.validate(n)) {
            long current;
            long toRequest;
            do {
                current = get();
                if (current == 0) {
                    return;
                }
                // Requests the smaller of n and the remaining budget, retrying the compare-and-set
                // if another thread changed it. Example: limit 5, request(3) passes 3 and leaves
                // 2; a later request(10) passes 2; after that requests return without asking
                // upstream.
                toRequest = current <= n ? current : n;
            } while (!compareAndSet(current, current - toRequest));
            this.upstream.request(toRequest);
        }
    }
}
