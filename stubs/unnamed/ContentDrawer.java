package unnamed;

import android.graphics.Canvas;

/**
 * Stand-in for androidx.compose.ui.graphics.drawscope.ContentDrawScope: the scope a
 * DrawModifierNode draws in; drawContent() draws what lies inside it.
 */
public final class ContentDrawer extends DrawScope {
    private final Runnable content;

    public ContentDrawer(Canvas canvas, float width, float height, DensityScope density, LayoutDirection layoutDirection, Runnable content) {
        super(canvas, width, height, density, layoutDirection);
        this.content = content;
    }

    public void drawContent() {
        this.content.run();
    }
}
