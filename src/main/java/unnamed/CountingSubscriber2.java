/*
 * Passes items downstream and counts them, while ArbiterBase tracks the subscription. Depending on
 * mode, one terminal signal cancels upstream and is forwarded. The other goes through emitItem,
 * which resets the arbiter, reports the counted items, requests one item from upstream and hands a
 * value to consumer.
 */
package unnamed;

import java.io.Serializable;

public final class CountingSubscriber2 extends ArbiterBase implements BufferedQueue {
    /**
     * The number of items onNext has forwarded since the last emitItem. emitItem sets it back to
     * zero.
     */
    public long emittedCount;
    public final EventSink downstream;
    /**
     * Mode 0 sends completion through emitItem and forwards errors. Any other mode sends errors
     * through emitItem and forwards completion.
     */
    public final byte mode;
    public final SignalProcessor consumer;
    public final UpstreamSubscription upstream;

    @Override
    public final void cancel() {
        // Cancels the arbiter first and then upstream, so both subscriptions stop.
        super.cancel();
        upstream.cancel();
    }

    public final void emitItem(final Serializable value) {
        // The arbiter's current subscription is replaced with EmptyStub before the produced count
        // is settled.
        setSubscription(EmptyStub.INSTANCE);
        long emittedCount = this.emittedCount;
        // produced is skipped when nothing was forwarded, so a count of 0 never reaches it.
        if (emittedCount != 0L) {
            this.emittedCount = 0L;
            produced(emittedCount);
        }
        // Requests exactly one item from upstream before consumer sees the value.
        upstream.request(1L);
        consumer.onNext(value);
    }

    @Override
    public final void onComplete() {
        final byte mode = this.mode;
        // A boxed Integer 0 serves as the value for a completion in mode 0.
        final Serializable value = 0;
        switch (mode) {
            case 0:
                this.emitItem(value);
                return;

            default:
                upstream.cancel();
                downstream.onComplete();
                return;
        }
    }

    @Override
    public final void onError(final Throwable t) {
        switch (mode) {
            case 0:
                upstream.cancel();
                downstream.onError(t);
                return;
            default:
                // The Throwable itself becomes the value that consumer receives.
                emitItem(t);
        }
    }

    @Override
    public final void onNext(final Object o) {
        ++emittedCount;
        downstream.onNext(o);
    }

    public CountingSubscriber2(final EventSink downstream, final SignalProcessor consumer, final UpstreamSubscription upstream, final byte mode) {
        super(false);
        this.downstream = downstream;
        this.consumer = consumer;
        this.upstream = upstream;
        this.mode = mode;
    }
}
