package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for androidx.compose.ui.node.DelegatingNode (the code also calls it DelegatingUiNode,
 * DelegatingNodeBase): a node that hands parts of its work to other nodes it attaches with itself.
 * The layout node treats the delegates as if they stood in the chain right after this node.
 */
public abstract class DelegatingNode extends ModifierNode {
    public final ArrayList<ModifierNode> delegates = new ArrayList<>();

    public final ModifierNode delegate(ModifierNode delegate) {
        if (!this.delegates.contains(delegate)) {
            this.delegates.add(delegate);
            if (this.isAttached) {
                delegate.attach(this.layoutNode);
                this.layoutNode.onChainChanged();
            }
        }
        return delegate;
    }

    public final void undelegate(ModifierNode delegate) {
        if (this.delegates.remove(delegate)) {
            if (delegate.isAttached) {
                delegate.detach();
            }
            if (this.layoutNode != null) {
                this.layoutNode.onChainChanged();
            }
        }
    }

    @Override
    void attach(LayoutNode owner) {
        super.attach(owner);
        for (ModifierNode delegate : new ArrayList<>(this.delegates)) {
            delegate.attach(owner);
        }
    }

    @Override
    void detach() {
        for (ModifierNode delegate : new ArrayList<>(this.delegates)) {
            delegate.detach();
        }
        super.detach();
    }
}
