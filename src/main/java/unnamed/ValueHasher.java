package unnamed;

import java.util.Map;

/**
 * Shared steps of the generated hashCode methods over map and boolean fields.
 */
public abstract class ValueHasher {
    // Adds the hash of a non-null map to acc, then multiplies by factor
    public static int mix(int acc, int factor, Map value) {
        return (acc + value.hashCode()) * factor;
    }

    // Adds the hash of a boolean to acc, then multiplies by factor
    public static int mixFlag(int acc, int factor, boolean value) {
        return (acc + Boolean.hashCode(value)) * factor;
    }
}
