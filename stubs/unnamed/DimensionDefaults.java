package unnamed;

/**
 * Stand-in for the Glance dimension that a widget's root takes on its other axis: the size of the
 * widget itself (Dimension.Fill).
 */
public final class DimensionDefaults {
    public static final DimensionKind standard = DimensionKind.FILL;

    private DimensionDefaults() {
    }
}
