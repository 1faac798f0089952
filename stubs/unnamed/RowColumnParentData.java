package unnamed;

/**
 * Stand-in for androidx.compose.foundation.layout.RowColumnParentData: a child's weight (and
 * whether it fills its share) and its own cross-axis alignment within a Row or Column.
 */
public final class RowColumnParentData {
    public float weight;
    public boolean fill = true;
    /** A HorizontalAlignment in a column, a VerticalAlignment in a row, or null. */
    public Object crossAxisAlignment;

    /** The data of a child, made or reused. */
    public static RowColumnParentData of(Object parentData) {
        return parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData : new RowColumnParentData();
    }
}
