package unnamed;

/**
 * Stand-in for the parent-data elements of androidx.compose.foundation.layout
 * (HorizontalAlignElement, VerticalAlignElement, BoxChildDataElement): puts an alignment into the
 * data a Row, Column or Box reads from its child. (The weight element is the project's
 * BackfillModifierElement.)
 */
public final class ParentDataElement extends ModifierNodeElement {
    /** 1 cross-axis alignment (Row/Column), 2 Box alignment, 3 Box matchParentSize. */
    final int kind;
    final float weight;
    final boolean fill;
    final Object alignment;

    public ParentDataElement(int kind, float weight, boolean fill, Object alignment) {
        this.kind = kind;
        this.weight = weight;
        this.fill = fill;
        this.alignment = alignment;
    }

    @Override
    public ModifierNode create() {
        return new Node(this);
    }

    @Override
    public void update(ModifierNode node) {
        ((Node) node).element = this;
        node.invalidateMeasurement();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParentDataElement)) {
            return false;
        }
        ParentDataElement other = (ParentDataElement) o;
        return this.kind == other.kind && this.weight == other.weight && this.fill == other.fill && java.util.Objects.equals(this.alignment, other.alignment);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.kind, this.weight, this.fill, this.alignment);
    }

    static final class Node extends ModifierNode implements ParentDataModifierNode {
        ParentDataElement element;

        Node(ParentDataElement element) {
            this.element = element;
        }

        @Override
        public Object modifyParentData(DensityScope density, Object parentData) {
            ParentDataElement e = this.element;
            switch (e.kind) {
                case 1: {
                    RowColumnParentData data = RowColumnParentData.of(parentData);
                    data.crossAxisAlignment = e.alignment;
                    return data;
                }
                case 2:
                    // Compose's Box align node returns itself as the parent data, replacing what
                    // is inside; this stub keeps the inner matchParentSize.
                    return new BoxChildData((BoxAlignment) e.alignment, parentData instanceof BoxChildData && ((BoxChildData) parentData).matchParentSize);
                default:
                    // Compose's matchParentSize uses Center alignment and replaces the inner data;
                    // this stub keeps the inner alignment, or null.
                    return new BoxChildData(parentData instanceof BoxChildData ? ((BoxChildData) parentData).alignment : null, true);
            }
        }
    }
}
