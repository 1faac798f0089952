package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for CameraX's lambdas merged into one class; kind 5 is the step of
 * LifecycleCameraProviderImpl.initAsync that waits for the CameraX instance to initialise: it
 * answers the instance's initialise future.
 */
public final class CameraLambda implements Function1 {
    public final byte kind;
    public final Object target;

    public CameraLambda(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object ignored) {
        switch (this.kind) {
            case 5:
                return ((CameraInitializer) this.target).initializeFuture;
            default:
                throw new IllegalStateException("CameraLambda kind " + this.kind);
        }
    }
}
