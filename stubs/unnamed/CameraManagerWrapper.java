package unnamed;

import android.os.Looper;

/**
 * Stand-in for CameraX's LifecycleCameraProviderImpl, the provider's repository of bound cameras.
 * checkReady is the check CameraX makes before binding: use cases are bound on the main thread only.
 */
public final class CameraManagerWrapper {
    public final void checkReady() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
