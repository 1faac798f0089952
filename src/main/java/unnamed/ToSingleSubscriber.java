/*
 * Reduces a Flowable to at most one value. It requests everything upstream, keeps the one item
 * seen, and on completion emits that item or the default through complete. A second item cancels
 * upstream and signals IllegalArgumentException. The done flag turns every signal after a terminal
 * one into a no-op, and late errors go to RxJavaPlugins.onError.
 */
package unnamed;

import java.util.NoSuchElementException;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.DeferredScalarSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class ToSingleSubscriber extends DeferredScalarSubscription implements FlowableSubscriber {
    public final Object defaultValue;
    public boolean done;
    public final boolean hasDefault;
    public Subscription upstream;

    public ToSingleSubscriber(Subscriber subscriber, Object obj, boolean z) {
        super(subscriber);
        this.defaultValue = obj;
        this.hasDefault = z;
    }

    @Override // unnamed.DeferredValueSubscription
    public final void cancel() {
        // Cancels the deferred scalar state first, then upstream so no further items arrive.
        super.cancel();
        this.upstream.cancel();
    }

    @Override // unnamed.BufferedQueue
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        Object obj = this.value;
        this.value = null;
        if (obj == null) {
            obj = this.defaultValue;
        }
        // With no item and no default value, hasDefault true signals NoSuchElementException and
        // false completes empty.
        if (obj == null) {
            boolean z = this.hasDefault;
            Subscriber subscriber = this.downstream;
            if (z) {
                subscriber.onError(new NoSuchElementException());
                return;
            } else {
                subscriber.onComplete();
                return;
            }
        }
        complete(obj);
    }

    @Override // unnamed.BufferedQueue
    public final void onError(Throwable th) {
        if (this.done) {
            RxJavaPlugins.onError(th);
        } else {
            this.done = true;
            this.downstream.onError(th);
        }
    }

    @Override // unnamed.BufferedQueue
    public final void onNext(Object obj) {
        if (this.done) {
            return;
        }
        // Reactive Streams forbids null items, so a non-null value means this is the second item.
        if (this.value != null) {
            this.done = true;
            this.upstream.cancel();
            this.downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
            return;
        }
        this.value = obj;
    }

    @Override // unnamed.BufferedQueue
    public final void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            subscription.request(Long.MAX_VALUE);
        }
    }
}
