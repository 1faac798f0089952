package unnamed;

/**
 * Stand-in for androidx.glance.unit.FixedColorProvider: one ARGB colour.
 */
public final class ColorTint {
    public final int color;

    public ColorTint(int color) {
        this.color = color;
    }
}
