/*
 * One static call that turns on bounds-based width for the builder in place; it needs API 35 or
 * newer.
 */
package unnamed;

import android.text.StaticLayout;

/** StaticLayout.Builder calls from API 35: the width takes in the glyphs' drawn bounds. */
public final class StaticLayoutApi35 {
    private StaticLayoutApi35() {
    }

    public static void apply(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(true);
    }
}
