// Stand-in for androidx.glance.appwidget.GlanceAppWidget: an app widget whose content is a
// composable (given in compiled form: a lambda taking the composer and the changed flags). An
// update composes it for one widget (its AppWidgetId, Glance's GlanceId) and hands the RemoteViews
// to AppWidgetManager, one per reported size through RemoteViewsFactory; updateAll does so for
// every widget of the app's receivers that show this widget.
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.SizeF
import android.widget.RemoteViews

abstract class GlanceAppWidget {
    abstract fun provideContent(context: Context): Function2<Any?, Any?, Any?>

    /**
     * Composes the content for the widget glanceId and shows it. Where the launcher reports the
     * sizes the widget is shown at (API 31 and up), the content is composed for each of them and
     * the system picks the one that fits (Glance's SizeMode.Exact); else for the smallest size.
     */
    fun update(context: Context, receiver: ComponentName, glanceId: AppWidgetId) {
        // Runs synchronously on the calling thread, where Glance's update is a suspend function.
        val appWidgetId = glanceId.appWidgetId
        val manager = AppWidgetManager.getInstance(context)
        val options = manager.getAppWidgetOptions(appWidgetId)
        val renderer = WidgetRenderer(context, receiver, appWidgetId)
        @Suppress("DEPRECATION")
        val sizes = if (Build.VERSION.SDK_INT >= 31) options.getParcelableArrayList<SizeF>(AppWidgetManager.OPTION_APPWIDGET_SIZES) else null
        // Composes for each reported size although no size mode is set, where Glance's default
        // SizeMode.Single composes once, for the minimum size.
        if (!sizes.isNullOrEmpty()) {
            val bySize = LinkedHashMap<SizeF, RemoteViews>()
            for (size in sizes) bySize[size] = renderer.render(provideContent(context), size.width, size.height)
            manager.updateAppWidget(appWidgetId, RemoteViewsFactory.INSTANCE.createRemoteViews(bySize))
            return
        }
        val density = context.resources.displayMetrics.density
        val info = manager.getAppWidgetInfo(appWidgetId)
        // the size the launcher reports, else the provider's minimum size
        var width = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 0).toFloat()
        var height = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 0).toFloat()
        if (width == 0f && info != null) width = info.minWidth / density
        if (height == 0f && info != null) height = info.minHeight / density
        manager.updateAppWidget(appWidgetId, renderer.render(provideContent(context), width, height))
    }

    fun updateAll(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        val query = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.packageName)
        for (resolved in context.packageManager.queryBroadcastReceivers(query, 0)) {
            val receiver = ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name)
            val instance = Class.forName(receiver.className).getDeclaredConstructor().newInstance()
            if (instance !is GlanceAppWidgetReceiver || instance.glanceAppWidget.javaClass != javaClass) continue
            for (id in manager.getAppWidgetIds(receiver)) update(context, receiver, AppWidgetId(id))
        }
    }
}
