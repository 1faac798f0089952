/*
 * Widget action that returns its given parameters and, when run, opens the app's launcher
 * activity.
 */
package unnamed

import android.content.Context
import android.content.Intent

/** A tap on the widget's background: opens the app at its launcher activity. */
class ItemLayout(private val parameters: Map<String, Any?>) : WidgetAction {
    override fun getParameters(): Map<String, Any?> = parameters

    override fun onAction(context: Context, appWidgetId: Int) {
        // A package without a launch intent yields null, and the tap then does nothing.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(launch)
    }
}
