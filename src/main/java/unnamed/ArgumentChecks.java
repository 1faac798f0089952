/*
 * Throws IllegalArgumentException with the given message, so a call to fail never returns
 * normally.
 */
package unnamed;

public abstract class ArgumentChecks {
    // A failed requirement on an argument.
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
