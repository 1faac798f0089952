/*
 * Holds the UI kit's icons as Lazy values built with the default synchronized lazy, so each
 * IconSet is created once on first access, even from several threads, and then reused. Callers
 * read an icon through the Lazy's value rather than holding a built icon here.
 */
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
    /** The tab icons (moved here from LazyProvider, where they were kinds 17, 18 and 19). */
    public static final Lazy heart = LazyKt.lazy(() -> IconSet.create("heart", "M20.84 4.61a5.5 5.5 0 0 0-7.78 0L12 5.67l-1.06-1.06a5.5 5.5 0 0 0-7.78 7.78L12 21.23l8.84-8.84a5.5 5.5 0 0 0 0-7.78z", 0.0f, 12));
    /**
     * Built with the same trailing arguments as heart and logs, 0.0f and 12, so the three tab
     * icons are made alike; the other icons use 2.0f and 8.
     */
    public static final Lazy phone = LazyKt.lazy(() -> IconSet.create("phone", "M7 2h10a2 2 0 0 1 2 2v16a2 2 0 0 1-2 2H7a2 2 0 0 1-2-2V4a2 2 0 0 1 2-2z M12 18h.01", 0.0f, 12));
    public static final Lazy logs = LazyKt.lazy(() -> IconSet.create("logs", "M3 12a9 9 0 1 0 3-6.7L3 8 M3 3v5h5 M12 7v5l3 2", 0.0f, 12));
    /** The home's More action (moved here from LazyProvider, where it was kind 10). */
    public static final Lazy more = LazyKt.lazy(() -> IconSet.create("more", "M4 21v-7 M4 10V3 M12 21v-9 M12 8V3 M20 21v-5 M20 12V3 M1 14h6 M9 8h6 M17 16h6", 0.0f, 12));
}
