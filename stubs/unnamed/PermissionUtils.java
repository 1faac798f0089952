package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Stand-in for androidx.core's ContextCompat.getMainExecutor: runs tasks on the context's main
 * thread.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static Executor mainExecutor(Context context) {
        // This stub calls Context.getMainExecutor directly, which exists only from API 28;
        // ContextCompat falls back to a main-looper Handler on older versions.
        return context.getMainExecutor();
    }
}
