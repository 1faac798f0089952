package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart of UiComponents.LabeledRow with the arguments it was called with.
 */
public final class LabeledRowUpdate implements Function2 {
    public final float labelWidth;
    public final Modifier modifier;
    public final Function2 content;
    public final int changed;

    public LabeledRowUpdate(float labelWidth, Modifier modifier, Function2 content, int changed) {
        this.labelWidth = labelWidth;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        UiComponents.LabeledRow(this.labelWidth, Composer.updateChangedFlags(this.changed | 1), this.content, (Composer) composer, this.modifier);
        return Unit.INSTANCE;
    }
}
