package unnamed;

/**
 * Stand-in for androidx.lifecycle.compose.LocalLifecycleOwnerKt (the code also calls the holder
 * LifecycleLocals): the lifecycle owner of the host (the activity).
 */
public final class PlatformLocals {
    public static final CompositionLocal LOCAL_LIFECYCLE_OWNER = new CompositionLocal(() -> {
        throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
    });

    private PlatformLocals() {
    }
}
