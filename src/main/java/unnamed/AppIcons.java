package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The app's icons that the shared UI kit shows, each built the first time it is shown. */
public abstract class AppIcons {
    /** The back arrow of the top bars (moved here from LazyProvider, where it was kind 23). */
    public static final Lazy back = LazyKt.lazy(() -> IconSet.createDirectional("back", "M19 12H5 M12 19l-7-7 7-7", 2.0f, true));
    /** What AppIcon shows where an app's own icon can't be loaded: four tiles, as a launcher's app grid. */
    public static final Lazy placeholder = LazyKt.lazy(() -> IconSet.create("placeholder", "M4 4h6v6H4z M14 4h6v6h-6z M4 14h6v6H4z M14 14h6v6h-6z", 2.0f, 8));
    /** Remove, on a stored destination: a bin. */
    public static final Lazy remove = LazyKt.lazy(() -> IconSet.create("remove", "M3 6h18 M8 6V4h8v2 M19 6l-1 14H6L5 6 M10 11v6 M14 11v6", 2.0f, 8));
}
