/*
 * Declares the drawing operations of a scope plus static helpers that resolve masked defaults.
 * Offsets, sizes and corner radii are longs packing two floats: the high 32 bits hold the x or
 * width bits and the low 32 bits the y or height bits. Helpers taking a DrawContext forward to its
 * abstract draw methods; those taking a DrawScopeHolder draw straight on its CanvasScope's
 * DrawCanvas with a paint from configurePaint.
 */
package unnamed;

/**
 * Drawing scope. The static helpers fill in defaulted arguments whose bits are set in
 * the {@code defaults} mask, then forward to the matching draw call.
 */
public interface DrawContext extends DensityScope {
    /**
     * Bit 0x10 replaces dstSize with srcSize, 0x20 sets alpha to 1 and 0x200 sets quality to 1;
     * the source offset is always 0.
     */
    static void drawRectInternalDefaults(DrawContext scope, BitmapImage image, long srcSize, long dstSize, float alpha, TintFilter filter, int quality, int defaults) {
        scope.drawRectInternal(image, 0L, srcSize, (defaults & 0x10) != 0 ? srcSize : dstSize,
                (defaults & 0x20) != 0 ? 1.0F : alpha, filter, (defaults & 0x200) != 0 ? 1 : quality);
    }

    static void drawRectDefaults(DrawScopeHolder holder, BrushSource brush, long topLeft, long size, float alpha, PaintStyle style, int defaults) {
        if ((defaults & 2) != 0) {
            topLeft = 0L;
        }

        // With bit 4 the size stretches to the canvas corner: a 100×50 canvas with topLeft (10,5)
        // gives size (90,45).
        if ((defaults & 4) != 0) {
            size = minusOffsets(holder.canvasScope.getSize(), topLeft);
        }

        float alphaActual = (defaults & 8) != 0 ? 1.0F : alpha;
        PaintStyle styleActual = (defaults & 0x10) != 0 ? FillStyle.INSTANCE : style;
        CanvasScope canvasDrawScope = holder.canvasScope;
        DrawCanvas canvas = canvasDrawScope.params.canvas;
        // The halves are unpacked into edges, with right = left + width and bottom = top + height,
        // so the example above draws from (10,5) to (100,50).
        int leftBits = (int) (topLeft >> 32);
        float left = Float.intBitsToFloat(leftBits);
        int topBits = (int) (topLeft & 0xffffffffL);
        float top = Float.intBitsToFloat(topBits);
        float right = Float.intBitsToFloat((int) (size >> 32)) + Float.intBitsToFloat(leftBits);
        float bottom = Float.intBitsToFloat((int) (size & 0xffffffffL)) + Float.intBitsToFloat(topBits);
        canvas.drawRect(left, top, right, bottom,
                canvasDrawScope.configurePaint(brush, styleActual, alphaActual, null, 3, 1));
    }

