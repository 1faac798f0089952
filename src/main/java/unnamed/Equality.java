/*
 * Static helpers. boundsOf builds a rectangle from a node's size with its origin at zero.
 * containsInclusive tests a packed Offset against a rectangle, counting points on every edge as
 * inside.
 */
package unnamed;

import android.graphics.RectF;

/**
 * Geometry helpers of layout bounds and positions (Offsets packed in a long: x float bits high, y
 * float bits low).
 */
public final class Equality {
    private Equality() {
    }

    // The bounds of a laid-out node in its own coordinates.
    public static RectF boundsOf(LayoutNode coordinates) {
        return new RectF(0.0F, 0.0F, (float) coordinates.getWidth(), (float) coordinates.getHeight());
    }

    // Unlike RectF.contains, a point on the right or bottom edge counts as inside.
    public static boolean containsInclusive(RectF bounds, long offset) {
        // Unpacks x from the high 32 bits and y from the low 32 bits, reading each as float bits.
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        // Example: for bounds (0, 0, 100, 50), the point (100, 50) returns true, where
        // RectF.contains would return false.
        return bounds.left <= x && x <= bounds.right && bounds.top <= y && y <= bounds.bottom;
    }
}
