/*
 * Supplier that returns the value captured at construction. The switch has only a default branch,
 * so every kind byte gives that same value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * No-argument suppliers over a captured value, picked by kind. Kind 1 (the only one used) gives
 * the value itself, such as the first element of a generated sequence. It is the same supplier
 * as DispatchingSupplier kind 1.
 */
public final class SeedValue implements Function0 {
    public final byte kind;
    public final Object value;

    public SeedValue(Object value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                return this.value;
        }
    }
}
