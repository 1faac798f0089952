/*
 * Passes a reactive stream from upstream to one downstream subscriber unchanged, and disposes a
 * held resource when the stream completes, fails or is cancelled from downstream. It hands itself
 * to the downstream as the subscription, so the downstream's requests and cancellation reach the
 * upstream through it.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class DisposingSubscriber implements FlowableSubscriber, Subscription {
    public Subscription upstream;
    public final Disposable resource;
    public final Subscriber downstream;

    public DisposingSubscriber(Subscriber subscriber, Disposable resource) {
        this.downstream = subscriber;
        this.resource = resource;
    }

    @Override
    public final void cancel() {
        // Cancel and request both need onSubscribe to have run first, because upstream stays null
        // until then. Upstream is cancelled before the resource is disposed.
        this.upstream.cancel();
        this.resource.dispose();
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
        this.resource.dispose();
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
        this.resource.dispose();
    }

    @Override
    public final void onNext(Object obj) {
        this.downstream.onNext(obj);
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // RxJava's validate rejects a second subscription while upstream is already set, so the
        // downstream is told only once.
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
