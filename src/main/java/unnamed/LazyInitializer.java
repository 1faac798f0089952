/*
 * Builds a value on demand, chosen by kind. Each invoke creates a new Json from Json.Default with
 * ignoreUnknownKeys on, so input carrying extra keys decodes instead of failing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * Lazily built values of the companions, one kind per value.
 */
public final class LazyInitializer implements Function0 {
    public final byte kind;

    public LazyInitializer(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 8 has a case of its own; every other kind, 27 included, takes the default,
        // which builds the same configuration.
        switch (this.kind) {
            case 8:
                // ConfigBackup's Json, which skips unknown keys like the other Json builders.
                return JsonKt.Json(Json.Default, builder -> {
                    builder.setIgnoreUnknownKeys(true);
                    return Unit.INSTANCE;
                });
            default:
                // Kind 27: WriteBackLedger's Json, which skips unknown keys (its builder block is
                // DispatchFunction2 kind 27).
                return JsonKt.Json(Json.Default, builder -> {
                    builder.setIgnoreUnknownKeys(true);
                    return Unit.INSTANCE;
                });
        }
    }
}
