package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Stand-in for androidx.compose.foundation.ImageKt.Image(painter, contentDescription, modifier)
 * for a BitmapPainter: a layout node that draws the painter's bitmap scaled to its bounds (the
 * modifier gives the size, as AppIcon's does).
 */
public final class ComposeImages {
    private ComposeImages() {
    }

    public static void image(BitmapPainter painter, Modifier modifier, Composer composer, int changed) {
        composer.startReplaceGroup(-1963289127);
        UiLayout.layout((modifier != null ? modifier : EmptyModifier.INSTANCE).then(new ImageElement(painter)), UiLayout.EMPTY_POLICY, null, composer);
        composer.endReplaceGroup();
    }

    static final class ImageElement extends ModifierNodeElement {
        final BitmapPainter painter;

        ImageElement(BitmapPainter painter) {
            this.painter = painter;
        }

        @Override
        public ModifierNode create() {
            return new ImageNode(this);
        }

        @Override
        public void update(ModifierNode node) {
            ((ImageNode) node).element = this;
            node.invalidateDraw();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ImageElement && ((ImageElement) o).painter == this.painter;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this.painter);
        }
    }

    static final class ImageNode extends ModifierNode implements DrawModifierNode {
        ImageElement element;

        ImageNode(ImageElement element) {
            this.element = element;
        }

        @Override
        public void draw(ContentDrawer scope) {
            BitmapPainter painter = this.element.painter;
            Rect source = new Rect(0, 0, (int) (painter.srcSize >> 32), (int) painter.srcSize);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setFilterBitmap(painter.highQuality);
            // The bitmap is stretched over the whole node. Compose's Image defaults to
            // ContentScale.Fit with centre alignment, which keeps the bitmap's aspect ratio.
            scope.canvas.drawBitmap(painter.image.bitmap, source, new RectF(0.0f, 0.0f, scope.width, scope.height), paint);
            scope.drawContent();
        }
    }
}
