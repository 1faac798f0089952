/*
 * Composes one figure card: it picks the text from the captured stats and kind, then passes it
 * with the title and the incoming modifier to SectionHeader.
 */
package unnamed;

import android.text.format.DateUtils;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The figure cards of the screen time home (DashboardCards; missing from the source, written from
 * that caller and the top app card beside them): the figure over the card's title; kind 0 today's
 * time, kind 1 when the section was last sent. Before anything was read, a dash; kind 1 with no
 * sync yet, none.
 */
public final class StatCardLambda implements Function3 {
    public final ScreenTimeStats stats;
    public final String title;
    public final byte kind;

    public StatCardLambda(ScreenTimeStats stats, String title, byte kind) {
        this.stats = stats;
        this.title = title;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object modifier, Object c, Object changed) {
        Composer composer = (Composer) c;
        ScreenTimeStats stats = this.stats;
        String value;
        // The null check comes before the kind test, so it covers every kind.
        if (stats == null) {
            value = "-";
        } else if (this.kind == 0) {
            value = ScreenTimeFormat.formatDuration(stats.totalMinutes, composer);
        } else if (stats.lastSyncAt == null) {
            value = StringResources.stringResource(R.string.dashboard_none, composer);
        } else {
            // The span runs from lastSyncAt to generatedAt rather than to the current clock, with
            // a minimum resolution of 60000 ms; a sync 5 minutes before generation therefore shows
            // as a five-minute span.
            value = DateUtils.getRelativeTimeSpanString(stats.lastSyncAt, stats.generatedAt, 60000L, 262144).toString();
        }
        ScreenTimeSection.SectionHeader(value, this.title, (Modifier) modifier, composer, 0);
        return Unit.INSTANCE;
    }
}
