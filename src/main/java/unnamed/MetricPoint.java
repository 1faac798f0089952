/*
 * Pairs a calendar day with the metric's value for that day.
 */
package unnamed;

import java.time.LocalDate;

/** One day's value of a metric series. */
public final class MetricPoint {
    public final LocalDate day;
    public final double value;

    public MetricPoint(LocalDate day, double value) {
        this.day = day;
        this.value = value;
    }
}
