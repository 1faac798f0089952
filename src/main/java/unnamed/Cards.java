/*
 * Builds a card by layering modifiers on the caller's. Width fills the parent first, then comes
 * the tile background in a 12-unit rounded shape, then a 1-unit border in the same shape. The
 * content is laid out in a column aligned top and start.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A card (its code is not in the source; written from its callers in MoreScreenBody): the content
 * in a full-width column on the palette's tile colour with a rounded edge in its border colour.
 */
public final class Cards {
    private Cards() {
    }

    public static void card(Modifier modifier, float elevation, Function2 content, Composer composer, int changed, int defaults) {
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
        RoundedCornerShape shape = RoundedCornerShape.of(12.0F);
        // The background comes before the border in the chain, so the border outlines the filled
        // shape. A null modifier starts from the empty one.
        Modifier surface = BackgroundModifiers.border(BackgroundModifiers.background(SizeModifiers.fillMaxWidth(modifier == null ? EmptyModifier.INSTANCE : modifier, 1.0F), colors.tile, shape), 1.0F, colors.tileBorder, shape);
        FoundationLayouts.column(surface, Arrangements.TOP, Alignments.Start, (Function3) (scope, c, f) -> {
            // The column scope is not passed on; content is invoked with the composer and 0
            // changed flags.
            content.invoke(c, Integer.valueOf(0));
            return Unit.INSTANCE;
        }, composer, 0);
    }
}
