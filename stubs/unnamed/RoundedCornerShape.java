package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * Stand-in for androidx.compose.foundation.shape.RoundedCornerShape: corners in dp, or in percent
 * of the shorter side when percent is set (50 makes a pill or a circle).
 */
public final class RoundedCornerShape implements Shape {
    public final float topStart;
    public final float topEnd;
    public final float bottomEnd;
    public final float bottomStart;
    public final boolean percent;

    public RoundedCornerShape(float topStart, float topEnd, float bottomEnd, float bottomStart, boolean percent) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
        this.percent = percent;
    }

    /** RoundedCornerShape(size) in dp. */
    public static RoundedCornerShape of(float size) {
        return new RoundedCornerShape(size, size, size, size, false);
    }

    /** RoundedCornerShape(percent). */
    public static RoundedCornerShape ofPercent(int percent) {
        // A percent outside 0 to 100 is accepted here, unlike Compose, whose percent corner size
        // throws IllegalArgumentException.
        return new RoundedCornerShape(percent, percent, percent, percent, true);
    }

    private float px(float value, float width, float height, DensityScope density) {
        float radius = this.percent ? Math.min(width, height) * value / 100.0f : density.toPx(value);
        return Math.max(0.0f, Math.min(radius, Math.min(width, height) / 2));
    }

    @Override
    public Path outline(float width, float height, LayoutDirection layoutDirection, DensityScope density) {
        boolean ltr = layoutDirection == LayoutDirection.Ltr;
        float tl = px(ltr ? this.topStart : this.topEnd, width, height, density);
        float tr = px(ltr ? this.topEnd : this.topStart, width, height, density);
        float br = px(ltr ? this.bottomEnd : this.bottomStart, width, height, density);
        float bl = px(ltr ? this.bottomStart : this.bottomEnd, width, height, density);
        // A rounded-rect Path is built even when all four corners are zero, where Compose's shape
        // gives Outline.Rectangle.
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornerShape)) {
            return false;
        }
        RoundedCornerShape other = (RoundedCornerShape) o;
        return this.topStart == other.topStart && this.topEnd == other.topEnd && this.bottomEnd == other.bottomEnd && this.bottomStart == other.bottomStart && this.percent == other.percent;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.topStart, this.topEnd, this.bottomEnd, this.bottomStart, this.percent);
    }
}
