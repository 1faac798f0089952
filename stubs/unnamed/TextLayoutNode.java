package unnamed;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Collections;

/**
 * Stand-in for androidx.compose.foundation.text.modifiers.TextStringSimpleNode: lays out a string
 * with android.text.StaticLayout and draws it.
 */
public final class TextLayoutNode extends ModifierNode implements LayoutNodeModifier, DrawModifierNode {
    public String text;
    public TextStyle style;
    /** 1 clip, 2 ellipsis, 3 visible. */
    public int overflow;
    public boolean softWrap;
    public int maxLines;
    public int minLines;
    /** A color that overrides the style's, or Unspecified. */
    public long color;
    StaticLayout layout;

    TextLayoutNode(String text, TextStyle style, int overflow, boolean softWrap, int maxLines, int minLines, long color) {
        this.text = text;
        this.style = style;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.color = color;
    }

    TextPaint paint(DensityScope density) {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        TextStyle style = this.style != null ? this.style : TextStyle.DEFAULT;
        float size = density.textUnitToPx(style.fontSize);
        paint.setTextSize(Float.isNaN(size) ? 14.0f * density.getFontScale() * density.getDensity() : size);
        long color = DrawScope.isSpecified(this.color) ? this.color : style.color;
        paint.setColor(DrawScope.isSpecified(color) ? DrawScope.toArgb(color) : 0xff000000);
        Typeface family = style.fontFamily != null ? style.fontFamily : Typeface.DEFAULT;
        int weight = style.fontWeight != null ? style.fontWeight.weight : 400;
        paint.setTypeface(Typeface.create(family, weight, style.fontStyle == 1));
        float spacing = density.textUnitToPx(style.letterSpacing);
        if (!Float.isNaN(spacing) && paint.getTextSize() > 0) {
            paint.setLetterSpacing(spacing / paint.getTextSize());
        }
        return paint;
    }

    Layout.Alignment alignment() {
        int align = this.style != null ? this.style.textAlign : 0;
        // Left, Start and Justify all map to the start edge and Right to the end edge. So in
        // right-to-left text Left and Right swap and justified text stays ragged, unlike Compose,
        // where Left and Right are absolute and Justify justifies.
        switch (align) {
            case 2:
            case 6:
                return Layout.Alignment.ALIGN_OPPOSITE;
            case 3:
                return Layout.Alignment.ALIGN_CENTER;
            default:
                return Layout.Alignment.ALIGN_NORMAL;
        }
    }

    StaticLayout build(DensityScope density, int width) {
        TextPaint paint = paint(density);
        String text = this.text != null ? this.text : "";
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(0, width)).setAlignment(alignment()).setIncludePad(false);
        int maxLines = this.maxLines > 0 ? this.maxLines : Integer.MAX_VALUE;
        // softWrap false also cuts the text to one line. In Compose it only stops wrapping at the
        // width, and explicit line breaks still start new lines.
        if (!this.softWrap) {
            maxLines = 1;
        }
        builder.setMaxLines(maxLines);
        if (this.overflow == 2) {
            builder.setEllipsize(TextUtils.TruncateAt.END);
        }
        TextStyle style = this.style;
        if (style != null) {
            float lineHeight = density.textUnitToPx(style.lineHeight);
            if (!Float.isNaN(lineHeight) && lineHeight > 0 && paint.getTextSize() > 0) {
                float natural = paint.getFontMetrics(null);
                builder.setLineSpacing(lineHeight - natural, 1.0f);
            }
        }
        return builder.build();
    }

    int desiredWidth(DensityScope density) {
        String text = this.text != null ? this.text : "";
        return (int) Math.ceil(Layout.getDesiredWidth(text, paint(density)));
    }

    int longestWordWidth(DensityScope density) {
        TextPaint paint = paint(density);
        float widest = 0;
        for (String word : (this.text != null ? this.text : "").split("\\s+")) {
            widest = Math.max(widest, paint.measureText(word));
        }
        return (int) Math.ceil(widest);
    }

    int heightOf(StaticLayout layout, DensityScope density) {
        int height = layout.getHeight();
        if (this.minLines > 1 && layout.getLineCount() < this.minLines) {
            height = Math.max(height, (int) Math.ceil(this.minLines * paint(density).getFontSpacing()));
        }
        return height;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        int maxWidth = Constraints.getMaxWidth(constraints);
        int desired = desiredWidth(scope);
        int layoutWidth = Constraints.getHasBoundedWidth(constraints) && (this.softWrap || this.overflow == 2) ? Math.min(desired, maxWidth) : desired;
        layoutWidth = Math.max(layoutWidth, Constraints.getMinWidth(constraints));
        StaticLayout layout = build(scope, layoutWidth);
        this.layout = layout;
        int width = Constraints.constrainWidth(constraints, layoutWidth);
        int height = Constraints.constrainHeight(constraints, heightOf(layout, scope));
        PlaceableBox placeable = measurable.measure(Constraints.fixed(width, height));
        return scope.layout(width, height, Collections.emptyMap(), placement -> {
            ((EventHolder) placement).place(placeable, 0, 0);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public int minIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
        return longestWordWidth(scope);
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
        return desiredWidth(scope);
    }

    @Override
    public int minIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
        return heightOf(build(scope, width == Constraints.Infinity ? desiredWidth(scope) : width), scope);
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
        return minIntrinsicHeight(scope, measurable, width);
    }

    @Override
    public void draw(ContentDrawer scope) {
        StaticLayout layout = this.layout;
        if (layout != null) {
            if (this.overflow == 3) {
                layout.draw(scope.canvas);
            } else {
                scope.clipRect(0.0f, 0.0f, scope.width, scope.height, () -> layout.draw(scope.canvas));
            }
        }
        scope.drawContent();
    }

    @Override
    public String toString() {
        return "Text(\"" + this.text + "\")";
    }
}
