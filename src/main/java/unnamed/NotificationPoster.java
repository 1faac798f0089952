/*
 * Posts notifications through the system NotificationManager, with no tag. When the extras flag
 * "android.support.useSideChannel" is true, it wraps the notification in a NotificationTask and
 * sends it to the handler of a SideChannelWorker shared by the whole process. It also cancels any
 * notification already posted under the same id. Instances share the worker and its lock through
 * static fields.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationPoster {
    public static String lastTag;
    /**
     * Created on the first side-channel post, under handlerLock, from the application context
     * rather than the caller's context.
     */
    public static SideChannelWorker sideChannelHandler;
    public final Context context;
    public final NotificationManager notificationManager;
    public static final Object sideChannelLock = new Object();
    public static HashSet pendingTagSet = new HashSet();
    public static final Object handlerLock = new Object();

    public NotificationPoster(Context context) {
        this.context = context;
        this.notificationManager =
                (NotificationManager) context.getSystemService("notification");
    }

    public final void postNotification(int i, Notification notification) {
        if (notification.extras != null && notification.extras.getBoolean("android.support.useSideChannel")) {
            NotificationTask task = new NotificationTask(this.context.getPackageName(), i, notification);
            synchronized (handlerLock) {
                SideChannelWorker sideChannelWorker;
                // The lazy creation happens inside the lock, so concurrent posts create only one
                // worker.
                if (sideChannelHandler == null) {
                    sideChannelHandler = new SideChannelWorker(this.context.getApplicationContext());
                }
                sideChannelWorker = sideChannelHandler;
                // The message is sent with what 0 and the task as obj.
                sideChannelWorker.handler.obtainMessage(0, task).sendToTarget();
            }
            // Removes any notification posted directly under this id, since this one goes through
            // the side channel.
            this.notificationManager.cancel(null, i);
        } else {
            // With a null tag, the id alone identifies the notification, so posting the same id
            // again replaces the earlier one.
            this.notificationManager.notify(null, i, notification);
        }
    }
}
