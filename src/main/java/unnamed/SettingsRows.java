package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * A settings row that opens something (its code is not in the source; written from its callers in
 * MoreSettingsRows and MoreRows): a full-width clickable row with the title on the start side and
 * the current value, if any, on the end side. Of the other arguments the callers pass only their
 * defaults (mask 758).
 */
public final class SettingsRows {
    private SettingsRows() {
    }

    public static void navigationRow(String title, Object subtitle, Object icon, String value, long valueColor, boolean warning, boolean disabled,
            boolean dense, Function0 onClick, Modifier modifier, Composer composer, int changed, int defaults) {
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
        Modifier row = Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F)
                .then(new ClickableElement(null, null, true, true, null, new Role(0), onClick)), 16.0F, 14.0F);
        FoundationLayouts.row(row, Arrangements.SPACE_BETWEEN, Alignments.CenterVertically, (Function3) (scope, rc, rf) -> {
            Composer inner = (Composer) rc;
            TextHelpers.text(title, null, colors.text, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, inner, 0, 0, 131066);
            if (value != null) {
                TextHelpers.text(value, null, colors.muted, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, inner, 0, 0, 131066);
            }
            return Unit.INSTANCE;
        }, composer, 0);
    }
}
