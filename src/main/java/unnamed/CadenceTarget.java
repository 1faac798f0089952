/*
 * Value object for an exercise target given as a minimum and maximum cadence, with equality,
 * hashing and text built from both bounds.
 */
package unnamed;

/**
 * A target that corresponds to a cadence range.
 *
 * @property minCadence Minimum cadence.
 * @property maxCadence Maximum cadence.
 */
public final class CadenceTarget extends ExerciseTarget {

    public final double minCadence;
    public final double maxCadence;


    public CadenceTarget(double minCadence, double maxCadence) {
        this.minCadence = minCadence;
        this.maxCadence = maxCadence;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CadenceTarget)) {
            return false;
        }
        CadenceTarget cadenceTarget = (CadenceTarget) other;
        // Compares with primitive ==, so a target with a NaN bound equals only itself, through the
        // identity check above.
        if (this.minCadence == cadenceTarget.minCadence && this.maxCadence == cadenceTarget.maxCadence) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computed as 31*hash(min)+hash(max), so swapping the two bounds usually yields a
        // different hash.
        return Double.hashCode(this.maxCadence) + (Double.hashCode(this.minCadence) * 31);
    }

    @Override
    public final String toString() {
        return "CadenceTarget(minCadence=" + this.minCadence + ", maxCadence=" + this.maxCadence + ")";
    }
}
