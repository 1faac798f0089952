/*
 * Listens for a camera on behalf of a CacheHolder and passes failures to the holder's source. When
 * the camera is ready, it caches the camera and builds a controller with an executor chosen by SDK
 * level. It then sets the source's state to 1 and posts all pending items to its handler as one
 * batch.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class QueueDrainSubscriber extends HealthSourceProvider {

    public final CacheHolder owner;

    public QueueDrainSubscriber(CacheHolder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onFailure(Throwable error) {
        this.owner.source.fail(error);
    }

    @Override
    public final void onReady(CameraHolder camera) {
        CacheHolder holder = this.owner;
        holder.cachedService = camera;
        holder.cachedValue = new CameraControllerHolder(holder.cachedService, holder.source.config, holder.source.listener, Build.VERSION.SDK_INT >= 34 ? Api34Support.executor() : JsonWriterUtils.legacyExecutor());
        Breaker breaker = holder.source;
        ArrayList drained = new ArrayList();
        ((ReadWriteLock)breaker.lock).writeLock().lock();
        try {
            breaker.state = 1;
            drained.addAll(breaker.pending);
            breaker.pending.clear();
        }
        catch(Throwable error) {
            ((ReadWriteLock)breaker.lock).writeLock().unlock();
            throw error;
        }

        ((ReadWriteLock)breaker.lock).writeLock().unlock();
        breaker.handler.post(new PendingDispatch(drained, breaker.state, null));
    }
}
