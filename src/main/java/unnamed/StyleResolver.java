/*
 * Maps a ShapeKind to a concrete shape using the Tracker provided for STYLE_KEY in the current
 * composition. Most kinds return a Tracker field directly. Others derive a variant by copying a
 * Tracker shape with some corners replaced by TypographyDefaults.shape, and two kinds return fixed
 * shapes.
 */
package unnamed;

public abstract class StyleResolver {

    public static final CompositionKey STYLE_KEY;

    static {
        DefaultValueFactory styleResolver =
                new DefaultValueFactory(
                        (byte)20
                );
        STYLE_KEY = new CompositionKey(styleResolver, (byte)1);
    }

    public static final OutlineShape resolveStyle(ShapeKind style, ComposerHandle composer) {
        Tracker tracker = (Tracker) composer.consume(STYLE_KEY);

        // Dispatch is by ordinal, so reordering the ShapeKind constants changes which shape each
        // kind receives. Any ordinal outside 0 to 14 calls throwUnreachable.
        return switch (style.ordinal()) {
            case 0  -> tracker.extraExtraLarge;
            case 1  -> tracker.extraLarge;
            case 2  -> tracker.extraLargeIncreased;
            case 3  -> wrapWithDefaults(tracker.extraLarge);
            case 4  -> tracker.extraSmall;
            case 5  -> wrapWithDefaults(tracker.extraSmall);
            case 6  -> RoundShapes.full;
            case 7  -> tracker.large;
            // In each copy call, the last argument has bit i set exactly where corner argument i+1
            // is null. This gives 6 here (arguments 2 and 3 null), 9 in case 10 and 3 in
            // wrapWithDefaults.
            case 8  -> CornerShape.copy(tracker.large, TypographyDefaults.shape, null, null, TypographyDefaults.shape, 6);
            case 9  -> tracker.largeIncreased;
            case 10 -> CornerShape.copy(tracker.large, null, TypographyDefaults.shape, TypographyDefaults.shape, null, 9);
            case 11 -> wrapWithDefaults(tracker.large);
            case 12 -> tracker.medium;
            case 13 -> Constants.noCornerShape;
            case 14 -> tracker.small;
            default -> {
                UnreachableUtils.throwUnreachable();
                yield null;
            }
        };
    }

    /**
     * Leaves the first two corner arguments null and sets the last two to
     * TypographyDefaults.shape. It serves cases 3, 5 and 11.
     */
    public static CornerShape wrapWithDefaults(CornerShape style) {
        return CornerShape.copy(style, null, null, TypographyDefaults.shape, TypographyDefaults.shape, 3);
    }
}
