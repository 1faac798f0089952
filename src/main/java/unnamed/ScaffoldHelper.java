package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The app theme's provider (MaterialTheme(colorScheme, shapes, typography, content)): the colour
 * scheme, shapes and typography locals, and the LDColors palette (ThemeLocals.LOCAL_COLORS) of the
 * scheme, for the content.
 */
public abstract class ScaffoldHelper {
    public static final CompositionLocal LOCAL_COLOR_SCHEME = CompositionLocals.staticCompositionLocalOf(() -> AppTheme.LightColors);
    public static final CompositionLocal LOCAL_SHAPES = CompositionLocals.staticCompositionLocalOf(() -> AppTheme.Spacing);
    public static final CompositionLocal LOCAL_TYPOGRAPHY = CompositionLocals.staticCompositionLocalOf(() -> AdapterCache.DEFAULT);

    public static void provide(ThemeColors colors, Tracker shapes, TextStyles typography, Function2 content, Composer composer, int changed, int defaults) {
        CompositionLocals.provide(new ProvidedValue[]{LOCAL_COLOR_SCHEME.provides(colors), LOCAL_SHAPES.provides(shapes),
                LOCAL_TYPOGRAPHY.provides(typography), ThemeLocals.LOCAL_COLORS.provides(colors.palette)}, content, composer, 0);
    }
}
