/*
 * Offsets a packed local position by the layout's root position; for example, local (1, 2) with
 * root (10, 20) gives (11, 22).
 */
package unnamed

/** Where a layout sits in the root (Compose's LayoutCoordinates): its offset from the root's top left. */
class Coordinates(@JvmField val rootX: Float, @JvmField val rootY: Float) {
    /** A local position (float bits, x high, y low) in root coordinates. */
    fun localToRoot(local: Long): Long {
        val x = Float.fromBits((local shr 32).toInt()) + rootX
        val y = Float.fromBits((local and 0xFFFFFFFFL).toInt()) + rootY
        // Masking y's bits keeps the sign extension of a negative y from overwriting the x half.
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
