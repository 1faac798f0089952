// Stand-in for CameraX's CompositionSettings: how a camera's stream is placed in a composition
// (alpha, offset, scale); DEFAULT is opaque, unmoved and unscaled.
package unnamed

class CompositionOptions(@JvmField val alpha: Float, @JvmField val offsetX: Float, @JvmField val offsetY: Float, @JvmField val scaleX: Float, @JvmField val scaleY: Float) {
    companion object {
        @JvmField
        val DEFAULT = CompositionOptions(1.0f, 0.0f, 0.0f, 1.0f, 1.0f)
    }
}
