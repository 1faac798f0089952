/*
 * Function object holding captured arguments for two composable calls, chosen by kind. Kind 0
 * renders SettingRow with a modifier, expanded flag, colors, padding and content, and any other
 * kind renders UiKit.toggleRow. Both constructors store their arguments in the same shared fields,
 * whose names don't match every use. The casts in invoke must therefore follow the constructor
 * that set kind.
 */
package unnamed;

public final class SwitchedFunction2 implements Invokable2 {
    public final byte kind;
    public final Object $contentColor;
    public final boolean $expanded;
    public final Object $content;
    public final Object $interactionSource;
    public final Object $elevation;
    public final int $full;

    public SwitchedFunction2(boolean expanded, ToggleState state, Invokable onClick, Interactions interactions, ToggleContent content, int full) {
        this.kind = 1;
        this.$expanded = expanded;
        // For kind 1 the toggle state goes into $contentColor and the click handler into $content,
        // and invoke casts them back the same way.
        this.$contentColor = state;
        this.$content = onClick;
        this.$interactionSource = interactions;
        this.$elevation = content;
        this.$full = full;
    }

    public SwitchedFunction2(ModifierChain modifier, boolean expanded, RowColors colors, RowPadding padding, RowContent content, int full) {
        this.kind = 0;
        this.$contentColor = modifier;
        this.$expanded = expanded;
        this.$content = colors;
        this.$interactionSource = padding;
        this.$elevation = content;
        this.$full = full;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                ComposeContext composeContext = (ComposeContext) obj;
                // Change flags are recomputed from the captured full value with bit 0 forced on
                // before the composable is called again.
                int flags = ComposeSupport.changedFlags(this.$full | 1);
                SettingRow.render((ModifierChain) this.$contentColor, this.$expanded, (RowColors) this.$content, (RowPadding) this.$interactionSource, (RowContent) this.$elevation, composeContext, flags);
                return UnitValue.INSTANCE;
            }
            default: {
                ComposeContext composeContext = (ComposeContext) obj;
                int flags = ComposeSupport.changedFlags(this.$full | 1);
                UiKit.toggleRow(this.$expanded, (ToggleState) this.$contentColor, (Invokable) this.$content, (Interactions) this.$interactionSource, (ToggleContent) this.$elevation, composeContext, flags);
                return UnitValue.INSTANCE;
            }
        }
    }
}
