/*
 * Passes items downstream only after bufferSize newer items have arrived, so the last bufferSize
 * items of a sequence stay in the deque and are never emitted, while completion and errors are
 * forwarded at once. As the deque fills, each incoming item triggers one extra upstream request to
 * make up for the item held back.
 */
package unnamed;

import java.util.ArrayDeque;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class BufferingSubscriber extends ArrayDeque implements FlowableSubscriber, Subscription {
    public Subscription upstream;
    public final Subscriber downstream;
    public final int bufferSize;

    public BufferingSubscriber(Subscriber subscriber, int i2) {
        super(i2);
        this.downstream = subscriber;
        this.bufferSize = i2;
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onNext(Object t) {
        // once the buffer is full the oldest item goes downstream, otherwise one more is requested
        if (this.bufferSize == size()) {
            // Example with bufferSize 2 and items a, b, c: a and b are each queued with one
            // request, then c emits a and leaves b and c queued.
            this.downstream.onNext(poll());
        } else {
            this.upstream.request(1L);
        }
        offer(t);
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void request(long j) {
        this.upstream.request(j);
    }
}
