/*
 * Unchecked Error carrying a message and optionally a cause.
 */
package unnamed;

public final class ProcessingError extends Error {
    public ProcessingError(String str) {
        super(str);
    }

    public ProcessingError(String str, Throwable th) {
        super(str, th);
    }
}
