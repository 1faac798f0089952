package unnamed;

/**
 * Stand-in for androidx.compose.material3.TextKt.Text(String, ...) in the form the app calls it
 * (Text$default with the parameters R8 kept): text, modifier, color, fontSize, letterSpacing,
 * textDecoration (not drawn by the stand-in), lineHeight, overflow, softWrap, maxLines, minLines,
 * style; the default mask uses Text's own parameter bits (1 modifier, 2 color, 3..11 the font
 * values, 12 overflow, 13 softWrap, 14 maxLines, 15 minLines). Drawn with BasicText.
 */
public final class TextHelpers {
    private TextHelpers() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, long letterSpacing, Object textDecoration, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        Modifier m = (defaults & 2) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        long textColor = (defaults & 4) != 0 ? DrawScope.UNSPECIFIED_COLOR : color;
        TextStyle base = style != null ? style : TextStyle.DEFAULT;
        // Font values given to Text override the style's, as Text merges them into the style.
        TextStyle merged = base.merge(new TextStyle(DrawScope.UNSPECIFIED_COLOR, (defaults & 8) != 0 ? 0L : fontSize, null, null,
                (defaults & 0x80) != 0 ? 0L : letterSpacing, (defaults & 0x400) != 0 ? 0L : lineHeight, 0, 0));
        int textOverflow = (defaults & 0x1000) != 0 || overflow == 0 ? 1 : overflow;
        boolean wrap = (defaults & 0x2000) != 0 || softWrap;
        int lines = (defaults & 0x4000) != 0 ? Integer.MAX_VALUE : maxLines;
        int min = (defaults & 0x8000) != 0 || minLines < 1 ? 1 : minLines;
        // Neither given nor in the style: the content colour, which the theme's scheme sets on its background.
        long contentColor = DrawScope.isSpecified(merged.color) ? merged.color : ((ThemeColors) composer.consume(ScaffoldHelper.LOCAL_COLOR_SCHEME)).onBackground;
        // The fallback colour is read from the scheme's onBackground. Material 3's Text falls back
        // to LocalContentColor instead, so a Surface or button that provides another content
        // colour does not reach this text.
        BasicText.text(text, m, merged, textOverflow, wrap, lines, min, DrawScope.isSpecified(textColor) ? textColor : contentColor, composer, changed & 0xe);
    }
}
