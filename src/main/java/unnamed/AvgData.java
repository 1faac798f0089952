/*
 * Mutable accumulator pairing a sample count with a running total, with value equality and hashing
 * over both fields.
 */
package unnamed;

public final class AvgData {
    public int count = 0;
    public double total = 0.0d;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvgData)) {
            return false;
        }
        AvgData avgData = (AvgData) obj;
        // Double.compare treats two NaN totals as equal and 0.0 and -0.0 as different, which
        // agrees with Double.hashCode.
        return this.count == avgData.count && Double.compare(this.total, avgData.total) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.total) + (Integer.hashCode(this.count) * 31);
    }

    @Override
    public final String toString() {
        return "AvgData(count=" + this.count + ", total=" + this.total + ")";
    }
}
