package unnamed;

import java.util.Collections;

/**
 * Stand-in for androidx.compose.foundation.layout.SizeElement and FillElement with their nodes: a
 * size in dp (NaN for "not set") for each bound, or a fraction of the available space
 * (fillMaxWidth / fillMaxHeight / fillMaxSize). enforceIncoming keeps the result within the
 * incoming constraints (size, width, height, heightIn...); requiredSize ignores them.
 */
public final class SizeElement extends ModifierNodeElement {
    final float minWidth;
    final float minHeight;
    final float maxWidth;
    final float maxHeight;
    final boolean enforceIncoming;
    /** Fill fractions, NaN when not filling. */
    final float fillWidth;
    final float fillHeight;

    public SizeElement(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enforceIncoming, float fillWidth, float fillHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.enforceIncoming = enforceIncoming;
        this.fillWidth = fillWidth;
        this.fillHeight = fillHeight;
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
        if (!(o instanceof SizeElement)) {
            return false;
        }
        SizeElement other = (SizeElement) o;
        return Float.compare(this.minWidth, other.minWidth) == 0 && Float.compare(this.minHeight, other.minHeight) == 0 && Float.compare(this.maxWidth, other.maxWidth) == 0
                && Float.compare(this.maxHeight, other.maxHeight) == 0 && this.enforceIncoming == other.enforceIncoming
                && Float.compare(this.fillWidth, other.fillWidth) == 0 && Float.compare(this.fillHeight, other.fillHeight) == 0;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.minWidth, this.minHeight, this.maxWidth, this.maxHeight, this.enforceIncoming, this.fillWidth, this.fillHeight);
    }

    static final class Node extends ModifierNode implements LayoutNodeModifier {
        SizeElement element;

        Node(SizeElement element) {
            this.element = element;
        }

        long target(DensityScope scope, long constraints) {
            SizeElement e = this.element;
            int minW = Constraints.getMinWidth(constraints);
            int maxW = Constraints.getMaxWidth(constraints);
            int minH = Constraints.getMinHeight(constraints);
            int maxH = Constraints.getMaxHeight(constraints);
            if (!Float.isNaN(e.fillWidth) && maxW != Constraints.Infinity) {
                int w = Math.max(minW, Math.min(maxW, Math.round(maxW * e.fillWidth)));
                minW = w;
                maxW = w;
            }
            if (!Float.isNaN(e.fillHeight) && maxH != Constraints.Infinity) {
                int h = Math.max(minH, Math.min(maxH, Math.round(maxH * e.fillHeight)));
                minH = h;
                maxH = h;
            }
            // A negative dp rounds below zero and then counts as not set, like NaN, whereas
            // Compose coerces it to 0.
            int tMinW = Float.isNaN(e.minWidth) ? -1 : scope.roundToPx(e.minWidth);
            int tMaxW = Float.isNaN(e.maxWidth) ? -1 : scope.roundToPx(e.maxWidth);
            int tMinH = Float.isNaN(e.minHeight) ? -1 : scope.roundToPx(e.minHeight);
            int tMaxH = Float.isNaN(e.maxHeight) ? -1 : scope.roundToPx(e.maxHeight);
            if (e.enforceIncoming) {
                int newMaxW = tMaxW >= 0 ? Math.max(minW, Math.min(maxW, tMaxW)) : maxW;
                int newMinW = tMinW >= 0 ? Math.max(minW, Math.min(newMaxW, tMinW)) : minW;
                int newMaxH = tMaxH >= 0 ? Math.max(minH, Math.min(maxH, tMaxH)) : maxH;
                int newMinH = tMinH >= 0 ? Math.max(minH, Math.min(newMaxH, tMinH)) : minH;
                return Constraints.create(Math.min(newMinW, newMaxW), newMaxW, Math.min(newMinH, newMaxH), newMaxH);
            }
            int newMaxW = tMaxW >= 0 ? tMaxW : maxW;
            int newMinW = tMinW >= 0 ? Math.min(tMinW, newMaxW) : Math.min(minW, newMaxW);
            int newMaxH = tMaxH >= 0 ? tMaxH : maxH;
            int newMinH = tMinH >= 0 ? Math.min(tMinH, newMaxH) : Math.min(minH, newMaxH);
            return Constraints.create(newMinW, newMaxW, newMinH, newMaxH);
        }

        @Override
        public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            long wrapped = target(scope, constraints);
            PlaceableBox placeable = measurable.measure(wrapped);
            return scope.layout(placeable.width, placeable.height, Collections.emptyMap(), placement -> {
                ((EventHolder) placement).place(placeable, 0, 0);
                return kotlin.Unit.INSTANCE;
            });
        }

        /**
         * Only raises the child's intrinsic to the minimum and never applies the maximum, unlike
         * Compose, which clamps intrinsics to both target bounds, so widthIn's max does not cap
         * them in this stub.
         */
        private int fixed(IntrinsicMeasureScope scope, float value, int intrinsic) {
            return Float.isNaN(value) ? intrinsic : Math.max(intrinsic, scope.roundToPx(value));
        }

        @Override
        public int minIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
            SizeElement e = this.element;
            if (!Float.isNaN(e.minWidth) && Float.compare(e.minWidth, e.maxWidth) == 0) {
                return scope.roundToPx(e.minWidth);
            }
            return fixed(scope, e.minWidth, measurable.minIntrinsicWidth(height));
        }

        @Override
        public int maxIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
            SizeElement e = this.element;
            if (!Float.isNaN(e.minWidth) && Float.compare(e.minWidth, e.maxWidth) == 0) {
                return scope.roundToPx(e.minWidth);
            }
            return fixed(scope, e.minWidth, measurable.maxIntrinsicWidth(height));
        }

        @Override
        public int minIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
            SizeElement e = this.element;
            if (!Float.isNaN(e.minHeight) && Float.compare(e.minHeight, e.maxHeight) == 0) {
                return scope.roundToPx(e.minHeight);
            }
            return fixed(scope, e.minHeight, measurable.minIntrinsicHeight(width));
        }

        @Override
        public int maxIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
            SizeElement e = this.element;
            if (!Float.isNaN(e.minHeight) && Float.compare(e.minHeight, e.maxHeight) == 0) {
                return scope.roundToPx(e.minHeight);
            }
            return fixed(scope, e.minHeight, measurable.maxIntrinsicHeight(width));
        }
    }
}
