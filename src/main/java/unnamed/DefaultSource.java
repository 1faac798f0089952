/*
 * Single-argument callback that changes its argument according to kind and returns Unit. Kind 9
 * turns on pretty printing in a JsonBuilder. Kind 10 sets the live-region semantics property to 0.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/**
 * Small one-argument lambdas merged into one class, switched on the kind. Kind 9 sets up the Json
 * that pretty-prints payloads for the preview; kind 10 is the semantics block of the payload
 * preview's "too large to copy" warning, announced politely when it appears.
 */
public final class DefaultSource implements Function1 {
    public final byte kind;

    public DefaultSource(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            // The argument's type must match the kind: a JsonBuilder for 9, a ScopeBuilder for 10.
            // Any mismatch fails the cast.
            case 9:
                ((JsonBuilder) value).setPrettyPrint(true);
                return Unit.INSTANCE;
            case 10:
                ((ScopeBuilder) value).set(PropertyKeys.liveRegionKey, 0);
                return Unit.INSTANCE;
            // Any other kind throws at invoke time, so a new kind needs its own case here.
            default:
                throw new IllegalStateException("DefaultSource kind " + this.kind);
        }
    }
}
