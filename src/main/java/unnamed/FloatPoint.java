/*
 * A mutable pair of floats; x and y can change after construction.
 */
package unnamed;

/**
 * A two-component float vector (Compose's AnimationVector2D), such as the x and y of an Offset.
 */
public final class FloatPoint {
    public float x;
    public float y;

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
