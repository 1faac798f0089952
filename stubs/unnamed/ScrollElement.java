package unnamed;

import java.util.Collections;

/**
 * Stand-in for androidx.compose.foundation.ScrollingLayoutElement with the scrollable and clip
 * parts of Modifier.verticalScroll / horizontalScroll: measures the content without a bound on the
 * scrolled axis, shows the part at the state's offset, clips to its own bounds, and drags scroll.
 */
public final class ScrollElement extends ModifierNodeElement {
    final ScrollState state;
    final boolean vertical;
    final boolean reverse;
    final boolean enabled;

    public ScrollElement(ScrollState state, boolean vertical, boolean reverse, boolean enabled) {
        this.state = state;
        this.vertical = vertical;
        this.reverse = reverse;
        this.enabled = enabled;
    }

    @Override
    public ModifierNode create() {
        return new Node(this);
    }

    @Override
    public void update(ModifierNode node) {
        ((Node) node).element = this;
        node.invalidateMeasurement();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ScrollElement)) {
            return false;
        }
        ScrollElement other = (ScrollElement) o;
        return this.state == other.state && this.vertical == other.vertical && this.reverse == other.reverse && this.enabled == other.enabled;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(System.identityHashCode(this.state), this.vertical, this.reverse, this.enabled);
    }

    static final class Node extends ModifierNode implements LayoutNodeModifier, DrawModifierNode, PointerHandlerNode {
        ScrollElement element;
        long dragId = -1;
        float lastPosition;
        boolean dragging;

        Node(ScrollElement element) {
            this.element = element;
        }

        @Override
        public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            boolean vertical = this.element.vertical;
            long childConstraints = vertical ? Constraints.copy(constraints, 0, 0, 0, Constraints.Infinity, 7) : Constraints.copy(constraints, 0, Constraints.Infinity, 0, 0, 13);
            PlaceableBox placeable = measurable.measure(childConstraints);
            // Nothing here checks for an unbounded maximum on the scrolled axis, whereas Compose
            // throws when a scroll container is measured with an infinite maximum on that axis.
            int width = Math.min(placeable.width, Constraints.getMaxWidth(constraints));
            int height = Math.min(placeable.height, Constraints.getMaxHeight(constraints));
            int side = vertical ? placeable.height - height : placeable.width - width;
            ScrollState state = this.element.state;
            state.viewportSize = vertical ? height : width;
            state.setMaxValue(Math.max(0, side));
            return scope.layout(width, height, Collections.emptyMap(), placement -> {
                int scroll = Math.max(0, Math.min(state.getValue(), Math.max(0, side)));
                int offset = this.element.reverse ? scroll - Math.max(0, side) : -scroll;
                if (vertical) {
                    ((EventHolder) placement).place(placeable, 0, offset);
                } else {
                    ((EventHolder) placement).placeRelative(placeable, offset, 0);
                }
                return kotlin.Unit.INSTANCE;
            });
        }

        @Override
        public int minIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
            return measurable.minIntrinsicWidth(this.element.vertical ? Constraints.Infinity : height);
        }

        @Override
        public int maxIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
            return measurable.maxIntrinsicWidth(this.element.vertical ? Constraints.Infinity : height);
        }

        @Override
        public int minIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
            return measurable.minIntrinsicHeight(this.element.vertical ? width : Constraints.Infinity);
        }

        @Override
        public int maxIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
            return measurable.maxIntrinsicHeight(this.element.vertical ? width : Constraints.Infinity);
        }

        @Override
        public void draw(ContentDrawer scope) {
            scope.clipRect(0, 0, scope.width, scope.height, scope::drawContent);
        }

        @Override
        public void onPointerEvent(PointerEvent event, PointerEventPass pass, long size) {
            if (!this.element.enabled) {
                return;
            }
            for (PointerInputChange change : event.changes) {
                float position = this.element.vertical ? change.getY() : change.getX();
                if (pass == PointerEventPass.Initial && change.changedToDown()) {
                    this.dragId = change.id;
                    this.lastPosition = position;
                    this.dragging = false;
                } else if (change.id == this.dragId && change.pressed) {
                    float delta = position - this.lastPosition;
                    // Fixed at 8 dp here; Compose takes the touch slop from the platform's view
                    // configuration.
                    float slop = 8.0f * requireDensity().getDensity();
                    if (!this.dragging && Math.abs(delta) > slop && pass == PointerEventPass.Main) {
                        this.dragging = true;
                    }
                    if (this.dragging) {
                        // once dragging, this node takes the pointer: children's taps are cancelled
                        change.consume();
                        if (pass == PointerEventPass.Main) {
                            this.element.state.dispatchRawDelta(this.element.reverse ? delta : -delta);
                            this.lastPosition = position;
                        }
                    }
                } else if (change.id == this.dragId && !change.pressed) {
                    if (this.dragging) {
                        change.consume();
                    }
                    // Release only ends the drag; Compose then flings with the pointer's velocity
                    // and passes scrolling through nested scroll, and this stub does neither.
                    this.dragId = -1;
                    this.dragging = false;
                }
            }
        }

        @Override
        public void onCancelPointerInput() {
            this.dragId = -1;
            this.dragging = false;
        }
    }
}
