/*
 * Holds no state; the private constructor leaves INSTANCE as its only instance.
 */
package unnamed;

/**
 * The companion of ErrorCodeProvider, reached as ErrorCodeProvider.Companion.
 */
public final class ErrorCodeCompanion {
    public static final ErrorCodeCompanion INSTANCE = new ErrorCodeCompanion();

    private ErrorCodeCompanion() {
    }
}
