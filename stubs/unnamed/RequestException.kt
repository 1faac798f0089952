// Stand-in for CameraX's CameraUseCaseAdapter.CameraException: use cases that the camera can't run
// together.
package unnamed

class RequestException(cause: Throwable) : Exception(cause)
