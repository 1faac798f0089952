/*
 * Static pieces for hand-built toString and hashCode. The builder methods append their strings in
 * argument order, and the hash methods fold one value into a running total as (acc + hash) *
 * factor.
 */
package unnamed;

import java.util.List;

/**
 * Shared helpers of the generated toString and hashCode methods.
 */
public abstract class StringBuilderUtils {
    /**
     * Starts from a and appends b, c, d and e in order, then returns the builder still open for
     * more.
     */
    public static StringBuilder startBuilder(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    /**
     * finish and finishString behave alike: they append value, then end, and return the whole
     * text.
     */
    public static String finish(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    // Adds the hash of a non-null list to acc, then multiplies by factor
    public static int mixList(int acc, int factor, List value) {
        // With acc 1, a list hashing to 2 and factor 31, the result is (1 + 2) * 31 = 93; int
        // overflow wraps silently.
        return (acc + value.hashCode()) * factor;
    }

    // Adds the hash of a non-null object to acc, then multiplies by factor
    public static int hashCombine(Object value, int acc, int factor) {
        return (acc + value.hashCode()) * factor;
    }

    // Adds the hash of a non-null object to acc, then multiplies by factor
    public static int mixHash(Object value, int acc, int factor) {
        return (acc + value.hashCode()) * factor;
    }

    // Adds the hash of a long to acc, then multiplies by factor
    public static int hashLong(int acc, int factor, long value) {
        return (acc + Long.hashCode(value)) * factor;
    }

    /**
     * end comes first among the parameters but last in the result, so wrap(')', "(", "x") gives
     * "(x)".
     */
    public static String wrap(char end, String start, String value) {
        return start + value + end;
    }

    public static String finishString(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendIntAndClose(StringBuilder sb, int value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendPath(String base, String path) {
        return base + path;
    }
}
