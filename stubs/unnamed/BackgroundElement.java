package unnamed;

import android.graphics.Path;

/**
 * Stand-in for androidx.compose.foundation.BackgroundElement with its BackgroundNode: fills the
 * bounds (in the shape) with a color (a Compose Color long), then draws the content; with a
 * border width it strokes the outline instead (foundation's BorderModifierNode).
 */
public final class BackgroundElement extends ModifierNodeElement {
    final long color;
    final Shape shape;
    final float alpha;
    /** Stroke width in dp; 0 fills. */
    final float borderWidth;

    public BackgroundElement(long color, Shape shape, float alpha, float borderWidth) {
        this.color = color;
        this.shape = shape != null ? shape : RectangleShape.INSTANCE;
        this.alpha = alpha;
        this.borderWidth = borderWidth;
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
        if (!(o instanceof BackgroundElement)) {
            return false;
        }
        BackgroundElement other = (BackgroundElement) o;
        return this.color == other.color && this.shape.equals(other.shape) && this.alpha == other.alpha && this.borderWidth == other.borderWidth;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.color, this.shape, this.alpha, this.borderWidth);
    }

    static final class Node extends ModifierNode implements DrawModifierNode {
        BackgroundElement element;

        Node(BackgroundElement element) {
            this.element = element;
        }

        @Override
        public void draw(ContentDrawer scope) {
            BackgroundElement e = this.element;
            if (DrawScope.isSpecified(e.color)) {
                Path outline = e.shape.outline(scope.width, scope.height, scope.layoutDirection, scope);
                float stroke = scope.toPx(e.borderWidth);
                if (outline == null) {
                    if (stroke > 0) {
                        scope.strokeRoundRect(e.color, 0, 0, scope.width, scope.height, 0, 0, stroke, e.alpha);
                    } else {
                        scope.drawRect(e.color, 0, 0, scope.width, scope.height, e.alpha);
                    }
                } else {
                    scope.drawPath(outline, e.color, e.alpha, stroke);
                }
            }
            // The border is stroked before drawContent, so the content paints over it. Compose's
            // border modifier draws its stroke after the content, on top of it.
            scope.drawContent();
        }
    }
}
