package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for CameraX's lambdas merged into one class; kind 12 is the step of
 * LifecycleCameraProviderImpl.initAsync that runs once the CameraX instance has initialised: the
 * provider's repository keeps the instance and the application context. It answers null (Void).
 */
public final class CaptureRequestFrame implements Function1 {
    public final byte kind;
    public final CameraManagerWrapper repository;
    public final CameraInitializer cameraX;
    public final Context context;

    public CaptureRequestFrame(CameraManagerWrapper repository, CameraInitializer cameraX, Context context, byte kind) {
        this.kind = kind;
        this.repository = repository;
        this.cameraX = cameraX;
        this.context = context;
    }

    @Override
    public final Object invoke(Object ignored) {
        switch (this.kind) {
            case 12:
                this.repository.cameraX = this.cameraX;
                this.repository.context = this.context.getApplicationContext();
                return null;
            default:
                throw new IllegalStateException("CaptureRequestFrame kind " + this.kind);
        }
    }
}
