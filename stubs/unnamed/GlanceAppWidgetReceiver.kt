// Stand-in for androidx.glance.appwidget.GlanceAppWidgetReceiver with Glance's
// ActionCallbackBroadcastReceiver: the AppWidgetProvider that updates its GlanceAppWidget for the
// ids the system hands it, and runs the action of a tapped widget element when its broadcast
// arrives (the action is made again from its class and parameters).
package unnamed

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle

abstract class GlanceAppWidgetReceiver : AppWidgetProvider() {
    abstract val glanceAppWidget: GlanceAppWidget

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (id in appWidgetIds) glanceAppWidget.update(context, ComponentName(context, javaClass), AppWidgetId(id))
    }

    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        glanceAppWidget.update(context, ComponentName(context, javaClass), AppWidgetId(appWidgetId))
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ACTION_RUN) {
            super.onReceive(context, intent)
            return
        }
        val parameters = LinkedHashMap<String, Any?>()
        for (key in intent.extras?.keySet().orEmpty()) {
            // Reads every prefixed extra as a string, so an extra of another type arrives as null,
            // where Glance's ActionParameters keep each value's type.
            if (key.startsWith(EXTRA_PARAMETER)) parameters[key.removePrefix(EXTRA_PARAMETER)] = intent.getStringExtra(key)
        }
        val actionClass = Class.forName(intent.getStringExtra(EXTRA_ACTION_CLASS)!!).asSubclass(WidgetAction::class.java)
        val action = actionClass.getConstructor(Map::class.java).newInstance(parameters)
        action.onAction(context, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID))
    }

    companion object {
        const val ACTION_RUN = "unnamed.glance.RUN_ACTION"
        const val EXTRA_ACTION_CLASS = "unnamed.glance.ACTION_CLASS"
        const val EXTRA_PARAMETER = "unnamed.glance.PARAMETER."
    }
}
