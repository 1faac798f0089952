/*
 * Bridges an RxJava completable source to a subscriber: onSubscribe hands this object to the
 * downstream as its subscription, error and completion pass straight through, and cancel disposes
 * the upstream Disposable.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import org.reactivestreams.Subscription;

/**
 * Passes completion signals to a {@link Subscriber} and acts as its {@link Subscription};
 * cancelling disposes the upstream, requests are ignored.
 */
public final class ForwardingSubscriber implements CompletableObserver, Subscription {

    public Disposable subscription;

    public final Subscriber downstream;

    public ForwardingSubscriber(final Subscriber downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // DisposableHelper.validate accepts d only while no subscription is stored; a second
        // onSubscribe disposes the new one instead, so downstream.onSubscribe runs at most once.
        if (DisposableHelper.validate(this.subscription, d)) {
            this.subscription = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onError(Throwable t) {
        downstream.onError(t);
    }

    @Override
    public final void onComplete() {
        downstream.onComplete();
    }

    @Override
    public final void cancel() {
        subscription.dispose();
    }

    @Override
    public final void request(long n) {
        // ignored
    }
}
