/*
 * Accumulates a record count and the newest record time for one record type across pages, and maps
 * a record to the time it is counted by.
 */
package unnamed;

import androidx.health.connect.client.records.InstantaneousRecord;
import androidx.health.connect.client.records.IntervalRecord;
import androidx.health.connect.client.records.Record;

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
        // A null time adds to the count without touching latest, and an equal time keeps the one
        // already stored; for example, with latest at 10:00, add(3, 09:00) raises records by 3 and
        // keeps 10:00.
        if (time != null && (this.latest == null || time.isAfter(this.latest))) {
            this.latest = time;
        }
    }

    /** The time a record is counted by: its instant, or the end of its span. */
    public static Instant timeOf(Record record) {
        if (record instanceof InstantaneousRecord) {
            return ((InstantaneousRecord) record).getTime();
        }
        if (record instanceof IntervalRecord) {
            return ((IntervalRecord) record).getEndTime();
        }
        // Any other kind of record counts as the epoch, so it becomes latest only if nothing later
        // was added.
        return Instant.EPOCH;
    }

    @Override
    public final String toString() {
        return "MetricStats(records=" + this.records + ", latest=" + this.latest + ")";
    }
}
