/*
 * Static helper that writes warnings to the Android log under one fixed tag.
 */
package unnamed;

import android.util.Log;

/**
 * Shared diagnostic helpers.
 */
public final class Diagnostics {
    private Diagnostics() {
    }

    // Logs the three parts, joined, as a warning; the caller carries on.
    public static void warn(String prefix, Object value, String suffix) {
        // String concatenation turns a null value into "null" instead of throwing.
        Log.w("LifeDashboard", prefix + value + suffix);
    }
}
