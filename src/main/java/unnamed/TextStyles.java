/*
 * Builds the app's text styles from packed sp sizes: four fixed statics and two factories, all
 * with unspecified colour and the remaining TextStyle arguments at 0 or null. An instance holds
 * the three styles a theme passes in.
 */
package unnamed;

/**
 * The app's typography (Material Typography, as AppTheme hands it to the theme): the title, body
 * and label styles, also reachable as statics where a screen names the style directly.
 */
public final class TextStyles {
    public static final TextStyle title = new TextStyle(DrawScope.UNSPECIFIED_COLOR, TextUnits.sp(22.0F), FontWeightValue.MEDIUM, null, 0L, TextUnits.sp(28.0F), 0, 0);
    public static final TextStyle body = new TextStyle(DrawScope.UNSPECIFIED_COLOR, TextUnits.sp(16.0F), FontWeightValue.NORMAL, null, 0L, TextUnits.sp(24.0F), 0, 0);
    public static final TextStyle label = new TextStyle(DrawScope.UNSPECIFIED_COLOR, TextUnits.sp(14.0F), FontWeightValue.MEDIUM, null, 0L, TextUnits.sp(20.0F), 0, 0);
    public static final TextStyle caption = new TextStyle(DrawScope.UNSPECIFIED_COLOR, TextUnits.sp(12.0F), FontWeightValue.NORMAL, null, 0L, TextUnits.sp(16.0F), 0, 0);

    public final TextStyle titleStyle;
    public final TextStyle bodyStyle;
    public final TextStyle labelStyle;

    public TextStyles(TextStyle titleStyle, TextStyle bodyStyle, TextStyle labelStyle) {
        this.titleStyle = titleStyle;
        this.bodyStyle = bodyStyle;
        this.labelStyle = labelStyle;
    }

    /** A style of the size, weight, line height and letter spacing given (a headline figure). */
    public static TextStyle styleOf(long fontSize, FontWeightValue fontWeight, long lineHeight, long letterSpacing) {
        // The order differs from this method's: TextStyle's constructor takes letter spacing fifth
        // and line height sixth.
        return new TextStyle(DrawScope.UNSPECIFIED_COLOR, fontSize, fontWeight, null, letterSpacing, lineHeight, 0, 0);
    }

    /** A style of the size given; defaults bit 2 leaves the weight unset, bit 4 the line height. */
    public static TextStyle styleWithSize(long fontSize, FontWeightValue fontWeight, long lineHeight, int defaults) {
        // For example, defaults 6 unsets both weight and line height; defaults 14, which the Today
        // header passes, does the same, because bit 8 isn't read here.
        return new TextStyle(DrawScope.UNSPECIFIED_COLOR, fontSize, (defaults & 2) != 0 ? null : fontWeight, null, 0L, (defaults & 4) != 0 ? 0L : lineHeight, 0, 0);
    }
}
