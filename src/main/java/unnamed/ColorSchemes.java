/*
 * Two static factories that pass their seventeen colour roles straight into a ThemeColors, in the
 * same order. No role is checked, derived or adjusted here.
 */
package unnamed;

/**
 * Builds the light and dark colour schemes (Material lightColorScheme / darkColorScheme as AppTheme
 * calls them: every role it passes is used; mask marks the roles left to their defaults).
 */
public abstract class ColorSchemes {
    public static ThemeColors lightScheme(long primary, long onPrimary, long primaryContainer, long onPrimaryContainer, long secondary, long onSecondary, long secondaryContainer, long onSecondaryContainer, long background, long onBackground, long surface, long onSurface, long surfaceVariant, long onSurfaceVariant, long error, long errorContainer, long onErrorContainer, int mask) {
        // Every role is a long, so arguments swapped at a call site still compile and land in the
        // wrong role unnoticed; this order must match the constructor's.
        return new ThemeColors(primary, onPrimary, primaryContainer, onPrimaryContainer, secondary, onSecondary, secondaryContainer, onSecondaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, error, errorContainer, onErrorContainer);
    }

    public static ThemeColors darkScheme(long primary, long onPrimary, long primaryContainer, long onPrimaryContainer, long secondary, long onSecondary, long secondaryContainer, long onSecondaryContainer, long background, long onBackground, long surface, long onSurface, long surfaceVariant, long onSurfaceVariant, long error, long errorContainer, long onErrorContainer, int mask) {
        // Same body as lightScheme: the light and dark schemes differ only in the values the
        // caller passes.
        return new ThemeColors(primary, onPrimary, primaryContainer, onPrimaryContainer, secondary, onSecondary, secondaryContainer, onSecondaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, error, errorContainer, onErrorContainer);
    }
}
