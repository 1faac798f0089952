/*
 * Holds a raw kotlin.Result value and pulls out its failure.
 */
package unnamed;

import kotlin.Result;

/**
 * A boxed kotlin.Result: value is the result itself, or a Result.Failure holding the error.
 */
public final class OperationResult {
    public final Object value;

    public OperationResult(Object value) {
        this.value = value;
    }

    /**
     * Success values, null included, give null; only a Result.Failure gives its exception.
     */
    public static Throwable exceptionOrNull(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }
}
