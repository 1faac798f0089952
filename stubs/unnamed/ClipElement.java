package unnamed;

import android.graphics.Path;

/**
 * Stand-in for androidx.compose.ui.draw.ClipKt.clip (a graphics layer that clips): the content is
 * drawn only inside the shape.
 */
public final class ClipElement extends ModifierNodeElement {
    final Shape shape;

    public ClipElement(Shape shape) {
        // A null shape clips to the node's bounds here, whereas Compose's clip takes a non-null
        // Shape and throws when Java passes null.
        this.shape = shape != null ? shape : RectangleShape.INSTANCE;
    }

    @Override
    public ModifierNode create() {
        return new Node(this);
    }

    @Override
    public void update(ModifierNode node) {
        ((Node) node).element = this;
        node.invalidateDraw();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClipElement && ((ClipElement) o).shape.equals(this.shape);
    }

    @Override
    public int hashCode() {
        return this.shape.hashCode();
    }

    static final class Node extends ModifierNode implements DrawModifierNode {
        ClipElement element;

        Node(ClipElement element) {
            this.element = element;
        }

        @Override
        public void draw(ContentDrawer scope) {
            Path outline = this.element.shape.outline(scope.width, scope.height, scope.layoutDirection, scope);
            int save = scope.canvas.save();
            if (outline == null) {
                scope.canvas.clipRect(0, 0, scope.width, scope.height);
            } else {
                scope.canvas.clipPath(outline);
            }
            scope.drawContent();
            scope.canvas.restoreToCount(save);
        }
    }
}
