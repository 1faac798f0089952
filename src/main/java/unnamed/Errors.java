/*
 * Throws UnsupportedOperationException with the caller's message; it never returns normally.
 */
package unnamed;

/**
 * Shared throw helpers; each one always throws.
 */
public abstract class Errors {
    public static void unsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}
