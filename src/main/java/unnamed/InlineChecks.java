/*
 * A single helper that turns a failed argument check into IllegalArgumentException with the given
 * message.
 */
package unnamed;

public abstract class InlineChecks {
    // A failed precondition on an argument.
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
