package unnamed;

/**
 * Stand-in for androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl: what the content
 * of a BoxWithConstraints is handed, the density and the constraints the box was measured with.
 */
public final class ConstraintsScope {
    public final DensityScope density;
    public final long constraints;

    public ConstraintsScope(DensityScope density, long constraints) {
        this.density = density;
        this.constraints = constraints;
    }

    @Override
    public boolean equals(Object o) {
        // Density is matched by identity here, while the library's data class compares it with
        // equals.
        return o instanceof ConstraintsScope && ((ConstraintsScope) o).density == this.density && ((ConstraintsScope) o).constraints == this.constraints;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.density) * 31 + Long.hashCode(this.constraints);
    }
}
