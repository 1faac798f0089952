/*
 * Layout node wrapper that delegates measuring, intrinsic sizes and child placement to a
 * MeasureModifier, passing itself and the wrapped node. layoutAt stores the modifier's measure
 * result, and placeWithLayer later places children from that result, so measuring must come before
 * placing. A LayoutState exists from construction when the node has a lookahead root, or after
 * ensureLayoutState, and getAlignmentLine reads from it. When the owner shows layout bounds,
 * drawContent outlines this node with a shared one-pixel stroke.
 */
package unnamed;

public final class WrappedLayoutNode extends BoundsProvider {

    public static final StrokePaint LAYOUT_BOUNDS_STROKE;
    public MeasureModifier layoutAlgorithm;
    public LayoutState layoutState;

    static {
        // Created once for the class; every instance reuses this stroke when drawContent outlines
        // its bounds.
        StrokePaint stroke = ConditionUtils.createPaint();
        int paletteIndex = ColorPalette.defaultIndex;
        stroke.setColor(ColorPalette.boundsColor);
        stroke.setStrokeWidth(1.0F);
        stroke.setStyle(1);
        LAYOUT_BOUNDS_STROKE = stroke;
    }

    public WrappedLayoutNode(LayoutTreeNode node, MeasureModifier layoutAlgorithm) {
        super(node);
        this.layoutAlgorithm = layoutAlgorithm;

        // Only nodes under a lookahead root get a LayoutState at construction; other nodes get one
        // later through ensureLayoutState.
        if (node.lookaheadRoot != null) {
            layoutState = new LayoutState(this);
        } else {
            layoutState = null;
        }

        // If the modifier's node has bit 0x200 in its kind set, KeyFallbackHandler.raise is called
        // and construction does not complete.
        final ModifierNode tailNode = ((ModifierNode) layoutAlgorithm).node;
        if ((tailNode.kindSet & 0x200) != 0) {
            KeyFallbackHandler.raise();
            throw null;
        }
    }

    @Override
    public final PlaceableBox layoutAt(long constraints) {
        // Records the constraints before measuring. The result is stored before onMeasured runs,
        // so a later placeWithLayer can place children from it.
        setAlignment(constraints);

        setMeasureResult(layoutAlgorithm.measure(this, wrapped, constraints));
        onMeasured();
        return this;
    }

    @Override
    public final void placeWithLayer(long pos, float zIndex, ValueFunction layerBlock) {
        placeAt(pos, zIndex, layerBlock);
        // Shallow placement only positions this node; children are placed only on a full placement
        // pass.
        if (!isShallowPlacing) {
            onPlaced();

            // The wrapped node borrows this node's isPlacingForAlignment flag while the children
            // are placed, and its own value is restored afterwards.
            boolean wasPlacingForAlignment = wrapped.isPlacingForAlignment;
            wrapped.isPlacingForAlignment = isPlacingForAlignment;
            getMeasureResult().placeChildren();
            wrapped.isPlacingForAlignment = wasPlacingForAlignment;
        }
    }

    @Override
    public final void drawContent(ExerciseEvent exerciseEvent, DrawLayer scope) {
        wrapped.draw(exerciseEvent, scope);

        if (OwnerAccess.requireOwner(layoutNode).getShowLayoutBounds()) {
            BoundsProvider alignmentLineProvider = this.wrapped;
            // The outline is drawn only when the wrapped node's size differs from this node's or
            // the wrapped node sits at a nonzero offset, so a wrapper that matches its child
            // exactly adds no second rectangle.
            if (alignmentLineProvider != null && (!SizeComparisons.areEqual(measuredSize, alignmentLineProvider.measuredSize) || !OffsetComparisons.areEqual(alignmentLineProvider.placedOffset, 0L))) {
                // measuredSize packs the width in the upper 32 bits and the height in the lower 32
                // bits. A 100x40 size gives a rectangle from (0.5, 0.5) to (99.5, 39.5).
                float width = (int)(measuredSize >> 32) - 0.5F;
                float height = (int)(measuredSize & 0xFFFFFFFFL) - 0.5F;
                exerciseEvent.drawRect(0.5F, 0.5F, width, height, LAYOUT_BOUNDS_STROKE);
            }
        }
    }

    @Override
    public final int getAlignmentLine(AlignmentLineKey alignmentLine) {
        // With a layout state, a line missing from its table yields Integer.MIN_VALUE. Without a
        // layout state, ErrorMessages.fallbackAlignmentLine supplies the value.
        BaseLayoutState layoutState = this.layoutState;
        if (layoutState != null) {
            AlignmentLineTable alignmentLines = layoutState.alignmentLines;
            int index = alignmentLines.indexOf(alignmentLine);
            if (index >= 0) {
                return alignmentLines.values[index];
            } else {
                return Integer.MIN_VALUE;
            }
        } else {
            return ErrorMessages.fallbackAlignmentLine(this, alignmentLine);
        }
    }

    /**
     * Intrinsic sizes all come from the modifier, measured against the wrapped node with the given
     * cross-axis size.
     */
    @Override
    public final int minIntrinsicWidth(int height) {
        return layoutAlgorithm.minIntrinsicWidth(this, wrapped, height);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        return layoutAlgorithm.maxIntrinsicWidth(this, wrapped, height);
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        return layoutAlgorithm.minIntrinsicHeight(this, wrapped, width);
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        return layoutAlgorithm.maxIntrinsicHeight(this, wrapped, width);
    }

    public final void setLayoutAlgorithm(MeasureModifier algorithm) {
        // A different algorithm whose node has bit 0x200 in its kind set is refused: raise is
        // called and the current algorithm stays. An algorithm equal to the current one is always
        // accepted.
        if (!algorithm.equals(layoutAlgorithm) && (((ModifierNode) algorithm).node.kindSet & 0x200) != 0) {
            KeyFallbackHandler.raise();
            return;
        }
        layoutAlgorithm = algorithm;
    }

    @Override
    public final BaseLayoutState getLayoutState() {
        return layoutState;
    }

    @Override
    public final ModifierNode getTailNode() {
        return ((ModifierNode) layoutAlgorithm).node;
    }

    @Override
    public final void ensureLayoutState() {
        // Creates the state lazily at most once, and an existing state is kept, so the state built
        // in the constructor is never replaced.
        if (layoutState == null) {
            layoutState = new LayoutState(this);
        }
    }
}
