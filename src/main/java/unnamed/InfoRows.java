/*
 * Composes a figures list as a column with one full-width row per InfoRow. The muted label sits at
 * the start and the value at the end, in the row's colour or the palette's text colour when the
 * row has none. Rows come in list order, each in a movable group keyed by its label.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A figures list (its code is not in the source; written from its caller in NerdStatsContent,
 * SyncStrings.infoRows there): one row per InfoRow, the label on the start side and the value on
 * the end side.
 */
public final class InfoRows {
    private InfoRows() {
    }

    public static void show(List rows, Modifier modifier, Composer composer, int changed) {
        // Read once for the whole list and captured by every row lambda.
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
        FoundationLayouts.column(modifier, Arrangements.TOP, Alignments.Start, (Function3) (scope, c, f) -> {
            Composer column = (Composer) c;
            for (Object item : rows) {
                InfoRow row = (InfoRow) item;
                // Keyed by label, so rows keep their composition state when the list reorders. Two
                // rows with the same label share a key.
                column.startMovableGroup(-1848519357, row.label);
                // Vertical padding of 6 separates consecutive rows; there is no divider.
                Modifier line = Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 0.0F, 6.0F);
                FoundationLayouts.row(line, Arrangements.SPACE_BETWEEN, Alignments.CenterVertically, (Function3) (rowScope, rc, rf) -> {
                    Composer inner = (Composer) rc;
                    TextHelpers.text(row.label, null, colors.muted, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, inner, 0, 0, 131066);
                    // A null colour falls back to the palette's text colour.
                    TextHelpers.text(row.value, null, row.color != null ? row.color.longValue() : colors.text, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, inner, 0, 0, 131066);
                    return Unit.INSTANCE;
                }, column, 0);
                column.endMovableGroup();
            }
            return Unit.INSTANCE;
        }, composer, 0);
    }
}
