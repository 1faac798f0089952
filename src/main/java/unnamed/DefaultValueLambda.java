/*
 * Each call creates a new mutable state that starts at null. Readers must treat null as meaning no
 * length has been picked yet.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The initial value of a saved state (kind 24, the backfill length the user picked): a state that
 * holds no choice yet.
 */
public final class DefaultValueLambda implements Function0 {
    public final byte kind;

    public DefaultValueLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return StateFactory.mutableStateOf(null);
    }
}
