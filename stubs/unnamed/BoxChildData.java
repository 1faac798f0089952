package unnamed;

/**
 * Stand-in for androidx.compose.foundation.layout.BoxChildDataNode's data: a Box child's own
 * alignment, and whether it takes the Box's size (matchParentSize).
 */
public final class BoxChildData {
    public BoxAlignment alignment;
    public boolean matchParentSize;

    public BoxChildData(BoxAlignment alignment, boolean matchParentSize) {
        this.alignment = alignment;
        this.matchParentSize = matchParentSize;
    }
}
