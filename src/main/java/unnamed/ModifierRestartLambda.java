/*
 * Re-runs one of two composables with the stored modifier and changed flags, chosen by kind;
 * invoke ignores its second argument and passes the stored flags with the low bit set instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts of composables that take a modifier and the changed flags, one class switched on kind: 0 ComposeStyles.renderContent,
 * 1 UiComponents.FullScreenBox.
 */
public final class ModifierRestartLambda implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final byte kind;

    public ModifierRestartLambda(Modifier modifier, int changed, byte kind) {
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Kind 0 goes to renderContent; every other kind value, not just 1, falls through to
        // FullScreenBox.
        if (this.kind == 0) {
            ComposeStyles.renderContent(this.modifier, (Composer) composer, Composer.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
        }
        UiComponents.FullScreenBox(this.modifier, (Composer) composer, Composer.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
