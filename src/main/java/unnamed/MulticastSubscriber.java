/*
 * Shares one upstream among a changing set of inner subscribers. Items are buffered in a queue and
 * emitted only as far as every participating inner has demand. onSubscribe, onNext, onError and
 * onComplete store state and call drain. drain runs on one thread at a time: it polls, fans items
 * out, re-requests in batches, and ends the inners through checkTerminated or errorAll. The
 * subscribers array is replaced whole by compare-and-set, and swapping in TERMINATED marks it
 * finished.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The inherited integer counts drain requests. Only the caller that raises it from 0 runs the
 * loop; later callers just add work for that loop to pick up.
 */
public final class MulticastSubscriber extends AtomicInteger implements BufferedQueue, DisposableResource {

    public static final MulticastInner[] EMPTY;

    /**
     * Also empty, but a distinct instance that is told apart from EMPTY by identity. isDisposed
     * turns true once completion, error or dispose installs it.
     */
    public static final MulticastInner[] TERMINATED;

    public volatile PollableQueue queue;

    /**
     * 0 means items arrive through onNext into the queue built in onSubscribe. 1 and 2 are fusion
     * replies from upstream, where the queue is upstream itself.
     */
    public int sourceMode;

    public volatile boolean done;

    /**
     * Written before done is set, so a drain that sees done also sees the error.
     */
    public Throwable error;

    /**
     * Items consumed since the last upstream request, carried from one drain run to the next.
     */
    public int consumedIndex;

    public final AtomicReference parent;

    public final AtomicReference subscription;

    public final AtomicBoolean connected;

    public final int bufferSize;

    public final AtomicReference subscribers;

    static {
        EMPTY = new MulticastInner[0];
        TERMINATED = new MulticastInner[0];
    }

    public MulticastSubscriber(AtomicReference parent, int bufferSize) {
        this.parent = parent;
        this.subscription = new AtomicReference<>();
        this.connected = new AtomicBoolean();
        this.bufferSize = bufferSize;
        this.subscribers = new AtomicReference<>(EMPTY);
    }

    public final boolean checkTerminated(boolean isDone, boolean isEmpty) {
        if (isDone && isEmpty) {
            Throwable error = this.error;
            if (error != null) {
                errorAll(error);
                return true;
            }
            MulticastInner[] andSet = (MulticastInner[]) this.subscribers.getAndSet(TERMINATED);
            for (int i = 0; i < andSet.length; i++) {
                MulticastInner childSubscriber = andSet[i];
                if (!childSubscriber.isCancelled()) {
                    childSubscriber.downstream.onComplete();
                }
            }
            return true;
        }
        return false;
    }

    public final void drain() {
        if (getAndIncrement() == 0) {
            PollableQueue pop = this.queue;
            int consumed = this.consumedIndex;
            int prefetch = this.bufferSize;
            // The refill size is three quarters of the buffer. With bufferSize 128, limit is 96,
            // so after 96 consumed items another 96 are requested.
            int limit = prefetch - (prefetch >> 2);
            // In mode 1 the whole sequence is already in the queue, so no further requests are
            // made.
            int canRequest = this.sourceMode != 1 ? 1 : 0;
            int missed = 1;
            outer:
            while (true) {
                if (pop != null) {
                    MulticastInner[] inners = (MulticastInner[]) this.subscribers.get();
                    long min = Long.MAX_VALUE;
                    int hasActive = 0;
                    for (MulticastInner inner : inners) {
                        long requested = inner.get();
                        // Inners whose counter holds Long.MIN_VALUE are left out of the demand.
                        // min becomes the smallest outstanding amount (requested minus emitted)
                        // among the rest.
                        if (requested != Long.MIN_VALUE) {
                            min = Math.min(requested - inner.emitted, min);
                            hasActive = 1;
                        }
                    }
                    // With no participating inner nothing is polled, so items wait in the queue
                    // rather than being dropped.
                    if (hasActive == 0) {
                        min = 0L;
                    }
                    while (min != 0L) {
                        boolean isDone = this.done;
                        Object value;
                        try {
                            value = pop.poll();
                        } catch (Throwable e) {
                            // Fatal errors propagate. Any other poll failure cancels upstream,
                            // empties the queue and sends the error to every inner.
                            ErrorChecks.throwIfFatal(e);
                            ((FlowSubscription) this.subscription.get()).cancel();
                            pop.clear();
                            this.done = true;
                            errorAll(e);
                            return;
                        }
                        boolean isEmpty;
                        if (value == null) {
                            isEmpty = true;
                        } else {
                            isEmpty = false;
                        }
                        // done is read before the poll, so a null result after done means the
                        // source has finished and the queue is drained.
                        if (checkTerminated(isDone, isEmpty)) {
                            return;
                        }
                        if (isEmpty) {
                            break;
                        }
                        for (MulticastInner inner : inners) {
                            if (!inner.isCancelled()) {
                                inner.downstream.onNext(value);
                                inner.emitted += 1L;
                            }
                        }
                        // Example with limit 96: the 96th item since the last request triggers
                        // request(96) and resets the count.
                        if (canRequest != 0 && ++consumed == limit) {
                            ((FlowSubscription) this.subscription.get()).request(limit);
                            consumed = 0;
                        }
                        min -= 1L;
                        // subscribers changed: recompute the demand
                        if (inners != this.subscribers.get()) {
                            continue outer;
                        }
                    }
                    // Runs even when demand is zero, so completion or an error reaches the inners
                    // once the queue empties, without waiting for requests.
                    if (checkTerminated(this.done, pop.isEmpty())) {
                        return;
                    }
                }
                this.consumedIndex = consumed;
                // Subtracts the requests handled in this pass. A nonzero result means signals
                // arrived meanwhile, so the loop runs again.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
                // The queue is set in onSubscribe, so a drain that started before it existed picks
                // it up on a later pass.
                if (pop == null) {
                    pop = this.queue;
                }
            }
        }
    }

