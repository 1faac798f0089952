package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the setter lambdas of androidx.compose.ui.node.ComposeUiNode.Companion
 * (SetMeasurePolicy, SetResolvedCompositionLocals, SetCompositeKeyHash, SetModifier): the block
 * an Updater applies to a LayoutNode with a new value. The kind picks the property.
 */
public final class NodeSetter implements Function2 {
    public final byte kind;

    public NodeSetter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node, Object value) {
        LayoutNode layoutNode = (LayoutNode) node;
        switch (this.kind) {
            case 0:
                layoutNode.setMeasurePolicy((MeasurePolicy) value);
                break;
            case 1:
                layoutNode.setCompositionLocalMap((LocalValueMap) value);
                break;
            case 2:
                layoutNode.setCompositeKeyHash(((Number) value).intValue());
                break;
            default:
                layoutNode.setModifier((Modifier) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
