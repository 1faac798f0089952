/*
 * Subscriber that falls back to a second publisher when the first sequence completes without
 * items. first stays true until an item arrives, and the arbiter carries the subscription across
 * the switch. Errors always go straight downstream.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionArbiter;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class ResubscribeSubscriber2 implements FlowableSubscriber {
    public final Subscriber downstream;
    public final SubscriptionArbiter arbiter;
    public final Publisher source;
    public boolean first;

    public ResubscribeSubscriber2(Subscriber subscriber, Publisher source) {
        this.downstream = subscriber;
        this.source = source;
        this.first = true;
        this.arbiter = new SubscriptionArbiter(false);
    }

    @Override
    public final void onComplete() {
        if (this.first) {
            this.first = false;
            // Resubscribes this same object to source after clearing first. If source also ends
            // empty, its completion reaches the else branch and completes downstream.
            this.source.subscribe(this);
        } else {
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        if (this.first) {
            this.first = false;
        }
        this.downstream.onNext(obj);
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        this.arbiter.setSubscription(subscription);
    }
}
