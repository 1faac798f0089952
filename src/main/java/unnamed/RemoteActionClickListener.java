/*
 * Menu click handler that passes the RemoteAction's PendingIntent to IntentLauncher.launch and
 * returns true to mark the click as consumed.
 */
package unnamed;

import android.app.RemoteAction;
import android.view.MenuItem;

public final class RemoteActionClickListener implements MenuItem.OnMenuItemClickListener {
    public final RemoteAction action;

    public RemoteActionClickListener(RemoteAction remoteAction) {
        this.action = remoteAction;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        IntentLauncher.launch(this.action.getActionIntent());
        return true;
    }
}
