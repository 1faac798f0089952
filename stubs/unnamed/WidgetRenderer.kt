// Stand-in for the Glance session that composes an app widget and translates what it emitted into
// RemoteViews (androidx.glance.appwidget's AppWidgetSession and translateComposition): the content
// is composed on the Compose stand-in's composer, with the widget's size provided as a local; the
// tree of WidgetElements it emitted becomes nested RemoteViews (a column is a vertical
// LinearLayout, a box a LinearLayout whose gravity is the box's alignment, an image an ImageView
// with the layout of its scale, RemoteViews the code made are kept as they are), and the modifiers become RemoteViews actions (padding, size, background, content
// description, and a tap that broadcasts the action to the widget's receiver).
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RemoteViews
import com.calvatec.lifedashboard.R

class WidgetRenderer(
    private val context: Context,
    private val receiver: ComponentName,
    private val appWidgetId: Int,
) {
    private val density = context.resources.displayMetrics.density

    /** Composes the content once for a widget of this size (dp) and returns its RemoteViews. */
    fun render(content: Function2<Any?, Any?, Any?>, widthDp: Float, heightDp: Float): RemoteViews {
        val locals = LocalValueMap.EMPTY.plus(arrayOf(WidgetLocals.size.local.provides(SizeValue(SizeValue.pack(widthDp, heightDp)))))
        val composer = Composer(null, locals, null)
        try {
            composer.setContent(content)
            val top = ArrayList<WidgetElement>()
            collect(composer.root, top)
            val root = if (top.size == 1) top[0] else BoxElement().also { it.children.addAll(top) }
            return toRemoteViews(root)
        } finally {
            composer.dispose()
        }
    }

    private fun collect(group: Composer.Group, out: MutableList<WidgetElement>) {
        for (child in group.children) {
            val node = child.node
            if (child.isNode && node is WidgetElement) {
                node.children.clear()
                collect(child, node.children)
                out.add(node)
            } else {
                collect(child, out)
            }
        }
    }

    private fun toRemoteViews(element: WidgetElement): RemoteViews {
        val pkg = context.packageName
        val views: RemoteViews
        val id: Int
        // Only columns, images, RemoteViews and boxes are handled here, whereas Glance also
        // translates rows, text, buttons and other elements.
        when (element) {
            is ColumnElement -> {
                views = RemoteViews(pkg, R.layout.glance_column)
                id = R.id.glance_column
                // Glance's horizontal alignment: 0 start, 1 centre, 2 end
                val horizontal = when (element.horizontalAlignment) {
                    1 -> Gravity.CENTER_HORIZONTAL
                    2 -> Gravity.END
                    else -> Gravity.START
                }
                views.setInt(id, "setGravity", horizontal or element.verticalAlignment)
            }
            is ImageElement -> {
                // an ImageView's scale type is not settable through RemoteViews: one layout per scale
                views = RemoteViews(pkg, when (element.scale) {
                    1 -> R.layout.glance_image_crop
                    2 -> R.layout.glance_image_fill
                    else -> R.layout.glance_image
                })
                id = R.id.glance_image
                views.setImageViewResource(id, element.source.resId)
                element.tint?.let { views.setInt(id, "setColorFilter", it.color) }
                views.setContentDescription(id, element.contentDescription)
            }
            is RemoteViewsElement -> {
                // the code's own views go into a frame that takes the modifiers
                views = RemoteViews(pkg, R.layout.glance_box)
                id = R.id.glance_box
                views.removeAllViews(id)
                views.addView(id, element.remoteViews)
            }
            else -> {
                views = RemoteViews(pkg, R.layout.glance_box)
                id = R.id.glance_box
                views.setInt(id, "setGravity", (element as BoxElement).alignment.gravity)
            }
        }
        if (element.children.isNotEmpty()) {
            val parent = if (element is RemoteViewsElement) element.remoteViews else views
            val target = if (element is RemoteViewsElement && element.containerId != -1) element.containerId else id
            // an update applied to the views already shown replaces the children instead of adding more
            parent.removeAllViews(target)
            for (child in element.children) parent.addView(target, toRemoteViews(child))
        }
        applyModifiers(views, id, element.modifier)
        return views
    }

    private fun applyModifiers(views: RemoteViews, id: Int, modifier: Modifier) {
        // Only padding, size, background, content description and taps are applied, and other
        // modifier elements are ignored, unlike Glance, which also translates modifiers such as
        // corner radius and visibility.
        modifier.foldIn(Unit) { _, element ->
            when (element) {
                is PaddingElement -> views.setViewPadding(
                    id, px(element.start), px(element.top), px(element.end), px(element.bottom),
                )
                is WidthConstraint -> dimension(element.width)?.let { views.setViewLayoutWidth(id, it.first, it.second) }
                is HeightConstraint -> dimension(element.height)?.let { views.setViewLayoutHeight(id, it.first, it.second) }
                is ImageBackground -> views.setInt(id, "setBackgroundResource", element.source.resId)
                is RootBackground -> views.setBoolean(id, "setClipToOutline", true)
                is SemanticsModifier -> views.setContentDescription(id, element.configuration.contentDescription)
                is ClickableModifier -> views.setOnClickPendingIntent(id, actionIntent(element.action))
            }
            Unit
        }
    }

    /** A dp size as (value, unit); fill is MATCH_PARENT and wrap WRAP_CONTENT in pixels; expand is left to the layout. */
    private fun dimension(dimension: Any?): Pair<Float, Int>? = when (dimension) {
        is DpDimension -> dimension.dp to TypedValue.COMPLEX_UNIT_DIP
        DimensionKind.FILL -> ViewGroup.LayoutParams.MATCH_PARENT.toFloat() to TypedValue.COMPLEX_UNIT_PX
        DimensionKind.WRAP -> ViewGroup.LayoutParams.WRAP_CONTENT.toFloat() to TypedValue.COMPLEX_UNIT_PX
        else -> null
    }

    private fun px(dp: Float): Int = Math.round(dp * density)

    private fun actionIntent(action: WidgetAction): PendingIntent {
        val intent = Intent(GlanceAppWidgetReceiver.ACTION_RUN)
            .setComponent(receiver)
            .putExtra(GlanceAppWidgetReceiver.EXTRA_ACTION_CLASS, action.javaClass.name)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        for ((name, value) in action.parameters) intent.putExtra(GlanceAppWidgetReceiver.EXTRA_PARAMETER + name, value?.toString())
        // one pending intent per widget and action, so their extras do not replace each other
        intent.data = Uri.parse("glance-action://$appWidgetId/${action.javaClass.name}")
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
