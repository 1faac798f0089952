/*
 * One static helper that appends four strings to a builder in the order given, with no separators
 * between them.
 */
package unnamed;

/**
 * StringBuilder helpers for the toString of data classes.
 */
public final class StringBuilders {
    /** Appends a label, a value, a second label and a second value. */
    public static void appendPairs(StringBuilder sb, String label, String value, String label2, String value2) {
        sb.append(label);
        sb.append(value);
        sb.append(label2);
        sb.append(value2);
    }
}
