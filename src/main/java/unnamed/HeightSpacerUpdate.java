/*
 * Re-runs UiComponents.HeightSpacer with the saved height when Compose restarts that scope. The
 * flags argument passed at restart is ignored; the saved changed value with its lowest bit set is
 * passed on instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart of UiComponents.HeightSpacer with the arguments it was called with.
 */
public final class HeightSpacerUpdate implements Function2 {
    public final int changed;
    public final float height;

    public HeightSpacerUpdate(int changed, float height) {
        this.changed = changed;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        UiComponents.HeightSpacer(this.height, (Composer) composer, Composer.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
