package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for CameraX's CameraX instance (what ProcessCameraProvider initialises): the stand-in
 * camera (CameraDeviceStandIn) needs no start-up, so its initialise future is done at once.
 */
public final class CameraInitializer {
    public final Context context;
    public final Object configProvider;
    public final ListenableFuture initializeFuture;

    public CameraInitializer(Context context, Object configProvider) {
        this.context = context;
        this.configProvider = configProvider;
        this.initializeFuture = FutureUtils.immediateFuture(null);
    }
}
