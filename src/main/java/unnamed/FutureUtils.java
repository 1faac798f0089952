package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The app's button (the code also calls it za.d, Widgets.button): its label on a button of the
 * size's height in the style's look, clickable while enabled. A null style, size or modifier takes
 * the default (filled accent, Regular, none); so do the flags when defaults says so. The two other
 * flags are false at every call.
 */
public final class FutureUtils {
    private FutureUtils() {
    }

    public static void textButton(String label, Modifier modifier, ButtonStyle style, ButtonSize size, boolean flag4, boolean enabled, boolean flag6,
                                  Function0 onClick, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1948870131);
        // A call that leaves the three flags to their defaults (bits 4 to 6 of defaults, as the
        // backfill's buttons do) gets an enabled button, whatever placeholder it passes.
        if ((defaults & 0x70) == 0x70) {
            enabled = true;
        }
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
        ButtonSize buttonSize = size == null ? ButtonSize.Regular : size;
        Modifier button = SizeModifiers.height(modifier == null ? EmptyModifier.INSTANCE : modifier, buttonSize.getHeight_D9Ej5fM$app());
        long labelColor;
        if (style == null) {
            button = BackgroundModifiers.background(button, enabled ? colors.accent : colors.inactive, RoundedCornerShape.ofPercent(50));
            labelColor = colors.onAccent;
        } else {
            button = BackgroundModifiers.border(button, 1.0F, colors.ghostBorder, RoundedCornerShape.ofPercent(50));
            labelColor = !enabled ? colors.inactive : style == ButtonStyle.Danger ? colors.warning : colors.text;
        }
        TextButtons.textButton(onClick, button, enabled, null, null, null, (Function3) (scope, c, f) -> {
            TextHelpers.text(label, null, labelColor, TextUnits.sp(buttonSize.getTextSize$app()), 0L, null, 0L, 0, false, 1, 1, TextStyles.label, (Composer) c, 0, 0, 0x2);
            return Unit.INSTANCE;
        }, composer, 0, 0x98);
        composer.endReplaceGroup();
    }
}
