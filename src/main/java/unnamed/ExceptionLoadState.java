/*
 * A load state that carries how many records were queued; it is compared and hashed by that count
 * alone.
 */
package unnamed;

/**
 * A health sync that could not deliver and queued count records for later.
 */
public final class ExceptionLoadState implements LoadState {
    public final int count;

    public ExceptionLoadState(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExceptionLoadState)) {
            return false;
        }
        ExceptionLoadState other = (ExceptionLoadState) obj;
        // Equal counts make equal states, so two failures that queued the same number of records
        // compare equal.
        return this.count == other.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return "ExceptionLoadState(count=" + this.count + ")";
    }
}
