/*
 * Applies the caller's default-argument mask, then delegates to the shared button, so callers can
 * leave omitted arguments as placeholders.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The app's button with its defaults (the $default form of FutureUtils.textButton): defaults bit 2
 * modifier, 4 style, 8 size and 32 enabled (true); the button itself is FutureUtils.textButton.
 */
public final class Buttons {
    private Buttons() {
    }

    public static void primary(String label, Modifier modifier, ButtonStyle style, ButtonSize size, boolean flag4, boolean enabled, boolean flag6,
                               Function0 onClick, Composer composer, int changed, int defaults) {
        // A set bit swaps the argument for null so the button picks its own default, while bit 32
        // forces enabled to true. For example, defaults 6 clears modifier and style but keeps
        // size.
        FutureUtils.textButton(label, (defaults & 2) != 0 ? null : modifier, (defaults & 4) != 0 ? null : style, (defaults & 8) != 0 ? null : size,
                flag4, (defaults & 32) != 0 || enabled, flag6, onClick, composer, changed, 0);
    }
}
