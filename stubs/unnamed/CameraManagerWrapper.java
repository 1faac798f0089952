package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for CameraX's LifecycleCameraProviderImpl, the provider's repository of bound cameras.
 * checkReady is the check CameraX makes before binding: use cases are bound on the main thread only.
 * getInstance initialises it under lock: pending is the initialisation under way (or done), source
 * the shutdown that an initialisation waits for (none here: done at once), cameraX and context what
 * the initialisation keeps; shutdown drops them and unbinds, as after a failed initialisation.
 */
public final class CameraManagerWrapper {
    public final Object lock = new Object();
    public DeviceState deviceState;
    public ListenableFuture pending;
    public ListenableFuture source = FutureUtils.immediateFuture(null);
    public CameraInitializer cameraX;
    public Context context;

    public final void checkReady() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    public final void shutdown() {
        synchronized (this.lock) {
            this.pending = null;
            this.cameraX = null;
            this.context = null;
        }
        CameraDeviceStandIn.detachAll();
    }
}
