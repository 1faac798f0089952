/*
 * Tracks one subscriber of a BufferedPublisher. Its own AtomicLong value serves as a state word in
 * which Long.MIN_VALUE means disposed, and a separate counter holds outstanding demand. request
 * records demand and asks the parent to drain, while cancel and dispose detach from the parent
 * once.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

public final class BufferedSubscription extends AtomicLong implements Subscription, Disposable {
    public boolean emitting;
    public final BufferedPublisher parent;
    public boolean missed;
    public Serializable value;
    public final AtomicLong requested;
    public final Subscriber downstream;

    public BufferedSubscription(BufferedPublisher parent, Subscriber downstream) {
        this.parent = parent;
        this.downstream = downstream;
        this.requested = new AtomicLong();
    }

    @Override
    public final void cancel() {
        this.dispose();
    }

    @Override
    public final void dispose() {
        // getAndSet makes disposal happen at most once: only the caller that swaps in
        // Long.MIN_VALUE removes this from the parent and drains, so repeated or concurrent
        // cancels do nothing more.
        long current = getAndSet(Long.MIN_VALUE);
        if (current != Long.MIN_VALUE) {
            BufferedPublisher parent = this.parent;
            parent.remove(this);
            parent.drain();
            // The held value is dropped only after detaching from the parent.
            this.value = null;
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == Long.MIN_VALUE;
    }

    @Override
    public final void request(long requestedCount) {
        // Demand is recorded only for a count that passes validation and only while the state word
        // is not already Long.MIN_VALUE.
        if (SubscriptionChecks.validate(requestedCount)
                && ConditionUtils.addIfNotCancelled(this, requestedCount) != Long.MIN_VALUE) {
            AtomicLong requested = this.requested;
            // Demand is recorded both in the state word and in the separate requested counter
            // before the parent drains.
            ConditionUtils.addCapped(requested, requestedCount);
            BufferedPublisher parent = this.parent;
            parent.drain();

            QueueContainer queue = parent.queue;
            queue.add(this);
        }
    }
}
