package unnamed;

/**
 * Stand-in for androidx.compose.ui.internal.InlineClassHelperKt.throwIllegalArgumentException:
 * a failed argument check of a Compose class.
 */
public final class JunitException {
    private JunitException() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
