/*
 * Layout modifier node that chooses between a primary and an alternate EffectSpec, delegates to
 * the chosen spec's node, and keeps a MeasureNode in step with its settings. onAttach computes the
 * direction flag, attaches the current spec's node and creates the MeasureNode once.
 * updateParameters, layout-direction changes and changes in the observed local value each pick the
 * spec again and push the new settings to the MeasureNode. attachedNode holds the delegated spec
 * node so it can be undelegated when the choice changes.
 */
package unnamed;

public final class LayoutModifierNode extends DelegatingUiNode implements ReadObserverNode, NodeHandle
{
    public LayoutConfig layoutConfig;
    public AxisOrientation orientation;
    public boolean reversed;
    public EffectSpec primarySpec;
    /**
     * Set to null here whenever the observed local value changes.
     */
    public EffectSpec alternateSpec;
    public boolean useAlternate;
    public DensityHolder density;
    public ValueMapper3 measurer;
    public LayoutStyle style;
    public boolean isLtr;
    public MeasureNode measureNode;
    /**
     * Last value read for LocalValueKeys.KEY, compared in onObservedReadsChanged to detect a
     * change.
     */
    public EffectFactory cachedValue;
    /**
     * Spec node currently delegated to by attachCurrent, or null when there is none.
     */
    public DelegatedNode attachedNode;
    
    /**
     * With no node remembered, picks the alternate or primary spec and delegates to its node
     * unless that node is already attached. In alternate mode it first registers read observation
     * through LogFilters.observeReads.
     */
    public final void attachCurrent() {
        if (this.attachedNode == null) {
            if (this.useAlternate) {
                LogFilters.observeReads(this, new NodeLambda(this, (byte)27));
            }
            EffectSpec spec;
            if (this.useAlternate) {
                spec = this.alternateSpec;
            }
            else {
                spec = this.primarySpec;
            }
            if (spec != null && !spec.node.node.isAttached) {
                this.delegate(spec.node);
                this.attachedNode = spec.node;
            }
        }
        else if (!((UiNode)this.attachedNode).node.isAttached) {
            this.delegate(this.attachedNode);
        }
    }
    
    /**
     * Returns true unless the layout direction is right-to-left on a non-vertical axis, and a
     * detached node assumes left-to-right. For example, Rtl with Horizontal gives false, and Rtl
     * with Vertical gives true.
     */
    public final boolean computeLtr() {
        Direction direction;
        if (this.isAttached) {
            direction = HealthSourceProvider.requireLayoutNode(this).layoutDirection;
        }
        else {
            direction = Direction.Ltr;
        }
        final AxisOrientation orientation = this.orientation;
        return direction != Direction.Rtl || orientation == AxisOrientation.Vertical;
    }
    
    @Override
    public final boolean autoInvalidates() {
        return false;
    }
    
    @Override
    public final void onAttach() {
        this.isLtr = this.computeLtr();
        this.attachCurrent();
        // The MeasureNode is built only once; later changes reach it through update calls.
        if (this.measureNode == null) {
            final LayoutConfig layoutConfig = this.layoutConfig;
            EffectSpec spec;
            if (this.useAlternate) {
                spec = this.alternateSpec;
            }
            else {
                spec = this.primarySpec;
            }
            final MeasureNode node = new MeasureNode(spec, this.density, this.measurer, this.orientation, layoutConfig, this.style, this.reversed, this.isLtr);
            this.delegate(node);
            this.measureNode = node;
        }
    }
    
    /**
     * Only the spec node is undelegated and attachedNode stays set, so the next onAttach delegates
     * to it again through attachCurrent.
     */
    @Override
    public final void onDetach() {
        if (this.attachedNode != null) {
            this.undelegate(this.attachedNode);
        }
    }
    
    @Override
    public final void onLayoutDirectionChange() {
        final boolean computeLtr = this.computeLtr();
        // Work is done only when the computed direction actually flips, and the current settings
        // are then applied again through updateParameters.
        if (this.isLtr != computeLtr) {
            this.isLtr = computeLtr;
            final LayoutConfig layoutConfig = this.layoutConfig;
            final AxisOrientation orientation = this.orientation;
            final boolean useAlternate = this.useAlternate;
            EffectSpec spec;
            if (useAlternate) {
                spec = this.alternateSpec;
            }
            else {
                spec = this.primarySpec;
            }
            this.updateParameters(spec, this.density, this.measurer, orientation, layoutConfig, this.style, useAlternate, this.reversed);
        }
    }
    
    @Override
    public final void onObservedReadsChanged() {
        // Reads the local value again. Only a change drops the alternate spec and the delegated
        // node, attaches again, and refreshes the MeasureNode.
        final EffectFactory factory = (EffectFactory)CoroutineHelper.currentValueOf(this, LocalValueKeys.KEY);
        final boolean equal = ConditionUtils.areEqual(factory, this.cachedValue);
        if (!equal) {
            this.cachedValue = factory;
            this.alternateSpec = null;
            if (this.attachedNode != null) {
                this.undelegate(this.attachedNode);
            }
            this.attachedNode = null;
            this.attachCurrent();
            if (this.measureNode != null) {
                final MeasureNode measureNode = this.measureNode;
                final LayoutConfig layoutConfig = this.layoutConfig;
                final AxisOrientation orientation = this.orientation;
                EffectSpec spec;
                if (this.useAlternate) {
                    spec = this.alternateSpec;
                }
                else {
                    spec = this.primarySpec;
                }
                measureNode.update(spec, this.density, this.measurer, orientation, layoutConfig, this.style, this.reversed, this.isLtr);
            }
        }
    }
    
    /**
     * Stores the new settings and swaps the delegated spec node only when the alternate flag
     * flipped or the primary spec changed while primary is in use. For example, a new primary spec
     * while useAlternate is true leaves the delegated node alone. Direction is then recomputed,
     * and the MeasureNode, if it exists, receives all the values.
     */
    public final void updateParameters(final EffectSpec primarySpec, final DensityHolder density, final ValueMapper3 measurer, final AxisOrientation orientation, final LayoutConfig layoutConfig, final LayoutStyle style, final boolean useAlternate, final boolean reversed) {
        this.layoutConfig = layoutConfig;
        this.orientation = orientation;
        final boolean previousUseAlternate = this.useAlternate;
        boolean alternateChanged;
        if (previousUseAlternate != useAlternate) {
            this.useAlternate = useAlternate;
            alternateChanged = true;
        }
        else {
            alternateChanged = false;
        }
        boolean specChanged;
        if (!ConditionUtils.areEqual(this.primarySpec, primarySpec)) {
            this.primarySpec = primarySpec;
            specChanged = true;
        }
        else {
            specChanged = false;
        }
        if (alternateChanged || specChanged && !useAlternate) {
            if (this.attachedNode != null) {
                this.undelegate(this.attachedNode);
            }
            this.attachedNode = null;
            this.attachCurrent();
        }
        this.reversed = reversed;
        this.density = density;
        this.measurer = measurer;
        this.style = style;
        final boolean ltr = this.isLtr = this.computeLtr();
        final MeasureNode measureNode = this.measureNode;
        if (measureNode != null) {
            EffectSpec spec;
            if (this.useAlternate) {
                spec = this.alternateSpec;
            }
            else {
                spec = this.primarySpec;
            }
            measureNode.update(spec, density, measurer, orientation, layoutConfig, style, reversed, ltr);
        }
    }
}
