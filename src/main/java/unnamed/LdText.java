/*
 * One text composable: body resolves modifier, colour and style, then draws inside a replace group
 * with a fixed key.
 */
package unnamed;

/**
 * The app's body text (the code also calls it UiText.label, LazyFactory.NoteText): a text after a
 * gap of topPadding dp, in color (the palette's text colour when 0), at the body size or Small.
 */
public final class LdText {
    private LdText() {
    }

    public static void body(String text, Modifier modifier, long color, float topPadding, TextSize size, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1402215379);
        Modifier base = modifier == null ? EmptyModifier.INSTANCE : modifier;
        // 0 means unset, so the palette is read only then; any other value is used as the colour.
        long textColor = color != 0L ? color : ((ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS)).text;
        // Every size other than Small, null included, gives the body style.
        TextStyle style = size == TextSize.Small ? TextStyles.label : TextStyles.body;
        TextHelpers.text(text, Paddings.padding(base, 0.0F, topPadding, 0.0F, 0.0F), textColor, 0L, 0L, null, 0L, 0, true, Integer.MAX_VALUE, 1, style, composer, 0, 0, 0);
        composer.endReplaceGroup();
    }
}
