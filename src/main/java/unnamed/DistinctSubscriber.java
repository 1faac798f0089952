/*
 * Forwards only items whose selected key is not yet in the supplied collection and records each
 * new key. It works in push mode through onNext and in fused mode through poll. In both modes a
 * dropped duplicate can trigger a request for one more item upstream.
 */
package unnamed;

import java.util.Collection;

public final class DistinctSubscriber extends FuseableSubscriberBase {
    public final ValueMapper keySelector;
    public final Collection seenKeys;

    public DistinctSubscriber(FlowSubscriber actual, ValueMapper keySelector, Collection collection) {
        super(actual);
        this.keySelector = keySelector;
        this.seenKeys = collection;
    }

    @Override
    public final void clear() {
        seenKeys.clear();
        super.clear();
    }

    @Override
    public final void onComplete() {
        if (!done) {
            done = true;
            // Terminal events clear the seen keys so the collection stops holding them.
            seenKeys.clear();
            downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable t) {
        if (done) {
            ErrorReporter.report(t);
            return;
        }

        done = true;
        seenKeys.clear();
        downstream.onError(t);
    }

    @Override
    public final void onNext(Object t) {
        if (done) {
            return;
        }

        // A nonzero sourceMode means fused operation: the null onNext only tells downstream to
        // call poll, where the filtering happens.
        if (sourceMode != 0) {
            downstream.onNext(null);
            return;
        }

        boolean add;
        try {
            Object k = keySelector.apply(t);
            NullChecks.requireNonNull(k, "The keySelector returned a null key");
            add = seenKeys.add(k);
        } catch (Throwable e) {
            fail(e);
            return;
        }

        if (add) {
            downstream.onNext(t);
        } else {
            // A dropped duplicate used one unit of demand, so one more item is requested to keep
            // downstream's count intact.
            upstream.request(1L);
        }
    }

    @Override
    public final Object poll() {
        Object t;
        while (true) {
            t = queue.poll();
            if (t == null) {
                break;
            }

            Object k = keySelector.apply(t);
            NullChecks.requireNonNull(k, "The keySelector returned a null key");
            if (seenKeys.add(k)) {
                break;
            }

            // Replacement demand is requested only when sourceMode is 2; otherwise the loop simply
            // keeps draining the queue.
            if (sourceMode == 2) {
                upstream.request(1L);
            }
        }
        return t;
    }
}
