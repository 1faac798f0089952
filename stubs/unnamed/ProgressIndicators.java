package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for androidx.compose.material3.ProgressIndicatorKt.LinearProgressIndicator(progress,
 * modifier): a full-width track 4 dp high in Material 3's default track colour, filled from the
 * start to the fraction of progress (0 to 1) in its default indicator colour; and
 * CircularProgressIndicator(modifier, color, ...) without progress, whose turning the stand-in
 * does not animate: a 40 dp disc in the colour.
 */
public final class ProgressIndicators {
    private static final long TRACK = ColorValue.fromArgb(0xFFE7E0EC);
    private static final long INDICATOR = ColorValue.fromArgb(0xFF6750A4);

    private ProgressIndicators() {
    }

    public static void linear(float progress, Modifier modifier, Composer composer, int changed) {
        float fraction = Math.max(0.0F, Math.min(1.0F, progress));
        Modifier track = BackgroundModifiers.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), 4.0F), TRACK, RectangleShape.INSTANCE);
        FoundationLayouts.box(track, Alignments.TopStart, false, (Function3) (scope, c, f) -> {
            if (fraction > 0.0F) {
                FoundationLayouts.spacer(BackgroundModifiers.background(SizeModifiers.fillMaxHeight(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, fraction), 1.0F), INDICATOR, RectangleShape.INSTANCE), (Composer) c);
            }
            return Unit.INSTANCE;
        }, composer, 0);
    }

    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gapSize); defaults bit 1 modifier. */
    public static void circular(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize, Composer composer, int changed, int defaults) {
        Modifier base = (defaults & 1) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        // strokeWidth, trackColor, strokeCap and gapSize are ignored here; Compose draws a
        // spinning arc of that stroke over the track colour.
        FoundationLayouts.spacer(BackgroundModifiers.background(SizeModifiers.size(base, 40.0F), color == 0L ? INDICATOR : color, RoundedCornerShape.ofPercent(50)), composer);
    }
}
