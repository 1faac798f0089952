/*
 * Kotlin Function0 whose invoke returns Unit.INSTANCE whatever kind holds, so calling it does
 * nothing beyond that return.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer picked by its kind byte. Kind 24 is FileShareHelper's lazyProvider, which
 * nothing reads, so its block never runs.
 */
public final class rw implements Function0 {
    public final byte kind;

    public rw(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
