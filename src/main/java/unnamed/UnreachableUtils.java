package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Shared helpers for branches that a complete when never reaches.
 */
public abstract class UnreachableUtils {
    // Reached only when a sealed value has a kind no branch handles.
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    // The same, under the name some callers use.
    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
