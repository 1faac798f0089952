package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The app's icons, each built the first time it is shown. */
public abstract class AppIcons {
    /** The back arrow of the top bars (Material's automirrored filled ArrowBack outline). */
    public static final Lazy back = LazyKt.lazy(() -> new VectorIcon("AutoMirrored.Filled.ArrowBack", 24.0F, 24.0F, true,
            new float[]{20.0F, 11.0F, 7.83F, 11.0F, 13.42F, 5.41F, 12.0F, 4.0F, 4.0F, 12.0F, 12.0F, 20.0F, 13.41F, 18.59F, 7.83F, 13.0F, 20.0F, 13.0F}));
}
