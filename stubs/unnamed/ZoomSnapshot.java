package unnamed;

/**
 * Stand-in for CameraX's ZoomState: the largest zoom ratio the camera offers.
 */
public final class ZoomSnapshot {
    /**
     * Only the maximum is kept; CameraX's ZoomState also gives the current, minimum and linear
     * zoom.
     */
    public final float maxZoom;

    public ZoomSnapshot(float maxZoom) {
        this.maxZoom = maxZoom;
    }
}
