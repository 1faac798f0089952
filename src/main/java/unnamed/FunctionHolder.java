/*
 * Modifier element carrying one ValueFunction. create builds a FunctionNode that holds it, and
 * update writes the current function into an existing node instead of replacing the node.
 */
package unnamed;

final class FunctionHolder extends NodeElement {
    public final ValueFunction function;

    public FunctionHolder(ValueFunction function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FunctionHolder)) {
            return false;
        }
        ValueFunction function2 = ((FunctionHolder) obj).function;
        // Equality is by identity of the function, so two holders of equal but distinct functions
        // differ. hashCode uses the function's own hash.
        return this.function == function2;
    }

    @Override
    public final NodeBase create() {
        FunctionNode modifierNode = new FunctionNode();
        modifierNode.callback = this.function;
        return modifierNode;
    }

    @Override
    public final void update(NodeBase node) {
        ((FunctionNode) node).callback = this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
