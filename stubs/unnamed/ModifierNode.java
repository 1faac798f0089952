package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Stand-in for androidx.compose.ui.Modifier.Node (the code also calls it u53, BaseNode, UiNode):
 * the long-lived object a ModifierNodeElement makes in a layout node's chain. What it does is
 * given by the interfaces it implements: LayoutNodeModifier (measures), DrawModifierNode (draws),
 * ParentDataModifierNode, PointerHandlerNode (takes pointer input).
 */
public abstract class ModifierNode {
    /** This node itself (DelegatableNode.node). */
    public ModifierNode node = this;
    public boolean isAttached;
    /** The layout node whose chain holds this node, set while attached. */
    public LayoutNode layoutNode;
    private CoroutineScope coroutineScope;

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onReset() {
    }

    /** Whether a changed element may update this node without recreating it (always here). */
    public boolean getShouldAutoInvalidate() {
        return true;
    }

    /** A scope for coroutines that ends when the node leaves the chain. */
    public final CoroutineScope getCoroutineScope() {
        if (this.coroutineScope == null) {
            // Compose builds this scope from the attached owner's context, under the owner's Job.
            // This stub uses the main immediate dispatcher with a standalone Job, even before
            // attach.
            this.coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().getImmediate().plus(JobKt.Job((Job) null)));
        }
        return this.coroutineScope;
    }

    void attach(LayoutNode owner) {
        if (this.isAttached) {
            return;
        }
        this.layoutNode = owner;
        this.isAttached = true;
        onAttach();
    }

    void detach() {
        if (!this.isAttached) {
            return;
        }
        onDetach();
        this.isAttached = false;
        if (this.coroutineScope != null) {
            CoroutineScopeKt.cancel(this.coroutineScope, null);
            this.coroutineScope = null;
        }
        this.layoutNode = null;
    }

    /** The layout node this node is attached to (requireLayoutNode). */
    public final LayoutNode requireLayoutNode() {
        if (this.layoutNode == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return this.layoutNode;
    }

    /** The density the node's layout node measures with. */
    public final DensityScope requireDensity() {
        return requireLayoutNode().getDensityScope();
    }

    public final void invalidateMeasurement() {
        if (this.layoutNode != null) {
            this.layoutNode.requestRemeasure();
        }
    }

    /**
     * In Compose, invalidateLayout only requests a relayout; this stub requests a full remeasure.
     */
    public final void invalidateLayout() {
        if (this.layoutNode != null) {
            this.layoutNode.requestRemeasure();
        }
    }

    public final void invalidateDraw() {
        if (this.layoutNode != null) {
            this.layoutNode.requestDraw();
        }
    }

    /** Runs a block after the next layout pass (sideEffect of Modifier.Node). */
    public final void sideEffect(kotlin.jvm.functions.Function0 block) {
        LayoutNode owner = this.layoutNode;
        if (owner != null && owner.owner != null) {
            owner.owner.post(block::invoke);
        } else {
            block.invoke();
        }
    }
}
