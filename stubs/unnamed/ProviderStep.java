package unnamed;

/**
 * Stand-in for the last step of CameraX's ProcessCameraProvider.getInstance: once the provider's
 * repository has initialised, the answer is the provider itself.
 */
public final class ProviderStep implements ValueMapper {
    @Override
    public final Object apply(Object ignored) {
        return CameraProviderHandle.INSTANCE;
    }
}
