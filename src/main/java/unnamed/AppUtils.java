/*
 * sessionOf builds a new MqttSession over the given context on every call; nothing is cached or
 * shared between callers.
 */
package unnamed;

import android.content.Context;

import com.calvatec.lifedashboard.MqttSession;

/**
 * Static helpers that callers reach through one holder.
 */
public abstract class AppUtils {
    // The settings of the app that context belongs to.
    public static MqttSession sessionOf(Context context) {
        return new MqttSession(context);
    }
}
