/*
 * Unpacks a packed offset and size into a Bounds whose right and bottom are the offset plus the
 * size.
 */
package unnamed

/** Compose's Rect(offset, size), both packed as two float bits (x or width high, y or height low). */
object RectFactory {
    @JvmStatic
    fun fromOffsetAndSize(offset: Long, size: Long): Bounds {
        val left = Float.fromBits((offset shr 32).toInt())
        val top = Float.fromBits((offset and 0xFFFFFFFFL).toInt())
        val width = Float.fromBits((size shr 32).toInt())
        val height = Float.fromBits((size and 0xFFFFFFFFL).toInt())
        // Example: offset (10, 20) and size (30, 5) give Bounds(10, 20, 40, 25).
        return Bounds(left, top, left + width, top + height)
    }
}
