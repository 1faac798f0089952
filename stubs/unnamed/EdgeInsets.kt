// Stand-in for androidx.compose.foundation.layout's InsetsValues: the four insets in pixels.
package unnamed

class EdgeInsets(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)
