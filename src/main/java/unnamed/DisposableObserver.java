/*
 * Disposable handle that removes itself from its parent exactly once; the inherited AtomicBoolean
 * holds the disposed flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DisposableObserver extends AtomicBoolean implements DisposableResource {
    public final Parent parent;
    public final CompletionObserver observer;

    public DisposableObserver(Parent parent, CompletionObserver observer) {
        super();
        this.parent = parent;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        // compareAndSet lets only the first of several concurrent dispose calls reach
        // parent.remove.
        if (compareAndSet(false, true)) {
            parent.remove(this);
        }
    }

    @Override
    public final boolean isDisposed() {
        return get();
    }
}
