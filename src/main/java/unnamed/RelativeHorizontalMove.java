/*
 * Path command carrying one float dx, passing 3 to PathCommand, with value equality on dx.
 */
package unnamed;

public final class RelativeHorizontalMove extends PathCommand {
    public final float dx;

    public RelativeHorizontalMove(float dx) {
        super(3);
        this.dx = dx;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeHorizontalMove)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Float.hashCode below.
        return Float.compare(this.dx, ((RelativeHorizontalMove) other).dx) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.dx);
    }

    public final String toString() {
        return "RelativeHorizontalTo(dx=" + this.dx + ")";
    }
}
