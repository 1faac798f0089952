/*
 * Comparator whose kind selects the ordering. Every kind takes the default branch.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparators of several call sites in one class, picked by kind. Kind 15 puts the app with the
 * longest use first.
 */
public final class EntryKeyComparator implements Comparator {
    public final byte kind;

    public EntryKeyComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            // The arguments are swapped so that the larger durationMs sorts first. Example:
            // comparing 5000 with 3000 runs compareValues(3000, 5000), which is negative, so the
            // 5000 ms app comes first.
            default:
                // kind 15: descending by foreground time
                return ComparisonsKt.compareValues(Long.valueOf(((AppUsageRecord) second).durationMs), Long.valueOf(((AppUsageRecord) first).durationMs));
        }
    }
}
