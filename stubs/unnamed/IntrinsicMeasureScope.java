package unnamed;

/**
 * Stand-in for androidx.compose.ui.layout.IntrinsicMeasureScope (the code also calls it
 * IntrinsicScope): the density and direction that intrinsic measurements run with.
 */
public interface IntrinsicMeasureScope extends DensityScope {
    LayoutDirection getLayoutDirection();

    default boolean isLookingAhead() {
        return false;
    }
}
