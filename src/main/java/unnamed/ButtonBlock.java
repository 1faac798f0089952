/*
 * Two-argument callback that lays out a section from the stored spacing, modifier and onClick
 * content when invoked with a ComposerScope.
 */
package unnamed;

public final class ButtonBlock implements ArgsFunction {
    public final byte kind;
    public final float spacing;
    public final UiModifier modifier;
    public final ComposeLambda onClick;

    // Kind 0 (the restart of UiComponents.LabeledRow, whose constructor took the spacing first)
    // moved to LabeledRowUpdate.

    public ButtonBlock(UiModifier modifier, float spacing, ComposeLambda onClick, int i) {
        // Every instance gets kind 1, which invoke handles in its default branch.
        this.kind = 1;
        this.modifier = modifier;
        this.spacing = spacing;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.VALUE;
        UiModifier modifier = this.modifier;
        float f = this.spacing;
        ComposeLambda composeLambda = this.onClick;
        switch (this.kind) {
            default:
                ((Integer) obj2).getClass();
                SectionLayouts.section(f, ErrorConverter.updateFlags(433), composeLambda, (ComposerScope) obj, modifier);
                return unit;
        }
    }
}
