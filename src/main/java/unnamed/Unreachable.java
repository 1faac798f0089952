package unnamed;

import kotlin.KotlinNothingValueException;

/**
 * Marks the end of a call that never returns (a Nothing-typed call).
 */
public final class Unreachable {
    private Unreachable() {
    }

    public static void fail() {
        throw new KotlinNothingValueException();
    }
}
