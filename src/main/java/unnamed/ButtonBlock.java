package unnamed;

public final class ButtonBlock implements ArgsFunction {
    public final byte kind;
    public final float spacing;
    public final UiModifier modifier;
    public final ComposeLambda onClick;

    /**
     * The two constructors differ only in parameter order, which picks the kind: 0 for a labeled
     * row and 1 for a section.
     */
    public ButtonBlock(float spacing, UiModifier modifier, ComposeLambda onClick, int i) {
        this.kind = 0;
        this.spacing = spacing;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    public ButtonBlock(UiModifier modifier, float spacing, ComposeLambda onClick, int i) {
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
            case 0:
                ((Integer) obj2).getClass();
                UiComponents.LabeledRow(f, ErrorConverter.updateFlags(385), composeLambda, (ComposerScope) obj, modifier);
                return unit;
            default:
                ((Integer) obj2).getClass();
                SectionLayouts.section(f, ErrorConverter.updateFlags(433), composeLambda, (ComposerScope) obj, modifier);
                return unit;
        }
    }
}
