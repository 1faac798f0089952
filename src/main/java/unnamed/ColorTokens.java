/*
 * Each constant is computed once, when the class initialises, by packing a 32-bit ARGB literal
 * through ColorValue.fromArgb into the long form the scheme builders take. The first block names
 * fifteen light roles and the second thirteen dark ones.
 */
package unnamed;

/**
 * The colour values of the app's light and dark schemes (AppTheme.LightColors / DarkColors), as
 * packed Compose colours. Dark text on a light ground and the reverse, one blue accent for primary
 * controls, one red for errors; the secondary colour serves both themes.
 */
public abstract class ColorTokens {
    public static final long primaryLight = ColorValue.fromArgb(0xFF1F62D0);
    /**
     * Every literal here starts with FF, the alpha byte of ARGB, so all of these colours are fully
     * opaque.
     */
    public static final long onPrimaryLight = ColorValue.fromArgb(0xFFFFFFFF);
    /**
     * Has the same value as onPrimaryContainerDark: the light container's fill equals the text
     * colour on the dark container.
     */
    public static final long primaryContainerLight = ColorValue.fromArgb(0xFFD8E4FB);
    public static final long onPrimaryContainerLight = ColorValue.fromArgb(0xFF0B2858);
    public static final long secondary = ColorValue.fromArgb(0xFF56657A);
    public static final long secondaryContainerLight = ColorValue.fromArgb(0xFFE2E7EF);
    public static final long onSecondaryContainerLight = ColorValue.fromArgb(0xFF1A2433);
    public static final long backgroundLight = ColorValue.fromArgb(0xFFF6F7F9);
    public static final long onSurfaceLight = ColorValue.fromArgb(0xFF1A1C1F);
    /**
     * Has the same value as onPrimaryLight.
     */
    public static final long surfaceLight = ColorValue.fromArgb(0xFFFFFFFF);
    public static final long surfaceVariantLight = ColorValue.fromArgb(0xFFE3E6EB);
    public static final long onSurfaceVariantLight = ColorValue.fromArgb(0xFF555D6B);
    public static final long errorLight = ColorValue.fromArgb(0xFFC0282D);
    public static final long errorContainerLight = ColorValue.fromArgb(0xFFFCE1E1);
    public static final long onErrorContainerLight = ColorValue.fromArgb(0xFF5B1014);

    /**
     * The dark block defines no onPrimary or secondary value of its own.
     */
    public static final long primaryDark = ColorValue.fromArgb(0xFF3A74DA);
    public static final long primaryContainerDark = ColorValue.fromArgb(0xFF1C3357);
    public static final long onPrimaryContainerDark = ColorValue.fromArgb(0xFFD8E4FB);
    public static final long secondaryContainerDark = ColorValue.fromArgb(0xFF2C3644);
    public static final long onSecondaryContainerDark = ColorValue.fromArgb(0xFFDCE3EE);
    public static final long backgroundDark = ColorValue.fromArgb(0xFF111317);
    public static final long onSurfaceDark = ColorValue.fromArgb(0xFFE4E6EA);
    public static final long surfaceDark = ColorValue.fromArgb(0xFF1B1E23);
    public static final long surfaceVariantDark = ColorValue.fromArgb(0xFF2B3039);
    public static final long onSurfaceVariantDark = ColorValue.fromArgb(0xFFA8AFBB);
    public static final long errorDark = ColorValue.fromArgb(0xFFF26D6D);
    public static final long errorContainerDark = ColorValue.fromArgb(0xFF5A1A1C);
    public static final long onErrorContainerDark = ColorValue.fromArgb(0xFFFDDADA);
}
