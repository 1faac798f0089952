/*
 * Holds one day's screen time: a required date, a total in milliseconds, an optional app list and
 * an optional filtered total. equals, hashCode and toString cover all four fields.
 */
package unnamed;

import java.time.LocalDate;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenTimeData {
    public final LocalDate date;
    public final long totalScreenTimeMs;
    public final List<AppUsageRecord> apps;
    public final Long filteredScreenTimeMs;

    public ScreenTimeData(LocalDate date, long totalScreenTimeMs, List apps, Long filteredScreenTimeMs) {
        // A null date throws NullPointerException here, which lets hashCode call date.hashCode()
        // without a check.
        this.date = (LocalDate) Objects.requireNonNull(date);
        this.totalScreenTimeMs = totalScreenTimeMs;
        this.apps = apps;
        this.filteredScreenTimeMs = filteredScreenTimeMs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ScreenTimeData)) return false;

        ScreenTimeData other = (ScreenTimeData) obj;
        return Intrinsics.areEqual(this.date, other.date) &&
               this.totalScreenTimeMs == other.totalScreenTimeMs &&
               Intrinsics.areEqual(this.apps, other.apps) &&
               Intrinsics.areEqual(this.filteredScreenTimeMs, other.filteredScreenTimeMs);
    }

    @Override
    public int hashCode() {
        int result = date.hashCode();
        // A null apps or filteredScreenTimeMs adds 0 to the hash, matching equals, where
        // Intrinsics.areEqual treats two nulls as equal.
        result = HashUtils.hashWithLong(result * 31, 31, totalScreenTimeMs);
        result = (result + (apps == null ? 0 : apps.hashCode())) * 31;
        return result + (filteredScreenTimeMs == null ? 0 : filteredScreenTimeMs.hashCode());
    }

    @Override
    public String toString() {
        return "ScreenTimeData(date=" + date + ", totalScreenTimeMs=" + totalScreenTimeMs +
               ", apps=" + apps + ", filteredScreenTimeMs=" + filteredScreenTimeMs + ")";
    }
}
