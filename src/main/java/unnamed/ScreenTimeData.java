package unnamed;

import java.time.LocalDate;
import java.util.List;
import java.util.Objects;

/**
 * Daily screen-time record; filteredScreenTimeMs is optional and may be null, apps may be null
 * too.
 */
public final class ScreenTimeData {
    public final LocalDate date;
    public final long totalScreenTimeMs;
    public final List apps;
    public final Long filteredScreenTimeMs;

    public ScreenTimeData(LocalDate date, long totalScreenTimeMs, List apps, Long filteredScreenTimeMs) {
        // Only the date is required non-null; hashCode relies on it.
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
        return ConditionUtils.areEqual(this.date, other.date) &&
               this.totalScreenTimeMs == other.totalScreenTimeMs &&
               ConditionUtils.areEqual(this.apps, other.apps) &&
               ConditionUtils.areEqual(this.filteredScreenTimeMs, other.filteredScreenTimeMs);
    }

    @Override
    public int hashCode() {
        // Fields are folded with multiplier 31 in declaration order, so equal records hash
        // equally; a null filtered total contributes 0.
        int result = date.hashCode();
        result = StringBuilderUtils.hashWithLong(result * 31, 31, totalScreenTimeMs);
        result = StringBuilderUtils.hashWithObject(result, 31, apps);
        return result + (filteredScreenTimeMs == null ? 0 : filteredScreenTimeMs.hashCode());
    }

    @Override
    public String toString() {
        return "ScreenTimeData(date=" + date + ", totalScreenTimeMs=" + totalScreenTimeMs +
               ", apps=" + apps + ", filteredScreenTimeMs=" + filteredScreenTimeMs + ")";
    }
}
