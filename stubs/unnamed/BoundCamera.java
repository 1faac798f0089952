package unnamed;

/**
 * Stand-in for CameraX's LifecycleCamera, the camera that bindToLifecycle returns. CameraX's use case
 * adapter and camera internals (adapter, control) are this one object here.
 */
public final class BoundCamera {
    public final BoundCamera adapter = this;
    public final BoundCamera control = this;
    public final CameraControlHandle cameraControl = new CameraControlHandle();
    public final CameraInfoHandle cameraInfo = new CameraInfoHandle();

    public final CameraInfoHandle getInfo() {
        return this.cameraInfo;
    }
}
