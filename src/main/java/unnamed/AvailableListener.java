/*
 * Handles each image-available callback from an ImageReader by passing a kind 2 PipelineTask,
 * built from the owning RequestQueue and the stored ValueListener, to the stored executor, unless
 * the queue is closed.
 */
package unnamed;

import android.media.ImageReader;

import java.util.concurrent.Executor;

public final class AvailableListener implements ImageReader.OnImageAvailableListener {
    public final RequestQueue owner;
    public final Executor executor;
    public final ValueListener callback;

    public AvailableListener(RequestQueue owner, Executor executor, ValueListener callback) {
        this.owner = owner;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        RequestQueue owner = this.owner;
        Executor executor = this.executor;
        ValueListener valueListener = this.callback;
        // The closed check and the submission both happen while holding owner.lock, so they cannot
        // interleave with other code that holds that lock.
        synchronized (owner.lock) {
            if (!owner.closed) {
                executor.execute(new PipelineTask(owner, valueListener, (byte) 2));
            }
        }
    }
}
