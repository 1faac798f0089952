/*
 * Helpers for building hashes and strings. hashWith folds a string's hash into an accumulator: acc
 * 1, hash 5 and factor 31 give (1 + 5) * 31 = 186. finishToString appends four parts and returns
 * the whole text.
 */
package unnamed;

/**
 * Shared steps of the generated hashCode and toString methods.
 */
public abstract class DataClassHelper {
    // Adds the hash of a non-null string to acc, then multiplies by factor
    public static int hashWith(int acc, int factor, String value) {
        return (acc + value.hashCode()) * factor;
    }

    public static String finishToString(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }
}
