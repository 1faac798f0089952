package unnamed;

/**
 * Stand-in for androidx.compose.foundation.shape.CornerSize(size: Dp) (DpCornerSize): a corner
 * radius in dp.
 */
public final class CornerSize {
    public final float size;

    public CornerSize(float size) {
        this.size = size;
    }

    public float toPx(float shapeSizeMin, DensityScope density) {
        return density.toPx(this.size);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CornerSize && Float.compare(((CornerSize) other).size, this.size) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
