// Stand-in for CameraX's CameraInternal of the stand-in camera device: its info and the extended
// config a use case adapter sets on it.
package unnamed

class CameraInternalHandle(@JvmField val cameraId: String) {
    private val info = CameraInfoHandle()

    @JvmField
    var config: Any? = null

    fun cameraInfo(): CameraInfoHandle = info

    fun setConfig(config: Any?) {
        this.config = config
    }
}
