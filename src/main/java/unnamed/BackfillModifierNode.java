/*
 * Writes this node's weight and fill flag into the parent data that a Row or Column reads from its
 * child.
 */
package unnamed;

/**
 * The node of a BackfillModifierElement (foundation's LayoutWeightNode): gives a Row or Column
 * child its weight (speed) and whether it fills its share (enabled).
 */
public final class BackfillModifierNode extends ModifierNode implements ParentDataModifierNode {
    public float speed;
    public boolean enabled;

    @Override
    public final Object modifyParentData(DensityScope density, Object parentData) {
        // Only weight and fill are overwritten on the RowColumnParentData returned by of, and its
        // other fields keep what earlier modifiers set.
        RowColumnParentData data = RowColumnParentData.of(parentData);
        data.weight = this.speed;
        data.fill = this.enabled;
        return data;
    }
}
