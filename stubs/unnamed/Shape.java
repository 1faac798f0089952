package unnamed;

import android.graphics.Path;

/**
 * Stand-in for androidx.compose.ui.graphics.Shape: the outline of a size, as an
 * android.graphics.Path (null for the plain rectangle).
 */
public interface Shape {
    Path outline(float width, float height, LayoutDirection layoutDirection, DensityScope density);
}
