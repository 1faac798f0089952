package unnamed;

/**
 * Stand-in for CameraX's CameraControl. The stand-in camera has no lens to move: it keeps the last
 * focus action and zoom ratio it was asked for.
 */
public final class CameraControlHandle {
    public FocusActionBuilder focusAction;
    public float zoomRatio = 1.0F;

    public final void startFocus(FocusActionBuilder action) {
        this.focusAction = action;
    }

    public final void setZoom(float ratio) {
        // Any ratio is stored unchecked; CameraX fails setZoomRatio for a ratio outside the
        // camera's zoom range.
        this.zoomRatio = ratio;
    }
}
