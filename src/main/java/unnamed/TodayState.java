/*
 * Immutable holder for what the Today section renders: a list of metric series, a record count
 * used when no metric shows, and whether the section appears at all.
 */
package unnamed;

import java.util.List;

/**
 * What the health home's Today section shows: the metric series of the chosen types that have a
 * value today (each a MetricSeries), and how many records Health Connect holds for today, shown
 * when no metric has one. Not visible when the section is hidden (no Health Connect access).
 */
public final class TodayState {
    public final List metrics;
    public final int recordCount;
    public final boolean visible;

    public TodayState(List metrics, int recordCount, boolean visible) {
        this.metrics = metrics;
        this.recordCount = recordCount;
        this.visible = visible;
    }
}
