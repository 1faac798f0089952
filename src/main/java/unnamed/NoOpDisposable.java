package unnamed;

/**
 * A Disposable that does nothing when disposed.
 */
public final class NoOpDisposable implements Disposable {

    @Override
    public final void dispose() {}
}
