package unnamed;

/**
 * Stand-in for androidx.glance.layout.WidthModifier: the width of an element, a DpDimension or a
 * DimensionKind (wrap, fill, expand).
 */
public final class WidthConstraint implements ElementModifier {
    public final Object width;

    public WidthConstraint(Object width) {
        this.width = width;
    }
}
