package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

/**
 * App helpers merged by R8 under one name (only the members its callers use): the Today section's
 * sparkline, and the text of an error as a message shows it.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    /**
     * The reason an error gives, for a message: the first message along its causes, cleaned; null
     * when none of them has one.
     */
    public static String describe(Throwable error) {
        for (Throwable cause = error; cause != null; cause = cause.getCause() == cause ? null : cause.getCause()) {
            String message = clean(cause.getMessage());
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    /** A message trimmed for showing; null when it is blank or missing. */
    public static String clean(String message) {
        return message == null || message.trim().isEmpty() ? null : message.trim();
    }

    /**
     * A line through the values, oldest at the left, the lowest at the bottom and the highest at
     * the top, the full width and the given height (dp) under the modifier; a zero colour draws in
     * the palette's accent.
     */
    public static void sparkline(List values, Modifier modifier, long color, float height, Composer composer, int changed) {
        composer.startReplaceGroup(-1370021374);
        long lineColor = color != 0L && DrawScope.isSpecified(color) ? color : ((ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS)).accent;
        Modifier chain = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier == null ? EmptyModifier.INSTANCE : modifier, 1.0f), height)
                .then(new SparklineElement(values, lineColor));
        UiLayout.layout(chain, UiLayout.EMPTY_POLICY, null, composer);
        composer.endReplaceGroup();
    }

    static final class SparklineElement extends ModifierNodeElement {
        final List values;
        final long color;

        SparklineElement(List values, long color) {
            this.values = values;
            this.color = color;
        }

        @Override
        public ModifierNode create() {
            return new SparklineNode(this);
        }

        @Override
        public void update(ModifierNode node) {
            ((SparklineNode) node).element = this;
            node.invalidateDraw();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof SparklineElement && ((SparklineElement) o).values.equals(this.values) && ((SparklineElement) o).color == this.color;
        }

        @Override
        public int hashCode() {
            return this.values.hashCode() * 31 + Long.hashCode(this.color);
        }
    }

    static final class SparklineNode extends ModifierNode implements DrawModifierNode {
        SparklineElement element;

        SparklineNode(SparklineElement element) {
            this.element = element;
        }

        @Override
        public void draw(ContentDrawer scope) {
            List values = this.element.values;
            int count = values.size();
            if (count > 0) {
                double min = Double.MAX_VALUE;
                double max = -Double.MAX_VALUE;
                for (Object v : values) {
                    min = Math.min(min, ((Number) v).doubleValue());
                    max = Math.max(max, ((Number) v).doubleValue());
                }
                float stroke = 2.0f * scope.getDensity();
                float top = stroke / 2.0f;
                float span = Math.max(0.0f, scope.height - stroke);
                Path path = new Path();
                for (int i = 0; i < count; i++) {
                    double v = ((Number) values.get(i)).doubleValue();
                    float x = count == 1 ? scope.width / 2.0f : scope.width * i / (count - 1);
                    // A flat series runs along the middle.
                    float y = max > min ? top + (float) ((max - v) / (max - min)) * span : top + span / 2.0f;
                    if (i == 0) {
                        path.moveTo(count == 1 ? 0.0f : x, y);
                        if (count == 1) {
                            path.lineTo(scope.width, y);
                        }
                    } else {
                        path.lineTo(x, y);
                    }
                }
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeWidth(stroke);
                paint.setColor(DrawScope.toArgb(this.element.color));
                scope.canvas.drawPath(path, paint);
            }
            scope.drawContent();
        }
    }
}
