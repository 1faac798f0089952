/*
 * Splits an upstream stream into keyed groups. onNext computes a key and a value for each item,
 * creates a GroupedFlow with its own GroupState buffer the first time a key appears, and pushes
 * the value into that group. New groups are queued and sent downstream by drain, which follows
 * downstream demand and requests from upstream as many items as it emitted. activeGroups counts
 * this subscriber plus each live group, and upstream is cancelled only when that count reaches
 * zero. Completion and errors reach all groups before the main stream ends.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class GroupBySubscriber extends AtomicQueueSubscription implements BufferedQueue
{
    /**
     * Used as the map key for items whose selected key is null; the group itself is still created
     * with the null key.
     */
    public static final Object NULL_KEY = new Object();
    public final Subscriber downstream;
    public final ValueMapper keySelector;
    public final ValueMapper valueSelector;
    public final int bufferSize;
    public final boolean delayError;
    /**
     * Open groups by map key; emptied on completion or error.
     */
    public final Map groups;
    /**
     * Groups waiting to be removed, possibly null; each one taken from it is marked done and
     * subtracted from activeGroups.
     */
    public final ConcurrentLinkedQueue removalQueue;
    public Subscription upstream;
    public final LinkedArrayQueue queue;
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final AtomicLong requested = new AtomicLong();
    /**
     * Starts at 1 for this subscriber itself; each new group adds one.
     */
    public final AtomicInteger activeGroups = new AtomicInteger(1);
    public Throwable error;
    public volatile boolean done;
    /**
     * terminated stops events after a terminal signal; outputFused switches drain to its fused
     * path.
     */
    public boolean terminated, outputFused;
    
    public GroupBySubscriber(final Subscriber downstream, final ValueMapper keySelector, final ValueMapper valueSelector, final int bufferSize, final boolean delayError, final Map groups, final ConcurrentLinkedQueue removalQueue) {
        this.downstream = downstream;
        this.keySelector = keySelector;
        this.valueSelector = valueSelector;
        this.bufferSize = bufferSize;
        this.delayError = delayError;
        this.groups = groups;
        this.removalQueue = removalQueue;
        this.queue = new LinkedArrayQueue(bufferSize);
    }
    
    /**
     * This object's own atomic integer counts pending passes: only the caller that raises it from
     * zero runs the loop, and every other call just adds one more pass for that loop to do.
     */
    public final void drain() {
        if (this.getAndIncrement() != 0) {
            return;
        }
        int missed = 1;
        final LinkedArrayQueue q = this.queue;
        final Subscriber a = this.downstream;
        // In fused mode the consumer polls the queue itself, so each pass only signals with
        // onNext(null) and then reports any terminal event.
        if (this.outputFused) {
            while (true) {
                if (this.cancelled.get()) {
                    return;
                }
                final boolean d = this.done;
                // Without delayError a stored error is delivered at once and queued groups are
                // discarded.
                if (d && !this.delayError) {
                    final Throwable ex = this.error;
                    if (ex != null) {
                        q.clear();
                        a.onError(ex);
                        return;
                    }
                }
                a.onNext((GroupedFlow)null);
                if (d) {
                    final Throwable ex2 = this.error;
                    if (ex2 != null) {
                        a.onError(ex2);
                    }
                    else {
                        a.onComplete();
                    }
                    return;
                }
                missed = this.addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
            return;
        }
        do {
            final long r = this.requested.get();
            long e;
            // Emits at most r groups and stops early when the queue runs empty.
            for (e = 0L; e != r; e++) {
                final boolean d = this.done;
                final GroupedFlow group = (GroupedFlow)q.poll();
                final boolean empty = group == null;
                if (this.checkTerminated(d, empty, a, q)) {
                    return;
                }
                if (empty) {
                    break;
                }
                a.onNext(group);
            }
            // With demand used up, a terminal state is still checked so completion is not held
            // back by zero demand.
            if (e == r && this.checkTerminated(this.done, q.isEmpty(), a, q)) {
                return;
            }
            // Unbounded demand (Long.MAX_VALUE) is not decremented. For example, r = 5 with 3
            // groups emitted leaves requested at 2 and asks upstream for 3 more items.
            if (e != 0L) {
                if (r != Long.MAX_VALUE) {
                    this.requested.addAndGet(-e);
                }
                this.upstream.request(e);
            }
            // Subtracts the passes just handled; a nonzero result means more drain calls came in
            // meanwhile, so the loop runs again.
            missed = this.addAndGet(-missed);
        } while (missed != 0);
    }
    
    @Override
    public void cancel() {
        // Only the first cancel counts. It gives up this subscriber's share of activeGroups, so
        // upstream stays subscribed while any group is still active.
        if (this.cancelled.compareAndSet(false, true)) {
            this.drainRemovals();
            if (this.activeGroups.decrementAndGet() == 0) {
                this.upstream.cancel();
            }
        }
    }
    
    @Override
    public void clear() {
        this.queue.clear();
    }
    
    /**
     * Returns true when drain must stop. On cancel it clears the queue. With delayError it ends
     * only once done and empty, delivering any error last. Otherwise an error is delivered at
     * once, and completion waits for an empty queue.
     */
    public final boolean checkTerminated(final boolean d, final boolean empty, final Subscriber a, final LinkedArrayQueue q) {
        if (this.cancelled.get()) {
            q.clear();
            return true;
        }
        if (this.delayError) {
            if (d && empty) {
                final Throwable e = this.error;
                if (e != null) {
                    a.onError(e);
                }
                else {
                    a.onComplete();
                }
                return true;
            }
        }
        else if (d) {
            final Throwable ex = this.error;
            if (ex != null) {
                q.clear();
                a.onError(ex);
                return true;
            }
            if (empty) {
                a.onComplete();
                return true;
            }
        }
        return false;
    }
    
    /**
     * Each removed group is marked done and drained so its own consumer finishes, then
     * activeGroups drops by the number removed.
     */
    public final void drainRemovals() {
        final ConcurrentLinkedQueue q = this.removalQueue;
        if (q != null) {
            int removed = 0;
            GroupedFlow r;
            while ((r = (GroupedFlow)q.poll()) != null) {
                final GroupState go = r.state;
                go.done = true;
                go.drain();
                ++removed;
            }
            if (removed != 0) {
                this.activeGroups.addAndGet(-removed);
            }
        }
    }
    
    @Override
    public boolean isEmpty() {
        return this.queue.isEmpty();
    }
    
    @Override
    public int requestFusion(final int requestedMode) {
        // Grants mode 2 only when it was asked for, and no fusion otherwise.
        if ((requestedMode & 2) != 0) {
            this.outputFused = true;
            return 2;
        }
        return 0;
    }
    
    @Override
    public void onComplete() {
        // Groups complete before this stream does, and the removal queue is emptied because those
        // groups are already finished.
        if (!this.terminated) {
            final Iterator iterator = this.groups.values().iterator();
            while (iterator.hasNext()) {
                final GroupState go = ((GroupedFlow)iterator.next()).state;
                go.done = true;
                go.drain();
            }
            this.groups.clear();
            final ConcurrentLinkedQueue removalQueue = this.removalQueue;
            if (removalQueue != null) {
                removalQueue.clear();
            }
            this.terminated = true;
            this.done = true;
            this.drain();
        }
    }
    
    @Override
    public void onError(final Throwable t) {
        // A second terminal error is passed to CoroutineUtils.onUndeliverable instead of going
        // downstream.
        if (this.terminated) {
            CoroutineUtils.onUndeliverable(t);
            return;
        }
        this.terminated = true;
        final Iterator iterator = this.groups.values().iterator();
        while (iterator.hasNext()) {
            final GroupState go = ((GroupedFlow)iterator.next()).state;
            // Each open group receives the same error before the main stream does.
            go.error = t;
            go.done = true;
            go.drain();
        }
        this.groups.clear();
        final ConcurrentLinkedQueue removalQueue = this.removalQueue;
        if (removalQueue != null) {
            removalQueue.clear();
        }
        this.error = t;
        this.done = true;
        this.drain();
    }
    
    @Override
    public void onNext(final Object t) {
        if (this.terminated) {
            return;
        }
        Object key;
        try {
            // A failing key selector cancels upstream and fails the whole stream, after
            // ResultUtils.throwIfFatal has seen the exception.
            key = this.keySelector.apply(t);
        }
        catch (Throwable ex) {
            ResultUtils.throwIfFatal(ex);
            this.upstream.cancel();
            this.onError(ex);
            return;
        }
        Object mapKey;
        if (key != null) {
            mapKey = key;
        }
        else {
            mapKey = GroupBySubscriber.NULL_KEY;
        }
        GroupedFlow group = (GroupedFlow)this.groups.get(mapKey);
        boolean newGroup = false;
        if (group == null) {
            // After cancellation no new group is opened, so items with an unseen key are dropped.
            if (this.cancelled.get()) {
                return;
            }
            final int flags = GroupedFlow.NONE;
            // Each group gets its own buffer of bufferSize, and the live-group count goes up so
            // upstream is not cancelled while the group is open.
            final GroupState state = new GroupState(this.bufferSize, this, key, this.delayError);
            group = new GroupedFlow(key, state);
            this.groups.put(mapKey, group);
            this.activeGroups.getAndIncrement();
            newGroup = true;
        }
        Object v;
        try {
            v = this.valueSelector.apply(t);
            // A null value fails through requireNonNull and is handled the same way as an
            // exception from the selector.
            Preconditions.requireNonNull(v, "The valueSelector returned null");
        }
        catch (Throwable ex2) {
            ResultUtils.throwIfFatal(ex2);
            this.upstream.cancel();
            this.onError(ex2);
            return;
        }
        final GroupState go = group.state;
        // The value is queued in its group before the group is emitted, so a new group already
        // holds its first value when it goes downstream.
        go.queue.offer(v);
        go.drain();
        // Removals queued during this call are applied before the new group is emitted.
        this.drainRemovals();
        if (newGroup) {
            this.queue.offer(group);
            this.drain();
        }
    }
    
    @Override
    public void onSubscribe(final Subscription s) {
        // Only the first valid subscription is accepted, and upstream is first asked for
        // bufferSize items.
        if (SubscriptionHelper.validateSubscription(this.upstream, s)) {
            this.upstream = s;
            this.downstream.onSubscribe(this);
            s.request(this.bufferSize);
        }
    }
    
    @Override
    public Object poll() {
        return this.queue.poll();
    }
    
    @Override
    public void request(final long n) {
        // validateRequest rejects invalid amounts; a valid amount is added to requested with a
        // cap, then drain runs.
        if (SubscriptionHelper.validateRequest(n)) {
            ConditionUtils.addCap(this.requested, n);
            this.drain();
        }
    }
}
