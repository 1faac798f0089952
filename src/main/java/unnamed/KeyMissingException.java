/*
 * Checked exception carrying only a message, so callers must catch or declare it.
 */
package unnamed;

/**
 * No key is stored under the alias and the caller asked only to look it up.
 */
public final class KeyMissingException extends Exception {
    public KeyMissingException(String message) {
        super(message);
    }
}
