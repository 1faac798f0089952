/*
 * Measures horizontal cursor positions from a text layout and remembers the last one under a key
 * built from the offset and two flags. The layout is a TextLayoutState or a FloatScaleCoroutine,
 * depending on which constructor ran. Each method casts it to the one type it needs.
 */
package unnamed

class LineWidthCache {
    var cachedKey: Int = 0
    var cachedWidth: Float = 0f
    val layout: Any

    constructor(layout: TextLayoutState) {
        this.layout = layout
        // Starting at -1 stops the first lookup from hitting the cache, because keys for
        // non-negative offsets are never negative.
        this.cachedKey = -1
    }

    constructor(cachedKey: Int, layout: FloatScaleCoroutine) {
        this.cachedKey = cachedKey
        this.layout = layout
    }

    fun measureCursorX(offset: Int, atEnd: Boolean, cache: Boolean, line: Boolean): Float {
        val state = (layout as TextLayoutState)

        // A boundary is only checked when atEnd is true, so otherwise the key treats the offset as
        // inside a line.
        val isLineBoundary = if (atEnd) {
            val line = LayoutUtils.getLineForOffset(state.layout, offset, atEnd)
            val start = state.layout.getLineStart(line)
            val end = state.getLineEnd(line)
            offset == start || offset == end
        } else false

        // The offset is shifted left two bits and one of four flag cases is added. For example,
        // offset 5 with line true and no boundary gives 20 + 1 = 21.
        val lookupKey = (offset shl 2) + if (line) {
            if (isLineBoundary) 0 else 1
        } else {
            if (isLineBoundary) 2 else 3
        }

        // Fast path: cache hit
        if (cachedKey == lookupKey) return this.cachedWidth

        // Cache miss: measure, and store only when asked to
        val width = if (line) {
            state.getPrimaryHorizontal(offset, atEnd)
        } else {
            state.getSecondaryHorizontal(offset, atEnd)
        }
        if (cache) {
            this.cachedKey = lookupKey
            this.cachedWidth = width
        }
        return width
    }

    suspend fun accumulateWidth(value: Float) {
        // This adds to the cached width and leaves cachedKey unchanged.
        val delta = (layout as FloatScaleCoroutine).invoke(value).toFloat()
        this.cachedWidth += delta
    }
}
