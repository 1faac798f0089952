/*
 * A composable that puts content in a full-size box at the top start and adds the palette's ground
 * background unless transparent is set. It also registers a restart block so that recomposition
 * can call Show again with the same arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The app's screen surface: fills the window with the theme's ground colour and composes the
 * content on it; transparent leaves the window's own background showing instead.
 */
public final class StatusScreen {
    private StatusScreen() {
    }

    public static void Show(boolean transparent, Function2 content, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1180713354);
        ColorPalette colors = (ColorPalette) c.consume(ThemeLocals.LOCAL_COLORS);
        Modifier surface = SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0f);
        if (!transparent) {
            surface = BackgroundModifiers.background(surface, colors.ground, RectangleShape.INSTANCE);
        }
        FoundationLayouts.box(surface, Alignments.TopStart, false, (scope, bc, bf) -> {
            // The box's own flags are ignored; content is always invoked with 0.
            content.invoke(bc, Integer.valueOf(0));
            return Unit.INSTANCE;
        }, c, 0);
        ScopeUpdateRecord scope = c.endRestartGroup();
        // A null scope leaves no restart block; otherwise the block reruns Show with the low bit
        // of changed set.
        if (scope != null) {
            scope.updateBlock = (rc, f) -> {
                Show(transparent, content, (Composer) rc, Composer.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }
}
