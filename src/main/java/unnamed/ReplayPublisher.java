/*
 * Connects subscribers to a shared ReplayBuffer held in an AtomicReference, creating a new buffer
 * when none exists or the current one is disposed. Each subscriber gets a ReplayInner, which is
 * added to the buffer's copy-on-write subscriber array, and the buffer is then drained.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplayPublisher implements SubscribableSource {

    public final int bufferSize;
    public final AtomicReference head;

    public ReplayPublisher(AtomicReference replay, int bufferSize) {
        this.head = replay;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void subscribe(Subscriber subscriber) {
        ReplayInner inner = new ReplayInner(subscriber);
        // onSubscribe runs before the inner is attached, so a cancel made inside it is caught by
        // the check after the array swap.
        subscriber.onSubscribe(inner);
        // Retries with a fresh buffer whenever the current one is disposed or terminated.
        while (true) {
            ReplayBuffer buffer = (ReplayBuffer) head.get();
            install:
            {
                if (buffer == null || buffer.isDisposed()) {
                    ReplayBuffer fresh = new ReplayBuffer(head, bufferSize);
                    AtomicReference replay = head;
                    do {
                        // Only one fresh buffer can win the swap; if head changed to something
                        // else, the outer loop starts over with the new value.
                        if (replay.compareAndSet(buffer, fresh)) {
                            buffer = fresh;
                            break install;
                        }
                    } while (replay.get() == buffer);
                    continue;
                }
            }

            AtomicReference subscribers = buffer.subscribers;
            while (true) {
                ReplayInner[] current = (ReplayInner[]) subscribers.get();
                // A terminated buffer takes no new subscribers, so the outer loop reads head
                // again.
                if (current == ReplayBuffer.TERMINATED) {
                    break;
                }

                int length = current.length;
                // Copy-on-write: an array of 2 inners becomes a new array of 3 with this inner at
                // index 2, and the old array is never modified.
                ReplayInner[] newArray = new ReplayInner[length + 1];
                System.arraycopy(current, 0, newArray, 0, length);
                newArray[length] = inner;

                do {
                    if (subscribers.compareAndSet(current, newArray)) {
                        // Long.MIN_VALUE means the inner was cancelled in the meantime, so it is
                        // taken back out instead of being bound to the buffer.
                        if (inner.get() == Long.MIN_VALUE) {
                            buffer.remove(inner);
                        } else {
                            inner.parent = buffer;
                        }

                        buffer.drain();
                        return;
                    }
                } while (subscribers.get() == current);
            }
        }
    }
}
