package unnamed;

import java.util.Collections;

/**
 * Stand-in for androidx.compose.foundation.layout.DerivedHeightModifier
 * (Modifier.windowInsetsTopHeight / windowInsetsBottomHeight): the height of the top (or bottom)
 * insets, whatever the content asks.
 */
public final class InsetsSizeElement extends ModifierNodeElement {
    final InsetsValue insets;
    final boolean top;

    public InsetsSizeElement(InsetsValue insets, boolean top) {
        this.insets = insets;
        this.top = top;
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
        return o instanceof InsetsSizeElement && ((InsetsSizeElement) o).insets.equals(this.insets) && ((InsetsSizeElement) o).top == this.top;
    }

    @Override
    public int hashCode() {
        return this.insets.hashCode() * 31 + Boolean.hashCode(this.top);
    }

    static final class Node extends ModifierNode implements LayoutNodeModifier {
        InsetsSizeElement element;

        Node(InsetsSizeElement element) {
            this.element = element;
        }

        @Override
        public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            // The whole top or bottom inset gives the height in this stub, unlike Compose, which
            // uses only the part of the insets that an enclosing insets padding has not consumed.
            int height = this.element.top ? this.element.insets.getTop(scope) : this.element.insets.getBottom(scope);
            PlaceableBox placeable = measurable.measure(Constraints.create(Constraints.getMinWidth(constraints), Constraints.getMaxWidth(constraints), height, height));
            return scope.layout(placeable.width, placeable.height, Collections.emptyMap(), placement -> {
                ((EventHolder) placement).place(placeable, 0, 0);
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
