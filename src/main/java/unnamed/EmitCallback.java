/*
 * invoke returns Unit whatever the kind, so passing this callback means nothing follows the emit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callbacks passed along with emitted values, chosen by kind. Kind 16 (WebhookHelpers.emitString)
 * is the empty callback: nothing follows the emit.
 */
public final class EmitCallback implements Function0 {
    public final byte kind;

    public EmitCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
