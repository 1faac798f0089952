package unnamed;

import java.util.Collections;

/**
 * Stand-in for androidx.compose.foundation.layout.PaddingElement with its PaddingNode: space around
 * the content, in dp (start and end mirrored for right to left when rtlAware).
 */
public final class PaddingElement extends ModifierNodeElement {
    final float start;
    final float top;
    final float end;
    final float bottom;
    final boolean rtlAware;

    public PaddingElement(float start, float top, float end, float bottom, boolean rtlAware) {
        if (start < 0 && !Float.isNaN(start) || top < 0 || end < 0 || bottom < 0) {
            throw new IllegalArgumentException("Padding must be non-negative");
        }
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        this.rtlAware = rtlAware;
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
        if (!(o instanceof PaddingElement)) {
            return false;
        }
        PaddingElement other = (PaddingElement) o;
        return this.start == other.start && this.top == other.top && this.end == other.end && this.bottom == other.bottom && this.rtlAware == other.rtlAware;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.start, this.top, this.end, this.bottom, this.rtlAware);
    }

    static final class Node extends ModifierNode implements LayoutNodeModifier {
        PaddingElement element;

        Node(PaddingElement element) {
            this.element = element;
        }

        @Override
        public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            PaddingElement e = this.element;
            boolean rtl = e.rtlAware && scope.getLayoutDirection() == LayoutDirection.Rtl;
            int left = scope.roundToPx(rtl ? e.end : e.start);
            int right = scope.roundToPx(rtl ? e.start : e.end);
            int top = scope.roundToPx(e.top);
            int bottom = scope.roundToPx(e.bottom);
            int horizontal = left + right;
            int vertical = top + bottom;
            PlaceableBox placeable = measurable.measure(Constraints.offset(constraints, -horizontal, -vertical));
            int width = Constraints.constrainWidth(constraints, placeable.width + horizontal);
            int height = Constraints.constrainHeight(constraints, placeable.height + vertical);
            return scope.layout(width, height, Collections.emptyMap(), placement -> {
                ((EventHolder) placement).place(placeable, left, top);
                return kotlin.Unit.INSTANCE;
            });
        }

        private int horizontal(IntrinsicMeasureScope scope) {
            return scope.roundToPx(this.element.start) + scope.roundToPx(this.element.end);
        }

        private int vertical(IntrinsicMeasureScope scope) {
            return scope.roundToPx(this.element.top) + scope.roundToPx(this.element.bottom);
        }

        private static int minus(int value, int amount) {
            return value == Constraints.Infinity ? value : Math.max(0, value - amount);
        }

        @Override
        public int minIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
            return measurable.minIntrinsicWidth(minus(height, vertical(scope))) + horizontal(scope);
        }

        @Override
        public int maxIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
            return measurable.maxIntrinsicWidth(minus(height, vertical(scope))) + horizontal(scope);
        }

        @Override
        public int minIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
            return measurable.minIntrinsicHeight(minus(width, horizontal(scope))) + vertical(scope);
        }

        @Override
        public int maxIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
            return measurable.maxIntrinsicHeight(minus(width, horizontal(scope))) + vertical(scope);
        }
    }
}
