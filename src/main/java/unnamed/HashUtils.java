/*
 * Step helpers for generated hashCode and toString bodies. Each mix or combine adds one field's
 * hash to the running total and multiplies by the factor, so chaining them folds fields in order.
 * The string helpers append the last pieces of a toString and return the whole text. Two helpers
 * for the composer open and close replace groups around a branch.
 */
package unnamed;

import java.util.Map;

/**
 * Shared helpers of the generated toString and hashCode methods.
 */
public abstract class HashUtils {
    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    // Adds the hash of a non-null string to acc, then multiplies by factor
    public static int mixString(int acc, int factor, String value) {
        // With acc 0 and factor 31, the string "a", whose hash is 97, gives 3007.
        return (acc + value.hashCode()) * factor;
    }

    // Adds the hash of a long to acc, then multiplies by factor
    public static int hashWithLong(int acc, int factor, long value) {
        // Long.hashCode XORs the high and low halves, so 1L and 1L shl 32 both hash to 1.
        return (acc + Long.hashCode(value)) * factor;
    }

    /**
     * Writes into sb, so the result includes everything appended to it earlier.
     */
    public static String appendLongAndBuild(long value, String end, StringBuilder sb) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    // Adds the hash of a non-null map to acc, then multiplies by factor
    public static int mixMap(int acc, int factor, Map value) {
        return (acc + value.hashCode()) * factor;
    }

    public static String appendAndBuild(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    // Adds the hash of a boolean to acc, then multiplies by factor
    public static int combineBoolean(int acc, int factor, boolean value) {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return (acc + Boolean.hashCode(value)) * factor;
    }

    // Adds the hash of an int to acc, then multiplies by factor
    public static int combine(int value, int acc, int factor) {
        // Integer.hashCode is the int itself. The argument order here is value, acc, factor,
        // unlike the string overload's acc, factor, value.
        return (acc + Integer.hashCode(value)) * factor;
    }

    // The same as combine(int, int, int), under the name some callers use
    public static int combineInt(int value, int acc, int factor) {
        return combine(value, acc, factor);
    }

    // The same as combine(int, int, int), under the name some callers use
    public static int combineHash(int value, int acc, int factor) {
        return combine(value, acc, factor);
    }

    // The same as appendLongAndBuild, under the name some callers use
    public static String appendLongAndClose(long value, String end, StringBuilder sb) {
        return appendLongAndBuild(value, end, sb);
    }

    // Adds the hash of a non-null string to acc, then multiplies by factor
    public static int mixStringHash(int acc, int factor, String value) {
        return (acc + value.hashCode()) * factor;
    }

    public static String appendIntAndClose(StringBuilder sb, int value, char end) {
        // append(char) adds the character itself, not its numeric code.
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    // Adds the hash of a non-null string to acc, then multiplies by factor
    public static int combine(int acc, int factor, String value) {
        // This overload is chosen when the third argument is a String.
        return (acc + value.hashCode()) * factor;
    }

    public static String concatNumber(String a, int number, String b) {
        // Concatenation writes the int in decimal.
        return a + number + b;
    }

    // Adds the hash of a boolean to acc, then multiplies by factor
    public static int mixBoolean(int acc, int factor, boolean value) {
        return (acc + Boolean.hashCode(value)) * factor;
    }

    /**
     * The unmatched branch of a composable's when: opens and closes the branch's group (so the
     * slot table stays balanced), then gives the NoWhenBranchMatchedException to throw.
     */
    public static RuntimeException unexpectedBranch(Composer composer, int key, boolean isNode) {
        // The group is closed straight after opening, so start and end calls stay paired even
        // though the branch emits nothing.
        composer.startReplaceGroup(key);
        composer.endGroup(isNode);
        // Returned rather than thrown, so the caller throws it at its own call site.
        return new kotlin.NoWhenBranchMatchedException();
    }

    /** A string resource read in a replace group of its own (the compiled form of a branch that only reads a string). */
    public static String textWithNote(Composer composer, int key, int id, Composer current, boolean unused) {
        // The group keyed by key wraps only the read; current is the composer the read goes
        // through.
        composer.startReplaceGroup(key);
        String text = StringResources.stringResource(id, current);
        composer.endReplaceGroup();
        return text;
    }
}
