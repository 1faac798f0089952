/*
 * Reads a use case's options from its OptionBundle by string id. containsOption checks the
 * bundle's map, and each getter calls retrieveOption with a default and casts the result to the
 * expected type.
 */
package unnamed

/**
 * A camera use case's configuration (CameraX UseCaseConfig): its options by id, with the capture
 * type and the stabilization modes (0 not set, 1 off, 2 on) read from them.
 */
class AnyConfig(@JvmField val options: OptionBundle) {
    fun containsOption(option: String): Boolean = options.values.containsKey(option)

    fun captureType(): CaptureType = options.retrieveOption(CAPTURE_TYPE_OPTION, null) as CaptureType

    /**
     * An absent option yields the default 0; the video mode below reads its own id the same way.
     */
    fun previewStabilizationMode(): Int = options.retrieveOption(PREVIEW_STABILIZATION_OPTION, 0) as Int

    fun videoStabilizationMode(): Int = options.retrieveOption(VIDEO_STABILIZATION_OPTION, 0) as Int

    companion object {
        const val CAPTURE_TYPE_OPTION = "camerax.core.useCase.captureType"
        const val PREVIEW_STABILIZATION_OPTION = "camerax.core.useCase.previewStabilizationMode"
        const val VIDEO_STABILIZATION_OPTION = "camerax.core.useCase.videoStabilizationMode"
    }
}
