package unnamed;

import android.graphics.Path;

/**
 * Stand-in for androidx.compose.ui.graphics.RectangleShapeKt.RectangleShape.
 */
public final class RectangleShape implements Shape {
    public static final RectangleShape INSTANCE = new RectangleShape();

    private RectangleShape() {
    }

    @Override
    public Path outline(float width, float height, LayoutDirection layoutDirection, DensityScope density) {
        // Null here, whereas Compose gives a full-size rectangle outline.
        return null;
    }
}
