/*
 * Wraps one of several composable content calls as a two-argument function that is invoked with a
 * composer and an integer change mask. The kind fixed at construction chooses which call runs.
 * Each constructor stores one payload and a boolean flag, and invoke forwards that flag. The
 * payload is cast according to kind, so a mismatched pair fails with ClassCastException. Every
 * branch returns the shared unit result.
 */
package unnamed;

public final class ComposableLambda implements ArgsFunction {
    public final byte kind;
    public final Object payload;
    public final boolean flag;

    public ComposableLambda(ItemProvider itemProvider, boolean z, int unused) {
        this.kind = 1;
        this.payload = itemProvider;
        this.flag = z;
    }

    public ComposableLambda(String text, boolean danger) {
        this.kind = 3;
        this.flag = danger;
        this.payload = text;
    }

    /**
     * The caller picks the kind; invoke treats kind 2 as a Callback payload and kinds other than
     * 0–3 as an ArgsFunction payload.
     */
    public ComposableLambda(boolean z, FunctionRef functionReference, int i, byte b) {
        this.kind = b;
        this.flag = z;
        this.payload = functionReference;
    }

    /**
     * flag is true for any nonzero flagBits, e.g. 0 gives false and 4 gives true.
     */
    public ComposableLambda(UiModifier modifier, int i, int flagBits) {
        this.kind = 0;
        this.payload = modifier;
        this.flag = flagBits != 0;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        byte kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        Object payload = this.payload;
        // The flag becomes 1 or 0, so it can be passed as an int to Screen and tested with != 0 in
        // the other branches.
        int flag = this.flag ? 1 : 0;
        switch (kind) {
            case 0: {
                UiModifier modifier = (UiModifier) payload;
                GroupComposer composer = (GroupComposer) object;
                ((Integer) object2).getClass();
                // The incoming mask is only null-checked; the call gets a new mask from
                // updateChangedFlags(1) instead.
                ModifierScreens.Screen(modifier, composer, ErrorConverter.updateChangedFlags(1), flag);
                return unit;
            }
            case 1: {
                ItemProvider itemProvider = (ItemProvider) payload;
                GroupComposer composer = (GroupComposer) object;
                ((Integer) object2).getClass();
                FlowBuilder.ItemContent(itemProvider, flag != 0, composer, ErrorConverter.updateChangedFlags(1));
                return unit;
            }
            case 2: {
                Callback callback = (Callback) payload;
                GroupComposer composer = (GroupComposer) object;
                ((Integer) object2).getClass();
                ErrorConverter.CallbackContent(flag != 0, callback, composer, ErrorConverter.updateChangedFlags(49));
                return unit;
            }
            case 3: {
                String text = (String) payload;
                GroupComposer composer = (GroupComposer) object;
                int n = (Integer) object2;
                // The call receives bit 0 of the mask and whether the low two bits differ from 2;
                // for mask 2 these are 0 and false, and if it returns false the group is skipped.
                if (composer.shouldExecute(n & 1, (n & 3) != 2)) {
                    StyleDefaults defaults = TextStyles.DEFAULT;
                    TextStyleSpec style = TextStyles.create(DimensionUnits.sp(14), flag != 0 ? FontWeights.EMPHASIZED : FontWeights.REGULAR, DimensionUnits.sp(18), 8);
                    long color;
                    // Emphasized text takes the EMPHASIZED weight and the theme's emphasis color;
                    // otherwise it takes the REGULAR weight and the body color.
                    if (flag != 0) {
                        // Each branch opens its own group with a distinct key, and the single
                        // endGroup closes whichever one was opened.
                        composer.startReplaceGroup(2132423563);
                        color = ((ThemeColors) composer.consume(ColorLocals.COLORS)).emphasis;
                    } else {
                        composer.startReplaceGroup(2132424487);
                        color = ((ThemeColors) composer.consume(ColorLocals.COLORS)).body;
                    }
                    composer.endGroup(false);
                    TextComposables.Text(text, null, color, 0L, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, style, composer, 0, 0, 130042);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ArgsFunction content = (ArgsFunction) payload;
                GroupComposer composer = (GroupComposer) object;
                ((Integer) object2).getClass();
                WidgetRefresh.LambdaContent(flag != 0, content, composer, ErrorConverter.updateChangedFlags(1));
                return unit;
            }
        }
    }
}
