/*
 * Coordinates one upstream Subscription with a changing set of BufferedSubscription subscribers
 * and a DownstreamSubscriber. The class itself is the AtomicReference that holds the upstream
 * subscription, set once in onSubscribe, while subscribers is a copy-on-write array swapped by
 * compare-and-set. drain turns the largest amount any subscriber has requested into upstream
 * requests, holding them in pendingRequest until a subscription exists. Each signal goes to the
 * downstream, and then dispatch is called for every subscriber. Termination swaps in the
 * TERMINATED array, after which isDisposed reports true.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class MulticastProcessor extends AtomicReference implements BufferedQueue, Disposable {
    /**
     * EMPTY and TERMINATED are both zero-length but distinct objects; the code tells them apart
     * only by identity.
     */
    public static final BufferedSubscription[] EMPTY = new BufferedSubscription[0];
    public static final BufferedSubscription[] TERMINATED = new BufferedSubscription[0];
    /**
     * The highest requested total already forwarded or queued upstream; only drain reads or writes
     * it.
     */
    public long emitted;
    /**
     * Demand gathered before an upstream subscription arrived, capped at Long.MAX_VALUE.
     */
    public long pendingRequest;
    public boolean done;
    public final DownstreamSubscriber downstream;
    /**
     * Work-in-progress counter that keeps drain single-threaded: only the caller that raises it
     * from 0 runs the loop, and other callers just record a missed pass.
     */
    public final AtomicInteger wip;
    public final AtomicReference subscribers;
    public final AtomicBoolean once;

    public MulticastProcessor(DownstreamSubscriber downstreamSubscriber) {
        this.downstream = downstreamSubscriber;
        this.wip = new AtomicInteger();
        this.subscribers = new AtomicReference(EMPTY);
        this.once = new AtomicBoolean();
    }

    public final void drain() {
        AtomicInteger missed = this.wip;
        if (missed.getAndIncrement() != 0) {
            return;
        }
        int i = 1;
        while (!isDisposed()) {
            BufferedSubscription[] current = (BufferedSubscription[]) this.subscribers.get();
            long previous = this.emitted;
            int length = current.length;
            // Starting from emitted means a subscriber with a lower request never lowers the
            // total. Example: emitted 10 with subscribers at 8 and 25 gives maxRequested 25 and
            // delta 15.
            long maxRequested = previous;
            for (int index = 0; index < length; index++) {
                maxRequested = Math.max(maxRequested, current[index].requested.get());
            }
            long pending = this.pendingRequest;
            Subscription subscription = (Subscription) get();
            long delta = maxRequested - previous;
            if (delta != 0) {
                this.emitted = maxRequested;
                if (subscription != null) {
                    if (pending != 0) {
                        this.pendingRequest = 0L;
                        subscription.request(pending + delta);
                    } else {
                        subscription.request(delta);
                    }
                } else {
                    // With no upstream yet, the delta is saved. A negative sum means the long
                    // overflowed, so it is clamped.
                    long total = pending + delta;
                    if (total < 0) {
                        total = Long.MAX_VALUE;
                    }
                    this.pendingRequest = total;
                }
            } else if (pending != 0 && subscription != null) {
                this.pendingRequest = 0L;
                subscription.request(pending);
            }
            // Subtracts the passes already handled. A nonzero result means another call came in
            // during this pass, so the loop runs again.
            i = missed.addAndGet(-i);
            if (i == 0) {
                return;
            }
        }
    }

    /**
     * Removes the first subscriber equal to the argument by publishing a new array without it. If
     * the array is EMPTY or TERMINATED, or the subscriber is absent, nothing changes.
     */
    public final void remove(BufferedSubscription bufferedSubscription) {
        while (true) {
            AtomicReference atomicReference = this.subscribers;
            BufferedSubscription[] current = (BufferedSubscription[]) atomicReference.get();
            int length = current.length;
            if (length == 0) {
                return;
            }
            int i = 0;
            while (true) {
                if (i >= length) {
                    i = -1;
                    break;
                } else if (current[i].equals(bufferedSubscription)) {
                    break;
                } else {
                    i++;
                }
            }
            if (i < 0) {
                return;
            }
            BufferedSubscription[] next;
            if (length == 1) {
                next = EMPTY;
            } else {
                next = new BufferedSubscription[length - 1];
                System.arraycopy(current, 0, next, 0, i);
                System.arraycopy(current, i + 1, next, i, (length - i) - 1);
            }
            // If the swap fails because another thread replaced the array, the outer loop rereads
            // it and searches again.
            do {
                if (atomicReference.compareAndSet(current, next)) {
                    return;
                }
            } while (atomicReference.get() == current);
        }
    }

    @Override // unnamed.Disposable
    public final void dispose() {
        // Swapping in TERMINATED first makes isDisposed true and stops drain before the upstream
        // is cancelled.
        this.subscribers.set(TERMINATED);
        SubscriptionHelper.cancel(this);
    }

    @Override // unnamed.Disposable
    public final boolean isDisposed() {
        return this.subscribers.get() == TERMINATED;
    }

    @Override // unnamed.BufferedQueue
    public final void onComplete() {
        // done ignores repeated completion. getAndSet takes the final subscriber list and
        // terminates it in one step, so each subscriber gets exactly one final dispatch.
        if (this.done) {
            return;
        }
        this.done = true;
        DownstreamSubscriber downstreamSubscriber = this.downstream;
        downstreamSubscriber.complete();
        for (BufferedSubscription bufferedSubscription :
                (BufferedSubscription[]) this.subscribers.getAndSet(TERMINATED)) {
            downstreamSubscriber.dispatch(bufferedSubscription);
        }
    }

    @Override // unnamed.BufferedQueue
    public final void onError(Throwable th) {
        if (this.done) {
            // A second error is not delivered downstream but handed to CoroutineUtils.reportError.
            CoroutineUtils.reportError(th);
            return;
        }
        this.done = true;
        DownstreamSubscriber downstreamSubscriber = this.downstream;
        downstreamSubscriber.error(th);
        for (BufferedSubscription bufferedSubscription :
                (BufferedSubscription[]) this.subscribers.getAndSet(TERMINATED)) {
            downstreamSubscriber.dispatch(bufferedSubscription);
        }
    }

    @Override // unnamed.BufferedQueue
    public final void onNext(Object obj) {
        if (this.done) {
            return;
        }
        DownstreamSubscriber downstreamSubscriber = this.downstream;
        // Each value is emitted once to the downstream, and then every currently registered
        // subscriber gets a dispatch.
        downstreamSubscriber.emit(obj);
        for (BufferedSubscription bufferedSubscription :
                (BufferedSubscription[]) this.subscribers.get()) {
            downstreamSubscriber.dispatch(bufferedSubscription);
        }
    }

    @Override // unnamed.BufferedQueue
    public final void onSubscribe(Subscription subscription) {
        // Only when setOnce succeeds does drain run, flushing demand saved in pendingRequest
        // before the subscribers are dispatched.
        if (SubscriptionHelper.setOnce(this, subscription)) {
            drain();
            for (BufferedSubscription bufferedSubscription :
                    (BufferedSubscription[]) this.subscribers.get()) {
                this.downstream.dispatch(bufferedSubscription);
            }
        }
    }
}
