/*
 * Reads and replaces the float half of a packed long, leaving the unit half intact.
 */
package unnamed;

/**
 * A value packed into a long as Compose packs a TextUnit: the unit type in the high 32 bits and the
 * float value in the low 32 bits.
 */
public final class PackedValues {
    private PackedValues() {
    }

    /** The float value of the packed long. */
    public static float fractionOf(long packed) {
        // The int cast keeps only the low 32 bits, which are the float's raw bits.
        return Float.intBitsToFloat((int) packed);
    }

    /** The packed long with its float value replaced by value, keeping its unit type. */
    public static long withFraction(float value, long packed) {
        // The float bits are masked to 32 so that a negative int's sign extension cannot overwrite
        // the unit half.
        return (packed & 0xFFFFFFFF00000000L) | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}
