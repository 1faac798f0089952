package unnamed;

/**
 * Stand-in for androidx.compose.foundation.layout.WindowInsets: the space, in pixels, that the
 * system takes at each side of the window.
 */
public interface InsetsValue {
    int getLeft(DensityScope density, LayoutDirection layoutDirection);

    int getTop(DensityScope density);

    int getRight(DensityScope density, LayoutDirection layoutDirection);

    int getBottom(DensityScope density);
}
