/*
 * Modifier element that creates a ShapeNode from an enabled flag, shape, brush and alpha, and
 * later pushes new values into an existing node. Shape is compared by reference, brush through
 * ConditionUtils.areEqual, and alpha through FloatComparisons.floatEquals.
 */
package unnamed;

public final class ShapeElement extends ModifierNodeElement {
    public final FillStyle brush;
    public final boolean enabled;
    public final float alpha;
    public final ShapeSupplier shape;

    public ShapeElement(boolean enabled, ShapeSupplier shape, FillStyle brush, float alpha) {
        this.enabled = enabled;
        this.shape = shape;
        this.brush = brush;
        this.alpha = alpha;
    }

    @Override
    public final ModifierNode create() {
        return new ShapeNode(this.enabled, this.shape, this.brush, this.alpha);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShapeElement)) {
            return false;
        }
        ShapeElement shapeElement = (ShapeElement) obj;
        return this.enabled == shapeElement.enabled && this.shape == shapeElement.shape && ConditionUtils.areEqual(this.brush, shapeElement.brush) && FloatComparisons.floatEquals(this.alpha, shapeElement.alpha);
    }

    @Override
    public final int hashCode() {
        // The hash mixes enabled, a fixed constant, shape, brush and alpha, multiplying by 31 at
        // each step.
        return Float.hashCode(this.alpha) + ((this.brush.hashCode() + ((this.shape.hashCode() + (((Boolean.hashCode(this.enabled) * 31) + 1231) * 31)) * 31)) * 31);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        ShapeNode shapeNode = (ShapeNode) modifierNode;
        shapeNode.shape = this.shape;
        // The node is marked dirty on every update, even when no value changed.
        shapeNode.dirty = true;
        shapeNode.brush = this.brush;
        shapeNode.alpha = this.alpha;
        boolean wasEnabled = shapeNode.enabled;
        boolean enabled = this.enabled;
        // Only a change of the enabled flag launches a PipelineCoroutine in the node's coroutine
        // scope, and the new flag is stored before the launch.
        if (wasEnabled != enabled) {
            shapeNode.enabled = enabled;
            CoroutineBuilders.launch$default(shapeNode.getCoroutineScope(), null, null, new PipelineCoroutine(shapeNode, null, (byte) 4), 3);
        }
    }
}
