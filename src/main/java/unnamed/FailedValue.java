/*
 * Holds a stored entry that could not be read back, together with the exception that stopped the
 * read.
 */
package unnamed;

/**
 * A value is stored under the key but could not be decrypted.
 */
public final class FailedValue extends StoredValue {
    public final Exception exception;

    public FailedValue(Exception exception) {
        // Throws NullPointerException at once on a null exception, so the field is never null.
        exception.getClass();
        this.exception = exception;
    }
}
