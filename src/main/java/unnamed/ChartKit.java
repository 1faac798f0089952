/*
 * Draws the mark as a spacer with no content but its background, so its size and colour come
 * entirely from the modifier chain built from level: full width, 20 by 4 padding, a height, then a
 * rounded fill.
 */
package unnamed;

/**
 * The status mark of the screen time home (its code is not in the source; written from its
 * caller, ScreenTimeContent): a bar across the width under the heading, in the warning colour
 * when a delivery failed, the accent when one went through, a flat line otherwise.
 * Defaults bit 1: no modifier.
 */
public final class ChartKit {
    private ChartKit() {
    }

    public static void statusIndicator(Modifier modifier, Severity level, Composer composer, int changed, int defaults) {
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
        // Warning and Normal get their own colours and every other level falls to flatLine; the
        // height below tests Flat alone, so a level other than these three would be
        // flatLine-coloured yet 3 tall.
        long color = level == Severity.Warning ? colors.warning : level == Severity.Normal ? colors.accent : colors.flatLine;
        Modifier base = (defaults & 1) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        FoundationLayouts.spacer(BackgroundModifiers.background(SizeModifiers.height(Paddings.padding(SizeModifiers.fillMaxWidth(base, 1.0F), 20.0F, 4.0F, 20.0F, 4.0F), level == Severity.Flat ? 1.0F : 3.0F),
                color, RoundedCornerShape.of(2.0F)), composer);
    }
}
