/*
 * A static helper that turns one builder flag on in place; callers need API 28 or newer, where
 * that setter exists.
 */
package unnamed;

import android.text.StaticLayout;

/** StaticLayout.Builder calls from API 28: line spacing taken from fallback fonts too. */
public final class StaticLayoutApi28 {
    private StaticLayoutApi28() {
    }

    public static void apply(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }
}
