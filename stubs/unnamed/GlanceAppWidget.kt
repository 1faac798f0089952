// Stand-in for androidx.glance.appwidget.GlanceAppWidget: an app widget whose content is a
// composable (given in compiled form: a lambda taking the composer and the changed flags). An
// update composes it for one widget id and hands the RemoteViews to AppWidgetManager; updateAll
// does so for every widget of the app's receivers that show this widget.
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

abstract class GlanceAppWidget {
    abstract fun provideContent(context: Context): Function2<Any?, Any?, Any?>

    fun update(context: Context, receiver: ComponentName, appWidgetId: Int) {
        val manager = AppWidgetManager.getInstance(context)
        val options = manager.getAppWidgetOptions(appWidgetId)
        val density = context.resources.displayMetrics.density
        val info = manager.getAppWidgetInfo(appWidgetId)
        // the size the launcher reports, else the provider's minimum size
        var width = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 0).toFloat()
        var height = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 0).toFloat()
        if (width == 0f && info != null) width = info.minWidth / density
        if (height == 0f && info != null) height = info.minHeight / density
        val views = WidgetRenderer(context, receiver, appWidgetId).render(provideContent(context), width, height)
        manager.updateAppWidget(appWidgetId, views)
    }

    fun updateAll(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        val query = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.packageName)
        for (resolved in context.packageManager.queryBroadcastReceivers(query, 0)) {
            val receiver = ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name)
            val instance = Class.forName(receiver.className).getDeclaredConstructor().newInstance()
            if (instance !is GlanceAppWidgetReceiver || instance.glanceAppWidget.javaClass != javaClass) continue
            for (id in manager.getAppWidgetIds(receiver)) update(context, receiver, id)
        }
    }
}
