/*
 * Modifier element that creates a MovementNode from two value providers and an alignment, or
 * refreshes an existing node. update overwrites the node's fields, resets its start and end
 * measurements to unset values, and asks for re-layout only when something the node held before
 * has changed. Equality is by identity, so each new element instance differs from the previous
 * one.
 */
package unnamed;

import android.view.View;

public final class MovementElement extends ModifierNodeElement {
    public final AnchorStyle alignment;
    public final ValueFunction fromProvider;
    public final ValueFunction toProvider;

    public MovementElement(ValueFunction fromProvider, ValueFunction toProvider, AnchorStyle alignment) {
        this.fromProvider = fromProvider;
        this.toProvider = toProvider;
        this.alignment = alignment;
    }

    @Override
    public final ModifierNode create() {
        return new MovementNode(this.fromProvider, this.toProvider, this.alignment);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj;
    }

    @Override
    public final int hashCode() {
        // The hash mixes both providers and the alignment with fixed constants. It does not affect
        // equals, which stays identity-based.
        return this.alignment.hashCode() + ((this.toProvider.hashCode() + (((((((((this.fromProvider.hashCode() * 961) + Float.floatToIntBits(Float.NaN)) * 31) + 1231) * 961) + Float.floatToIntBits(Float.NaN)) * 31) + Float.floatToIntBits(Float.NaN)) * 31) + 1231) * 31);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        MovementNode movementNode = (MovementNode) modifierNode;
        // The node's old values are saved before being overwritten so they can be compared
        // afterwards.
        float previousStartX = movementNode.startX;
        long previousStartSize = movementNode.startSize;
        float previousStartY = movementNode.startY;
        boolean previousStartValid = movementNode.startValid;
        float previousEndY = movementNode.endY;
        boolean previousEndValid = movementNode.endValid;
        AnchorStyle previousAlignment = movementNode.alignment;
        View previousView = movementNode.view;
        LayoutOwner previousOwner = movementNode.owner;
        movementNode.fromProvider = this.fromProvider;
        // Start X, start Y and end Y are reset to NaN, and both validity flags are set to true, on
        // every update.
        movementNode.startX = Float.NaN;
        movementNode.startValid = true;
        // Two NaN floats packed into one long.
        movementNode.startSize = 9205357640488583168L;
        movementNode.startY = Float.NaN;
        movementNode.endY = Float.NaN;
        movementNode.endValid = true;
        movementNode.toProvider = this.toProvider;
        AnchorStyle alignment = this.alignment;
        movementNode.alignment = alignment;
        View nodeView = DashboardUi2.getNodeView(movementNode);
        LayoutOwner layoutOwner = HealthSourceProvider.getLayoutOwner(movementNode).owner;
        // Layout is invalidated only for a node attached to a layout node. It happens when an old
        // size, Y value or flag differs from its reset value, or when the alignment, host view or
        // layout owner changed. An old non-NaN start X counts only when the new alignment is not
        // specified.
        if (movementNode.layoutNode != null) {
            PropertyKey positionKey = MovementKeys.positionKey;
            if ((!Float.isNaN(previousStartX) && Float.NaN != previousStartX && !alignment.isSpecified()) || 9205357640488583168L != previousStartSize || !FloatComparisons.floatEquals(Float.NaN, previousStartY) || !FloatComparisons.floatEquals(Float.NaN, previousEndY) || true != previousStartValid || true != previousEndValid || !alignment.equals(previousAlignment) || !nodeView.equals(previousView) || !ConditionUtils.areEqual(layoutOwner, previousOwner)) {
                movementNode.invalidateLayout();
            }
        }
        // A redraw is requested on every update, whether the node is attached or not.
        movementNode.requestRedraw();
    }
}
