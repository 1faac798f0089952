package unnamed;

import android.graphics.Path;

/**
 * Stand-in for androidx.compose.ui.graphics.vector.ImageVector: a named icon of filled outlines
 * (each an array of x,y points, closed) on a square viewport, drawn at its default size unless
 * the modifier sizes it.
 */
public final class VectorIcon {
    public final String name;
    public final float defaultSize;
    public final float viewportSize;
    public final float[][] outlines;
    /** Whether the icon is mirrored in a right-to-left layout (the AutoMirrored icons). */
    public final boolean autoMirror;

    public VectorIcon(String name, float defaultSize, float viewportSize, boolean autoMirror, float[]... outlines) {
        this.name = name;
        this.defaultSize = defaultSize;
        this.viewportSize = viewportSize;
        this.autoMirror = autoMirror;
        this.outlines = outlines;
    }

    /** The outlines as a path scaled to width x height, mirrored when asked. */
    public Path path(float width, float height, boolean mirror) {
        Path path = new Path();
        float sx = width / this.viewportSize;
        float sy = height / this.viewportSize;
        for (float[] points : this.outlines) {
            for (int i = 0; i + 1 < points.length; i += 2) {
                float x = mirror ? this.viewportSize - points[i] : points[i];
                if (i == 0) {
                    path.moveTo(x * sx, points[i + 1] * sy);
                } else {
                    path.lineTo(x * sx, points[i + 1] * sy);
                }
            }
            path.close();
        }
        return path;
    }
}
