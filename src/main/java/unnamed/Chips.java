/*
 * Builds the chip as one row inside a modifier chain. The chain applies the fill or border first,
 * then a minimum height of 32, the click and the padding, so a tap anywhere in the padded area
 * counts. Whether leadingIcon is null decides both the fill and whether an icon slot is drawn.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A selectable chip (its code is not in the source; written from its caller in IntervalChips): the
 * label in a rounded outline, tapping it runs onClick; a chip handed a leading icon (CHECK, which
 * the caller passes for the selected chip) shows it before the label on the accent's dim fill.
 */
public final class Chips {
    /** The check mark of the selected chip. */
    public static final Function2 CHECK = (c, f) -> {
        Composer composer = (Composer) c;
        // Reads the accent from the theme's colour local while composing, so the mark follows the
        // current palette.
        TextHelpers.text("\u2713", null, ((ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS)).accent, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, composer, 0, 0, 131068);
        return Unit.INSTANCE;
    };

    private Chips() {
    }

    public static void SelectableChip(Function2 label, Function0 onClick, Modifier modifier, Function2 leadingIcon, boolean elevated, Object shape, Object colors,
                                      Composer composer, int changed, int defaults) {
        // The replace group keeps this chip's slots apart from the caller's, so switching the icon
        // on or off does not shift neighbouring state.
        composer.startReplaceGroup(-1412926016);
        ColorPalette palette = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
        RoundedCornerShape outline = RoundedCornerShape.of(8.0F);
        Modifier base = leadingIcon != null ? BackgroundModifiers.background(modifier, palette.accentDim, outline)
                : BackgroundModifiers.border(modifier, 1.0F, palette.tileBorder, outline);
        Modifier chip = Paddings.padding(SizeModifiers.heightIn(base, 32.0F, Float.NaN).then(new ClickableElement(null, null, true, true, null, new Role(0), onClick)), 12.0F, 6.0F);
        FoundationLayouts.row(chip, Arrangements.spacedBy(6.0F), Alignments.CenterVertically, (Function3) (scope, rc, rf) -> {
            // The icon goes in before the label, and the row's arrangement puts 6 of spacing
            // between them.
            if (leadingIcon != null) {
                leadingIcon.invoke(rc, Integer.valueOf(0));
            }
            label.invoke(rc, Integer.valueOf(0));
            return Unit.INSTANCE;
        }, composer, 0);
        composer.endReplaceGroup();
    }
}
