/*
 * Vector path node that rebuilds an Android Path from path data and can trim it to a fractional
 * range shifted by an offset. It draws the result with an optional fill brush and an optional
 * stroke brush. The dirty flag means the path data changed and the source path must be rebuilt;
 * hasChanged alone redoes only the trimmed copy. draw clears both flags. It reuses a cached stroke
 * style unless cacheValid is set, in which case it builds a new one. When no trim applies, the
 * drawn path is the source path object itself.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public final class TrimPathNode extends PathNodeBase {
    public boolean cacheValid;
    public List dashes;
    public StrokeStyle dashPathEffect;
    public PathHolder dstPath;
    public boolean dirty;
    public BrushSource fillBrush;
    public boolean hasChanged;
    public final LazyValue pathMeasure;
    public final PathHolder srcPath;
    public BrushSource strokeBrush;
    public float trimOffset;
    public PathHolder trimPath;
    public float trimStart;
    public float fillAlpha = 1.0f;
    public float strokeAlpha = 1.0f;
    public byte strokeCap = 0;
    public byte strokeJoin = 0;
    public float strokeMiter = 4.0f;
    public float strokeWidth = 0.0f;
    public float trimEnd = 1.0f;

    public TrimPathNode() {
        int defaultValue = VectorDefaults.FILL_TYPE;
        this.dashes = EmptyList.INSTANCE;
        this.dirty = true;
        // Starts true, so the first draw with a stroke brush builds a stroke style.
        this.cacheValid = true;
        PathHolder path = Paths.create();
        this.srcPath = path;
        // The destination starts as the same object as the source; updateDashedPath checks this
        // identity to decide whether it may reuse the destination.
        this.dstPath = path;
        DefaultValueProvider initializer = new DefaultValueProvider((byte) 26);
        LazyMode lazyMode = LazyMode.NONE;
        this.pathMeasure = Lazies.lazy(lazyMode, initializer);
    }

    @Override
    public final void draw(DrawContext drawContext) {
        // The path data must be converted first, because trimming reads from the source path.
        if (this.dirty) {
            PathDataUtils.toPath(this.dashes, this.srcPath);
            updateDashedPath();
        } else if (this.hasChanged) {
            updateDashedPath();
        }
        // Both flags are cleared even when no brush draws, so later draws skip the rebuild until
        // something sets a flag again.
        this.dirty = false;
        this.hasChanged = false;
        BrushSource fill = this.fillBrush;
        if (fill != null) {
            DrawContext.drawPathDefaults(drawContext, this.dstPath, fill, this.fillAlpha, null, 56);
        }
        BrushSource stroke = this.strokeBrush;
        if (stroke != null) {
            StrokeStyle strokeStyle = this.dashPathEffect;
            // A new style is built when none exists or when cacheValid is set; cacheValid is then
            // cleared so that later draws reuse the style.
            if (strokeStyle == null || this.cacheValid) {
                strokeStyle = new StrokeStyle(this.strokeWidth, this.strokeMiter, this.strokeCap, this.strokeJoin, 16);
                this.dashPathEffect = strokeStyle;
                this.cacheValid = false;
            }
            DrawContext.drawPathDefaults(drawContext, this.dstPath, stroke, this.strokeAlpha, strokeStyle, 48);
        }
    }

    public final void updateDashedPath() {
        float startLength = this.trimStart;
        PathHolder sourcePath = this.srcPath;
        // A separate trimmed path is made only when start or end differs from the full range of 0
        // to 1; an offset on its own does not trigger trimming.
        if (startLength != 0.0f || this.trimEnd != 1.0f) {
            PathHolder dstPath = this.dstPath;
            // A destination that is separate from the source is rewound and reused with its
            // even-odd setting kept; one still shared with the source is replaced instead, so the
            // source is never cleared.
            if (dstPath != sourcePath) {
                boolean evenOdd = dstPath.path.getFillType() == Path.FillType.EVEN_ODD;
                this.dstPath.path.rewind();
                this.dstPath.setFillType(evenOdd ? 1 : 0);
            } else {
                this.dstPath = Paths.create();
            }
            LazyValue pathMeasure = this.pathMeasure;
            PathMeasureHolder pathMeasureHolder = (PathMeasureHolder) pathMeasure.getValue();
            android.graphics.Path path = sourcePath != null ? sourcePath.path : null;
            pathMeasureHolder.getClass();
            pathMeasureHolder.measure.setPath(path, false);
            float length = ((PathMeasureHolder) pathMeasure.getValue()).measure.getLength();
            // Example: start 0.25, end 0.75 and offset 0.5 on a path of length 100 give f = 75 and
            // f2 = 25, so the branch below draws 75 to 100 and then 0 to 25.
            float f = ((startLength + this.trimOffset) % 1.0f) * length;
            // An end of exactly 1 with no offset gives f2 = 0. Any start above 0 then takes the
            // wrapping branch, with an empty second segment.
            float f2 = ((this.trimEnd + this.trimOffset) % 1.0f) * length;
            // The trimmed range wraps past the end of the path.
            if (f > f2) {
                // The scratch path is created once and reused across updates.
                PathHolder trimmedPath = this.trimPath;
                if (trimmedPath == null) {
                    trimmedPath = Paths.create();
                    this.trimPath = trimmedPath;
                }
                // Cleared before each segment so that only that segment is appended.
                trimmedPath.reset();
                ((PathMeasureHolder) pathMeasure.getValue()).getSegment(f, length, trimmedPath);
                PathHolder.append(this.dstPath, trimmedPath);
                trimmedPath.reset();
                ((PathMeasureHolder) pathMeasure.getValue()).getSegment(0.0f, f2, trimmedPath);
                PathHolder.append(this.dstPath, trimmedPath);
                return;
            }
            ((PathMeasureHolder) pathMeasure.getValue()).getSegment(f, f2, this.dstPath);
            return;
        }
        // With no trim, the source path is drawn directly, and the two references point to the
        // same object again.
        this.dstPath = sourcePath;
    }

    public final String toString() {
        return this.srcPath.toString();
    }
}
