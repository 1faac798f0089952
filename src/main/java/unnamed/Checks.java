/*
 * A single static helper that never returns normally, turning a caller's failed condition into an
 * IllegalArgumentException with its message.
 */
package unnamed;

/** Argument checks of the library code; a failed check throws. */
public final class Checks {
    private Checks() {
    }

    /** A rejected argument: throws IllegalArgumentException with the message. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
