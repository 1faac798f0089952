/*
 * Folds one list's hash into a running int: mix(1, 31, list) gives (1 + list.hashCode()) * 31, and
 * int overflow wraps.
 */
package unnamed;

import java.util.List;

/**
 * Shared step of the generated hashCode methods over list fields.
 */
public abstract class ListHasher {
    // Adds the hash of a non-null list to acc, then multiplies by factor
    public static int mix(int acc, int factor, List value) {
        return (acc + value.hashCode()) * factor;
    }
}
