/*
 * Wraps startActivity so the caller gets a boolean instead of an exception when the intent cannot
 * be started.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Starts an activity where one may be missing or refused.
 */
public final class ActivityStarter {
    /**
     * Starts the intent from context. False when it can't start: no activity handles it, or the
     * app may not start it.
     */
    public static boolean tryStart(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException unused) {
            // Any RuntimeException counts as failure, which covers both the case with no matching
            // activity and a refused start.
            return false;
        }
    }
}
