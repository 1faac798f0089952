// Stand-in for CameraX's CameraRepository over the stand-in camera device: one camera for each id
// asked for, kept once made.
package unnamed

class CameraProvider {
    private val cameras = LinkedHashMap<String, CameraInternalHandle>()

    @Synchronized
    fun getCamera(cameraId: String): CameraInternalHandle = cameras.getOrPut(cameraId) { CameraInternalHandle(cameraId) }
}
