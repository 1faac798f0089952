package unnamed;

import java.util.Collections;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for androidx.compose.ui.layout.LayoutKt: the Layout composable, which emits a layout
 * node with a measure policy, a modifier and content.
 */
public final class UiLayout {
    /** EmptyMeasurePolicy: a leaf as small as the constraints allow. */
    public static final MeasurePolicy EMPTY_POLICY = (scope, measurables, constraints) ->
            scope.layout(Constraints.getMinWidth(constraints), Constraints.getMinHeight(constraints), Collections.emptyMap(), placement -> kotlin.Unit.INSTANCE);

    private UiLayout() {
    }

    /** Layout(content, modifier, measurePolicy): content may be null for a leaf. */
    public static void layout(Modifier modifier, MeasurePolicy measurePolicy, Function2 content, Composer composer) {
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        LocalValueMap locals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy);
        NodeUpdater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, locals);
        NodeUpdater.set(ComposeUiNode.SetCompositeKeyHash, composer, Integer.valueOf(keyHash));
        NodeUpdater.set(ComposeUiNode.SetModifier, composer, materialized);
        if (content != null) {
            content.invoke(composer, Integer.valueOf(0));
        }
        composer.endNode();
    }
}
