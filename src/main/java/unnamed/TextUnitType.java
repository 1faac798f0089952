/*
 * Wraps a unit type already shifted into place, so its values are 0, 0x100000000 and 0x200000000
 * rather than 0, 1 and 2. typeName maps exactly these three to names and everything else to
 * Invalid. equals, hashCode and toString all go through the wrapped long.
 */
package unnamed;

/**
 * The unit of a packed text size: bits 32..39 of the packed long, 0 unspecified, 1 sp, 2 em.
 */
public final class TextUnitType {
    public final long type;

    public TextUnitType(long type) {
        this.type = type;
    }

    public static boolean equalsType(long first, long second) {
        return first == second;
    }

    public static String typeName(long type) {
        if (type == 0L) {
            return "Unspecified";
        }
        if (type == 0x100000000L) {
            return "Sp";
        }
        return type == 0x200000000L ? "Em" : "Invalid";
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TextUnitType) && this.type == ((TextUnitType) obj).type;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.type);
    }

    @Override
    public final String toString() {
        return typeName(this.type);
    }
}
