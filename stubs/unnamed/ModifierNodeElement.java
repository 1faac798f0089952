package unnamed;

/**
 * Stand-in for androidx.compose.ui.node.ModifierNodeElement (the code also calls it a63): an
 * element that makes a ModifierNode when it enters a layout node's chain, and updates that node
 * when an unequal element takes its place later. Elements must implement equals and hashCode.
 */
public abstract class ModifierNodeElement implements ElementModifier {
    public abstract ModifierNode create();

    public abstract void update(ModifierNode node);

    @Override
    public abstract boolean equals(Object other);

    @Override
    public abstract int hashCode();
}
