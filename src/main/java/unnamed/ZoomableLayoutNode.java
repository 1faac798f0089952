/*
 * Layout coordinator for a UI node that measures, places and hit-tests the node's children through
 * the node's own measure and intrinsics policies. It owns a fixed tail node as its layout
 * delegate. It also owns a lookahead pass, made at construction when the node has a lookahead
 * root, or later by ensureLookaheadDelegate. Alignment-line queries go to the lookahead pass when
 * present; otherwise they force a child layout so the lines get computed. A static paint with
 * color, stroke width and style is built once for all instances.
 */
package unnamed;

public final class ZoomableLayoutNode extends BoundsProvider {

    public static final DrawPaint DEFAULT_OPTIONS;
    public final LayoutTail layoutDelegate;
    public LookaheadPass lookaheadDelegate;

    public ZoomableLayoutNode(UiNode node) {
        super(node);
        LayoutTail tail = new LayoutTail();
        tail.kindSet = 0;
        this.layoutDelegate = tail;
        this.layoutDelegate.coordinator = this;
        // Without a lookahead root the delegate stays null until ensureLookaheadDelegate creates
        // it; that method never replaces an existing one.
        this.lookaheadDelegate = node.lookaheadRoot != null ? new LookaheadPass(this) : null;
    }

    @Override
    public final MeasuredResult measureWithLookahead(long j) {
        // Constraints are recorded first; then every child's usageByParent is reset to NotUsed
        // before the policy measures.
        setMeasurementConstraints(j);
        UiNode node = layoutNode;
        Output2 children = node.measureChildren();
        Object[] objArray = children.items;
        int n = children.size;
        for (int i = 0; i < n; ++i) {
            ((UiNode) objArray[i]).layoutState.measurePass.usageByParent = UsageByParent.NotUsed;
        }
        // The policy gets this coordinator as its scope along with the children's measurables; the
        // result is stored, onMeasured runs, and this object serves as the measured result.
        setMeasureResult(node.measurePolicy.measure(this, node.childMeasurables(), j));
        onMeasured();
        return this;
    }

    @Override
    public final void ensureLookaheadDelegate() {
        if (lookaheadDelegate == null) {
            lookaheadDelegate = new LookaheadPass(this);
        }
    }

    @Override
    public final LookaheadDelegateBase getLookaheadDelegate() {
        return lookaheadDelegate;
    }

    @Override
    public final ModifierNodeBase getLayoutDelegate() {
        return layoutDelegate;
    }

    @Override
    public final int minIntrinsicWidth(int n) {
        // All four intrinsic methods query the node's intrinsics policy against the node's
        // innerCoordinator and child measurables, passing n through.
        Polynomial polynomial = layoutNode.intrinsics();
        IntrinsicPolicy policy = polynomial.policy();
        UiNode node = (UiNode) polynomial.node;
        return policy.minIntrinsicWidth(
                (BoundsProvider) node.nodes.innerCoordinator,
                node.childMeasurables(),
                n
        );
    }

    @Override
    public final int minIntrinsicHeight(int n) {
        Polynomial polynomial = layoutNode.intrinsics();
        IntrinsicPolicy policy = polynomial.policy();
        UiNode node = (UiNode) polynomial.node;
        return policy.minIntrinsicHeight(
                (BoundsProvider) node.nodes.innerCoordinator,
                node.childMeasurables(),
                n
        );
    }

