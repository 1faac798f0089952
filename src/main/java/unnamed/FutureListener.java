/*
 * Runs once a future has completed, on the executor it was registered with, and routes the outcome
 * by kind. Kind 0 reports either the value or the failure's cause to a ProviderInitCallback. Any
 * other kind copies the next future's outcome into the ChainedFuture's pending completer, cancels
 * the chain when that future was cancelled, and always clears the chain's nextFuture afterwards.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * The listeners CameraX's futures put on a future (missing from the source; written from its two
 * callers), switched on the kind: 0 hands the done future's value or failure to a callback (what
 * Futures.addCallback installs); 1 completes a ChainedFuture with the result of the next future
 * its mapper returned.
 */
public final class FutureListener implements Runnable {
    public final byte kind;
    public final Object owner;
    public final ListenableFuture future;

    public FutureListener(ListenableFuture future, ProviderInitCallback callback, byte kind) {
        this.kind = kind;
        this.owner = callback;
        this.future = future;
    }

    public FutureListener(ChainedFuture chain, ListenableFuture next, byte kind, boolean unused) {
        this.kind = kind;
        this.owner = chain;
        this.future = next;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ProviderInitCallback callback = (ProviderInitCallback) this.owner;
                Object value;
                try {
                    // The future is complete when a listener runs, so this returns at once.
                    value = FutureUtils.getUninterruptibly(this.future);
                } catch (ExecutionException e) {
                    // The ExecutionException wrapper is dropped, so the callback sees the
                    // exception the future failed with.
                    callback.onFailure(e.getCause());
                    return;
                } catch (RuntimeException | Error e) {
                    callback.onFailure(e);
                    return;
                }
                // Sits outside the try, so an exception thrown by onSuccess itself is not passed
                // to onFailure.
                callback.onSuccess(value);
                return;
            }
            default: {
                ChainedFuture chain = (ChainedFuture) this.owner;
                try {
                    chain.pendingCallback.set(FutureUtils.getUninterruptibly(this.future));
                } catch (CancellationException e) {
                    // Cancels the chain with false, so no running thread is interrupted.
                    chain.cancel(false);
                } catch (ExecutionException e) {
                    chain.pendingCallback.setException(e.getCause());
                } finally {
                    // Runs on every outcome, including a RuntimeException from set, and drops the
                    // reference to the finished next future.
                    chain.nextFuture = null;
                }
            }
        }
    }
}
