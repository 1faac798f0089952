/*
 * Subscribes upstream with unbounded demand and keeps at most bufferSize of the newest items in
 * its own deque, dropping the oldest when full. Nothing reaches the downstream until onComplete
 * marks the stream done. From then on, drain hands buffered items out against the demand that
 * request accumulates through BackpressureHelper.add. Errors go straight to the downstream without
 * draining. The wip counter lets only one thread run drain at a time; callers arriving mid-pass
 * make the active loop run again.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class BackpressureBufferSubscriber extends ArrayDeque implements FlowableSubscriber, Subscription {
    public volatile boolean cancelled;
    public final int bufferSize;
    public volatile boolean done;
    public final Subscriber downstream;
    public final AtomicLong requested = new AtomicLong();
    public final AtomicInteger wip = new AtomicInteger();
    public Subscription upstream;

    public BackpressureBufferSubscriber(Subscriber subscriber, int bufferSize) {
        this.downstream = subscriber;
        this.bufferSize = bufferSize;
    }

    public final void drain() {
        // Only the caller that moves wip from zero drains; others just bump the counter so the
        // running loop repeats.
        if (this.wip.getAndIncrement() != 0) {
            return;
        }
        Subscriber subscriber = this.downstream;
        AtomicLong atomicLong = this.requested;
        long requestedCount = atomicLong.get();
        while (!this.cancelled) {
            if (this.done) {
                long emitted = 0;
                // Emits until demand is used up, and an empty queue reached first ends the stream.
                // Example: with 3 requested and 2 buffered, two items go out and then onComplete
                // is called.
                while (emitted != requestedCount) {
                    if (this.cancelled) {
                        return;
                    }
                    Object next = poll();
                    if (next == null) {
                        subscriber.onComplete();
                        return;
                    } else {
                        subscriber.onNext(next);
                        emitted++;
                    }
                }
                // Long.MAX_VALUE stands for unbounded demand and is never decremented.
                if (emitted != 0 && requestedCount != Long.MAX_VALUE) {
                    requestedCount = atomicLong.addAndGet(-emitted);
                }
                if (this.wip.decrementAndGet() == 0) {
                    return;
                }
            } else if (this.wip.decrementAndGet() == 0) {
                return;
            }
        }
    }

    @Override // unnamed.Subscription
    public final void cancel() {
        // The flag is set before upstream is cancelled so a running drain stops at its next check.
        this.cancelled = true;
        this.upstream.cancel();
    }

    @Override // unnamed.BufferedQueue
    public final void onComplete() {
        this.done = true;
        drain();
    }

    @Override // unnamed.BufferedQueue
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override // unnamed.BufferedQueue
    public final void onNext(Object obj) {
        // Example: bufferSize 2 holding [a, b] receives c, a is polled out and the deque becomes
        // [b, c].
        if (this.bufferSize == size()) {
            poll();
        }
        offer(obj);
    }

    @Override // unnamed.BufferedQueue
    public final void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            // Demand from upstream is unbounded because the downstream is throttled from the
            // buffer instead.
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override // unnamed.Subscription
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            BackpressureHelper.add(this.requested, n);
            drain();
        }
    }
}
