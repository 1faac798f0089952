// Stand-in for androidx.glance.appwidget.AndroidRemoteViewsKt.AndroidRemoteViews: shows RemoteViews
// that the code built itself as an element of the widget.
package unnamed

import android.widget.RemoteViews

object RemoteViewsHost {
    fun show(remoteViews: RemoteViews, modifier: Modifier) {
        WidgetEmitter.emit({ RemoteViewsElement() }, {
            it.remoteViews = remoteViews
            it.modifier = modifier
        }, {})
    }
}
