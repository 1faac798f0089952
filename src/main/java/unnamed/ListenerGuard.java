package unnamed;

import java.util.Iterator;

/**
 * Holds a set of items behind a lock and can be closed once.
 */
public final class ListenerGuard implements AutoCloseable {
    public final Object lock = new Object();
    public final ItemSet listeners = new ItemSet();
    public boolean closed;

    public final void checkAvailable(GuardedItem rule) {
        if (rule == null) {
            throw null;
        }
        synchronized (lock) {
            if (closed) {
                return; // Exit early if closed
            }
            Iterator iterator = listeners.iterator();
            if (iterator.hasNext()) {
                if (iterator.next() == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
        }
    }

    @Override
    public final void close() {
        synchronized (lock) {
            if (closed) {
                return; // Exit early if closed
            }
            closed = true;
        }

        Iterator iterator = listeners.iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            KeyFallbackHandler.handleLeak();
        } else {
            listeners.clear(); // Clear if iterator was empty
        }
    }
}
