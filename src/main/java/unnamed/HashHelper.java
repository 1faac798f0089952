/*
 * One step of a field-by-field hash: add the value's hash, then multiply.
 */
package unnamed;

/**
 * Shared step of the generated hashCode methods.
 */
public abstract class HashHelper {
    // Adds the hash of a non-null object to acc, then multiplies by factor
    public static int mix(Object value, int acc, int factor) {
        // A null value throws NullPointerException. The product wraps on overflow, as int
        // arithmetic does.
        return (acc + value.hashCode()) * factor;
    }
}
