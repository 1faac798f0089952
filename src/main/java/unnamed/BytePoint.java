/*
 * Immutable pair of byte coordinates; the constructor narrows its ints, so 200 becomes -56.
 */
package unnamed;

public final class BytePoint {
    public final byte x;
    public final byte y;

    public BytePoint(int i, int i2) {
        this.x = (byte) i;
        this.y = (byte) i2;
    }
}
