// Stand-in for CameraX's CameraCoordinator: whether cameras may run concurrently (the stand-in
// device has one camera, so by default they may not).
package unnamed

class Coordinator(@JvmField val concurrentAllowed: Boolean = false)
