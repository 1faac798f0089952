/*
 * Subscribes observers to one shared CachedConnection, which is created lazily from a factory and
 * held in an AtomicReference. Each subscriber is added to the connection's array with
 * compare-and-set before the connection is started and its buffer replays to that subscriber.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

public final class LazyCacheSource implements SubscribableSource {
    public final AtomicReference<CachedConnection> cache;
    public final Callable<? extends ReplayBuffer> factory;

    public LazyCacheSource(AtomicReference<CachedConnection> atomicReference, Callable<? extends ReplayBuffer> callable) {
        this.cache = atomicReference;
        this.factory = callable;
    }

    @Override
    public final void subscribe(SourceObserver observer) {
        CachedConnection connection;
        loop0:
        while (true) {
            // Once a connection is cached, every later subscriber reuses it and the factory is not
            // called again.
            connection = this.cache.get();
            if (connection != null) {
                break;
            }
            ReplayBuffer buffer;
            try {
                // Callers that race here may each build a buffer, but only one wins the slot.
                buffer = this.factory.call();
            } catch (Throwable th) {
                ResultUtils.throwIfFatal(th);
                // A factory failure is reported to this observer, and nothing is cached, so a
                // later subscribe tries again.
                NoopDisposables.error(th, observer);
                return;
            }
            connection = new CachedConnection(buffer);
            // Keep trying while the slot is empty; if another caller filled it, use theirs instead.
            while (!this.cache.compareAndSet(null, connection)) {
                if (this.cache.get() != null) {
                    continue loop0;
                }
            }
            break;
        }
        InnerSubscription inner = new InnerSubscription(connection, observer);
        // onSubscribe runs before the subscriber is added, so the observer can dispose of it
        // early.
        observer.onSubscribe(inner);
        AtomicReference atomicReference = connection.subscribers;
        while (true) {
            // The array is copied with one more element and swapped with compare-and-set, retrying
            // on a lost race. For example, 2 subscribers become an array of 3.
            InnerSubscription[] current = (InnerSubscription[]) atomicReference.get();
            // Against the TERMINATED marker the subscriber is not added, but it still goes on to
            // start and replay.
            if (current != CachedConnection.TERMINATED) {
                int length = current.length;
                InnerSubscription[] next = new InnerSubscription[length + 1];
                System.arraycopy(current, 0, next, 0, length);
                next[length] = inner;
                if (atomicReference.compareAndSet(current, next)) {
                    break;
                }
            } else {
                break;
            }
        }
        // A subscriber disposed during onSubscribe is taken out again, and the connection is not
        // started for it.
        if (inner.isDisposed()) {
            connection.remove(inner);
            return;
        }
        // start comes before replay, so the new subscriber is sent what the buffer holds.
        connection.start();
        connection.buffer.replay(inner);
    }
}
