/*
 * Returns the modifier it receives untouched for any index, so callers can wrap each section by
 * its place without changing its layout or drawing.
 */
package unnamed;

/**
 * The appearing of a screen's sections one after the other, by their place (its code is not in the
 * source; written from its callers in NerdStatsContent, CoroutineUtils.withPadding there). The
 * Compose stand-in has no animation engine, so a section shows at its end state at once: the
 * modifier stays as it is.
 */
public final class SectionAppear {
    private SectionAppear() {
    }

    public static Modifier item(Modifier modifier, int index) {
        return modifier;
    }
}
