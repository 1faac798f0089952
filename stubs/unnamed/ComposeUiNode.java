package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion: the factory of layout nodes and
 * the setters that the Layout composables apply through the Updater.
 */
public final class ComposeUiNode {
    public static final Function0 Constructor = LayoutNode.CONSTRUCTOR;
    /**
     * Compose's setters are Function2 lambdas; these are NodeSetter objects.
     */
    public static final NodeSetter SetMeasurePolicy = new NodeSetter((byte) 0);
    public static final NodeSetter SetResolvedCompositionLocals = new NodeSetter((byte) 1);
    public static final NodeSetter SetCompositeKeyHash = new NodeSetter((byte) 2);
    public static final NodeSetter SetModifier = new NodeSetter((byte) 3);

    private ComposeUiNode() {
    }
}
