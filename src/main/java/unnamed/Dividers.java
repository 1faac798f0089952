/*
 * Draws a divider as a spacer, full width and 1 dp tall, with the palette's divider colour as its
 * background.
 */
package unnamed;

/** The app's divider (a HorizontalDivider): a full-width 1 dp line in the style's colour. */
public final class Dividers {
    private Dividers() {
    }

    /** Defaults: bit 1 modifier (none). */
    public static void divider(Modifier modifier, DividerStyle style, Composer composer, int changed, int defaults) {
        // This replace group must be closed by the endReplaceGroup call below, or the composer's
        // groups become unbalanced.
        composer.startReplaceGroup(-1531120128);
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
        // Falls back to the empty modifier when bit 1 of defaults is set or the modifier is null.
        Modifier base = (defaults & 1) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        Modifier line = BackgroundModifiers.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), 1.0F), colors.divider, RectangleShape.INSTANCE);
        FoundationLayouts.spacer(line, composer);
        composer.endReplaceGroup();
    }
}
