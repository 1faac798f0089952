/*
 * Helper that always throws NoSuchElementException with the given message and never returns
 * normally.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Throws the error of a search that found no element (Kotlin's first { } on no match).
 */
public final class ElementErrors {
    private ElementErrors() {
    }

    public static void noMatch(String message) {
        throw new NoSuchElementException(message);
    }
}
