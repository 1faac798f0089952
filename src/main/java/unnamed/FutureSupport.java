package unnamed;

/**
 * Shared static helpers.
 */
public abstract class FutureSupport {
    // An empty stack trace, set on exceptions that are thrown for control flow only
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];
}
