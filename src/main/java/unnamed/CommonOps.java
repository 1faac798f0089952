/*
 * destinationRow builds a full-width, padded, clickable column and draws two texts in it: the
 * title in the palette's text colour, and the status in the colour the caller chose.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * A destination row of the screen time home (its code is not in the source; written from its
 * caller, ScreenTimeContent): the title, and under it the status of the last delivery in the
 * status colour; tapping the row runs onClick (the destination's settings).
 */
public final class CommonOps {
    private CommonOps() {
    }

    public static void destinationRow(int changed, long statusColor, Function0 onClick, Composer composer, Modifier modifier, String title, String status) {
        // A null modifier becomes EmptyModifier; the click comes before the 20 by 8 padding, so
        // the whole padded row answers a tap.
        Modifier row = Paddings.padding(SizeModifiers.fillMaxWidth(modifier == null ? EmptyModifier.INSTANCE : modifier, 1.0F).then(new ClickableElement(null, null, true, true, null, new Role(0), onClick)), 20.0F, 8.0F);
        FoundationLayouts.column(row, Arrangements.TOP, Alignments.Start, (Function3) (scope, c, f) -> {
            Composer inner = (Composer) c;
            TextHelpers.text(title, null, ((ColorPalette) inner.consume(ThemeLocals.LOCAL_COLORS)).text, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, inner, 0, 0, 131066);
            // Only the status uses statusColor; the title always takes the theme's text colour.
            TextHelpers.text(status, null, statusColor, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.caption, inner, 0, 0, 131066);
            return Unit.INSTANCE;
        }, composer, 0);
    }
}
