/*
 * Builds the intent that opens the grant screen for a category and starts it, reporting a start
 * failure instead of throwing.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** Opens the screen where the user grants what a section needs. */
object PermissionController {

    /**
     * Health Connect: the permission request for [permissions] (HealthPermissionContract kind 1).
     * Screen time: the usage access settings, where the app is switched on. Started as a new task
     * from [context]; a failure to start comes back as the Result's failure.
     */
    @JvmStatic
    fun request(context: Context, permissions: Set<String>, category: LogCategory): Result<Unit> = runCatching {
        // Every category other than SCREEN_TIME takes the Health Connect path.
        val intent = if (category == LogCategory.SCREEN_TIME) {
            Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        } else {
            HealthPermissionContract("com.google.android.apps.healthdata", 1).createIntent(context, permissions)
        }
        // The new-task flag is needed because the context need not be an Activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
