/*
 * Each invoke creates a new mutable state holding null, so no two calls share a state.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Initial value factories, one class switched on kind: 0 a state holding no selection (null).
 */
public final class ResetCallback implements Function0 {
    public final byte kind;

    public ResetCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return StateFactory.mutableStateOf(null);
    }
}
