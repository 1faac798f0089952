/*
 * A checked exception carrying only a message, so callers must catch or declare it.
 */
package unnamed;

/**
 * The broker did not answer a request within the time allowed.
 */
public final class ResponseTimeoutException extends Exception {
    public ResponseTimeoutException(String message) {
        super(message);
    }
}
