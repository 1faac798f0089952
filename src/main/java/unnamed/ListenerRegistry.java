/*
 * Registers listeners keyed by the listener object; each one is wrapped in a ListenerRecord held
 * in both a HashMap and a CopyOnWriteArraySet, guarded by lock. The fields are typed Object and
 * cast to different types in different methods, so only the methods whose casts match what an
 * instance holds can be called on it.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ListenerRegistry implements ListenerSource {
    public Object scope;
    public Object listeners;
    public Object listenerSet;
    public int offset;
    public boolean closed;
    public Object lock;

    /**
     * Both positions are shifted by offset. Two items count as alike when they are equal or of the
     * same class, so two distinct instances of one class match.
     */
    public final boolean areItemsAlike(int i, int i2) {
        ItemEntry item = (ItemEntry) ((ItemList) this.scope).itemAt(this.offset + i);
        ItemEntry item2 = (ItemEntry) ((ItemList) this.listeners).itemAt(this.offset + i2);
        return ConditionUtils.areEqual(item, item2) || item.getClass() == item2.getClass();
    }

    public final void close() {
        // Setting closed under the lock makes repeated close calls return early. The job kept in
        // listenerSet is cancelled and dropped before the coroutine is launched outside the lock.
        synchronized (this.lock) {
            if (this.closed) {
                return;
            }
            this.closed = true;
            Cancelable job = (CancelableJob) this.listenerSet;
            if (job != null) {
                job.cancel(null);
            }
            this.listenerSet = null;
        }
        CoroutineHelper.launch((TaskScope) this.scope, null, null, new MultiSiteSuspendLambda(this, null, (byte) 11), 3);
    }

    @Override
    public final void addListener(Executor executor, Listener listener) {
        ListenerRecord record;
        synchronized (this.lock) {
            // Adding the same listener again replaces its record. The old record is deactivated
            // and removed from both collections first, so it is not kept alongside the new one.
            ListenerRecord previous = (ListenerRecord) ((HashMap) this.listeners).remove(listener);
            if (previous != null) {
                previous.active.set(false);
                ((CopyOnWriteArraySet) this.listenerSet).remove(previous);
            }
            record = new ListenerRecord((AtomicReference) this.scope, executor, listener);
            ((HashMap) this.listeners).put(listener, record);
            ((CopyOnWriteArraySet) this.listenerSet).add(record);
        }
        // dispatch(0) runs after the lock is released, keeping listener work out of the critical
        // section.
        record.dispatch(0);
    }

    @Override
    public final void removeListener(Listener listener) {
        synchronized (this.lock) {
            ListenerRecord record = (ListenerRecord) ((HashMap) this.listeners).remove(listener);
            // Removing an unregistered listener finds no record and changes nothing.
            if (record != null) {
                record.active.set(false);
                ((CopyOnWriteArraySet) this.listenerSet).remove(record);
            }
        }
    }
}
