/*
 * Draws a bar across the full width with the given padding, 2 high and filled with a theme colour
 * chosen by severity. Any severity other than Warning or Flat, including null, uses the accent
 * colour.
 */
package unnamed;

/**
 * The line under a section title that tells the section's state by its colour (its code is not in
 * the source; written from its caller in NerdStatsContent, ErrorMessages.show there): the accent
 * for Normal, the warning colour for Warning, the flat line colour for Flat. Defaults: bit 1 the
 * modifier.
 */
public final class SeverityLine {
    private SeverityLine() {
    }

    public static void show(Modifier modifier, Severity severity, Composer composer, int changed, int defaults) {
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
        // When defaults & 1 is set, or the modifier is null, the empty modifier is used instead.
        Modifier base = (defaults & 1) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        long color = severity == Severity.Warning ? colors.warning : severity == Severity.Flat ? colors.flatLine : colors.accent;
        FoundationLayouts.spacer(BackgroundModifiers.background(SizeModifiers.height(Paddings.padding(SizeModifiers.fillMaxWidth(base, 1.0F), 0.0F, 6.0F), 2.0F), color, RectangleShape.INSTANCE), composer);
    }
}
