/*
 * Measure policy that copies the incoming scope's layout direction, density and font scale onto a
 * shared layout-node scope. It then runs a stored measure block, using either the main scope or a
 * post-lookahead scope depending on the pass.
 */
package unnamed;

import java.util.List;

public final class MeasurePolicyWrapper extends LayoutNodeBase {
    public final LayoutNodeState layoutNode;
    public final ArgsFunction measureBlock;

    public MeasurePolicyWrapper(LayoutNodeState layoutNodeState, ArgsFunction argsFunction, String str) {
        super(str);
        this.layoutNode = layoutNodeState;
        this.measureBlock = argsFunction;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List measurables, long j) {
        LayoutNodeState layoutNodeState = this.layoutNode;
        LayoutNodeScope layoutNodeScope = layoutNodeState.scope;
        layoutNodeScope.layoutDirection = measureScope.getLayoutDirection();
        layoutNodeScope.density = measureScope.getDensity();
        layoutNodeScope.fontScale = measureScope.getFontScale();
        // The main scope is used while looking ahead, and on every pass when the root has no
        // lookahead root; otherwise the post-lookahead scope is used.
        if (measureScope.isLookingAhead() || layoutNodeState.root.lookaheadRoot == null) {
            // The counter is reset so that the index the block leaves behind reflects only this
            // pass; that value goes into the result.
            layoutNodeState.currentIndex = 0;
            MeasureResult invoke = (MeasureResult) this.measureBlock.invoke(layoutNodeScope, new Constraints(j));
            int i = layoutNodeState.currentIndex;
            // The trailing byte records which scope produced the result: 1 for the main scope and
            // 0 for the post-lookahead scope.
            return new IndexedMeasureResult(invoke, layoutNodeState, i, invoke, (byte) 1);
        }
        layoutNodeState.postLookaheadIndex = 0;
        MeasureResult invoke2 = (MeasureResult) this.measureBlock.invoke(layoutNodeState.postLookaheadScope, new Constraints(j));
        int i2 = layoutNodeState.postLookaheadIndex;
        return new IndexedMeasureResult(invoke2, layoutNodeState, i2, invoke2, (byte) 0);
    }
}
