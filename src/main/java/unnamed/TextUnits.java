/*
 * Packs a float size and a unit into one long and reads the unit back with typeOf. typeOf's result
 * matches the shifted values that TextUnitType names.
 */
package unnamed;

/**
 * Packed text sizes: the float bits in the low 32 bits, the unit type in bits 32..39.
 */
public abstract class TextUnits {
    public static final TextUnitType[] TYPES = {new TextUnitType(0L), new TextUnitType(0x100000000L), new TextUnitType(0x200000000L)};

    // A size in sp: type 1 in bits 32..39, the float bits below.
    public static long sp(float value) {
        // The mask keeps the float's sign bit at bit 31, so a negative size such as em(-0.6)
        // doesn't spill ones into the type bits.
        return 0x100000000L | Float.floatToRawIntBits(value) & 0xffffffffL;
    }

    // A size in em (relative to the font size): type 2 in bits 32..39, the float bits below.
    public static long em(double value) {
        return 0x200000000L | Float.floatToRawIntBits((float) value) & 0xffffffffL;
    }

    // The unit type bits of a packed size.
    public static long typeOf(long packed) {
        return packed & 0xff00000000L;
    }
}
