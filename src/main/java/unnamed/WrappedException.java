/*
 * Unchecked exception pairing a cause with a LifecycleEvent tag.
 */
package unnamed;

public final class WrappedException extends RuntimeException {
    public final LifecycleEvent errorType;
    public final Throwable cause;

    public WrappedException(LifecycleEvent errorType, Throwable cause) {
        super(cause);
        this.errorType = errorType;
        // getCause returns this field; super(cause) also stores the same throwable in Throwable's
        // own slot.
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
