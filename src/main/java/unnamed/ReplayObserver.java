/*
 * Holds the current Disposable for an owner and acts as the owner's callback. accept swaps in the
 * new Disposable and, while active is set, asks the owner's upstream to reset with it; run
 * releases this observer through the owner.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplayObserver extends AtomicReference implements Runnable, ValueConsumer {
    public final ConnectionOwner owner;
    public long version;
    public boolean active;
    public boolean pending;

    public ReplayObserver(ConnectionOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        Disposable disposable = (Disposable) obj;
        // The reference is replaced before the owner's monitor is taken, so the reset below sees
        // the Disposable just stored.
        DisposableHelper.replace(this, disposable);
        synchronized (this.owner) {
            if (this.active) {
                ((ResettableConnectable) ((ConnectableSource) this.owner.upstream)).resetIf(disposable);
            }
        }
    }

    @Override
    public final void run() {
        this.owner.release(this);
    }
}
