package unnamed;

/**
 * Stand-in for CameraX's MeteringPoint: a point of the preview, in 0..1 of its width and height.
 */
public final class FocusPoint {
    /**
     * Has no size, unlike CameraX's MeteringPoint.
     */
    public final float x;
    public final float y;

    public FocusPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
