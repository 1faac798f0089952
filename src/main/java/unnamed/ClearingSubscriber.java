/*
 * Bridges a completion-only source to an Observer: completion and errors pass straight to
 * downstream, and downstream gets this object as a fusable queue that never holds an item.
 * Disposal and the disposed check are forwarded to the upstream Disposable that arrives through
 * onSubscribe.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.BasicQueueDisposable;

public final class ClearingSubscriber extends BasicQueueDisposable implements CompletableObserver {

    public final Observer downstream;
    public Disposable upstream;

    public ClearingSubscriber(Observer downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable subscriptionHandle) {
        // validate rejects a second subscription, so upstream is assigned at most once.
        if (DisposableHelper.validate(upstream, subscriptionHandle)) {
            upstream = subscriptionHandle;
            // Downstream receives this wrapper rather than upstream, so its dispose calls come
            // back through this class.
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        downstream.onError(throwable);
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public int requestFusion(int fusionMode) {
        return 2;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void clear() {
    }

    @Override
    public Object poll() {
        // poll and isEmpty agree that no item ever exists, so a fused consumer only ever sees the
        // terminal signals.
        return null;
    }

}
