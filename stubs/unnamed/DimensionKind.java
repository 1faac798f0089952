package unnamed;

/**
 * Stand-in for the size kinds of androidx.glance.unit.Dimension that are not a dp value:
 * Wrap (as big as the content), Fill (as big as the parent) and Expand (the space left).
 */
public enum DimensionKind {
    WRAP,
    FILL,
    EXPAND
}
