/*
 * Inner subscriber for two outer subscribers, chosen by kind, with target as the outer one. Kind 0
 * serves UntilSignalSubscriber: its first signal, completion or error ends the outer flow. Other
 * kinds serve SampleSubscriber: each value is stored on the outer reference and an error cancels
 * the main subscription.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscriberAdapter implements BufferedQueue {
    public final byte kind;
    public final AtomicReference target;

    public SubscriberAdapter(AtomicReference atomicReference, byte b) {
        this.kind = b;
        this.target = atomicReference;
    }

    private final void clearSubscription() {
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                UntilSignalSubscriber subscriber = (UntilSignalSubscriber) this.target;
                // Cancels the outer subscriber's other link before finishing, and does so again on
                // error.
                subscriber.other.cancel();
                subscriber.finish();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        AtomicReference atomicReference = this.target;
        switch (this.kind) {
            case 0:
                UntilSignalSubscriber subscriber = (UntilSignalSubscriber) atomicReference;
                subscriber.other.cancel();
                subscriber.downstream.onError(th);
                return;
            default:
                SampleSubscriber sampleSubscriber = (SampleSubscriber) atomicReference;
                SubscriptionHelper.cancel(sampleSubscriber.mainSubscription);
                sampleSubscriber.downstream.onError(th);
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.kind) {
            case 0:
                ((UntilSignalSubscriber) this.target).onSignal();
                return;
            default:
                ((SampleSubscriber) this.target).lazySet(obj);
                return;
        }
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        AtomicReference atomicReference = this.target;
        switch (this.kind) {
            case 0:
                // Both kinds request Long.MAX_VALUE, an unbounded demand. The sampler requests
                // only when setOnce reports that this subscription was stored.
                SubscriptionHelper.setOnceAndRequest(((UntilSignalSubscriber) atomicReference).upstream, subscription, Long.MAX_VALUE);
                return;
            default:
                if (SubscriptionHelper.setOnce(((SampleSubscriber) atomicReference).samplerSubscription, subscription)) {
                    subscription.request(Long.MAX_VALUE);
                    return;
                }
                return;
        }
    }
}
