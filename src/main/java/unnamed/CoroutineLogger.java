/*
 * Holds one static helper that turns a failed check into an IllegalStateException carrying the
 * given message.
 */
package unnamed;

/**
 * Shared failure helpers of the library code; each one always throws.
 */
public abstract class CoroutineLogger {
    // A failed check: throws IllegalStateException with the message
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
