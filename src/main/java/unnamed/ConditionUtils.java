package unnamed;

/**
 * Shared static helpers.
 */
public abstract class ConditionUtils {
    // An empty stack trace, set on exceptions that are thrown for control flow only
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];
}
