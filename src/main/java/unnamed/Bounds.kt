package unnamed

/** A rectangle in pixels (Compose's geometry Rect). */
data class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float)
