package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for androidx.compose.ui.semantics.AppendedSemanticsElement: keeps the semantics block
 * of a node (content description, role...) for reports; it changes neither layout nor drawing.
 */
public final class SemanticsElement extends ModifierNodeElement {
    final boolean mergeDescendants;
    final Function1 properties;

    public SemanticsElement(boolean mergeDescendants, Function1 properties) {
        this.mergeDescendants = mergeDescendants;
        this.properties = properties;
    }

    @Override
    public ModifierNode create() {
        return new Node(this);
    }

    @Override
    public void update(ModifierNode node) {
        ((Node) node).element = this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SemanticsElement && ((SemanticsElement) o).mergeDescendants == this.mergeDescendants && ((SemanticsElement) o).properties == this.properties;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.mergeDescendants) * 31 + System.identityHashCode(this.properties);
    }

    /** The node: holds the element. */
    public static final class Node extends ModifierNode {
        public SemanticsElement element;

        Node(SemanticsElement element) {
            this.element = element;
        }

        public boolean mergesDescendants() {
            return this.element.mergeDescendants;
        }

        /**
         * Hands back the properties block without running it, while Compose's node runs it on a
         * semantics receiver in applySemantics.
         */
        public Function1 getProperties() {
            return this.element.properties;
        }
    }
}
