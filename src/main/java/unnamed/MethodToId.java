/*
 * Static helpers that fold a value's hash into an accumulator and join two strings.
 */
package unnamed;

/**
 * Small static helpers merged into one holder: hash folding for data classes and the protobuf
 * method number as an ordinal.
 */
public final class MethodToId {
    /** Adds the hash of value to acc, then multiplies by factor: one step of a data class hashCode. */
    public static int mixObject(Object value, int acc, int factor) {
        // For example, acc 2, a value hashing to 5 and factor 31 give (2+5)*31 = 217; a null value
        // throws a NullPointerException.
        return (acc + value.hashCode()) * factor;
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
