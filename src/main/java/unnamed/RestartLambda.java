package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart blocks of composables, chosen by kind; each runs its composable again with the arguments
 * it was first called with. Kind 5 is WebhookHelpers.selectionHandle.
 */
public final class RestartLambda implements Function2 {
    public final byte kind;
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final int changed;

    public RestartLambda(boolean flag, Object first, Object second, int changed, byte kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Kind 5, the only one written so far.
        WebhookHelpers.selectionHandle(this.flag, (LayoutDirection) this.first, (SelectionManager) this.second, composer, Composer.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
