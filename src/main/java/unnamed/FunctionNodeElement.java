/*
 * Modifier element that creates and updates a FunctionNode carrying its ValueFunction. Two
 * elements are equal only when they hold the same function instance, and hashCode follows that
 * function's hash.
 */
package unnamed;

final class FunctionNodeElement extends ModifierNodeElement
{
    public final ValueFunction function;
    
    public FunctionNodeElement(final ValueFunction function) {
        this.function = function;
    }
    
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FunctionNodeElement)) {
            return false;
        }
        final ValueFunction function2 = ((FunctionNodeElement)other).function;
        return this.function == function2;
    }
    
    @Override
    public final UiNode create() {
        final FunctionNode node = new FunctionNode();
        node.function = this.function;
        // Int.MIN_VALUE packed into both 32-bit halves
        node.packedValue = -9223372034707292160L;
        return node;
    }
    
    @Override
    public final void update(final UiNode uiNode) {
        final FunctionNode node = (FunctionNode)uiNode;
        node.function = this.function;
        // An update resets the packed value to the same value create sets, so a reused node keeps
        // nothing from its previous function.
        node.packedValue = -9223372034707292160L;
    }
    
    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