    @Override
    public final void hitTestChildren(
            HitTestSource hitTestSource,
            long j,
            HitTestResult hitResult,
            int n,
            boolean bl
    ) {
        UiNode node = layoutNode;
        boolean bl2 = hitTestSource.shouldHitTest(node);
        boolean bl3 = false;
        if (bl2) {
            // A pointer outside the bounds still proceeds only when n is 1 and the distance to the
            // touch target is finite, and then bl is cleared for the children.
            if (!isPointerInBounds(j)) {
                if (n != 1 || !(Float.isFinite(distanceToTouchTarget(j, touchTargetSize())))) {
                    return;
                }
                bl = false;
            }
            bl3 = true;
        }
        if (bl3) {
            // Depth is saved and restored after the loop, so child hit tests do not change it.
            int depth = hitResult.depth;
            Output2 children = node.hitTestOrderChildren();
            Object[] objArray = children.items;
            // Children are visited in reverse hitTestOrderChildren order, skipping unplaced ones.
            for (int i = children.size - 1; i >= 0; --i) {
                UiNode child = (UiNode) objArray[i];
                if (!child.isPlaced()) continue;
                hitTestSource.hitTestChild(child, j, hitResult, n, bl);
                long l = hitResult.bestHitDistance();
                // The loop stops after a child only when the best hit has a negative distance and
                // is in layer, is not in expanded bounds, and the source does not intercept; any
                // other outcome continues to the next child.
                if (!(WidgetRefresh.distanceOf(l) < 0.0f && WidgetRefresh.isInLayer(l)) || WidgetRefresh.isInExpandedBounds(l) || hitTestSource.intercepts(hitResult, child)) continue;
                break;
            }
            hitResult.depth = depth;
        }
    }

    @Override
    public final void placeAt(long j, float f, ValueFunction valueFunction) {
        placeSelf(j, f, valueFunction);
        // Placement always happens; the measure pass is told about it only when not shallow
        // placing.
        if (isShallowPlacing) return;
        layoutNode.layoutState.measurePass.onPlaced();
    }

    @Override
    public final int maxIntrinsicWidth(int n) {
        Polynomial polynomial = layoutNode.intrinsics();
        IntrinsicPolicy policy = polynomial.policy();
        UiNode node = (UiNode) polynomial.node;
        return policy.maxIntrinsicWidth(
                (BoundsProvider) node.nodes.innerCoordinator,
                node.childMeasurables(),
                n
        );
    }

    @Override
    public final int measureAlignmentLine(AlignmentKey alignmentLine) {
        LookaheadPass lookahead = lookaheadDelegate;
        if (lookahead != null) {
            return lookahead.measureAlignmentLine(alignmentLine);
        }
        MeasurePass measurePass = layoutNode.layoutState.measurePass;
        MeasurePhase measurePhase = measurePass.nodeState.phase;
        AlignmentLines alignmentLines = measurePass.alignmentLines;
        // During measuring, a query on dirty lines also requests layout and alignment layout;
        // outside measuring, only the queried-while-laying flag is set.
        if (measurePhase == MeasurePhase.Measuring) {
            alignmentLines.queriedWhileMeasuring = true;
            if (alignmentLines.dirty) {
                measurePass.needsLayout = true;
                measurePass.needsAlignmentLayout = true;
            }
        } else {
            alignmentLines.queriedWhileLaying = true;
        }
        CoordinatorState coordinator = measurePass.innerCoordinator();
        // placingForAlignment is forced true around layoutChildren and restored to its previous
        // value, so a nested call keeps the outer state.
        boolean wasPlacing = coordinator.placingForAlignment;
        coordinator.placingForAlignment = true;
        measurePass.layoutChildren();
        coordinator.placingForAlignment = wasPlacing;
        Integer n = (Integer) alignmentLines.lineValues.get(alignmentLine);
        // A line the children did not provide yields Integer.MIN_VALUE.
        return n != null ? n : Integer.MIN_VALUE;
    }

    @Override
    public final int maxIntrinsicHeight(int n) {
        Polynomial polynomial = layoutNode.intrinsics();
        IntrinsicPolicy policy = polynomial.policy();
        UiNode node = (UiNode) polynomial.node;
        return policy.maxIntrinsicHeight(
                (BoundsProvider) node.nodes.innerCoordinator,
                node.childMeasurables(),
                n
        );
    }

    static {
        // Built once when the class loads and shared through DEFAULT_OPTIONS, with stroke width
        // 1.0f.
        DrawPaint paint = ConditionUtils.newPaint();
        int stability = PaletteColors.STABILITY;
        paint.setColor(PaletteColors.BOUNDS_COLOR);
        paint.setStrokeWidth(1.0f);
        paint.setStyle(1);
        DEFAULT_OPTIONS = paint;
    }
}
