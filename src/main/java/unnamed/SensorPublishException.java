/*
 * Checked exception for a failed sensor publish that keeps the underlying error as its cause.
 */
package unnamed;

/**
 * Wraps whatever stopped an MQTT publish (connect, send, timeout); the cause is the original error.
 */
public final class SensorPublishException extends Exception {
    public SensorPublishException(String message, Throwable cause) {
        super(message, cause);
    }
}
