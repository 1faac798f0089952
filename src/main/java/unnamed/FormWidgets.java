/*
 * Two stateless composables for the destination forms: a card in the warning colours and a row
 * that appears only while a save is refused. The card takes its colours from the palette in the
 * composition. The caller decides when the row shows and what its two buttons do.
 */
package unnamed;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The destination forms' notice card and refusal row (their code is not in the source; written
 * from their caller, MqttDestinationForm).
 */
public final class FormWidgets {
    private FormWidgets() {
    }

    /**
     * A card in the warning colours: the title, the text under it and the action content at its
     * end. Defaults: bit 1 the modifier.
     */
    public static void noticeCard(String title, Modifier modifier, String text, Function2 action, Composer composer, int changed, int defaults) {
        // Read from the composition local, so the card follows the current theme.
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
        // Either bit 1 of defaults or a null modifier gives the empty modifier.
        Modifier base = (defaults & 2) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        // The modifiers apply in order: 8dp vertical padding outside, then full width, then the
        // square-cornered warning background, then 12dp padding inside the coloured area.
        Modifier card = Paddings.padding(BackgroundModifiers.background(SizeModifiers.fillMaxWidth(Paddings.padding(base, 0.0F, 8.0F), 1.0F), colors.warningSurface, RectangleShape.INSTANCE), 12.0F);
        // The column's content lambda captures title, text, colors and action, and passes the
        // column's composer down so that its children join the column's group.
        FoundationLayouts.column(card, Arrangements.spacedBy(4.0F), Alignments.Start, (Function3) (scope, c, f) -> {
            Composer column = (Composer) c;
            TextHelpers.text(title, null, colors.warningText, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.title, column, 0, 0, 131066);
            TextHelpers.text(text, null, colors.warningBody, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, column, 0, 0, 131066);
            // The action content comes last, below the text.
            action.invoke(column, 0);
            return Unit.INSTANCE;
        }, composer, 0);
    }

    /**
     * While a save waits behind a refusal: the row that saves again or drops it; nothing
     * otherwise. Defaults: bit 3 the modifier.
     */
    public static void refusalRow(boolean refused, Function0 onSave, Function0 onDismiss, Modifier modifier, Composer composer, int changed) {
        // Not refused means nothing is emitted, so the row takes no space.
        if (!refused) {
            return;
        }
        // A null modifier falls back to the empty modifier before the row is stretched to full
        // width.
        Modifier row = SizeModifiers.fillMaxWidth(modifier == null ? EmptyModifier.INSTANCE : modifier, 1.0F);
        // Both buttons are pushed to the end of the row, dismiss first, so save is the rightmost.
        FoundationLayouts.row(row, Arrangements.END, Alignments.CenterVertically, (Function3) (scope, c, f) -> {
            Composer rowComposer = (Composer) c;
            ButtonComposables.TextButton(StringResources.stringResource(R.string.common_dismiss, rowComposer), null, onDismiss, rowComposer, 0);
            ButtonComposables.TextButton(StringResources.stringResource(R.string.ld_save, rowComposer), null, onSave, rowComposer, 0);
            return Unit.INSTANCE;
        }, composer, 0);
    }
}
