/*
 * Exposes one static composition local for the palette. A provider higher in the tree must supply
 * a ColorPalette before any screen reads it.
 */
package unnamed;

/**
 * The app's theme locals: the LDColors palette (ColorPalette) the screens consume.
 */
public abstract class ThemeLocals {
    /**
     * The palette local. Nothing in the app provides a default palette, so reading it outside a
     * provider fails, as a static local without a default does.
     */
    public static final CompositionLocal LOCAL_COLORS = CompositionLocals.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("No LDColors provided");
    });
}
