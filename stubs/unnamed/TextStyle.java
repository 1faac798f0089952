package unnamed;

import android.graphics.Typeface;

/**
 * Stand-in for androidx.compose.ui.text.TextStyle: how text is drawn. Colors are Compose Color
 * longs (16 is Unspecified), sizes packed TextUnits (0 is Unspecified), a null is "inherit".
 */
public final class TextStyle {
    public static final TextStyle DEFAULT = new TextStyle(DrawScope.UNSPECIFIED_COLOR, 0L, null, null, 0L, 0L, 0, 0);

    public final long color;
    public final long fontSize;
    public final FontWeightValue fontWeight;
    /** The typeface of the font family, or null for the default one. */
    public final Typeface fontFamily;
    public final long letterSpacing;
    public final long lineHeight;
    /** TextAlign: 0 unspecified, 1 left, 2 right, 3 center, 4 justify, 5 start, 6 end. */
    public final int textAlign;
    /** FontStyle: 0 normal, 1 italic. */
    public final int fontStyle;

    public TextStyle(long color, long fontSize, FontWeightValue fontWeight, Typeface fontFamily, long letterSpacing, long lineHeight, int textAlign, int fontStyle) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.textAlign = textAlign;
        this.fontStyle = fontStyle;
    }

    /** The values of the other style where it has them, else this style's (TextStyle.merge). */
    public TextStyle merge(TextStyle other) {
        if (other == null || other == DEFAULT) {
            return this;
        }
        // fontStyle 0 counts as unset, so merging a normal style onto an italic one stays italic.
        // In Compose fontStyle is nullable, and an explicit Normal replaces Italic.
        return new TextStyle(DrawScope.isSpecified(other.color) ? other.color : this.color,
                (other.fontSize & 0xff00000000L) != 0 ? other.fontSize : this.fontSize,
                other.fontWeight != null ? other.fontWeight : this.fontWeight,
                other.fontFamily != null ? other.fontFamily : this.fontFamily,
                (other.letterSpacing & 0xff00000000L) != 0 ? other.letterSpacing : this.letterSpacing,
                (other.lineHeight & 0xff00000000L) != 0 ? other.lineHeight : this.lineHeight,
                other.textAlign != 0 ? other.textAlign : this.textAlign,
                other.fontStyle != 0 ? other.fontStyle : this.fontStyle);
    }

    /**
     * copy$default: each value whose bit is set in mask keeps the style's own (1 color, 2 font
     * size, 4 font weight, 8 font family, 16 letter spacing, 32 line height, 64 text align, 128
     * font style).
     */
    public static TextStyle copy(TextStyle style, long color, long fontSize, FontWeightValue fontWeight, Typeface fontFamily, long letterSpacing, long lineHeight, Integer textAlign, Integer fontStyle, int mask) {
        return new TextStyle((mask & 1) != 0 ? style.color : color, (mask & 2) != 0 ? style.fontSize : fontSize, (mask & 4) != 0 ? style.fontWeight : fontWeight,
                (mask & 8) != 0 ? style.fontFamily : fontFamily, (mask & 16) != 0 ? style.letterSpacing : letterSpacing, (mask & 32) != 0 ? style.lineHeight : lineHeight,
                (mask & 64) != 0 || textAlign == null ? style.textAlign : textAlign, (mask & 128) != 0 || fontStyle == null ? style.fontStyle : fontStyle);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TextStyle)) {
            return false;
        }
        TextStyle other = (TextStyle) o;
        return this.color == other.color && this.fontSize == other.fontSize && java.util.Objects.equals(this.fontWeight, other.fontWeight)
                && this.fontFamily == other.fontFamily && this.letterSpacing == other.letterSpacing && this.lineHeight == other.lineHeight
                && this.textAlign == other.textAlign && this.fontStyle == other.fontStyle;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.color, this.fontSize, this.fontWeight, this.fontFamily, this.letterSpacing, this.lineHeight, this.textAlign, this.fontStyle);
    }
}
