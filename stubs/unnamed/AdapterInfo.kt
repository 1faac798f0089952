// Stand-in for CameraX's AdapterCameraInfo: a camera's info together with the camera config the
// adapter applies.
package unnamed

class AdapterInfo(@JvmField val cameraInfo: CameraInfoHandle, @JvmField val cameraConfig: ConfigDefaults)
