package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for androidx.compose.runtime.snapshots.StateObject: a value whose reads during
 * composition tie the reading restart scope to it, and whose writes invalidate those scopes and
 * tell every host to lay out and draw again. There is one global version of each value: writes
 * are seen at once (no snapshot isolation).
 */
public abstract class StateObject {
    private final ArrayList<ScopeUpdateRecord> readers = new ArrayList<>();
    private static final ArrayList<Runnable> writeListeners = new ArrayList<>();

    /** Call from getters: records the read for the composing scope. */
    protected final void onRead() {
        Composer.recordRead(this);
    }

    /** Call after a change: the scopes that read this value compose again. */
    protected final void onWrite() {
        ArrayList<ScopeUpdateRecord> scopes;
        synchronized (this.readers) {
            scopes = new ArrayList<>(this.readers);
        }
        // Readers are invalidated at once on the writing thread, whereas Compose passes a write to
        // its readers only when the snapshot holding it is applied.
        for (ScopeUpdateRecord scope : scopes) {
            if (scope.released) {
                removeReader(scope);
            } else {
                scope.invalidate();
            }
        }
        notifyWrite();
    }

    final void addReader(ScopeUpdateRecord scope) {
        synchronized (this.readers) {
            if (!this.readers.contains(scope)) {
                this.readers.add(scope);
            }
        }
        scope.noteRead(this);
    }

    final void removeReader(ScopeUpdateRecord scope) {
        synchronized (this.readers) {
            this.readers.remove(scope);
        }
    }

    /** Hosts listen here to lay out and draw again after any state write. */
    public static void addWriteListener(Runnable listener) {
        synchronized (writeListeners) {
            writeListeners.add(listener);
        }
    }

    public static void removeWriteListener(Runnable listener) {
        synchronized (writeListeners) {
            writeListeners.remove(listener);
        }
    }

    /** Tells the hosts that some state changed (also used by values that are not StateObjects). */
    public static void notifyWrite() {
        ArrayList<Runnable> listeners;
        synchronized (writeListeners) {
            listeners = new ArrayList<>(writeListeners);
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
