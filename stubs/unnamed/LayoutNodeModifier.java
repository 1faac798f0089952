package unnamed;

/**
 * Stand-in for androidx.compose.ui.node.LayoutModifierNode: a node that measures the rest of the
 * chain (the measurable) and reports its own size and placement. The intrinsic sizes default to
 * measuring through this node with fixed constraints.
 */
public interface LayoutNodeModifier {
    MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints);

    default int minIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
        return LayoutNode.intrinsicThrough(this, scope, measurable, true, false, height);
    }

    default int maxIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
        return LayoutNode.intrinsicThrough(this, scope, measurable, true, true, height);
    }

    default int minIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
        return LayoutNode.intrinsicThrough(this, scope, measurable, false, false, width);
    }

    default int maxIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
        return LayoutNode.intrinsicThrough(this, scope, measurable, false, true, width);
    }
}
