package unnamed;

/**
 * Stand-in for androidx.compose.ui.platform.AndroidCompositionLocals_androidKt and
 * CompositionLocalsKt (the code also calls the holder AndroidCompositionLocals, LocalsHolder,
 * UiLocals): the platform values the host view provides to its content.
 */
public final class AndroidLocals {
    public static final CompositionLocal LOCAL_CONTEXT = new CompositionLocal(() -> {
        throw new IllegalStateException("CompositionLocal LocalContext not present");
    });
    public static final CompositionLocal LOCAL_CONFIGURATION = new CompositionLocal(() -> {
        throw new IllegalStateException("CompositionLocal LocalConfiguration not present");
    });
    public static final CompositionLocal LOCAL_VIEW = new CompositionLocal(() -> {
        throw new IllegalStateException("CompositionLocal LocalView not present");
    });
    public static final CompositionLocal localResources = new CompositionLocal(() -> {
        throw new IllegalStateException("CompositionLocal LocalResources not present");
    });
    public static final CompositionLocal LOCAL_DENSITY = new CompositionLocal(() -> {
        throw new IllegalStateException("CompositionLocal LocalDensity not present");
    });
    /** LocalInspectionMode: false, nothing here runs in a preview. */
    public static final CompositionLocal LOCAL_INSPECTION_MODE = new CompositionLocal(() -> Boolean.FALSE);

    private AndroidLocals() {
    }
}
