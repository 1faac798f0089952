package unnamed;

import java.time.Instant;

/**
 * What one read of one record type found: how many records and the time of the newest one. The
 * reader keeps one per type and fills it as the pages come in.
 */
public final class MetricStats {
    public int records;
    public Instant latest;

    public final void add(int count, Instant time) {
        this.records += count;
        if (time != null && (this.latest == null || time.isAfter(this.latest))) {
            this.latest = time;
        }
    }

    @Override
    public final String toString() {
        return "MetricStats(records=" + this.records + ", latest=" + this.latest + ")";
    }
}
