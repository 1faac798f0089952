/*
 * Stores a completer on a DelegatingFuture while CallbackToFutureAdapter builds the future. The
 * returned string becomes the built future's tag.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * The kind 16 form of Dispatcher (its setFutureResult), written out here: the resolver through
 * which a new DelegatingFuture (CameraX's FutureChain) gets the completer of its delegate.
 */
public final class FutureChainResolver implements CallbackToFutureAdapter.Resolver {
    public final DelegatingFuture payload;

    public FutureChainResolver(DelegatingFuture payload) {
        this.payload = payload;
    }

    /**
     * Each completer may be set only once; a second call fails the check.
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // unset is true only while pendingCallback is null. The first attach passes, and any later
        // one throws before it can overwrite the stored completer.
        boolean unset = false;
        DelegatingFuture chain = this.payload;
        if (chain.pendingCallback == null) {
            unset = true;
        }

        if (!unset) {
            throw new IllegalStateException("The result can only set once!");
        }
        chain.pendingCallback = completer;
        // The tag includes the chain's own toString.
        return "FutureChain[" + chain + "]";
    }
}
