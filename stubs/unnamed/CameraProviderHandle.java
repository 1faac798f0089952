package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for CameraX's ProcessCameraProvider over the stand-in camera (CameraDeviceStandIn).
 * bindToLifecycle attaches the analysis use cases to the camera, which then hands them the picture
 * it shows; unbindAll detaches them.
 */
public final class CameraProviderHandle {
    // The process's provider (ProcessCameraProvider.sAppInstance), over its one repository.
    public static final CameraProviderHandle INSTANCE = new CameraProviderHandle(new CameraManagerWrapper());

    public final CameraManagerWrapper repository;

    public CameraProviderHandle(CameraManagerWrapper repository) {
        this.repository = repository;
    }

    /**
     * Unlike CameraX, this ignores the lifecycle owner and the lens selector, and makes no
     * main-thread check.
     */
    public final BoundCamera bindToLifecycle(LifecycleOwner lifecycleOwner, LensSelector lens, Object... useCases) {
        BoundCamera camera = new BoundCamera();
        for (Object useCase : useCases) {
            if (useCase instanceof AnalysisUseCase) {
                CameraDeviceStandIn.attach((AnalysisUseCase) useCase);
            }
        }
        return camera;
    }

    public final void unbindAll() {
        CameraDeviceStandIn.detachAll();
    }
}
