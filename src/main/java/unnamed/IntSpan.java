/*
 * Immutable pair of ints compared by value. equals holds only when both first and second match,
 * and hashCode computes first times 31 plus second, so IntSpan(1, 2) hashes to 33, and so does
 * IntSpan(0, 33).
 */
package unnamed;

/**
 * Two ints, first and second.
 */
public final class IntSpan {
    public final int first;
    public final int second;

    public IntSpan(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntSpan)) {
            return false;
        }
        IntSpan other = (IntSpan) obj;
        return this.first == other.first && this.second == other.second;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.first) * 31 + Integer.hashCode(this.second);
    }

    @Override
    public final String toString() {
        return "IntSpan(first=" + this.first + ", second=" + this.second + ")";
    }
}