    public final void remove(MulticastInner multicastInner) {
        while (true) {
            AtomicReference atomicReference = this.subscribers;
            MulticastInner[] current = (MulticastInner[]) atomicReference.get();
            int length = current.length;
            // An empty array, TERMINATED included, leaves nothing to remove.
            if (length == 0) {
                return;
            }
            int index = 0;
            while (true) {
                if (index >= length) {
                    index = -1;
                    break;
                }
                if (current[index] == multicastInner) {
                    break;
                }
                index++;
            }
            if (index < 0) {
                break;
            }
            MulticastInner[] updated;
            if (length == 1) {
                updated = EMPTY;
            } else {
                updated = new MulticastInner[length - 1];
                System.arraycopy(current, 0, updated, 0, index);
                System.arraycopy(current, index + 1, updated, index, length - index - 1);
            }
            // A failed compare-and-set is retried while the array is unchanged. If another thread
            // replaced the array, the outer loop searches the new one.
            do {
                if (atomicReference.compareAndSet(current, updated)) {
                    return;
                }
            } while (atomicReference.get() == current);
        }
    }

    public final void errorAll(Throwable throwable) {
        for (MulticastInner inner : (MulticastInner[]) this.subscribers.getAndSet(TERMINATED)) {
            if (!inner.isCancelled()) {
                inner.downstream.onError(throwable);
            }
        }
    }

    @Override
    public final void dispose() {
        // Marks the set terminated first. It then clears the parent reference only if it still
        // points here, and finally cancels the upstream subscription.
        this.subscribers.getAndSet(TERMINATED);
        AtomicReference parent;
        do {
            parent = this.parent;
        } while (!parent.compareAndSet(this, null) && parent.get() == this);
        SubscriptionRefs.cancel(this.subscription);
    }

    @Override
    public final boolean isDisposed() {
        return this.subscribers.get() == TERMINATED;
    }

    @Override
    public final void onComplete() {
        this.done = true;
        drain();
    }

    @Override
    public final void onError(Throwable throwable) {
        // An error arriving after termination goes to CoroutineUtils.reportUndeliverable instead
        // of the inners.
        if (this.done) {
            CoroutineUtils.reportUndeliverable(throwable);
            return;
        }
        this.error = throwable;
        this.done = true;
        drain();
    }

    @Override
    public final void onNext(Object object) {
        // Only mode 0 stores the item. In the fused modes upstream already holds it, and onNext
        // only triggers a drain.
        if (this.sourceMode == 0 && !this.queue.offer(object)) {
            onError(new QueueFullException("Prefetch queue is full?!"));
            return;
        }
        drain();
    }

    @Override
    public final void onSubscribe(FlowSubscription upstream) {
        if (SubscriptionRefs.validate(this.subscription, upstream)) {
            if (upstream instanceof Processor2) {
                FusedQueue queueSubscription = (Processor2) upstream;
                // A reply of 1 hands over a queue holding the whole sequence, so done is set and
                // draining starts with no request. A reply of 2 uses upstream as the queue but
                // still requests bufferSize items.
                int mode = queueSubscription.requestFusion(7);
                if (mode == 1) {
                    this.sourceMode = mode;
                    this.queue = queueSubscription;
                    this.done = true;
                    drain();
                    return;
                }
                if (mode == 2) {
                    this.sourceMode = mode;
                    this.queue = queueSubscription;
                    upstream.request(this.bufferSize);
                    return;
                }
            }
            // Without fusion, a BoundedQueue sized to bufferSize holds the items, and exactly that
            // many are requested up front.
            this.queue = new BoundedQueue(this.bufferSize);
            upstream.request(this.bufferSize);
        }
    }
}
