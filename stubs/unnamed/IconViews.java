package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * Stand-in for androidx.compose.material3.IconKt.Icon(ImageVector, contentDescription, modifier,
 * tint): a layout node of the icon's default size (24 dp) that draws the icon's outline (stroked or
 * filled) in the tint. The content description is kept on the node (IconViews.IconNode.description).
 */
public final class IconViews {
    private IconViews() {
    }

    public static void icon(VectorIcon icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed) {
        composer.startReplaceGroup(-126890956);
        Modifier chain = (modifier != null ? modifier : EmptyModifier.INSTANCE)
                .then(SizeModifiers.size(EmptyModifier.INSTANCE, icon.defaultSize))
                .then(new IconElement(icon, contentDescription, tint));
        UiLayout.layout(chain, UiLayout.EMPTY_POLICY, null, composer);
        composer.endReplaceGroup();
    }

    static final class IconElement extends ModifierNodeElement {
        final VectorIcon icon;
        final String description;
        final long tint;

        IconElement(VectorIcon icon, String description, long tint) {
            this.icon = icon;
            this.description = description;
            this.tint = tint;
        }

        @Override
        public ModifierNode create() {
            return new IconNode(this);
        }

        @Override
        public void update(ModifierNode node) {
            ((IconNode) node).element = this;
            node.invalidateDraw();
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof IconElement)) {
                return false;
            }
            IconElement other = (IconElement) o;
            return this.icon == other.icon && java.util.Objects.equals(this.description, other.description) && this.tint == other.tint;
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(this.icon, this.description, this.tint);
        }
    }

    public static final class IconNode extends ModifierNode implements DrawModifierNode {
        IconElement element;

        IconNode(IconElement element) {
            this.element = element;
        }

        public String description() {
            return this.element.description;
        }

        @Override
        public void draw(ContentDrawer scope) {
            IconElement e = this.element;
            // An unspecified tint draws in opaque black in this stub, unlike Compose's Icon, which
            // then applies no colour filter and draws the vector in its own colours.
            long color = DrawScope.isSpecified(e.tint) ? e.tint : DrawScope.fromArgb(0xff000000);
            boolean mirror = e.icon.autoMirror && scope.layoutDirection == LayoutDirection.Rtl;
            Path outline = e.icon.path(scope.width, scope.height, mirror);
            if (e.icon.strokeWidth > 0) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeWidth(e.icon.strokeWidth * scope.width / VectorIcon.VIEWPORT);
                paint.setColor(DrawScope.toArgb(color));
                scope.canvas.drawPath(outline, paint);
            } else {
                scope.drawPath(outline, color, 1.0f, 0.0f);
            }
            scope.drawContent();
        }
    }
}
