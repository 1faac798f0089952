/*
 * Draws a tappable text label without the Material button container. The caller's modifier gets a
 * click handler and padding, and the label is drawn as basic text in the primary colour. That
 * colour is read from the colour scheme provided through the composer.
 */
package unnamed;

/**
 * Material buttons (androidx.compose.material3.ButtonKt) as the code calls them.
 */
public final class ButtonComposables {
    private ButtonComposables() {
    }

    /** TextButton with a plain label: the label in the default style and the scheme's primary colour, padded, that runs onClick when tapped. */
    public static void TextButton(String label, Modifier modifier, kotlin.jvm.functions.Function0 onClick, Composer composer, int changed) {
        // A null modifier falls back to the empty modifier, so then() always has a receiver.
        Modifier base = modifier == null ? EmptyModifier.INSTANCE : modifier;
        Modifier clickable = base.then(new ClickableElement(null, null, true, true, null, new Role(0), onClick));
        // The padding is chained after the click handler, so the tappable area includes the padded
        // space around the label.
        BasicText.text(label, Paddings.padding(clickable, 12.0F, 8.0F), TextStyle.DEFAULT, 1, true, Integer.MAX_VALUE, 1, ((ThemeColors) composer.consume(ScaffoldHelper.LOCAL_COLOR_SCHEME)).primary, composer, 0);
    }
}
