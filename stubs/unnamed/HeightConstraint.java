package unnamed;

/**
 * Stand-in for androidx.glance.layout.HeightModifier: the height of an element, a DpDimension or a
 * DimensionKind (wrap, fill, expand).
 */
public final class HeightConstraint implements ElementModifier {
    public final Object height;

    public HeightConstraint(Object height) {
        this.height = height;
    }
}
