package unnamed;

import kotlinx.coroutines.DisposableHandle;

/**
 * A Disposable that does nothing when disposed.
 */
public final class NoOpDisposable implements DisposableHandle {

    @Override
    public final void dispose() {}
}
