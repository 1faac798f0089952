/*
 * Sets the pending-intent background activity start mode on a caller-supplied ActivityOptions,
 * with one fixed mode value per helper method.
 */
package unnamed;

import android.app.ActivityOptions;

public abstract class ActivityOptionsUtil {
    public static void allowBackgroundStart(ActivityOptions options) {
        options.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static void allowBackgroundStartIfVisible(ActivityOptions options) {
        options.setPendingIntentBackgroundActivityStartMode(4);
    }
}
