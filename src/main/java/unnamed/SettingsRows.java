/*
 * Three settings row composables, each wrapped in a replace group and reading the theme's colour
 * palette: a clickable navigation row, a row with a textual switch state, and a labelled text
 * field row. Each one first resolves its defaulted parameters from the defaults mask. It then
 * builds nested rows, columns and boxes whose text calls use the resolved values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The app's settings rows (the code also calls them cs0.l and cs0.j). The last int of each is the
 * mask of the parameters left at their defaults, bit i for parameter i.
 */
public final class SettingsRows {
    private SettingsRows() {
    }

    /**
     * A clickable row: the title (in the accent colour when chosen), the subtitle and the value
     * (in valueColor, the muted colour by default) under it, and a chevron unless showChevron is
     * false (it is shown by default). flag7 and trailing are left at their defaults at every call.
     */
    public static void navigationRow(String title, Modifier modifier, String subtitle, String value, long valueColor, boolean chosen, boolean showChevron,
                                     boolean flag7, Function0 onClick, Object trailing, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1433512310);
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
        // Mask value 2 is parameter 1 (modifier), 4 is subtitle, 8 value, 0x10 valueColor, 0x20
        // chosen and 0x40 showChevron. Example: defaults 0x48 leaves the value out and shows the
        // chevron whatever showChevron says.
        Modifier outer = (defaults & 2) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        String sub = (defaults & 4) != 0 ? null : subtitle;
        String shown = (defaults & 8) != 0 ? null : value;
        // A colour of 0L also counts as unset, so passing 0L explicitly gives the muted colour as
        // well.
        long shownColor = (defaults & 0x10) != 0 || valueColor == 0L ? colors.muted : valueColor;
        // A defaulted chosen counts as false. With defaults 0x20 and chosen true, accent is still
        // false and the title uses the normal text colour.
        boolean accent = (defaults & 0x20) == 0 && chosen;
        // A defaulted showChevron counts as true, so the chevron is hidden only when the bit is
        // clear and false is passed.
        boolean chevron = (defaults & 0x40) != 0 || showChevron;
        // The whole full-width, padded row is the click target, so onClick runs on a tap anywhere
        // in it.
        Modifier row = Paddings.padding(SizeModifiers.fillMaxWidth(outer, 1.0F).then(new ClickableElement(null, null, true, true, null, null, onClick)), 0.0F, 12.0F);
        FoundationLayouts.row(row, Arrangements.SPACE_BETWEEN, Alignments.CenterVertically, (Function3) (scope, rc, rf) -> {
            Composer rowComposer = (Composer) rc;
            FoundationLayouts.column(EmptyModifier.INSTANCE, Arrangements.TOP, Alignments.Start, (Function3) (cs, cc, cf) -> {
                Composer column = (Composer) cc;
                TextHelpers.text(title, null, accent ? colors.accentTextSoft : colors.text, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, column, 0, 0, 131066);
                if (sub != null) {
                    TextHelpers.text(sub, null, colors.muted, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, column, 0, 0, 131066);
                }
                if (shown != null) {
                    TextHelpers.text(shown, null, shownColor, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, column, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }, rowComposer, 0);
            // The chevron ends up at the far end because the row spaces its two children apart.
            if (chevron) {
                TextHelpers.text("\u203A", null, colors.muted, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, rowComposer, 0, 0, 131066);
            }
            return Unit.INSTANCE;
        }, composer, 0);
        composer.endReplaceGroup();
    }

    /**
     * A row with a switch: the title, the description under it, and the switch's state ("On" or
     * "Off") at its end; a tap hands onCheckedChange the other value. A locked row (parameter 6,
     * where a permission is missing) shows its title dimmed with a lock. Parameter 5 is left at its
     * default at every call.
     */
    public static void switchRow(String title, boolean checked, Function1 onCheckedChange, Modifier modifier, String description, boolean flag5, boolean locked,
                                 Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1180541632);
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
        // Here mask value 8 is parameter 3 (modifier), 0x10 is the description and 0x40 is locked.
        Modifier outer = (defaults & 8) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        String sub = (defaults & 0x10) != 0 ? null : description;
        // A defaulted locked means unlocked. With defaults 0x40 and locked true, enabled is still
        // true and the title is shown plain.
        boolean enabled = (defaults & 0x40) != 0 || !locked;
        // The tap handler negates the checked value of this composition, so the caller must
        // recompose with the new value for the next tap to flip it again.
        Function0 onClick = () -> {
            onCheckedChange.invoke(!checked);
            return Unit.INSTANCE;
        };
        Modifier row = Paddings.padding(SizeModifiers.fillMaxWidth(outer, 1.0F).then(new ClickableElement(null, null, true, true, null, null, onClick)), 0.0F, 12.0F);
        FoundationLayouts.row(row, Arrangements.SPACE_BETWEEN, Alignments.CenterVertically, (Function3) (scope, rc, rf) -> {
            Composer rowComposer = (Composer) rc;
            FoundationLayouts.column(EmptyModifier.INSTANCE, Arrangements.TOP, Alignments.Start, (Function3) (cs, cc, cf) -> {
                Composer column = (Composer) cc;
                // When the row is not enabled, the title gets a prefix and the inactive colour;
                // the description looks the same either way.
                TextHelpers.text(enabled ? title : "\uD83D\uDD12 " + title, null, enabled ? colors.text : colors.inactive, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, column, 0, 0, 131066);
                if (sub != null) {
                    TextHelpers.text(sub, null, colors.muted, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, column, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }, rowComposer, 0);
            // The state text uses the soft accent colour when on and the muted colour when off.
            TextHelpers.text(checked ? "On" : "Off", null, checked ? colors.accentTextSoft : colors.muted, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, rowComposer, 0, 0, 131066);
            return Unit.INSTANCE;
        }, composer, 0);
        composer.endReplaceGroup();
    }

    /**
     * A text field with its label above, the placeholder while it is empty, the trailing content
     * beside it and the error under it. keyboard picks the keyboard (plain text when null);
     * onImeAction is the keyboard's action, which the stand-in's text input does not send. The
     * three flags and parameter 11 are left at their defaults or false at every call.
     */
    public static void textFieldRow(String label, String value, Modifier modifier, Function1 onValueChange, String placeholder, boolean flag5, boolean flag6,
                                    boolean flag7, String error, SizeSpec keyboard, Function0 onImeAction, Object param11, Function2 trailing,
                                    Composer composer, int changed, int changed1, int defaults) {
        composer.startReplaceGroup(1905139621);
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
        // Only mask value 4, parameter 2 (modifier), is read from defaults here.
        Modifier outer = (defaults & 4) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        // Without a keyboard spec, the field uses InputType.TYPE_CLASS_TEXT, the plain text class.
        int inputType = keyboard != null ? keyboard.inputType() : android.text.InputType.TYPE_CLASS_TEXT;
        FoundationLayouts.column(Paddings.padding(SizeModifiers.fillMaxWidth(outer, 1.0F), 0.0F, 8.0F), Arrangements.spacedBy(4.0F), Alignments.Start, (Function3) (cs, cc, cf) -> {
            Composer column = (Composer) cc;
            TextHelpers.text(label, null, colors.muted, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, column, 0, 0, 131066);
            FoundationLayouts.row(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), Arrangements.SPACE_BETWEEN, Alignments.CenterVertically, (Function3) (rs, rc, rf) -> {
                Composer row = (Composer) rc;
                FoundationLayouts.box(SizeModifiers.heightIn(SizeModifiers.width(EmptyModifier.INSTANCE, 220.0F), 40.0F, Float.NaN), Alignments.CenterStart, false, (Function3) (bs, bc, bf) -> {
                    Composer box = (Composer) bc;
                    // The placeholder shows only while the value is empty and a placeholder is
                    // given, and it is composed before the field in the same box.
                    if (value.length() == 0 && placeholder != null) {
                        TextHelpers.text(placeholder, null, colors.inactive, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, box, 0, 0, 131066);
                    }
                    BasicTextField.textField(value, onValueChange, SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), true, true, TextStyles.body, inputType, box, 0);
                    return Unit.INSTANCE;
                }, row, 0);
                if (trailing != null) {
                    // Trailing content is composed with the row's composer, after the input box,
                    // with changed flags of 0.
                    trailing.invoke(row, 0);
                }
                return Unit.INSTANCE;
            }, column, 0);
            // Any non-null error is shown in the warning colour under the input row, even an empty
            // string.
            if (error != null) {
                TextHelpers.text(error, null, colors.warning, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, column, 0, 0, 131066);
            }
            return Unit.INSTANCE;
        }, composer, 0);
        composer.endReplaceGroup();
    }
}
