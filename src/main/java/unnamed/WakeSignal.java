package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One-argument lambdas of several call sites in one class, picked by kind. Kind 9 gives the label
 * of an app for the top_apps attribute.
 */
public final class WakeSignal implements Function1 {
    public final byte kind;

    public WakeSignal(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            default:
                // kind 9
                return ((AppUsageRecord) value).label;
        }
    }
}
