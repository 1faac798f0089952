// Stand-in for CameraX's use case adapter provider (what ProcessCameraProvider hands
// CameraUseCaseAdapter): the camera repository, the camera coordinator, the device surface manager
// and the use case config factory of the stand-in camera.
package unnamed

class CameraHolder(
    @JvmField val cameraProvider: CameraProvider,
    @JvmField val coordinator: Coordinator,
    @JvmField val surfaceManager: SurfaceManager,
    @JvmField val configFactory: ConfigFactory,
)
