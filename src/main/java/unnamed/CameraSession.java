/*
 * Releases the scanner camera on dispose. A finished provider future is unbound, an unfinished one
 * is cancelled so a later start finds it cancelled, and the camera executor is always shut down.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;

/**
 * What the scanner's camera effect (CameraEffect) hands back (missing from the source; written from
 * that caller): when the scanner leaves, the camera is unbound (once the provider is there) and the
 * analysis executor is shut down.
 */
public final class CameraSession implements Effects.DisposableEffectResult {
    public final ExecutorService executor;
    public final ListenableFuture providerFuture;

    public CameraSession(EffectScope scope, ExecutorService executor, ListenableFuture providerFuture) {
        this.executor = executor;
        this.providerFuture = providerFuture;
    }

    @Override
    public final void dispose() {
        // Being done and not cancelled means get() returns without blocking. A future that failed
        // still reaches get(), which throws into the catch.
        if (this.providerFuture.isDone() && !this.providerFuture.isCancelled()) {
            try {
                ((CameraProviderHandle) this.providerFuture.get()).unbindAll();
            } catch (Exception e) {
                // The provider never came: nothing was bound.
            }
        } else {
            // cancel(false) does not interrupt a step that is already running.
            this.providerFuture.cancel(false);
        }
        // This runs on every path, after the unbind attempt. Work already submitted may finish,
        // but no new work is accepted.
        this.executor.shutdown();
    }
}
