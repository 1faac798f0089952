package unnamed;

import java.util.Collections;

/**
 * Stand-in for androidx.compose.foundation.layout.InsetsPaddingModifier
 * (Modifier.windowInsetsPadding): space around the content as large as the insets.
 */
public final class InsetsPaddingElement extends ModifierNodeElement {
    final InsetsValue insets;

    public InsetsPaddingElement(InsetsValue insets) {
        this.insets = insets;
    }

    /** Modifier.windowInsetsPadding(insets). */
    public static Modifier windowInsetsPadding(Modifier modifier, InsetsValue insets) {
        return modifier.then(new InsetsPaddingElement(insets));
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
        return o instanceof InsetsPaddingElement && ((InsetsPaddingElement) o).insets.equals(this.insets);
    }

    @Override
    public int hashCode() {
        return this.insets.hashCode();
    }

    static final class Node extends ModifierNode implements LayoutNodeModifier {
        InsetsPaddingElement element;

        Node(InsetsPaddingElement element) {
            this.element = element;
        }

        @Override
        public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            // These insets pad in full every time in this stub, unlike Compose's
            // windowInsetsPadding, which first subtracts the insets that an enclosing
            // windowInsetsPadding has already consumed, so nested paddings of the same insets add
            // up here.
            InsetsValue insets = this.element.insets;
            LayoutDirection direction = scope.getLayoutDirection();
            int left = insets.getLeft(scope, direction);
            int top = insets.getTop(scope);
            int right = insets.getRight(scope, direction);
            int bottom = insets.getBottom(scope);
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
    }
}
