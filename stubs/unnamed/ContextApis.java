package unnamed;

import android.content.Context;

/**
 * Stand-in for androidx.core's ContextCompat.Api34Impl: Context.getDeviceId (API 34 and up).
 */
public final class ContextApis {
    private ContextApis() {
    }

    public static int deviceId(Context context) {
        return context.getDeviceId();
    }
}
