/*
 * RxJava subscriber that adds each upstream item to the collection held in its inherited value
 * field. On completion it emits that collection downstream as its single result.
 */
package unnamed;

import java.util.Collection;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.DeferredScalarSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Collects every item into the pending collection and emits it on completion.
 */
public final class CollectToListSubscriber extends DeferredScalarSubscription implements FlowableSubscriber, Subscription {
    public Subscription upstreamSubscription;

    @Override
    public final void cancel() {
        super.cancel();
        // Cancelling downstream also cancels the upstream subscription, so no more items are
        // pushed into the collection.
        this.upstreamSubscription.cancel();
    }

    @Override
    public final void onComplete() {
        this.complete(this.value);
    }

    @Override
    public final void onError(Throwable throwable) {
        // Clearing the collection makes onNext ignore any item that still arrives after the error.
        this.value = null;
        this.downstream.onError(throwable);
    }

    @Override
    public final void onNext(Object object) {
        Collection collection = (Collection) this.value;
        if (collection != null) {
            collection.add(object);
        }
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // SubscriptionHelper.validate refuses a second subscription while one is already stored.
        if (SubscriptionHelper.validate(this.upstreamSubscription, subscription)) {
            this.upstreamSubscription = subscription;
            // Downstream receives this object before any request is made, so its cancel can reach
            // upstream.
            this.downstream.onSubscribe(this);
            // Every item is needed for the final collection, so demand is unbounded.
            subscription.request(Long.MAX_VALUE);
        }
    }

    public CollectToListSubscriber(Subscriber downstream) {
        super(downstream);
    }
}
