package unnamed;

/**
 * Stand-in for androidx.glance.ColorFilter.tint: an image drawn in one colour.
 */
public final class TintFilter {
    public final ColorTint tint;

    public TintFilter(ColorTint tint) {
        this.tint = tint;
    }
}
