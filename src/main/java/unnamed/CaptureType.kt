/*
 * Six capture kinds; their ordinal values follow this declaration order.
 */
package unnamed

/** What a camera use case captures (CameraX UseCaseConfigFactory.CaptureType). */
enum class CaptureType {
    IMAGE_CAPTURE,
    PREVIEW,
    IMAGE_ANALYSIS,
    VIDEO_CAPTURE,
    STREAM_SHARING,
    METERING_REPEATING,
}
