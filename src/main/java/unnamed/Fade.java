/*
 * Immutable pairing of an alpha value with a FiniteSpec, compared, hashed and printed by value.
 */
package unnamed;

public final class Fade {
    public final float alpha;
    public final FiniteSpec animationSpec;

    public Fade(float alpha, FiniteSpec animationSpec) {
        this.alpha = alpha;
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Fade) {
            Fade fade = (Fade) other;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
            if (Float.compare(this.alpha, fade.alpha) == 0 && this.animationSpec.equals(fade.animationSpec)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // animationSpec is dereferenced here and in equals, so it must be non-null.
        return this.animationSpec.hashCode() + Float.hashCode(this.alpha) * 31;
    }

    @Override
    public final String toString() {
        return "Fade(alpha=" + this.alpha + ", animationSpec=" + this.animationSpec + ")";
    }
}
