/*
 * Load state saying another app writes the same metric, compared and hashed as a value by both
 * fields.
 */
package unnamed;

/**
 * Another app, sourceName, also writes the entry's data type.
 */
public final class OtherSourceWrites implements LoadState {
    public final String sourceName;
    public final HealthMetric entry;

    public OtherSourceWrites(String sourceName, HealthMetric entry) {
        // Dereferencing both arguments makes a null fail at construction, so equals and hashCode
        // need no null checks.
        sourceName.getClass();
        entry.getClass();
        this.sourceName = sourceName;
        this.entry = entry;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtherSourceWrites)) {
            return false;
        }
        OtherSourceWrites other = (OtherSourceWrites) obj;
        return this.sourceName.equals(other.sourceName) && this.entry.equals(other.entry);
    }

    @Override
    public final int hashCode() {
        // The name's hash times 31 plus the entry's hash, so objects that are equal hash alike.
        return this.sourceName.hashCode() * 31 + this.entry.hashCode();
    }

    @Override
    public final String toString() {
        return "OtherSourceWrites(sourceName=" + this.sourceName + ", entry=" + this.entry + ")";
    }
}
