/*
 * A sync outcome that carries a count. Two outcomes are equal when their counts match, and the
 * hash and text both come from the count alone.
 */
package unnamed;

/**
 * A screen-time sync that queued count apps for later.
 */
public final class ScreenTimeQueued implements LoadState {
    public final int count;

    public ScreenTimeQueued(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenTimeQueued)) {
            return false;
        }
        ScreenTimeQueued other = (ScreenTimeQueued) obj;
        return this.count == other.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        // A count of 3 prints as ScreenTimeQueued(count=3).
        return "ScreenTimeQueued(count=" + this.count + ")";
    }
}
