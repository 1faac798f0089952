/*
 * Publishes scroll semantics for a lazy list. The constructor calls initScrollAxes, which builds
 * the axis range from two callbacks and creates a scrollBy action only when reverseLayout is true.
 * applySemantics then writes the node action, the range under the vertical or horizontal key
 * depending on orientation, scrollBy when present, an index action and list info from the current
 * item count.
 */
package unnamed;

/**
 * Node that adds scroll semantics to a list.
 */
public final class ScrollableNode extends BaseNode implements SemanticsProvider {
    public LazyStateHandle state;
    public ItemCountHolder itemCountState;
    public Axis orientation;
    public boolean reverseLayout;

    /**
     * Built in initScrollAxes; if it is still null, applySemantics throws through
     * throwUninitialized.
     */
    public AxisRange scrollAxisRange;
    public final ScrollNodeAction accessibilityAction;
    /**
     * Null unless reverseLayout was true at the last initScrollAxes call; a null value means no
     * scrollBy entry is set.
     */
    public ScrollNodeAction scrollBy;

    public ScrollableNode(LazyStateHandle state, ItemCountHolder itemCountState, Axis orientation, boolean reverseLayout) {
        this.state = state;
        this.itemCountState = itemCountState;
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
        this.accessibilityAction = new ScrollNodeAction(this, (byte) 0);
        initScrollAxes();
    }

    /**
     * scrollBy is chosen from reverseLayout here, so after reverseLayout changes this must run
     * again before applySemantics reflects the new value.
     */
    public final void initScrollAxes() {
        this.scrollAxisRange = new AxisRange(
                new ScrollNodeLambda(this, (byte) 0),
                new ScrollNodeLambda(this, (byte) 1)
        );
        this.scrollBy = this.reverseLayout ? new ScrollNodeAction(this, (byte) 1) : null;
    }

    @Override
    public final boolean canNestedScroll() {
        return false;
    }

    @Override
    public final void applySemantics(PropertyTarget target) {
        PropertyDefs.prepare(target);
        ScrollNodeAction accessibilityAction = this.accessibilityAction;
        target.set(PropertyKeys.nodeAction, accessibilityAction);
        // Any orientation other than Vertical uses the horizontal range key.
        if (this.orientation == Axis.Vertical) {
            AxisRange scrollAxisRange = this.scrollAxisRange;
            if (scrollAxisRange == null) {
                ConditionUtils.throwUninitialized("scrollAxisRange");
                throw null;
            }
            Key2 key2 = PropertyDefs.properties[13];
            PropertyKey key3 = PropertyKeys.verticalScrollRange;
            key3.getClass();
            target.set(key3, scrollAxisRange);
        } else {
            AxisRange scrollAxisRange2 = this.scrollAxisRange;
            if (scrollAxisRange2 == null) {
                ConditionUtils.throwUninitialized("scrollAxisRange");
                throw null;
            }
            Key2 key22 = PropertyDefs.properties[12];
            PropertyKey key4 = PropertyKeys.horizontalScrollRange;
            key4.getClass();
            target.set(key4, scrollAxisRange2);
        }
        ScrollNodeAction scrollBy = this.scrollBy;
        if (scrollBy != null) {
            ActionEntry scrollByEntry = new ActionEntry(null, scrollBy);
            target.set(ActionKeys.scrollBy, scrollByEntry);
        }
        // A fresh callback and ActionEntry are built on every applySemantics call, unlike
        // accessibilityAction, which is created once.
        ScrollNodeLambda scrollCallback = new ScrollNodeLambda(this, (byte) 2);
        ActionEntry indexEntry = new ActionEntry(null, new ScrollLambda(scrollCallback, (byte) 5));
        target.set(ActionKeys.indexAction, indexEntry);
        // The item count is read from state at the moment semantics are applied; for example, 20
        // items give ListInfo(20, 1).
        ListInfo collectionInfo = new ListInfo(((Number) this.itemCountState.count.getValue()).intValue(), 1);
        Key2 key2b = PropertyDefs.properties[24];
        PropertyKey key5 = PropertyKeys.listInfo;
        key5.getClass();
        target.set(key5, collectionInfo);
    }
}
