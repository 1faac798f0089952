package unnamed;

import kotlin.ResultKt;

/**
 * Kotlin's result helpers (kotlin.ResultKt) as the code calls them. A failed result is the
 * project's Failure or Kotlin's own failure value.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Throws the exception a failed result holds; any other value passes. */
    public static void throwOnFailure(Object value) {
        if (value instanceof Failure) {
            ResultKt.throwOnFailure(ResultKt.createFailure(((Failure) value).exception));
        }
        ResultKt.throwOnFailure(value);
    }
}
