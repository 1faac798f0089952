package unnamed;

/**
 * Stand-in for androidx.compose.ui.node.DrawModifierNode: draws at the bounds of its place in the
 * chain; drawContent() on the scope draws what lies inside (the rest of the chain, the children).
 */
public interface DrawModifierNode {
    void draw(ContentDrawer scope);
}