    /** Subtracts two packed float pairs component-wise. */
    static long minusOffsets(long size, long offset) {
        // Both halves are reinterpreted as floats and subtracted, e.g. (100,50) minus (10,5) gives
        // (90,45); the low half is masked after repacking so a negative y's sign extension cannot
        // overwrite the high bits.
        float x = Float.intBitsToFloat((int) (size >> 32)) - Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) (size & 0xffffffffL)) - Float.intBitsToFloat((int) (offset & 0xffffffffL));
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * No mask here: the bitmap always gets fill style and alpha 1, and only the tint filter comes
     * from the caller.
     */
    static void drawContentDefaults(DrawScopeHolder holder, BitmapImage image, TintFilter filter) {
        CanvasScope canvasDrawScope = holder.canvasScope;
        canvasDrawScope.params.canvas.drawBitmap(image, canvasDrawScope.configurePaint(null, FillStyle.INSTANCE, 1.0F, filter, 3, 1));
    }

    /**
     * Bit 4 centers the circle through getCenter and bit 64 sets blend mode 3; the other arguments
     * are passed as given.
     */
    static void drawCircleDefaults(DrawContext scope, long color, float radius, long center, int blendMode, int defaults) {
        if ((defaults & 4) != 0) {
            center = scope.getCenter();
        }

        if ((defaults & 64) != 0) {
            blendMode = 3;
        }

        scope.drawCircleInternal(color, radius, center, blendMode);
    }

    /**
     * Only bit 64 is read, resetting alpha to 1.
     */
    static void drawArcDefaults(DrawContext scope, long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha, PaintStyle style, int defaults) {
        scope.drawArcInternal(color, startAngle, sweepAngle, topLeft, size, (defaults & 64) != 0 ? 1.0F : alpha, style);
    }

    /**
     * Bit 4 resets alpha to 1 and bit 8 swaps the style for FillStyle.
     */
    static void drawImageDefaults(DrawContext scope, PathHolder image, long topLeftOffset, float alpha, StrokeStyle style, int defaults) {
        if ((defaults & 4) != 0) {
            alpha = 1.0F;
        }

        PaintStyle styleActual = (defaults & 8) != 0 ? FillStyle.INSTANCE : style;
        scope.drawImage(image, topLeftOffset, alpha, styleActual);
    }

    /**
     * Shares the rect helper's position and size defaulting but reads bit 32 for the style, always
     * paints at alpha 1, and passes the two radius halves as separate x and y corner radii.
     */
    static void drawRoundRectDefaults(DrawScopeHolder holder, FillBrush brush, long topLeft, long size, long cornerRadius, PaintStyle style, int defaults) {
        if ((defaults & 2) != 0) {
            topLeft = 0L;
        }

        if ((defaults & 4) != 0) {
            size = minusOffsets(holder.canvasScope.getSize(), topLeft);
        }

        PaintStyle styleActual = (defaults & 32) != 0 ? FillStyle.INSTANCE : style;
        CanvasScope canvasDrawScope = holder.canvasScope;
        DrawCanvas canvas = canvasDrawScope.params.canvas;
        int leftBits = (int) (topLeft >> 32);
        float left = Float.intBitsToFloat(leftBits);
        int topBits = (int) (topLeft & 0xffffffffL);
        float top = Float.intBitsToFloat(topBits);
        float right = Float.intBitsToFloat((int) (size >> 32)) + Float.intBitsToFloat(leftBits);
        float bottom = Float.intBitsToFloat((int) (size & 0xffffffffL)) + Float.intBitsToFloat(topBits);
        canvas.drawRoundRect(left, top, right, bottom,
                Float.intBitsToFloat((int) (cornerRadius >> 32)), Float.intBitsToFloat((int) (cornerRadius & 0xffffffffL)),
                canvasDrawScope.configurePaint(brush, styleActual, 1.0F, null, 3, 1));
    }

    /**
     * Besides the alpha and style bits, bit 32 picks blend mode 3 and its absence 0, since no
     * caller blend mode is taken.
     */
    static void drawPathDefaults(DrawContext scope, PathHolder path, BrushSource brush, float alpha, PaintStyle style, int defaults) {
        if ((defaults & 4) != 0) {
            alpha = 1.0F;
        }

        PaintStyle styleActual = (defaults & 8) != 0 ? FillStyle.INSTANCE : style;
        scope.drawPath(path, brush, alpha, styleActual, (defaults & 32) != 0 ? 3 : 0);
    }

    /**
     * Same topLeft and size defaulting as the rect helpers, but the full size comes from this
     * scope's getSize.
     */
    static void drawOvalDefaults(DrawContext scope, long color, long topLeft, long size, int defaults) {
        if ((defaults & 2) != 0) {
            topLeft = 0L;
        }

        if ((defaults & 4) != 0) {
            size = minusOffsets(scope.getSize(), topLeft);
        }

        int blendModeActual = (defaults & 64) != 0 ? 3 : 0;
        scope.drawOvalInternal(color, topLeft, size, blendModeActual);
    }

    void drawPath(PathHolder path, BrushSource brush, float alpha, PaintStyle style, int blendMode);

    void clipPathInternal(long first, long second, long third, long fourth);

    LayoutDirectionValue getLayoutDirection();

    void drawRectInternal(BitmapImage image, long srcOffset, long srcSize, long dstSize, float alpha, TintFilter filter, int quality);

    void drawOvalInternal(long color, long topLeft, long size, int blendMode);

    CanvasContext getDrawContext();

    void drawArcInternal(long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha, PaintStyle style);

    void drawCircleInternal(long color, float radius, long center, int blendMode);

    void drawImage(PathHolder image, long topLeft, float alpha, PaintStyle style);

    default long getSize() {
        return getDrawContext().getSize();
    }

    /**
     * Derived from the draw context's size through DashboardUi2.halveOffset, the same size getSize
     * reports.
     */
    default long getCenter() {
        return DashboardUi2.halveOffset(getDrawContext().getSize());
    }

}
