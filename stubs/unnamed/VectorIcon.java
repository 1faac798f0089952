package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * Stand-in for androidx.compose.ui.graphics.vector.ImageVector as the app builds its icons: a
 * named outline from SVG path data on a 24 x 24 viewport, stroked (strokeWidth in viewport units,
 * round caps) or filled (strokeWidth 0), mirrored in a right-to-left layout when autoMirror.
 */
public final class VectorIcon {
    public static final float VIEWPORT = 24.0F;

    public final String name;
    public final String pathData;
    public final float strokeWidth;
    public final boolean autoMirror;
    /** Default size in dp. */
    public final float defaultSize;
    private Path path;

    public VectorIcon(String name, String pathData, float strokeWidth, boolean autoMirror) {
        this.name = name;
        this.pathData = pathData;
        this.strokeWidth = strokeWidth;
        this.autoMirror = autoMirror;
        this.defaultSize = VIEWPORT;
    }

    /** The outline scaled to width x height, mirrored when asked. */
    public Path path(float width, float height, boolean mirror) {
        if (this.path == null) {
            this.path = android.util.PathParser.createPathFromPathData(this.pathData);
        }
        Matrix matrix = new Matrix();
        if (mirror) {
            matrix.setScale(-1.0F, 1.0F, VIEWPORT / 2.0F, 0.0F);
        }
        matrix.postScale(width / VIEWPORT, height / VIEWPORT);
        Path scaled = new Path();
        this.path.transform(matrix, scaled);
        return scaled;
    }
}
