/*
 * Per-day totals keyed by a date string, with steps, distance in meters, active calories and total
 * calories each boxed and nullable; equals, hashCode and toString cover all five fields.
 */
package unnamed;

public final class DailyTotals {
    public final Double activeCalories;
    public final String date;
    public final Double distanceMeters;
    public final Double totalCalories;
    public final Long steps;

    public DailyTotals(String str, Long l, Double d, Double d2, Double d3) {
        this.date = str;
        this.steps = l;
        this.distanceMeters = d;
        this.activeCalories = d2;
        this.totalCalories = d3;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DailyTotals)) {
                return false;
            }
            DailyTotals dailyTotals = (DailyTotals) obj;
            // date is dereferenced without a null check, so it must be non-null; the metrics
            // tolerate null, and two nulls compare equal.
            if (!this.date.equals(dailyTotals.date)) {
                return false;
            }
            Long l = this.steps;
            Long l2 = dailyTotals.steps;
            if (l == null ? l2 != null : !l.equals(l2)) {
                return false;
            }
            Double d = this.distanceMeters;
            Double d2 = dailyTotals.distanceMeters;
            // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ,
            // which keeps equals consistent with Double.hashCode.
            if (d == null ? d2 != null : !d.equals(d2)) {
                return false;
            }
            Double d3 = this.activeCalories;
            Double d4 = dailyTotals.activeCalories;
            if (d3 == null ? d4 != null : !d3.equals(d4)) {
                return false;
            }
            Double d5 = this.totalCalories;
            Double d6 = dailyTotals.totalCalories;
            return d5 == null ? d6 == null : d5.equals(d6);
        }
        return true;
    }

    public int hashCode() {
        // Each field folds in as hash = hash * 31 + field, with null counting as 0; e.g. a date
        // hash h with every metric null yields h * 31^4, wrapping on int overflow.
        int hashCode = this.date.hashCode() * 31;
        Long l = this.steps;
        int iHashCode = 0;
        int iHashCode2 = (hashCode + (l != null ? l.hashCode() : 0)) * 31;
        Double d = this.distanceMeters;
        int iHashCode3 = (iHashCode2 + (d != null ? d.hashCode() : 0)) * 31;
        Double d2 = this.activeCalories;
        int iHashCode4 = (iHashCode3 + (d2 != null ? d2.hashCode() : 0)) * 31;
        Double d3 = this.totalCalories;
        if (d3 != null) {
            iHashCode = d3.hashCode();
        }
        return iHashCode4 + iHashCode;
    }

    public String toString() {
        return "DailyTotals(date=" + this.date + ", steps=" + this.steps + ", distanceMeters=" + this.distanceMeters + ", activeCalories=" + this.activeCalories + ", totalCalories=" + this.totalCalories + ")";
    }
}
