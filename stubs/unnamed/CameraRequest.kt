// Stand-in for CameraX's CameraIdentifier as simulateAddUseCases takes it: names the camera.
package unnamed

class CameraRequest(@JvmField val id: String) {
    fun cameraId(): String = id
}
