/*
 * Resolves colour resources for the widget against the given context's theme, so colours that
 * refer to theme attributes take that theme's values.
 */
package unnamed;

import android.content.Context;

/**
 * The companion of the widget class SyncInput: reads the widget's colours from the resources.
 */
public final class SyncInputCompanion {
    /** The ARGB colour of a colour resource, in the context's theme. */
    public int colorOf(Context context, int id) {
        return context.getResources().getColor(id, context.getTheme());
    }
}
