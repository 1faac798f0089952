/*
 * Immutable pair of byte codes for horizontal and vertical alignment, compared by value and
 * printed through the axis describe helpers.
 */
package unnamed;

public final class Alignment {
    public static final Alignment Center = new Alignment(0, 0);
    public static final Alignment BottomEnd = new Alignment(1, 1);
    public static final Alignment BottomCenter = new Alignment(0, 1);
    public final byte horizontal;
    public final byte vertical;

    /**
     * Each int is narrowed to a byte, so values outside -128 to 127 wrap instead of failing.
     */
    public Alignment(int i, int i2) {
        this.horizontal = (byte) i;
        this.vertical = (byte) i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Another object matches only if its runtime class is exactly Alignment and both codes
            // agree; null gives false.
            return (obj != null ? obj.getClass() : null) == Alignment.class && this.horizontal == ((Alignment) obj).horizontal && this.vertical == ((Alignment) obj).vertical;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: BottomCenter (0, 1) hashes to 1 + 0*31 = 1.
        return Integer.hashCode(this.vertical) + (Integer.hashCode(this.horizontal) * 31);
    }

    @Override
    public final String toString() {
        return "Alignment(horizontal=" + HorizontalAlignment.describe(this.horizontal) + ", vertical=" + VerticalAlignment.describe(this.vertical) + ")";
    }
}
