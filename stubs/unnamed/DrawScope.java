package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Stand-in for androidx.compose.ui.graphics.drawscope.DrawScope (CanvasDrawScope): draws onto the
 * android.graphics.Canvas of the host view, within a size. Colors are Compose Color values packed
 * in a long (for sRGB: the ARGB int in the high 32 bits); see {@link #toArgb(long)}.
 */
public class DrawScope implements DensityScope {
    public final Canvas canvas;
    public final float width;
    public final float height;
    final DensityScope density;
    public final LayoutDirection layoutDirection;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawScope(Canvas canvas, float width, float height, DensityScope density, LayoutDirection layoutDirection) {
        this.canvas = canvas;
        this.width = width;
        this.height = height;
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public float getDensity() {
        return this.density.getDensity();
    }

    @Override
    public float getFontScale() {
        return this.density.getFontScale();
    }

    public Canvas getCanvas() {
        return this.canvas;
    }

    public LayoutDirection getLayoutDirection() {
        return this.layoutDirection;
    }

    /** The size as a packed Size (width float bits high, height low). */
    public long getSize() {
        return (long) Float.floatToRawIntBits(this.width) << 32 | Float.floatToRawIntBits(this.height) & 0xffffffffL;
    }

    /** Color.Unspecified. */
    public static final long UNSPECIFIED_COLOR = 16L;

    /** The ARGB int of a Compose Color long (sRGB ones carry it in the high 32 bits). */
    public static int toArgb(long color) {
        if ((color & 0x3fL) == 0L) {
            return (int) (color >>> 32);
        }
        // another color space: half floats for red, green, blue in the high bits, alpha in 10 bits
        float red = halfToFloat((short) (color >>> 48 & 0xffff));
        float green = halfToFloat((short) (color >>> 32 & 0xffff));
        float blue = halfToFloat((short) (color >>> 16 & 0xffff));
        float alpha = (color >>> 6 & 0x3ff) / 1023.0f;
        return Math.round(alpha * 255) << 24 | Math.round(clamp(red) * 255) << 16 | Math.round(clamp(green) * 255) << 8 | Math.round(clamp(blue) * 255);
    }

    /** A Compose Color long from an ARGB int. */
    public static long fromArgb(int argb) {
        return ((long) argb & 0xffffffffL) << 32;
    }

    public static boolean isSpecified(long color) {
        return color != UNSPECIFIED_COLOR;
    }

    private static float clamp(float value) {
        return Math.max(0.0f, Math.min(1.0f, value));
    }

    private static float halfToFloat(short half) {
        int bits = half & 0xffff;
        int sign = bits >>> 15;
        int exponent = bits >>> 10 & 0x1f;
        int mantissa = bits & 0x3ff;
        float value;
        if (exponent == 0) {
            value = mantissa / 1024.0f * (float) Math.pow(2, -14);
        } else if (exponent == 31) {
            value = mantissa == 0 ? Float.POSITIVE_INFINITY : Float.NaN;
        } else {
            value = (1 + mantissa / 1024.0f) * (float) Math.pow(2, exponent - 15);
        }
        return sign == 1 ? -value : value;
    }

    Paint fill(long color, float alpha) {
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        int argb = toArgb(color);
        this.paint.setColor(argb);
        if (alpha < 1.0f) {
            this.paint.setAlpha(Math.round((argb >>> 24) * Math.max(0.0f, alpha)));
        }
        return this.paint;
    }

    Paint stroke(long color, float strokeWidth, float alpha) {
        Paint paint = fill(color, alpha);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        return paint;
    }

    public void drawRect(long color, float left, float top, float right, float bottom, float alpha) {
        this.canvas.drawRect(left, top, right, bottom, fill(color, alpha));
    }

    /** Fills the whole size. */
    public void drawRect(long color) {
        drawRect(color, 0.0f, 0.0f, this.width, this.height, 1.0f);
    }

    public void drawRoundRect(long color, float left, float top, float right, float bottom, float radiusX, float radiusY, float alpha) {
        this.canvas.drawRoundRect(new RectF(left, top, right, bottom), radiusX, radiusY, fill(color, alpha));
    }

    public void strokeRoundRect(long color, float left, float top, float right, float bottom, float radiusX, float radiusY, float strokeWidth, float alpha) {
        // The rectangle is inset by half the stroke so the line stays inside the bounds, while the
        // library's drawRoundRect with a Stroke style centres it on them.
        float inset = strokeWidth / 2;
        this.canvas.drawRoundRect(new RectF(left + inset, top + inset, right - inset, bottom - inset), radiusX, radiusY, stroke(color, strokeWidth, alpha));
    }

    public void drawCircle(long color, float radius, float centerX, float centerY, float alpha) {
        this.canvas.drawCircle(centerX, centerY, radius, fill(color, alpha));
    }

    public void strokeCircle(long color, float radius, float centerX, float centerY, float strokeWidth, float alpha) {
        this.canvas.drawCircle(centerX, centerY, radius, stroke(color, strokeWidth, alpha));
    }

    public void drawLine(long color, float startX, float startY, float endX, float endY, float strokeWidth, float alpha) {
        Paint paint = stroke(color, strokeWidth, alpha);
        this.canvas.drawLine(startX, startY, endX, endY, paint);
    }

    public void drawArc(long color, float startAngle, float sweepAngle, boolean useCenter, float left, float top, float right, float bottom, float strokeWidth, float alpha) {
        Paint paint = strokeWidth > 0 ? stroke(color, strokeWidth, alpha) : fill(color, alpha);
        this.canvas.drawArc(new RectF(left, top, right, bottom), startAngle, sweepAngle, useCenter, paint);
    }

    public void drawPath(Path path, long color, float alpha, float strokeWidth) {
        Paint paint = strokeWidth > 0 ? stroke(color, strokeWidth, alpha) : fill(color, alpha);
        this.canvas.drawPath(path, paint);
    }

    /** Draws with the canvas moved by dx, dy. */
    public void translate(float dx, float dy, Runnable block) {
        int save = this.canvas.save();
        this.canvas.translate(dx, dy);
        try {
            block.run();
        } finally {
            this.canvas.restoreToCount(save);
        }
    }

    /** Draws with the canvas clipped to a rectangle. */
    public void clipRect(float left, float top, float right, float bottom, Runnable block) {
        int save = this.canvas.save();
        this.canvas.clipRect(left, top, right, bottom);
        try {
            block.run();
        } finally {
            this.canvas.restoreToCount(save);
        }
    }
}
