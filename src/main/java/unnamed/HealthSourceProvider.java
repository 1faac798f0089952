/*
 * Returns a new MqttSession over the given context on every call. Nothing is cached, so two calls
 * yield two distinct objects.
 */
package unnamed;

import android.content.Context;

import com.calvatec.lifedashboard.MqttSession;

/**
 * Static helpers that callers reach through one holder.
 */
public abstract class HealthSourceProvider {
    // The settings of the app that context belongs to.
    public static MqttSession session(Context context) {
        return new MqttSession(context);
    }
}
