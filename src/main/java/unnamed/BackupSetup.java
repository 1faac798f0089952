/*
 * Function0 that restores the backup held in a MutableState and reports success as a Boolean. It
 * reads the session, applies the backup through BackupWriter, then has the settings store reload
 * and the sync host notified.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.ConfigBackup;
import com.calvatec.lifedashboard.MqttSession;

import kotlin.jvm.functions.Function0;

/**
 * The restore of the backup the summary shows (missing from the source; written from
 * BackupScreens): while the encrypted store can take secrets, the backup replaces the settings it
 * holds and both section view models reload them; the result says whether it was restored.
 */
public final class BackupSetup implements Function0 {
    public final Context context;
    public final SettingsStore settingsStore;
    public final SyncSettingsHost syncHost;
    public final Resources resources;
    public final MutableState backup;
    public final MutableState notice;

    public BackupSetup(Context context, SettingsStore settingsStore, SyncSettingsHost syncHost, Resources resources, MutableState backup, MutableState notice) {
        this.context = context;
        this.settingsStore = settingsStore;
        this.syncHost = syncHost;
        this.resources = resources;
        this.backup = backup;
        this.notice = notice;
    }

    @Override
    public final Object invoke() {
        MqttSession session = HealthSourceProvider.session(this.context);
        ConfigBackup backup = (ConfigBackup) this.backup.getValue();
        // A missing backup, or a session whose enabled() is false, returns FALSE before anything
        // changes, so the notice is left as it was.
        if (backup == null || !session.enabled()) {
            return Boolean.FALSE;
        }
        // Past the check, the notice is cleared before the restore. The store and host are told
        // only after BackupWriter.restore returns.
        this.notice.setValue(null);
        BackupWriter.restore(session, backup);
        this.settingsStore.reloadSettings();
        this.syncHost.notifyChanged();
        return Boolean.TRUE;
    }
}
