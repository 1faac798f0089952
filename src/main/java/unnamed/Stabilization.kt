/*
 * Four plain constants with no fields or methods; their ordinals follow declaration order, with
 * UNSPECIFIED at 0.
 */
package unnamed

/** The stabilization a camera session runs with (CameraX StabilizationMode), from what its use cases ask for. */
enum class Stabilization {
    UNSPECIFIED,
    OFF,
    PREVIEW,
    ON,
}
