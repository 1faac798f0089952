package unnamed;

import android.widget.RemoteViews;

/**
 * Stand-in for androidx.glance.appwidget.EmittableAndroidRemoteViews: RemoteViews that the code
 * made itself, shown as they are; with children, those go into the view containerId.
 */
public final class RemoteViewsElement extends WidgetElement {
    public RemoteViews remoteViews;
    public int containerId = -1;
}
