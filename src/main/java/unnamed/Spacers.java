/*
 * Wraps content in a column aligned to the top and start whose minimum height is maxHeight, with
 * no maximum set.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * The column that holds a scrolling panel body (its code is not in the source; written from its
 * caller, PanelBodyLambda): at least maxHeight high, so a body shorter than the visible box still
 * fills it.
 */
public abstract class Spacers {
    public static final void maxHeightBox(float maxHeight, int changed, Function3 content, Composer composer, Modifier modifier) {
        // An infinite maxHeight cannot serve as a minimum, so the modifier is used unchanged.
        Modifier column = Float.isInfinite(maxHeight) ? modifier : SizeModifiers.heightIn(modifier, maxHeight, Float.NaN);
        FoundationLayouts.column(column, Arrangements.TOP, Alignments.Start, content, composer, changed >> 3);
    }
}
