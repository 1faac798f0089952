/*
 * Recomposition restart callback: it keeps the label text, on flag and click action it was built
 * with, and when the runtime invokes it with a composer it calls UiComponents.ToggleLabel again
 * with those same values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart of UiComponents.ToggleLabel with the arguments it was called with (SyncLambda's kind 2,
 * moved here whole; the first commit's UiComponents constructs it with that kind).
 */
public final class ToggleLabelUpdate implements Function2 {
    public final byte kind;
    public final Object payload;
    public final boolean flag;
    public final Object callback;

    /**
     * The changed argument is accepted but never stored, so a restart always passes its own
     * changed flags instead of the caller's.
     */
    public ToggleLabelUpdate(Object payload, boolean flag, Function0 callback, int changed, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg, Object changed) {
        Object payload = this.payload;
        Object callback = this.callback;
        int flag = this.flag ? 1 : 0;
        String label = (String)payload;
        Function0 action = (Function0)callback;
        Composer composer = (Composer)arg;
        ((Integer)changed).getClass();
        UiComponents.ToggleLabel(label, flag != 0, action, composer, ComposeFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
