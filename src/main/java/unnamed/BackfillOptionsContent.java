/*
 * Composable body that draws one tappable row per backfill length in options. For each length, it
 * computes the start instant, formats it in the locale's medium date style, and shows the length
 * label above that date. The label colour follows chosenDays, while a tap writes the length into
 * the selected state.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.BackfillJob;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The backfill lengths on offer, in the choose screen's card (its code is not in the source;
 * written from its caller, BackfillComposables.BackfillChooseContent): a row for each length with
 * the day its backfill starts from (not before the oldest data when that is known), the chosen one
 * in the accent colour; a tap chooses it (selected, the saved choice).
 */
public final class BackfillOptionsContent implements Function2 {
    public final List options;
    public final int chosenDays;
    public final Resources resources;
    public final Long oldest;
    public final Locale locale;
    public final long now;
    public final MutableState selected;

    public BackfillOptionsContent(List options, int chosenDays, Resources resources, Long oldest, Locale locale, long now, androidx.compose.runtime.State selected) {
        this.options = options;
        this.chosenDays = chosenDays;
        this.resources = resources;
        this.oldest = oldest;
        this.locale = locale;
        this.now = now;
        // The parameter is typed State but cast to MutableState, because the tap handlers write to
        // it.
        this.selected = (MutableState) selected;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
        // One formatter is built per call and reused for every row.
        DateTimeFormatter dates = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(this.locale);
        for (Object option : this.options) {
            int days = ((Number) option).intValue();
            // Each row's group is keyed on its option value, so a row keeps its identity if
            // options are reordered.
            composer.startMovableGroup(-1349761209, option);
            // Example: days 30 goes back 30 × BackfillJob.DAY_MILLIS from now. If oldest is later
            // than that instant, the row starts at oldest instead, so no row offers a day before
            // the oldest known data.
            long from = this.now - days * BackfillJob.DAY_MILLIS;
            if (this.oldest != null && this.oldest > from) {
                from = this.oldest;
            }
            // The instant becomes a date in the device's default time zone, so the day shown can
            // differ from the UTC day.
            String since = dates.format(Instant.ofEpochMilli(from).atZone(ZoneId.systemDefault()));
            // chosen compares with chosenDays, the value given at construction; a tap updates
            // selected and does not change chosenDays.
            boolean chosen = days == this.chosenDays;
            MutableState choice = this.selected;
            // days and choice are captured per row, so each row's handler writes its own length.
            Function0 onChoose = () -> {
                choice.setValue(days);
                return Unit.INSTANCE;
            };
            // The whole full-width row, padded around its text, is the click target.
            Modifier row = Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F)
                    .then(new ClickableElement(null, null, true, true, null, new Role(3), onChoose)), 0.0F, 10.0F);
            String label = BackfillLabels.days(this.resources, days);
            long color = chosen ? colors.accent : colors.text;
            FoundationLayouts.column(row, Arrangements.TOP, Alignments.Start, (Function3) (scope, rc, rf) -> {
                TextHelpers.text(label, null, color, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, (Composer) rc, 0, 0, 131066);
                TextHelpers.text(since, null, colors.muted, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, (Composer) rc, 0, 0, 131066);
                return Unit.INSTANCE;
            }, composer, 0);
            composer.endMovableGroup();
        }
        return Unit.INSTANCE;
    }
}
