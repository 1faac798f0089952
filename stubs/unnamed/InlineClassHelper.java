package unnamed;

/**
 * Stand-in for androidx.compose.ui.internal.InlineClassHelperKt.throwIllegalArgumentException:
 * a failed argument check of a Compose class.
 */
public final class InlineClassHelper {
    private InlineClassHelper() {
    }

    public static void throwIllegalArgumentException(String message) {
        throw new IllegalArgumentException(message);
    }
}
