/*
 * Singleton that builds one platform RemoteViews from a map of sizes to RemoteViews, through the
 * Android constructor that takes such a map.
 */
package unnamed;

import android.util.SizeF;
import android.widget.RemoteViews;

import java.util.Map;

public final class RemoteViewsFactory {
    public static final RemoteViewsFactory INSTANCE = new RemoteViewsFactory();

    public final RemoteViews createRemoteViews(Map<SizeF, ? extends RemoteViews> sizeToRemoteViews) {
        return new RemoteViews((Map) sizeToRemoteViews);
    }
}
