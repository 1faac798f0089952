/*
 * Recompose callback that draws UiComponents.LabeledRow again with the spacing, modifier and
 * content captured at construction, on the composer it receives.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart of UiComponents.LabeledRow with the arguments it was called with (ButtonBlock's kind 0,
 * moved here whole; R8 had merged it with a section's restart).
 */
public final class LabeledRowUpdate implements Function2 {
    public final float spacing;
    public final Modifier modifier;
    public final Function2 onClick;

    public LabeledRowUpdate(float spacing, Modifier modifier, Function2 onClick, int i) {
        this.spacing = spacing;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Modifier modifier = this.modifier;
        float f = this.spacing;
        Function2 composeLambda = this.onClick;
        ((Integer) obj2).getClass();
        UiComponents.LabeledRow(f, ComposeFlags.updateChangedFlags(385), composeLambda, (Composer) obj, modifier);
        return unit;
    }
}
