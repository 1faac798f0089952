/*
 * Keeps every argument of one MetricDetail call, so the composition can repeat that call with a
 * fresh composer when it restarts the group.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart of TodaySection.MetricDetail with the arguments it was called with. */
public final class MetricDetailRestarter implements Function2 {
    public final MetricSeries series;
    public final long fontSize;
    public final long lineHeight;
    public final long letterSpacing;
    public final float chartHeight;
    public final float chartTopPadding;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    public MetricDetailRestarter(MetricSeries series, long fontSize, long lineHeight, long letterSpacing, float chartHeight, float chartTopPadding, Function0 onClick, Modifier modifier, int changed) {
        this.series = series;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
        this.chartHeight = chartHeight;
        this.chartTopPadding = chartTopPadding;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // ORs 1 into the stored changed flags and passes them through Composer.updateChangedFlags;
        // the flags argument given to invoke is ignored.
        TodaySection.MetricDetail(this.series, this.fontSize, this.lineHeight, this.letterSpacing, this.chartHeight, this.chartTopPadding, this.onClick, this.modifier, (Composer) composer, Composer.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
