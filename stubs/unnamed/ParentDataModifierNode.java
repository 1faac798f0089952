package unnamed;

/**
 * Stand-in for androidx.compose.ui.node.ParentDataModifierNode: gives the parent's measure policy
 * data about this child (weight, alignment, layout id), read through Measurable.getParentData().
 */
public interface ParentDataModifierNode {
    Object modifyParentData(DensityScope density, Object parentData);
}
