/*
 * Supplies small helpers for the screen time section. One builds a destination label from a URL
 * and the list that URL appears in. The others wrap shared text, padding, width and inset calls
 * with this screen's fixed dp values. The composable helpers read theme and size values from the
 * composer, and they pass their changed flags straight through or drop them.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * Pieces of the screen time home (their code is not in the source; written from their caller,
 * ScreenTimeSection): a destination's title, the screen's heading, the wide layout check, a status
 * line and the spacer over the navigation bar.
 */
public final class ScreenKit {
    private ScreenKit() {
    }

    /**
     * A webhook destination's title: Home Assistant for a Home Assistant webhook (its path under
     * /api/webhook/), else the host it posts to, numbered where several destinations share it.
     */
    public static String destinationLabel(DestinationEntry target, List destinations, String homeAssistant) {
        // The target URL is trimmed before parsing, and every other entry is trimmed the same way,
        // so surrounding spaces never stop two entries from matching.
        Uri uri = Uri.parse(target.url.trim());
        String path = uri.getPath();
        // Only the path prefix is checked. The host of such a URL does not matter, and no
        // numbering is applied.
        if (path != null && path.startsWith("/api/webhook/")) {
            return homeAssistant;
        }
        // If there is no parsed host, the whole trimmed text stands in for it. That text is
        // compared against the other entries' parsed hosts.
        String host = uri.getHost() != null ? uri.getHost() : target.url.trim();
        int same = 0;
        int position = 0;
        // Counts the entries that share the host, in list order, and records the count reached at
        // the target itself, compared by identity. Example: hosts a, b, a with the target third
        // give same 2 and position 2, so the label is "a (2)". If the target is not in the list by
        // identity, position stays 0.
        for (Object item : destinations) {
            DestinationEntry other = (DestinationEntry) item;
            if (host.equals(Uri.parse(other.url.trim()).getHost())) {
                same++;
                if (other == target) {
                    position = same;
                }
            }
        }
        return same > 1 ? host + " (" + position + ")" : host;
    }

    /** The screen's heading: one line in the title style, padded as the section's rows. */
    public static void screenHeading(String text, Modifier modifier, Composer composer, int changed) {
        // The padding is 20 dp at each side, 16 dp above and 4 dp below. A null modifier starts
        // from the empty modifier.
        LazyFactory.sectionTitle(text, Paddings.padding(modifier == null ? EmptyModifier.INSTANCE : modifier, 20.0F, 16.0F, 20.0F, 4.0F), composer, changed);
    }

    /** Whether the window is wider than a phone held upright, where cards and buttons stack. */
    public static boolean isWideLayout(Composer composer) {
        // The exact negation of isCompactWidth: true whenever the width is not compact.
        return !LazyFactory.isCompactWidth(composer);
    }

    /**
     * A status line: the text in color after a gap of topPadding dp, at the label size for Small.
     * Defaults: bit 2 modifier, bit 4 colour (the palette's muted text), bit 8 no gap.
     */
    public static void statusLine(String text, Modifier modifier, long color, float topPadding, BannerSize size, Composer composer, int changed, int defaults) {
        // Bit 2 and a null modifier both start from the empty modifier. The text is then padded 20
        // dp at each side and nothing above or below.
        Modifier base = (defaults & 2) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        // With bit 4 set, the color argument is ignored and the palette's muted color is read from
        // the theme local.
        long shown = (defaults & 4) != 0 ? ((ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS)).muted : color;
        // Any size other than Small passes null as the text size. Example: defaults 8 with
        // topPadding 12 still gives a gap of 0.
        LdText.body(text, Paddings.padding(base, 20.0F, 0.0F, 20.0F, 0.0F), shown, (defaults & 8) != 0 ? 0.0F : topPadding, size == BannerSize.Small ? TextSize.Small : null, composer, 0, 0);
    }

    /** The height of the navigation bar at the bottom of the window, as a modifier. */
    public static Modifier bottomInset(Composer composer) {
        // Reads the current bottom inset from Sizes and turns it into a height modifier.
        return ConditionUtils.bottomHeight(Sizes.current(composer).bottomInsets);
    }

    /** A spacer of the given height modifier (defaults bit 2: no other modifier). */
    public static void spacer(Modifier height, Modifier modifier, Composer composer, int changed, int defaults) {
        // The height is chained after the caller's modifier with then, so it comes last in the
        // chain.
        FoundationLayouts.spacer((defaults & 2) != 0 || modifier == null ? height : modifier.then(height), composer);
    }
}
