/*
 * Holds one send schedule as an immutable value with data-class behaviour: null checks on mode,
 * times and days, a bit-masked copy, field-wise equals and hashCode, and a readable toString.
 * neverRuns asks SyncWorkTracker.nextRun for a next run from the current time and reports true
 * when it gets null.
 */
package unnamed;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.util.List;
import java.util.Set;

/**
 * A category's "when to send" settings: every so many minutes (at least 15) or at fixed times of
 * the day, on the chosen days, outside the quiet hours (null ends mean none).
 */
public final class RefreshInterval {
    public final RepeatMode mode;
    public final int minutes;
    public final List<LocalTime> times;
    public final Set<DayOfWeek> days;
    public final LocalTime quietFrom;
    public final LocalTime quietTo;

    public RefreshInterval(RepeatMode mode, int minutes, List<LocalTime> times, Set<DayOfWeek> days, LocalTime quietFrom, LocalTime quietTo) {
        // getClass on a null reference throws NullPointerException, so these lines reject a null
        // mode, times or days; the quiet-hour ends may be null.
        mode.getClass();
        times.getClass();
        days.getClass();
        this.mode = mode;
        this.minutes = minutes;
        this.times = times;
        this.days = days;
        this.quietFrom = quietFrom;
        this.quietTo = quietTo;
    }

    /**
     * A copy as the compiled callers make it: field i (mode, minutes, times, days, quietFrom,
     * quietTo) keeps its current value where bit i of keep is set.
     */
    public static RefreshInterval copy(RefreshInterval schedule, RepeatMode mode, Integer minutes, List<LocalTime> times, Set<DayOfWeek> days,
                                       LocalTime quietFrom, LocalTime quietTo, int keep) {
        // Example: keep 3 (bits 0 and 1) keeps mode and minutes and takes times, days and both
        // quiet ends from the arguments. With bit 1 clear, minutes is unboxed and must not be
        // null.
        return new RefreshInterval((keep & 1) != 0 ? schedule.mode : mode, (keep & 2) != 0 ? schedule.minutes : minutes,
                (keep & 4) != 0 ? schedule.times : times, (keep & 8) != 0 ? schedule.days : days,
                (keep & 16) != 0 ? schedule.quietFrom : quietFrom, (keep & 32) != 0 ? schedule.quietTo : quietTo);
    }

    /** Whether the schedule never lets the category sync (SyncWorkTracker.nextRun finds no run). */
    public boolean neverRuns() {
        // The answer depends on the clock at the moment of the call, because nextRun is asked from
        // LocalDateTime.now().
        return SyncWorkTracker.nextRun(this, null, java.time.LocalDateTime.now()) == null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RefreshInterval)) {
            return false;
        }
        RefreshInterval that = (RefreshInterval) other;
        // times is compared as a list, so order counts, while days is compared as a set; the
        // nullable quiet ends go through Objects.equals.
        return this.mode == that.mode && this.minutes == that.minutes && this.times.equals(that.times)
                && this.days.equals(that.days) && java.util.Objects.equals(this.quietFrom, that.quietFrom)
                && java.util.Objects.equals(this.quietTo, that.quietTo);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.mode, this.minutes, this.times, this.days, this.quietFrom, this.quietTo);
    }

    @Override
    public String toString() {
        return "RefreshInterval(mode=" + this.mode + ", minutes=" + this.minutes + ", times=" + this.times + ", days=" + this.days
                + ", quietFrom=" + this.quietFrom + ", quietTo=" + this.quietTo + ")";
    }
}
