/*
 * Draws a full-width row of option chips, spaced apart and vertically centred. A chip is
 * highlighted when its value equals current. A tap only reports that value through onSelect, so
 * the caller must update current for the highlight to move.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A choice among a few options (its code is not in the source; written from its caller in
 * MoreScreenBody, Widgets.optionSelector there): the options side by side, the current one in the
 * accent colour on the accent's dim fill; tapping one hands its value to onSelect. The label names
 * the group; the section title above it already shows it, so it is not drawn again. Defaults bit 8:
 * no modifier (ScreenTimeAppsContent's call).
 */
public final class OptionSelector {
    private OptionSelector() {
    }

    public static void show(Object current, List options, Function1 onSelect, Modifier modifier, String label, Composer composer, int changed, int defaults) {
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
        FoundationLayouts.row(SizeModifiers.fillMaxWidth((defaults & 8) != 0 ? EmptyModifier.INSTANCE : modifier, 1.0F), Arrangements.SPACE_BETWEEN, Alignments.CenterVertically, (Function3) (scope, rc, rf) -> {
            Composer inner = (Composer) rc;
            // Every element must be a LabeledOption or the cast throws; an empty list gives an
            // empty row.
            for (Object item : options) {
                LabeledOption option = (LabeledOption) item;
                // equals is called on the option's value, so option values must not be null;
                // current may be.
                boolean selected = option.value.equals(current);
                // Keying the movable group by value keeps each chip's composition tied to its
                // option when the list is reordered.
                inner.startMovableGroup(-1979461035, option.value);
                Modifier chip = Paddings.padding(BackgroundModifiers.background(EmptyModifier.INSTANCE, selected ? colors.accentDim : colors.optionOff, RoundedCornerShape.of(8.0F))
                        .then(new ClickableElement(null, null, true, true, null, new Role(0), (Function0) () -> {
                            // Each click lambda captures its own option, so a tap reports that
                            // chip's value and no other.
                            onSelect.invoke(option.value);
                            return Unit.INSTANCE;
                        })), 16.0F, 10.0F);
                // The option's own label is the chip text, drawn in the accent colour when
                // selected and muted otherwise.
                TextHelpers.text(option.label, chip, selected ? colors.accent : colors.muted, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, inner, 0, 0, 131064);
                inner.endMovableGroup();
            }
            return Unit.INSTANCE;
        }, composer, 0);
    }
}
