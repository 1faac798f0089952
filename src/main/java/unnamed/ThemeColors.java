/*
 * Holds seventeen packed colour roles and derives the screens' palette from them once, in the
 * constructor. Every field is final, so a scheme with other roles needs a new instance, which
 * builds its own palette.
 */
package unnamed;

/**
 * The app's colour scheme (the Material colour roles AppTheme builds through ColorSchemes), with the
 * LDColors palette (ColorPalette) the screens read, taken from the same roles.
 */
public final class ThemeColors {
    public final long primary;
    public final long onPrimary;
    public final long primaryContainer;
    public final long onPrimaryContainer;
    public final long secondary;
    public final long onSecondary;
    public final long secondaryContainer;
    public final long onSecondaryContainer;
    public final long background;
    public final long onBackground;
    public final long surface;
    public final long onSurface;
    public final long surfaceVariant;
    public final long onSurfaceVariant;
    public final long error;
    public final long errorContainer;
    public final long onErrorContainer;
    /**
     * Built from the constructor's arguments and never changed afterwards. Several slots share a
     * role: primary appears twice, surfaceVariant three times and onSurfaceVariant four times.
     */
    public final ColorPalette palette;

    /**
     * Every argument is a long, so parameter order alone decides which colour fills each role,
     * here and in ColorPalette. Swapping two arguments still compiles and swaps the colours. The
     * translucent palette slots are onSurface, error or onSurfaceVariant at fixed alphas from 0.08
     * to 0.6.
     */
    public ThemeColors(long primary, long onPrimary, long primaryContainer, long onPrimaryContainer, long secondary, long onSecondary, long secondaryContainer, long onSecondaryContainer, long background, long onBackground, long surface, long onSurface, long surfaceVariant, long onSurfaceVariant, long error, long errorContainer, long onErrorContainer) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.primaryContainer = primaryContainer;
        this.onPrimaryContainer = onPrimaryContainer;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.secondaryContainer = secondaryContainer;
        this.onSecondaryContainer = onSecondaryContainer;
        this.background = background;
        this.onBackground = onBackground;
        this.surface = surface;
        this.onSurface = onSurface;
        this.surfaceVariant = surfaceVariant;
        this.onSurfaceVariant = onSurfaceVariant;
        this.error = error;
        this.errorContainer = errorContainer;
        this.onErrorContainer = onErrorContainer;
        // The palette's roles: ground and text, the accent (primary controls) and what sits on it,
        // quiet and inactive tones, tiles and lines, the warning (error) set.
        this.palette = new ColorPalette(background, onBackground, primary, primaryContainer, primary, onPrimaryContainer, onPrimary,
                onSurfaceVariant, onSurfaceVariant, secondary, ColorValue.withAlpha(0.38F, onSurface), surface,
                ColorValue.withAlpha(0.16F, onSurface), ColorValue.withAlpha(0.12F, onSurface), ColorValue.withAlpha(0.08F, onSurface),
                ColorValue.withAlpha(0.24F, onSurface), error, error, errorContainer, ColorValue.withAlpha(0.5F, error), onSurfaceVariant,
                ColorValue.withAlpha(0.4F, onSurfaceVariant), surface, ColorValue.withAlpha(0.6F, error), onErrorContainer, surfaceVariant,
                surfaceVariant, surfaceVariant, onSurfaceVariant);
    }
}
