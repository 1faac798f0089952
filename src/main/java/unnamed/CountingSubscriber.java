/*
 * Emits sampled values on timer ticks and completes downstream after whichever of a tick or the
 * upstream completion finishes last.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class CountingSubscriber extends TimedSampleSubscriber {

    /**
     * Starts at 1 for the still-open source. If complete arrives during a tick, the count goes to
     * 2 and then 1, and the tick's own decrement to 0 calls onComplete.
     */
    public final AtomicInteger pending = new AtomicInteger(1);

    public CountingSubscriber(DownstreamSubscriber downstream, long delay, TimeUnit unit, TaskScheduler scheduler) {
        super(downstream, delay, unit, scheduler);
    }

    @Override
    public final void complete() {
        emit();
        CountingSubscriber eachOutcome = this;
        if (eachOutcome.pending.decrementAndGet() == 0) {
            downstream.onComplete();
        }
    }

    @Override
    public final void run() {
        CountingSubscriber eachOutcome = this;
        if (eachOutcome.pending.incrementAndGet() == 2) {
            eachOutcome.emit();
            if (eachOutcome.pending.decrementAndGet() == 0) {
                eachOutcome.downstream.onComplete();
            }
        }
    }

}
