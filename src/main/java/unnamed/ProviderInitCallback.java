/*
 * Handles the result of the provider's initialisation: onSuccess only checks that the value is a
 * Void, and onFailure shuts down the payload.
 */
package unnamed;

/**
 * The kind 25 form of Dispatcher, written out here as the rest of that class does not build: the
 * callback on the camera provider's initialisation. Success (a Void) needs nothing; a failure shuts
 * the provider down (Dispatcher's closeWith), so the next getInstance starts again.
 */
public final class ProviderInitCallback {
    public final Object payload;

    public ProviderInitCallback(Object payload) {
        this.payload = payload;
    }

    public final void onSuccess(Object value) {
        Void ignored = (Void) value;
    }

    /**
     * The payload must be a CameraManagerWrapper. The error itself is not passed on.
     */
    public final void onFailure(Throwable error) {
        ((CameraManagerWrapper) this.payload).shutdown();
    }
}
