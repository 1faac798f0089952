/*
 * Subscribes to one inner source of a switching parent and buffers its items in a queue that the
 * parent's drain reads. Each signal first checks its index against parent.currentIndex, so an
 * inner that has been replaced no longer affects the parent. onSubscribe must run first, because
 * it installs the queue that onNext offers to.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerSubscriber2 extends AtomicReference implements BufferedQueue {
    public final SwitchingSubscriber parent;
    public final int prefetch;
    public volatile boolean done;
    public volatile ObjectQueue queue;

    public final long index;
    public int sourceMode;

    public InnerSubscriber2(SwitchingSubscriber parent, long index, int prefetch) {
        this.parent = parent;
        this.index = index;
        this.prefetch = prefetch;
    }

    @Override
    public final void onComplete() {
        SwitchingSubscriber parent = this.parent;
        if (this.index == parent.currentIndex) {
            this.done = true;
            parent.drain();
        }
    }

    @Override
    public final void onError(Throwable error) {
        SwitchingSubscriber parent = this.parent;
        if (this.index == parent.currentIndex) {
            // Errors go into the parent's shared error holder. If tryAdd fails, or this inner is
            // stale, the error is handed to reportUndeliverable instead.
            if (ErrorHelper.tryAdd(parent.errors, error)) {
                // Without delayed errors, the upstream is cancelled and the parent is marked done
                // at once.
                if (!parent.delayErrors) {
                    parent.upstream.cancel();
                    parent.done = true;
                }

                this.done = true;
                parent.drain();
                return;
            }
        }
        CoroutineUtils.reportUndeliverable(error);
    }

    @Override
    public final void onNext(Object item) {
        SwitchingSubscriber parent = this.parent;
        if (this.index != parent.currentIndex) {
            return;
        }

        // Only mode 0 offers here. In a fused mode the item is not offered, since the queue
        // already belongs to the source.
        if (this.sourceMode == 0 && !this.queue.offer(item)) {
            this.onError(new QueueOverflowException("Queue full?!"));
        } else {
            parent.drain();
        }
    }

    @Override
    public final void onSubscribe(UpstreamSubscription s) {
        if (SubscriptionSetter.setOnce(this, s)) {
            if (s instanceof Processor2) {
                // ask for fusion: 1 = synchronous, 2 = asynchronous
                FuseableQueue qs = (Processor2) s;
                int mode = qs.requestFusion(7);

                if (mode == 1) {
                    this.sourceMode = mode;
                    this.queue = qs;
                    // A synchronous queue already holds every item, so this inner counts as done
                    // and requests nothing.
                    this.done = true;
                    this.parent.drain();
                    return;
                }

                if (mode == 2) {
                    this.sourceMode = mode;
                    this.queue = qs;
                    s.request(this.prefetch);
                    return;
                }
            }
            this.queue = new BoundedQueue(this.prefetch);
            s.request(this.prefetch);
        }
    }
}
