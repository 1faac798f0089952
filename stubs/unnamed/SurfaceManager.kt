// Stand-in for CameraX's CameraDeviceSurfaceManager: how many streams the camera can run at once
// (a LIMITED device runs three: preview, analysis and capture).
package unnamed

/**
 * A fixed count here, whereas CameraX's surface manager checks each requested stream combination
 * against the device's supported ones.
 */
class SurfaceManager(@JvmField val maxStreams: Int = 3)
