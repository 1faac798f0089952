/*
 * Connectable source for a shared replay. connect finds or creates a ReplayConnection in the
 * shared AtomicReference and hands it to the callback. It subscribes that connection to the
 * upstream Publisher only for the caller that first flips the connection's shouldConnect flag.
 * Subscribers are routed to the owner ReplayPublisher.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ReplayObservable extends ConnectableSource
{
    public final ReplayPublisher owner;
    public final Publisher source;
    public final AtomicReference cache;
    public final int capacity;
    
    public ReplayObservable(final ReplayPublisher owner, final Publisher source, final AtomicReference cache, final int capacity) {
        this.owner = owner;
        this.source = source;
        this.cache = cache;
        this.capacity = capacity;
    }
    
    @Override
    public final void connect(final ConnectionCallback callback) {
        ReplayConnection connection;
        // reuse the live connection or install a fresh one
        retry:
        while (true) {
            // A disposed or missing connection is replaced by compare-and-set. If another thread
            // swaps in a different connection first, the outer loop reads it again and may reuse
            // it.
            connection = (ReplayConnection)this.cache.get();
            if (connection != null && !connection.isDisposed()) {
                break;
            }
            final ReplayConnection fresh = new ReplayConnection(this.cache, this.capacity);
            do {
                if (this.cache.compareAndSet(connection, fresh)) {
                    connection = fresh;
                    break retry;
                }
            } while (this.cache.get() == connection);
        }
        final AtomicBoolean shouldConnect = connection.shouldConnect;
        final boolean value = shouldConnect.get();
        // Only one caller per connection wins the false-to-true switch, so upstream is subscribed
        // once.
        final boolean doConnect = !value && shouldConnect.compareAndSet(false, true);
        try {
            callback.accept(connection);
        }
        catch (Throwable t) {
            ResultUtils.throwIfFatal(t);
            throw ErrorHelper.wrapOrThrow(t);
        }
        if (doConnect) {
            this.source.subscribe(connection);
        }
    }
    
    @Override
    public final void subscribeActual(final Subscriber subscriber) {
        this.owner.subscribe(subscriber);
    }
}
