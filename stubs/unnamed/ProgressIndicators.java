package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for androidx.compose.material3.ProgressIndicatorKt.LinearProgressIndicator(progress,
 * modifier): a full-width track 4 dp high in Material 3's default track colour, filled from the
 * start to the fraction of progress (0 to 1) in its default indicator colour.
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
}
