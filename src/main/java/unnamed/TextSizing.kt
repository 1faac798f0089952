/*
 * Measures one line of sample text in a style. A TextPaint gets the resolved typeface and the
 * style's size in pixels. The sample's advance width and its ascent-to-descent height are then
 * rounded up and packed, width in the high 32 bits and height in the low.
 */
package unnamed

import android.text.TextPaint
import kotlin.math.ceil

/** The size of one line of default text in a style (Compose's computeSizeForDefaultText), as a packed IntSize. */
object TextSizing {
    private const val DEFAULT_TEXT = "H"
    private const val DEFAULT_FONT_SIZE_SP = 14f

    @JvmStatic
    fun defaultSize(style: TextStyleSpec, density: DensityScale, fontResolver: FontResolver): Long {
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
        paint.typeface = fontResolver.resolve(style)
        val size = density.textUnitToPx(style.fontSize)
        // A zero or negative pixel size falls back to 14 sp scaled by density and font scale; at
        // density 2 and font scale 1 that is 28 px.
        paint.textSize = if (size > 0f) size else DEFAULT_FONT_SIZE_SP * density.density * density.fontScale
        val metrics = paint.fontMetrics
        val width = ceil(paint.measureText(DEFAULT_TEXT).toDouble()).toInt()
        val height = ceil((metrics.descent - metrics.ascent).toDouble()).toInt()
        return (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
    }
}
