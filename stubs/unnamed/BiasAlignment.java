package unnamed;

/**
 * Stand-in for androidx.compose.ui.BiasAlignment and its Horizontal/Vertical parts: a bias from
 * -1 (start/top) to 1 (end/bottom). Alignments holds the standard ones.
 */
public final class BiasAlignment implements BoxAlignment, HorizontalAlignment, VerticalAlignment {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public long align(long size, long space, LayoutDirection layoutDirection) {
        float centerX = ((int) (space >> 32) - (int) (size >> 32)) / 2.0f;
        float centerY = ((int) space - (int) size) / 2.0f;
        float bias = layoutDirection == LayoutDirection.Ltr ? this.horizontalBias : -this.horizontalBias;
        int x = Math.round(centerX * (1 + bias));
        int y = Math.round(centerY * (1 + this.verticalBias));
        return (long) x << 32 | y & 0xffffffffL;
    }

    /**
     * Compose splits these into BiasAlignment.Horizontal and BiasAlignment.Vertical, each holding
     * one bias. Here one object serves all three: this overload uses horizontalBias and the next
     * one uses verticalBias.
     */
    @Override
    public int align(int size, int space, LayoutDirection layoutDirection) {
        float center = (space - size) / 2.0f;
        float bias = layoutDirection == LayoutDirection.Ltr ? this.horizontalBias : -this.horizontalBias;
        return Math.round(center * (1 + bias));
    }

    @Override
    public int align(int size, int space) {
        float center = (space - size) / 2.0f;
        return Math.round(center * (1 + this.verticalBias));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BiasAlignment && ((BiasAlignment) other).horizontalBias == this.horizontalBias && ((BiasAlignment) other).verticalBias == this.verticalBias;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.horizontalBias) * 31 + Float.hashCode(this.verticalBias);
    }
}
