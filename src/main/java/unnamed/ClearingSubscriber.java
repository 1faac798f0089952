package unnamed;

/**
 * Fusion subscriber that never holds items: the queue is always empty and poll always returns
 * null.
 */
public final class ClearingSubscriber extends BasicQueueSubscriber implements Subscription {

    public final DownstreamObserver downstream;
    public SubscriptionHandle upstream;

    public ClearingSubscriber(DownstreamObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(SubscriptionHandle subscriptionHandle) {
        // A second subscription is rejected by setOnce, so downstream gets onSubscribe at most
        // once.
        if (SubscriptionHelper.setOnce(upstream, subscriptionHandle)) {
            upstream = subscriptionHandle;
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
        // Calling this before onSubscribe throws, because upstream is still null.
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public int requestFusion(int fusionMode) {
        // Always reports mode 2, whatever mode was requested.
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
        return null;
    }

}
