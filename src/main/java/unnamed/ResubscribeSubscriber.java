/*
 * Relays items from a first upstream and, when that completes, subscribes itself to a second
 * source. Downstream completes only when the second source finishes.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResubscribeSubscriber extends ArbiterSubscriber implements ResubscribeSource {
    public boolean done;
    public FlowSource source;
    public final AtomicReference upstream2;

    public ResubscribeSubscriber(FlowSubscriber actual, FlowSource second) {
        super(actual);
        this.source = second;
        upstream2 = new AtomicReference<>();
    }

    @Override
    public final void cancel() {
        super.cancel();
        DisposableRefs.dispose(upstream2);
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            downstream.onComplete();
            return;
        }

        this.done = true;
        // Marking upstream cancelled and nulling source before the switch keeps the second run
        // from reusing either.
        upstream = SubscriptionState.CANCELLED;
        FlowSource source = this.source;
        this.source = null;
        source.subscribe(this);
    }

    @Override
    public final void onError(Throwable t) {
        downstream.onError(t);
    }

    @Override
    public final void onNext(Object t) {
        // produced counts delivered items for the inherited arbiter.
        produced++;
        downstream.onNext(t);
    }

    @Override
    public final void onSubscribe(DisposableResource d) {
        // The second source's disposable goes into upstream2, which cancel disposes along with the
        // inherited subscription.
        DisposableRefs.set(upstream2, d);
    }
}
