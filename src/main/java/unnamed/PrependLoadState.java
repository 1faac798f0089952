/*
 * A LoadState value that pairs another outcome with delivered and total counts, compared and
 * hashed by all three fields.
 */
package unnamed;

/**
 * An outcome reached by only delivered of total destinations.
 */
public final class PrependLoadState implements LoadState {
    public final LoadState outcome;
    public final int delivered;
    public final int total;

    public PrependLoadState(LoadState outcome, int delivered, int total) {
        // getClass throws NullPointerException for a null outcome, so the field is never null.
        outcome.getClass();
        this.outcome = outcome;
        this.delivered = delivered;
        this.total = total;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrependLoadState)) {
            return false;
        }
        PrependLoadState other = (PrependLoadState) obj;
        // For example, 2 of 3 with the same outcome equals another 2 of 3, but not 3 of 3.
        return this.outcome.equals(other.outcome) && this.delivered == other.delivered && this.total == other.total;
    }

    @Override
    public final int hashCode() {
        return (this.outcome.hashCode() * 31 + Integer.hashCode(this.delivered)) * 31 + Integer.hashCode(this.total);
    }

    @Override
    public final String toString() {
        return "PrependLoadState(outcome=" + this.outcome + ", delivered=" + this.delivered + ", total=" + this.total + ")";
    }
}
